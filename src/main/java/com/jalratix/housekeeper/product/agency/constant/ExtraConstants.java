/*
 * String constants for photo selection and entrust lists; each value repeats its own field name,
 * so the four values all differ.
 */
package com.jalratix.housekeeper.product.agency.constant;

public interface ExtraConstants {

    /***
     * 权证照片的上传的类型
     */
    String PHOTO_SELECT_TYPY = "PHOTO_SELECT_TYPY";

    /***
     * 录入权证照片是否可以删除
     * 0-false 1-true
     */
    String PHOTO_SELECT_CAN_DELETE = "PHOTO_SELECT_CAN_DELETE";

    /***
     * 新增委托集合
     */
    String PHOTO_SELECT_ADD_ENTRUST = "PHOTO_SELECT_ADD_ENTRUST";
    /***
     * 编辑委托集合
     */
    String PHOTO_SELECT_EDIT_ENTRUST = "PHOTO_SELECT_EDIT_ENTRUST";
}
