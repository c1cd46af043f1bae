package com.jalratix.housekeeper.product.liandong.bean;

/**
 * Common envelope of the new-estate replies: RCode 200 means success, RMessage carries the
 * server's text and Page the paging counters of a list. Each subclass maps its own "Data" key.
 */
public class LDBean {
    /**
     * Field names are the reply's keys; renaming one makes Gson leave it at 0 or null.
     */
    private int RCode;
    private String RMessage;
    /**
     * Null when the reply has no paging block.
     */
    private Page Page;

    /**
     * Test against 200 for success; a reply without the key leaves 0.
     */
    public int getRCode() {
        return RCode;
    }

    public void setRCode(int RCode) {
        this.RCode = RCode;
    }

    public String getRMessage() {
        return RMessage;
    }

    public void setRMessage(String RMessage) {
        this.RMessage = RMessage;
    }

    /**
     * The field shares its type's simple name, so the accessors spell out the fully qualified
     * class.
     */
    public com.jalratix.housekeeper.product.liandong.bean.Page getPage() {
        return Page;
    }

    public void setPage(com.jalratix.housekeeper.product.liandong.bean.Page page) {
        Page = page;
    }
}
