/*
 * Adds three callbacks that each take one string: an image URL, an estId value and a toast
 * message.
 */
package com.jalratix.housekeeper.product.agency.views;

public interface IPropertyFragmentView extends BaseProxyView{
    void toBrowseImage(String url) ;

    /**
     * 验证实勘房源时长
     * */
    void validateRealProtectedDuration(String estId);
    void showToast(String msg);
}
