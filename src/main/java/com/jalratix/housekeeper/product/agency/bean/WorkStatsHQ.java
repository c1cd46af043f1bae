/*
 * Holds one row of Hengqin work statistics as read-only strings, filled in by the reply parser and
 * read through one getter per field. Each count is a string, so callers must parse it before doing
 * arithmetic and must allow for null when a key is absent from the reply.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * One row of Hengqin work stats. Counts arrive as strings.
 */
public class WorkStatsHQ {
    /**
     * The figures come in sale and rent pairs for new properties, new inquiries and drag
     * inquiries; the remaining fields are single totals.
     */
    private String NewPropertysCountSale;
    private String NewPropertysCountRent;
    private String NewInquirysCountSale;
    private String NewInquirysCountRent;
    private String DragInquirysCountSale;
    private String DragInquirysCountRent;
    private String KeysRent;
    private String RealSurvey;
    private String Exclusive;
    private String TakeSeeSum;
    /**
     * There are no serialisation annotations, so a name-based parser fills each field only from
     * the reply key with exactly the same name; renaming a field changes which key it reads.
     */
    private String PropertyFllow;
    private String InquiryFllow;

    public String getNewPropertysCountSale() {
        return NewPropertysCountSale;
    }

    public String getNewPropertysCountRent() {
        return NewPropertysCountRent;
    }

    public String getNewInquirysCountSale() {
        return NewInquirysCountSale;
    }

    public String getNewInquirysCountRent() {
        return NewInquirysCountRent;
    }

    public String getDragInquirysCountSale() {
        return DragInquirysCountSale;
    }

    public String getDragInquirysCountRent() {
        return DragInquirysCountRent;
    }

    public String getKeysRent() {
        return KeysRent;
    }

    public String getRealSurvey() {
        return RealSurvey;
    }

    public String getExclusive() {
        return Exclusive;
    }

    public String getTakeSeeSum() {
        return TakeSeeSum;
    }

    public String getPropertyFllow() {
        return PropertyFllow;
    }

    public String getInquiryFllow() {
        return InquiryFllow;
    }
}
