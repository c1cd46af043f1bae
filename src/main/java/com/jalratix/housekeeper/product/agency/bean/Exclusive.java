/*
 * Holds one OnlyTrust record. It names the person and department it belongs to, an integer type,
 * and the trust book number, name and path. It also holds a deposit, creation, effective and
 * expiration dates, and a comment. Every field except OnlyTrustType is a String, and each accessor
 * stores or returns its value unchanged.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class Exclusive {

    private String OnlyTrustPerson;

    public String getOnlyTrustPerson() {
        return OnlyTrustPerson;
    }

    public void setOnlyTrustPerson(String OnlyTrustPerson) {
        this.OnlyTrustPerson = OnlyTrustPerson;
    }

    /**
     * An int rather than a String, so an unset type reads as 0; this class does not define what
     * each number means.
     */
    private int OnlyTrustType;

    public int getOnlyTrustType() {
        return OnlyTrustType;
    }

    public void setOnlyTrustType(int OnlyTrustType) {
        this.OnlyTrustType = OnlyTrustType;
    }

    private String OnlyTrustPersonKeyId;
    private String DepartmentName;
    private String DepartmentKeyId;
    private String CreateTime;
    private String TrustBookNo;
    /**
     * Deposit is kept as a string, so it may hold any text and must be parsed by the caller before
     * any arithmetic.
     */
    private String Deposit;
    /**
     * EffectiveDate and ExpirationDate are independent strings; nothing here parses either or
     * checks that one comes before the other.
     */
    private String EffectiveDate;
    private String ExpirationDate;
    /**
     * The trust book name and path are separate values, and the path is stored without any check.
     */
    private String TrustBookName;
    private String TrustBookPath;
    private String Comment;

    public String getOnlyTrustPersonKeyId() {
        return OnlyTrustPersonKeyId;
    }

    public void setOnlyTrustPersonKeyId(String OnlyTrustPersonKeyId) {
        this.OnlyTrustPersonKeyId = OnlyTrustPersonKeyId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getDepartmentKeyId() {
        return DepartmentKeyId;
    }

    public void setDepartmentKeyId(String DepartmentKeyId) {
        this.DepartmentKeyId = DepartmentKeyId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getTrustBookNo() {
        return TrustBookNo;
    }

    public void setTrustBookNo(String TrustBookNo) {
        this.TrustBookNo = TrustBookNo;
    }

    public String getDeposit() {
        return Deposit;
    }

    public void setDeposit(String Deposit) {
        this.Deposit = Deposit;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String EffectiveDate) {
        this.EffectiveDate = EffectiveDate;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String ExpirationDate) {
        this.ExpirationDate = ExpirationDate;
    }

    public String getTrustBookName() {
        return TrustBookName;
    }

    public void setTrustBookName(String TrustBookName) {
        this.TrustBookName = TrustBookName;
    }

    public String getTrustBookPath() {
        return TrustBookPath;
    }

    public void setTrustBookPath(String TrustBookPath) {
        this.TrustBookPath = TrustBookPath;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }
}
