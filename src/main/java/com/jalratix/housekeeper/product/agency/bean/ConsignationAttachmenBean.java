/*
 * Holds one attachment entry as six Strings: a key, a name, a path and three type values. The
 * fields are public and also have getters and setters, so code can read or write them directly; no
 * accessor checks or changes a value.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class ConsignationAttachmenBean {
    /**
     * Every field starts as null, and each getter returns null for a value that was never
     * assigned.
     */
    public String KeyId;
    public String AttachmentName;
    public String AttachmentPath;
    public String AttachmenSysTypeKeyId;
    public String AttachmenSysType;
    public String AttachmenSysTypeName;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        AttachmentName = attachmentName;
    }

    public String getAttachmentPath() {
        return AttachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        AttachmentPath = attachmentPath;
    }

    public String getAttachmenSysTypeKeyId() {
        return AttachmenSysTypeKeyId;
    }

    public void setAttachmenSysTypeKeyId(String attachmenSysTypeKeyId) {
        AttachmenSysTypeKeyId = attachmenSysTypeKeyId;
    }

    public String getAttachmenSysType() {
        return AttachmenSysType;
    }

    public void setAttachmenSysType(String attachmenSysType) {
        AttachmenSysType = attachmenSysType;
    }

    public String getAttachmenSysTypeName() {
        return AttachmenSysTypeName;
    }

    public void setAttachmenSysTypeName(String attachmenSysTypeName) {
        AttachmenSysTypeName = attachmenSysTypeName;
    }
}
