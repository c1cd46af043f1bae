/*
 * Message record persisted through LitePal's DataSupport, holding the message text, a timestamp
 * and an int type; it also implements Serializable, so it can go wherever Java serialization is
 * used.
 */
package com.jalratix.housekeeper.main.bean;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.DataSupport;

public class ReceiverBean extends DataSupport implements Serializable {
    private String msg_content;
    private long messageTime;
    private int type;

    /**
     * The accessors say messageContent but the field is msg_content, and LitePal names the stored
     * column after the field.
     */
    public String getMessageContent() {
        return msg_content;
    }

    public void setMessageContent(String messageContent) {
        this.msg_content = messageContent;
    }

    // Stamps the current time if none is set yet, then returns the stored time
    public long getMessageTime() {
        // Zero means unset, so the first read stores the current time in milliseconds; there is no
        // setter, so later reads return that same value. A time stored as exactly 0 would be
        // replaced.
        if (messageTime == 0) {
            messageTime = new Date(System.currentTimeMillis()).getTime();
        }
        return messageTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
