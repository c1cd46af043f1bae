/*
 * Base presenter for the web view screen that holds its view. By default the real protected
 * duration may be fetched for any status, and going back needs no confirmation.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IWebViewView;

public abstract class AbsWebViewPresenter extends AbsPresenter {

    protected IWebViewView selfView;

    public AbsWebViewPresenter(IWebViewView selfView) {
        this.selfView = selfView;
    }

    public boolean canGetRealProtectedDuration(int status) {
        return true;
    }


    //是否确认退出编辑界面，关闭当前页面
    public boolean canConfirmGoBack(){
        return false;
    }
}
