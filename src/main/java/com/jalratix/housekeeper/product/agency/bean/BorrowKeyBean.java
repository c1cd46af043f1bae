/*
 * Holds one borrowed-key entry: where the property is, which key it is and where the key is kept,
 * the borrow record's ids and date, and the key box's coordinates and ids. BorrowKeyListBO carries
 * a list of these under its "Resp" key. No field here has @SerializedName, so each field's exact
 * capitalised name is the key it is matched on, and renaming a field changes that mapping.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class BorrowKeyBean {
    private String DistrictName;//区域名
    private String RegionName;//片区名
    private String EstateName;//楼盘名
    private String BuildingName;//楼栋名
    private String PropertyNo;//房源编号
    private String HouseNo;//门牌号
    private String KeyNo;//钥匙编号
    private String KeyLocation;//钥匙位置
    /**
     * Two accessor pairs read and write this one field: isIsCentaBox/setIsCentaBox and
     * isCentaBox/setCentaBox. Either pair sees the other's writes, and a value that is never set
     * stays false.
     */
    private boolean IsCentaBox;//是否钥匙百宝箱
    private String ProKeyKeyId;
    /**
     * The field and its accessors share the spelling BorrwKeyId, so code that maps or looks it up
     * must use that exact name.
     */
    private String BorrwKeyId;//借匙单id
    private String BorrowDate;//日期
    /**
     * Latitude and longitude are held as strings, not numbers, so code that places the box on a
     * map must parse them itself and handle null or unparsable text.
     */
    private String BoxLatitude;//纬度
    private String BoxLongitude;//经度
    private String BoxNo;//钥匙百宝箱ID
    private String CellNo;//钥匙圈ID
    private String BorrowPersonKeyId;
    private String BorrowDepartmentKeyId;

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getEstateName() {
        return EstateName;
    }

    public void setEstateName(String estateName) {
        EstateName = estateName;
    }

    public String getBuildingName() {
        return BuildingName;
    }

    public void setBuildingName(String buildingName) {
        BuildingName = buildingName;
    }

    public String getPropertyNo() {
        return PropertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        PropertyNo = propertyNo;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public String getKeyNo() {
        return KeyNo;
    }

    public void setKeyNo(String keyNo) {
        KeyNo = keyNo;
    }

    public String getKeyLocation() {
        return KeyLocation;
    }

    public void setKeyLocation(String keyLocation) {
        KeyLocation = keyLocation;
    }

    /**
     * The first of the two boolean pairs for IsCentaBox; it returns the raw field, which is false
     * by default.
     */
    public boolean isIsCentaBox() {
        return IsCentaBox;
    }

    public void setIsCentaBox(boolean isCentaBox) {
        IsCentaBox = isCentaBox;
    }

    public String getProKeyKeyId() {
        return ProKeyKeyId;
    }

    public void setProKeyKeyId(String proKeyKeyId) {
        ProKeyKeyId = proKeyKeyId;
    }

    public String getBorrwKeyId() {
        return BorrwKeyId;
    }

    public void setBorrwKeyId(String borrwKeyId) {
        BorrwKeyId = borrwKeyId;
    }

    public String getBorrowDate() {
        return BorrowDate;
    }

    public void setBorrowDate(String borrowDate) {
        BorrowDate = borrowDate;
    }

    public String getBoxLatitude() {
        return BoxLatitude;
    }

    public void setBoxLatitude(String boxLatitude) {
        BoxLatitude = boxLatitude;
    }

    public String getBoxLongitude() {
        return BoxLongitude;
    }

    public void setBoxLongitude(String boxLongitude) {
        BoxLongitude = boxLongitude;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String boxNo) {
        BoxNo = boxNo;
    }

    public String getCellNo() {
        return CellNo;
    }

    public void setCellNo(String cellNo) {
        CellNo = cellNo;
    }

    /**
     * Reads the same field as isIsCentaBox, and setCentaBox below overwrites whatever
     * setIsCentaBox stored.
     */
    public boolean isCentaBox() {
        return IsCentaBox;
    }

    public void setCentaBox(boolean centaBox) {
        IsCentaBox = centaBox;
    }

    public String getBorrowPersonKeyId() {
        return BorrowPersonKeyId;
    }

    public void setBorrowPersonKeyId(String borrowPersonKeyId) {
        BorrowPersonKeyId = borrowPersonKeyId;
    }

    public String getBorrowDepartmentKeyId() {
        return BorrowDepartmentKeyId;
    }

    public void setBorrowDepartmentKeyId(String borrowDepartmentKeyId) {
        BorrowDepartmentKeyId = borrowDepartmentKeyId;
    }
}
