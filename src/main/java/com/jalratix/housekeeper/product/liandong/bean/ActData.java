/*
 * Counter block nested in ActDetail, holding three int counts from the response. Gson leaves an
 * unset int at 0, so a missing key reads as 0.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class ActData {
    private int AttitudesCnt;
    private int RepostCnt;
    private int VisitCnt;

    public int getAttitudesCnt() {
        return AttitudesCnt;
    }

    public void setAttitudesCnt(int attitudesCnt) {
        AttitudesCnt = attitudesCnt;
    }

    public int getRepostCnt() {
        return RepostCnt;
    }

    public void setRepostCnt(int repostCnt) {
        RepostCnt = repostCnt;
    }

    public int getVisitCnt() {
        return VisitCnt;
    }

    public void setVisitCnt(int visitCnt) {
        VisitCnt = visitCnt;
    }
}
