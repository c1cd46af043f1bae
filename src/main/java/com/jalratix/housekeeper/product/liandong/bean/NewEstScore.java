package com.jalratix.housekeeper.product.liandong.bean;

/**
 * Average score of one rating item of an estate. The field names match the reply keys.
 */
public class NewEstScore {
    private int ItemId;
    private String ItemName;
    /**
     * Kept as the text the server sends, because it is only shown.
     */
    private String AverageScore;

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    /**
     * Null when the reply lacks the key, so guard before showing it. It is shown as text and never
     * parsed as a number.
     */
    public String getAverageScore() {
        return AverageScore;
    }

    public void setAverageScore(String averageScore) {
        AverageScore = averageScore;
    }
}
