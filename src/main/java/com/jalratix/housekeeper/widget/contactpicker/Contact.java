package com.jalratix.housekeeper.widget.contactpicker;

/**
 * One phone entry of the device's contacts: display name, its pinyin (for search), the letter
 * section it is listed under, and the contact id used to look up its numbers.
 */
public class Contact {

    private String name;
    private String pinyinName;
    private String phonebookLabel;
    private String phoneId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getPhonebookLabel() {
        return phonebookLabel;
    }

    public void setPhonebookLabel(String phonebookLabel) {
        this.phonebookLabel = phonebookLabel;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }
}
