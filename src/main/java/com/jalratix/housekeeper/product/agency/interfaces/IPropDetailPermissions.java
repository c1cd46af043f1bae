/*
 * Permission checks for a property's detail data: viewing follow-ups, real surveys, keys and call
 * records, uploading images and modifying the property. Five checks take a chargeKeyId string, the
 * modify check also takes the PropDetialBean, and the call record check takes nothing.
 */
package com.jalratix.housekeeper.product.agency.interfaces;

import com.jalratix.housekeeper.product.agency.bean.PropDetialBean;

public interface IPropDetailPermissions {

    /**
     * 是否有权限查看跟进信息
     * @return
     */
    boolean havaViewFollowInfosPerm(String chargeKeyId);

    /**
     * 是否有权限查看实勘
     * @return
     */
    boolean havaViewRealProspectingPerm(String chargeKeyId);
    /**
     * 是否能查看钥匙借用线下
     * @return
     */
    boolean havaViewHouseKeyPerm(String chargeKeyId);

    /**
     * 上传图片权限
     * @param chargeKeyId
     * @return
     */
    boolean havaUploadImagePerm(String chargeKeyId);

    /**
     * 是否能查看系统通话记录
     * @return
     */
    boolean havaViewCallRecordsPerm();

    /**
     * 是否能够修改房源
     * @return
     */
    boolean havaModifyHousePerm(PropDetialBean propDetialBean,String chargeKeyId);

}
