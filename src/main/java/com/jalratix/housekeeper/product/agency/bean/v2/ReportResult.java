package com.jalratix.housekeeper.product.agency.bean.v2;

/**
 * One report message: its text, when it was created, and the key id of the report it refers to.
 */
public class ReportResult {
    /**
     * There are no setters, so all three stay null unless the reply fills them.
     */
    private String SourceObjectKeyId;
    /**
     * The time is kept as the text sent and is not parsed here.
     */
    private String CreateTime;
    private String Content;

    public String getSourceObjectKeyId() {
        return SourceObjectKeyId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getContent() {
        return Content;
    }
}
