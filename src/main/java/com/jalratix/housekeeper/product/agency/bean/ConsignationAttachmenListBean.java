/*
 * Adds a list of attachment entries to AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsignationAttachmenListBean extends AgencyBean{
    /**
     * Gson fills this list from either the "AttachmentModels" or the "Attachments" JSON key and
     * writes it back under "AttachmentModels"; it stays null if neither key is present.
     */
    @SerializedName(value = "AttachmentModels", alternate = "Attachments")
    private List<ConsignationAttachmenBean> AttachmentModels;

    public List<ConsignationAttachmenBean> getAttachmentModels() {
        return AttachmentModels;
    }

    public void setAttachmentModels(List<ConsignationAttachmenBean> attachmentModels) {
        AttachmentModels = attachmentModels;
    }
}
