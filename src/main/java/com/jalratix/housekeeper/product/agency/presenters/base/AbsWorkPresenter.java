/*
 * Base presenter for the work screen that holds its view. By default the information section is
 * shown and the tool module is hidden; subclasses can override both.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IWorkView;

public abstract class AbsWorkPresenter extends AbsPresenter {

    protected IWorkView selfView;

    public AbsWorkPresenter(IWorkView selfView) {
        this.selfView = selfView;
    }

    //是否展示资讯信息
    public boolean showInformation() {
        return true;
    }

    //是否显示工具模块
    public boolean showToolModule() {
        return false;
    }
}
