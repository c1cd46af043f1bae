/*
 * Describes one channel inquiry call entry: sources, the chief and the chief's department, a
 * public account, comments, two phone fields, ids, a paid-inquiry flag and the creation time.
 * Every field is a String with a plain getter and setter.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class ChannelCallResult {
    private String ChannelInquirySources;
    private String ChannelInquiryChief;
    private String ChannelInquiryChiefDept;
    private String PublicAccount;
    private String OtherNetComments;
    /**
     * Tel and Phone are independent fields; nothing here copies one to the other or chooses
     * between them.
     */
    private String Tel;
    private String ChannelSourceKeyId;
    private String KeyId;
    private String Phone;
    /**
     * A flag kept as a String, so callers compare its text rather than test a boolean, and null
     * means it was never set.
     */
    private String IsMyPayChannelInquiry;
    private String CreateTime;

    /**
     * The accessors come in a different order from the fields; each is paired with its field by
     * name, not by position.
     */
    public String getIsMyPayChannelInquiry() {
        return IsMyPayChannelInquiry;
    }

    /**
     * The parameter name is lower-case and differs from the field, so the plain assignment reaches
     * the field without this.
     */
    public void setIsMyPayChannelInquiry(String isMyPayChannelInquiry) {
        IsMyPayChannelInquiry = isMyPayChannelInquiry;
    }

    public String getChannelSourceKeyId() {
        return ChannelSourceKeyId;
    }

    public void setChannelSourceKeyId(String channelSourceKeyId) {
        ChannelSourceKeyId = channelSourceKeyId;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getChannelInquirySources() {
        return ChannelInquirySources;
    }

    public void setChannelInquirySources(String channelInquirySources) {
        ChannelInquirySources = channelInquirySources;
    }

    public String getChannelInquiryChief() {
        return ChannelInquiryChief;
    }

    public void setChannelInquiryChief(String channelInquiryChief) {
        ChannelInquiryChief = channelInquiryChief;
    }

    public String getChannelInquiryChiefDept() {
        return ChannelInquiryChiefDept;
    }

    public void setChannelInquiryChiefDept(String channelInquiryChiefDept) {
        ChannelInquiryChiefDept = channelInquiryChiefDept;
    }

    public String getPublicAccount() {
        return PublicAccount;
    }

    public void setPublicAccount(String publicAccount) {
        PublicAccount = publicAccount;
    }

    public String getOtherNetComments() {
        return OtherNetComments;
    }

    public void setOtherNetComments(String otherNetComments) {
        OtherNetComments = otherNetComments;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }
}
