/*
 * Consecutive int codes 1 to 5 select the estate search field, from district name to all fields.
 */
package com.jalratix.housekeeper.product.agency.constant;

public final class EstateSelectType {
    public final static int DISTRICTNAME=1;//区域名
    public final static int REGIONNAME=2;//片区名
    public final static int ESTATENAME=3;//楼盘名
    public final static int ALLNAME=4;//全字段
    public final static int BUILDINGBELONG=5;//楼盘号码模糊搜索
}
