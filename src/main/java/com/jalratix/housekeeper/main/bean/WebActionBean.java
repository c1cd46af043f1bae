/*
 * Carries an action name and a data string, plus a property's key id, estate name and building
 * name. Every accessor passes values through unchanged, and nothing is validated or defaulted, so
 * any field may be null.
 */
package com.jalratix.housekeeper.main.bean;

public class WebActionBean {

    /**
     * action and data are free-form strings; this class gives no meaning to particular actions and
     * leaves that to whatever reads them.
     */
    private String action;
    private String data;
    private String propKeyId;
    private String propEstateName;
    private String propBuildingName;

    public String getPropKeyId() {
        return propKeyId;
    }

    public void setPropKeyId(String propKeyId) {
        this.propKeyId = propKeyId;
    }

    public String getPropEstateName() {
        return propEstateName;
    }

    public void setPropEstateName(String propEstateName) {
        this.propEstateName = propEstateName;
    }

    public String getPropBuildingName() {
        return propBuildingName;
    }

    public void setPropBuildingName(String propBuildingName) {
        this.propBuildingName = propBuildingName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
