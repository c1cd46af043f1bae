/*
 * Counter block for an estate: eleven int fields, namely a rank, a score and nine counts. Each has
 * a plain getter and setter, with no derived values or checks.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import java.io.Serializable;

/**
 * Serializable lets an instance pass through Java serialization, such as an Android Bundle. No
 * serialVersionUID is declared, so changing the fields changes the computed id, and older
 * serialized copies then fail to deserialize.
 */
public class EstData implements Serializable{
    /**
     * Every field is a primitive int, so a key absent from the response reads as 0 rather than
     * null. Callers cannot tell a missing count from a real zero.
     */
    private int EstRank;
    private int RegCnt;
    private int ActCnt;
    private int InfoCnt;
    private int AttitudesCnt;
    private int LaiFangCnt;
    private int RepostCnt;
    private int FollowCnt;
    private int LaiDianCnt;
    private int VisitCnt;
    private int Score;

    public int getEstRank() {
        return EstRank;
    }

    public void setEstRank(int estRank) {
        EstRank = estRank;
    }

    public int getRegCnt() {
        return RegCnt;
    }

    public void setRegCnt(int regCnt) {
        RegCnt = regCnt;
    }

    public int getActCnt() {
        return ActCnt;
    }

    public void setActCnt(int actCnt) {
        ActCnt = actCnt;
    }

    public int getInfoCnt() {
        return InfoCnt;
    }

    public void setInfoCnt(int infoCnt) {
        InfoCnt = infoCnt;
    }

    public int getAttitudesCnt() {
        return AttitudesCnt;
    }

    public void setAttitudesCnt(int attitudesCnt) {
        AttitudesCnt = attitudesCnt;
    }

    public int getLaiFangCnt() {
        return LaiFangCnt;
    }

    public void setLaiFangCnt(int laiFangCnt) {
        LaiFangCnt = laiFangCnt;
    }

    public int getRepostCnt() {
        return RepostCnt;
    }

    public void setRepostCnt(int repostCnt) {
        RepostCnt = repostCnt;
    }

    public int getFollowCnt() {
        return FollowCnt;
    }

    public void setFollowCnt(int followCnt) {
        FollowCnt = followCnt;
    }

    public int getLaiDianCnt() {
        return LaiDianCnt;
    }

    public void setLaiDianCnt(int laiDianCnt) {
        LaiDianCnt = laiDianCnt;
    }

    public int getVisitCnt() {
        return VisitCnt;
    }

    public void setVisitCnt(int visitCnt) {
        VisitCnt = visitCnt;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }
}
