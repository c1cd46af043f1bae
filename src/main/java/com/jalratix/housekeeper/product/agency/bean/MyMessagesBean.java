/*
 * Pairs an int record count with a list of MyMessagesModel entries on top of AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class MyMessagesBean extends AgencyBean{

    /**
     * An int that defaults to 0 and is not derived from the size of the Messages list.
     */
    private int RecordCount;
    private List<MyMessagesModel> Messages;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public List<MyMessagesModel> getMessages() {
        return Messages;
    }

    public void setMessages(List<MyMessagesModel> Messages) {
        this.Messages = Messages;
    }
}
