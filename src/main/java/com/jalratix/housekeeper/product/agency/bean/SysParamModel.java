/*
 * One system parameter as parsed by Gson inside SysParamBean: a name, two int codes and a list of
 * SelectItemDto choices. The int fields read as 0 when their keys are absent, so 0 cannot be told
 * apart from missing, and Items is null rather than empty.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class SysParamModel {
    private String ParameterName;
    private int ParameterType;
    private int ParameterStatus;
    private List<SelectItemDto> Items;


    public String getParameterName() {
        return ParameterName;
    }

    public void setParameterName(String parameterName) {
        ParameterName = parameterName;
    }

    public int getParameterType() {
        return ParameterType;
    }

    public void setParameterType(int parameterType) {
        ParameterType = parameterType;
    }

    public int getParameterStatus() {
        return ParameterStatus;
    }

    public void setParameterStatus(int parameterStatus) {
        ParameterStatus = parameterStatus;
    }

    public List<SelectItemDto> getItems() {
        return Items;
    }

    public void setItems(List<SelectItemDto> items) {
        Items = items;
    }
}
