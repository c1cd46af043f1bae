package com.jalratix.centaim.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the staff lookup; the staff member comes under the "Result" key, as in the other
 * replies of the housekeeper server.
 */
public class ChatStaffBean {

    /**
     * Gson fills this from the "Result" key, so the key must not change.
     */
    @SerializedName("Result")
    private ChatSatff chatSatff;

    public ChatSatff getChatSatff() {
        return chatSatff;
    }
}
