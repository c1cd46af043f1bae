package com.jalratix.housekeeper.product.agency.bean;

/**
 * One finished item of the calendar journey: when (a date-time with "T"), what kind, and its text.
 */
public class FinishedThingBean {
    /**
     * Field names are the parsed keys; Time keeps its raw form with the 'T', so format it before
     * showing.
     */
    private String Time;
    private String Type;
    private String Content;

    public String getTime() {
        return Time;
    }

    public String getType() {
        return Type;
    }

    public String getContent() {
        return Content;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setContent(String content) {
        Content = content;
    }
}
