/*
 * Wraps a single AppVerison under the JSON key "Result" through @SerializedName; the getter
 * returns it as stored, or null when the key is missing.
 */
package com.jalratix.housekeeper.main.bean;

import com.google.gson.annotations.SerializedName;

public class AppVersionBean extends HkBean {

    @SerializedName("Result")
    private AppVerison appVerison;

    public AppVerison getAppVerison() {
        return appVerison;
    }

    public void setAppVerison(AppVerison appVerison) {
        this.appVerison = appVerison;
    }

}
