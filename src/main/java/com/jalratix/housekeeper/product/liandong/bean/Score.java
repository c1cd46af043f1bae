package com.jalratix.housekeeper.product.liandong.bean;

/**
 * One rating sent with a reply (the "Scores" list of AddReplyApi): the rated item and its score.
 */
public class Score {
    /**
     * Field names become the JSON keys sent in the "Scores" list, so keep them as they are.
     */
    private int ItemId;
    private int Score;

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }
}
