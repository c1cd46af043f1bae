/*
 * Describes one call record: the owner, the operator and their ids, timing, department, the
 * recording and its download link, and the related follow-up and property, plus an expandStatus
 * int with its own getter and setter. Each setter assigns through this because each parameter has
 * the same name as its field.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class CallRecordResultBean {
    /**
     * Starts at 0, which is the value an int field gets by default anyway, so dropping the
     * initializer would not change a new instance. It is the only lower-case field.
     */
    private int expandStatus = 0;
    private String Owner;
    private String Operator;
    private String EmpID;
    private String DeptID;
    /**
     * These three times are all strings, so nothing here checks that the duration matches the gap
     * between start and end.
     */
    private String CallTime;//通话时长
    private String StartTime;//开始时间
    private String EndTime; //结束时间
    private String OperationDepart;//部门
    private String Tape;//录音
    private String RecordId;
    private String RelevantFollow;
    private String PropertyKeyId;
    /**
     * Tape and TapDownUrl are separate strings; setting one does not update the other.
     */
    private String TapDownUrl;
    private String FollowContent; //跟进情况
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int PeroId;

    public int getExpandStatus() {
        return expandStatus;
    }

    public void setExpandStatus(int expandStatus) {
        this.expandStatus = expandStatus;
    }

    public String getOwner() {
        return Owner;
    }

    /**
     * The parameter shares the field's name, so this.Owner is what reaches the field; a bare Owner
     * = Owner would assign the parameter to itself and leave the field unchanged. The same holds
     * for every setter below.
     */
    public void setOwner(String Owner) {
        this.Owner = Owner;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getEmpID() {
        return EmpID;
    }

    public void setEmpID(String EmpID) {
        this.EmpID = EmpID;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String DeptID) {
        this.DeptID = DeptID;
    }

    public String getCallTime() {
        return CallTime;
    }

    public void setCallTime(String CallTime) {
        this.CallTime = CallTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getOperationDepart() {
        return OperationDepart;
    }

    public void setOperationDepart(String OperationDepart) {
        this.OperationDepart = OperationDepart;
    }

    public String getTape() {
        return Tape;
    }

    public void setTape(String Tape) {
        this.Tape = Tape;
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String RecordId) {
        this.RecordId = RecordId;
    }

    public String getRelevantFollow() {
        return RelevantFollow;
    }

    public void setRelevantFollow(String RelevantFollow) {
        this.RelevantFollow = RelevantFollow;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String PropertyKeyId) {
        this.PropertyKeyId = PropertyKeyId;
    }

    public String getTapDownUrl() {
        return TapDownUrl;
    }

    public void setTapDownUrl(String TapDownUrl) {
        this.TapDownUrl = TapDownUrl;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public void setFollowContent(String FollowContent) {
        this.FollowContent = FollowContent;
    }

    public int getPeroId() {
        return PeroId;
    }

    public void setPeroId(int PeroId) {
        this.PeroId = PeroId;
    }
}
