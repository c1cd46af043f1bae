/*
 * Holds one information entry: its Content text, a type description, the key id of the object it
 * refers to, a CreateTime string and two numeric classifiers. It only stores and returns values.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class InformationModel {
    /**
     * Content : 反馈钥匙已成功发送快递
     * InformationType : 由于钥匙或钥匙包信息有误或配合工具选择不准确原因导致钥匙无法使用
     * SourceObjectKeyId : 13fefebc-a578-4a3e-a114-006918164a86
     * CreateTime : 2016-02-03T11:11:48.000000+08:00
     * InformationTypeE : 2
     * InformationCategory : 1
     */

    private String Content;
    private String InformationType;
    private String SourceObjectKeyId;
    /**
     * CreateTime stays a raw string, and the offset-bearing format shown in the sample above is
     * not parsed here.
     */
    private String CreateTime;
    /**
     * InformationTypeE is a boxed Integer, so it can be null when absent, and unboxing a null into
     * an int throws. InformationCategory is a primitive and reads as 0 instead.
     */
    private Integer InformationTypeE;
    private int InformationCategory;


    public int getInformationCategory() {
        return InformationCategory;
    }

    public void setInformationCategory(int informationCategory) {
        InformationCategory = informationCategory;
    }


    public Integer getInformationTypeE() {
        return InformationTypeE;
    }

    public void setInformationTypeE(Integer informationTypeE) {
        InformationTypeE = informationTypeE;
    }



    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }


    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getInformationType() {
        return InformationType;
    }

    public void setInformationType(String informationType) {
        InformationType = informationType;
    }

    public String getSourceObjectKeyId() {
        return SourceObjectKeyId;
    }

    public void setSourceObjectKeyId(String sourceObjectKeyId) {
        SourceObjectKeyId = sourceObjectKeyId;
    }
}
