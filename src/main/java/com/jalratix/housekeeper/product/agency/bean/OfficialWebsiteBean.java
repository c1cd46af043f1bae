/*
 * One class models both the outer response and each record in it. Resp nests a single instance of
 * the same class, and propertyExpands holds a list of them, so one type describes the whole tree.
 * Identifiers, names and times are strings, while status and type codes are ints. Accessors only
 * store and return values, so nothing is checked or converted. The class is declared Serializable
 * without a serialVersionUID, so the stream identifier is computed from the class shape and
 * changes when fields change.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;
import java.util.List;

/**
 *  官网响应
 */
public class OfficialWebsiteBean extends AgencyBean implements Serializable {
    /**
     * This field refers back to the class itself, so a top-level instance can carry its payload
     * here while its own record fields stay at their defaults.
     */
    private OfficialWebsiteBean Resp;
    /**
     * Unlike the other fields, this name starts in lowercase, so anything that maps by field name
     * must match that case. The getter returns the stored list itself, so changes made through it
     * show up in this object.
     */
    private List<OfficialWebsiteBean> propertyExpands;

    public List<OfficialWebsiteBean> getPropertyExpands() {
        return propertyExpands;
    }

    public void setPropertyExpands(List<OfficialWebsiteBean> propertyExpands) {
        this.propertyExpands = propertyExpands;
    }

    public OfficialWebsiteBean getResp() {
        return Resp;
    }

    public void setResp(OfficialWebsiteBean resp) {
        Resp = resp;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public String getPropertyAssess() {
        return PropertyAssess;
    }

    public void setPropertyAssess(String propertyAssess) {
        PropertyAssess = propertyAssess;
    }

    private String KeyId; //记录编号
    private String PropertyKeyId; //房源编号
    private String PropertyAssess; //房源热度

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    /**
     * This is a primitive int, so a record whose status was never set reads 0 and cannot be told
     * apart from an explicit 0.
     */
    private int AuditStatus; //审核状态

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    private int Type; //房源类型

    public int getPropertyExpandType() {
        return PropertyExpandType;
    }

    public void setPropertyExpandType(int propertyExpandType) {
        PropertyExpandType = propertyExpandType;
    }

    /**
     * Like Type and AuditStatus, this defaults to 0 until it is set, and its accessors pass the
     * value through unchanged.
     */
    private int PropertyExpandType;

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCreateUserKeyId() {
        return CreateUserKeyId;
    }

    public void setCreateUserKeyId(String createUserKeyId) {
        CreateUserKeyId = createUserKeyId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getCreateDeptKeyId() {
        return CreateDeptKeyId;
    }

    public void setCreateDeptKeyId(String createDeptKeyId) {
        CreateDeptKeyId = createDeptKeyId;
    }

    public String getCreateDeptName() {
        return CreateDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        CreateDeptName = createDeptName;
    }

    /**
     * Times are kept as raw strings, so comparing them as text orders them correctly only when
     * every value uses one fixed-width format.
     */
    private String CreateTime; //创建时间

    public String getAuditUserKeyId() {
        return AuditUserKeyId;
    }

    public void setAuditUserKeyId(String auditUserKeyId) {
        AuditUserKeyId = auditUserKeyId;
    }

    public String getAuditUserName() {
        return AuditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        AuditUserName = auditUserName;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public void setAuditTime(String auditTime) {
        AuditTime = auditTime;
    }

    private String CreateUserKeyId; //创建人ID

    private String CreateUserName; //创建人名称

    private String CreateDeptKeyId; //创建人部门ID

    private String CreateDeptName; //创建人部门名称

    private String AuditUserKeyId; //审核人ID

    private String AuditUserName; //审核人名称

    private String AuditTime; //审核时间



}
