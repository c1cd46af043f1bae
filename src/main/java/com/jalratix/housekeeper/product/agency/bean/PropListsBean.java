/*
 * Holds a list of property models with a record count and a permission model. Gson reads the list
 * from key PropertysModel or Properties and writes it as PropertysModel.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.jalratix.housekeeper.sqlitemodel.AgencyPermisstion;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PropListsBean extends AgencyBean {
    private AgencyPermisstion PermisstionsModel;
    /**
     * Set apart from the list, so it need not equal the list's size. As an int, it reads 0 when
     * absent.
     */
    private int RecordCount;
    @SerializedName(value ="PropertysModel",alternate = "Properties")
    private List<PropertyModel> PropertysModel;

    /**
     * Returns the stored object itself, or null when never set.
     */
    public AgencyPermisstion getPermisstionsModel() {
        return PermisstionsModel;
    }

    public void setPermisstionsModel(AgencyPermisstion permisstionsModel) {
        PermisstionsModel = permisstionsModel;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public List<PropertyModel> getPropertysModel() {
        return PropertysModel;
    }

    public void setPropertysModel(List<PropertyModel> propertysModel) {
        PropertysModel = propertysModel;
    }
}
