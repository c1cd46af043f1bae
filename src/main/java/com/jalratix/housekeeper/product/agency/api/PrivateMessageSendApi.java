/*
 * Sends a message to a contact, posting the contact key, the text and a follow-confirmation
 * permission code chosen from the user's rights, and maps the reply to PriMessageSendBean. The
 * endpoint path switches on ApiReplaceUtil.shouldReplaceUrl.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PriMessageSendBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

import java.util.HashMap;
import java.util.Map;

public class PrivateMessageSendApi  extends AgencyApi {
    public PrivateMessageSendApi(Context context, ResponseListener l) {
        super(context, l);
    }
    private String ContactsKeyId;
    private String Content;

    public String getContactsKeyId() {
        return ContactsKeyId;
    }

    public void setContactsKeyId(String contactsKeyId) {
        ContactsKeyId = contactsKeyId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "center/send-message";
        }
        return "WebApiCenter/message_sending";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("ContactsKeyId", ContactsKeyId);
        params.put("Content", Content);
        // The permission code is worked out again on every getParams call from the rights
        // PermUserUtil reports at that moment.
        params.put("FollowConfirmPerCode", getConfirmPermissionCode());
        return params;
    }

    /**
     * Checks four rights in a fixed order and returns the first one the user holds; a user holding
     * both Confirm-All and Confirm-MyDepartment gets Property.Follow.Confirm-All.
     */
    private String getConfirmPermissionCode() {
        // This fallback equals the value of the first check, so a user holding Confirm-None and a
        // user holding none of the four rights send the same code.
        String CONFIRM_NONE = "Property.Follow.Confirm-None";

        if (PermUserUtil.hasRight("Property.Follow.Confirm-None"))
            return "Property.Follow.Confirm-None";
        else if (PermUserUtil.hasRight("Property.Follow.Confirm-All"))
            return "Property.Follow.Confirm-All";
        else if (PermUserUtil.hasRight("Property.Follow.Delete-MySelf"))
            return "Property.Follow.Delete-MySelf";
        else if (PermUserUtil.hasRight("Property.Follow.Confirm-MyDepartment"))
            return "Property.Follow.Confirm-MyDepartment";
        else
            return CONFIRM_NONE;
    }

    @Override
    public Class<?> getBean() {
        return PriMessageSendBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
