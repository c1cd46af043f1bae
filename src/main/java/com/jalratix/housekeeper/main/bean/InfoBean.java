package com.jalratix.housekeeper.main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A single official message, filled from the "Result" key of the reply.
 */
public class InfoBean extends HkBean {
    @SerializedName("Result")
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }
}
