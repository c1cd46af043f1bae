/*
 * Describes one attachment by KeyId, file name, path and three AttachmenSys type fields, all
 * strings. It implements Serializable so instances can go through Java serialization.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

public class EntrustAttachmentBO implements Serializable {

    private String AttachmentName;
    /**
     * The path is stored as given; nothing here checks that it exists or resolves it.
     */
    private String AttachmentPath;
    /**
     * The three AttachmenSys fields are set one by one. This class does not keep the key, type and
     * name consistent with each other.
     */
    private String AttachmenSysTypeKeyId;
    private String AttachmenSysType;
    private String AttachmenSysTypeName;
    private String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String AttachmentName) {
        this.AttachmentName = AttachmentName;
    }

    public String getAttachmentPath() {
        return AttachmentPath;
    }

    public void setAttachmentPath(String AttachmentPath) {
        this.AttachmentPath = AttachmentPath;
    }

    public String getAttachmenSysTypeKeyId() {
        return AttachmenSysTypeKeyId;
    }

    public void setAttachmenSysTypeKeyId(String AttachmenSysTypeKeyId) {
        this.AttachmenSysTypeKeyId = AttachmenSysTypeKeyId;
    }

    public String getAttachmenSysType() {
        return AttachmenSysType;
    }

    public void setAttachmenSysType(String AttachmenSysType) {
        this.AttachmenSysType = AttachmenSysType;
    }

    public String getAttachmenSysTypeName() {
        return AttachmenSysTypeName;
    }

    public void setAttachmenSysTypeName(String AttachmenSysTypeName) {
        this.AttachmenSysTypeName = AttachmenSysTypeName;
    }
}
