/*
 * LitePal row holding a single sysParam string, stored and returned exactly as set.
 */
package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

/**
 * Description :系统参数
 */
public class SystemParam extends DataSupport{

    private String sysParam ;

    public String getSysParam() {
        return sysParam;
    }

    public void setSysParam(String sysParam) {
        this.sysParam = sysParam;
    }
}
