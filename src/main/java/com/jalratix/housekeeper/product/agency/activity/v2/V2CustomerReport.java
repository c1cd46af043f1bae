package com.jalratix.housekeeper.product.agency.activity.v2;

/**
 * One customer contact offered for a report: name, mobile and landline, plus the local flag that
 * marks the single contact picked in the report dialog.
 */
public class V2CustomerReport {

    /**
     * 客户姓名
     */
    private String Name;
    /**
     * 手机号码
     */
    private String Mobile;
    /**
     * 座机号码
     */
    private String TelNumber;
    /**
     * 本地数据 是否被选中
     */
    private boolean isChecked = false;

    public String getName() {
        return Name;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getTelNumber() {
        return TelNumber;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * This sets only this contact. Keeping a single contact checked is left to the caller.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
