/*
 * Extends the Search listing record with the detail-page fields of one listing: unit, building and
 * estate codes, rental terms, management fee, descriptions, contact email and the photo list.
 * Every member here is a plain field with a getter and setter, so the inherited Search behaviour,
 * including the computed expiry and update text, applies unchanged to a Detail. Primitive fields
 * start at 0, 0.0 or false, and String and List fields start at null until set.
 */
package com.jalratix.housekeeper.product.ads.bean;

import java.util.List;

/**
 * Because it extends Search, a Detail can stand wherever a Search is expected; none of the names
 * declared here repeats a field of Search.
 */
public class Detail extends Search {


    // 类型,0x666:删除,0x01:上线,0x02:下线,0x04:等待上线
    private int Status;
    /**
     * 房源编码
     */
    private String UntCode;
    /**
     * 楼盘编码
     */
    private String BigEstCode;
    /**
     * 门牌号
     */
    private String EstCode;
    /**
     * 楼栋座号
     */
    private String BlgCode;
    /**
     * 地区(区)
     */
    private String RegionName;
    /**
     * 地区(区)
     */
    private String DistrictName;
    /**
     * 权证性质
     */
    private String PropertyRight;
    /**
     * 租金支付方式
     */
    private String PayType;
    /**
     * 租客类型
     */
    private String TenantType;
    /**
     * 出租类型
     */
    private String RentTyep;
    /**
     * 服务配套,半角逗号分隔
     */
    private String ServiceInfo;
    /**
     * 家电,半角逗号分隔
     */
    private String ApplianceInfo;
    /**
     * 物业管理费单价
     */
    private String MgtPrice;
    /**
     * 租金是否包括物业管理费
     */
    private boolean MgtInclude;
    /**
     * 带租期出租租金
     */
    private double WithLeaseRental;
    /**
     * 带租期出租到期日期
     */
    private String WithLeaseExpired;
    /**
     * 描述
     */
    private String Description;
    /**
     * 看房时间
     */
    private String VisitTime;
    /**
     * 默认图片
     */
    private String DefaultImageExt;
    /**
     * 独家房源到期日期
     */
    private String SoleExpired;
    /**
     * 合伙人邮箱
     */
    private String StaffEmail;
    /**
     * SEO关键字
     */
    private String CestKeywords;
    /**
     * 描述
     */
    private String PlainDescription;
    /**
     * 房源状态
     */
    private String StatusMessage;
    /**
     * 出租类型
     */
    private String RentType;
    /**
     * 是否存在该房源(0,有，1,没有)
     */
    private String AdsNo;

    /**
     * Returns the list reference itself, or null if it was never set, so changes made through the
     * returned list change this Detail's photos.
     */
    public List<PostImageList> getPhotos() {
        return Photos;
    }

    public void setPhotos(List<PostImageList> photos) {
        Photos = photos;
    }

    /**
     * Each entry is one image or video record of this listing. The list keeps the order the setter
     * supplied, which does not depend on each entry's ImgOrder value.
     */
    private List<PostImageList> Photos;

    /**
     * RentType and RentTyep are two separate fields with the same description; setting one never
     * changes the other, so read the one your data source fills.
     */
    public String getRentType() {
        return RentType;
    }

    public void setRentType(String rentType) {
        RentType = rentType;
    }

    public String getUntCode() {
        return UntCode;
    }

    public void setUntCode(String untCode) {
        UntCode = untCode;
    }

    public String getBigEstCode() {
        return BigEstCode;
    }

    public void setBigEstCode(String bigEstCode) {
        BigEstCode = bigEstCode;
    }

    public String getEstCode() {
        return EstCode;
    }

    public void setEstCode(String estCode) {
        EstCode = estCode;
    }

    public String getBlgCode() {
        return BlgCode;
    }

    public void setBlgCode(String blgCode) {
        BlgCode = blgCode;
    }

    /**
     * Returns the raw status code; the readable text is kept apart in StatusMessage and is not
     * derived from this number here.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    /**
     * RegionName and DistrictName carry the same description but are independent values, and
     * nothing keeps them in step with the numeric RegionId and DistrictId inherited from Search.
     */
    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getPropertyRight() {
        return PropertyRight;
    }

    public void setPropertyRight(String propertyRight) {
        PropertyRight = propertyRight;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getTenantType() {
        return TenantType;
    }

    public void setTenantType(String tenantType) {
        TenantType = tenantType;
    }

    /**
     * Second rent-type accessor; it reads the RentTyep field, not RentType.
     */
    public String getRentTyep() {
        return RentTyep;
    }

    public void setRentTyep(String rentTyep) {
        RentTyep = rentTyep;
    }

    /**
     * Returns the comma-separated text unchanged; splitting it into items is left to callers.
     */
    public String getServiceInfo() {
        return ServiceInfo;
    }

    public void setServiceInfo(String serviceInfo) {
        ServiceInfo = serviceInfo;
    }

    public String getApplianceInfo() {
        return ApplianceInfo;
    }

    public void setApplianceInfo(String applianceInfo) {
        ApplianceInfo = applianceInfo;
    }

    /**
     * The fee is stored as text, not a number, so parse it before any arithmetic and expect null
     * when unset.
     */
    public String getMgtPrice() {
        return MgtPrice;
    }

    public void setMgtPrice(String mgtPrice) {
        MgtPrice = mgtPrice;
    }

    public boolean isMgtInclude() {
        return MgtInclude;
    }

    public void setMgtInclude(boolean mgtInclude) {
        MgtInclude = mgtInclude;
    }

    /**
     * Returns 0.0 when never set, which cannot be told apart from a stated rent of zero.
     */
    public double getWithLeaseRental() {
        return WithLeaseRental;
    }

    public void setWithLeaseRental(double withLeaseRental) {
        WithLeaseRental = withLeaseRental;
    }

    public String getWithLeaseExpired() {
        return WithLeaseExpired;
    }

    public void setWithLeaseExpired(String withLeaseExpired) {
        WithLeaseExpired = withLeaseExpired;
    }

    /**
     * Description and PlainDescription are stored separately; nothing here derives one from the
     * other.
     */
    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(String visitTime) {
        VisitTime = visitTime;
    }

    public String getDefaultImageExt() {
        return DefaultImageExt;
    }

    public void setDefaultImageExt(String defaultImageExt) {
        DefaultImageExt = defaultImageExt;
    }

    public String getSoleExpired() {
        return SoleExpired;
    }

    public void setSoleExpired(String soleExpired) {
        SoleExpired = soleExpired;
    }

    public String getStaffEmail() {
        return StaffEmail;
    }

    public void setStaffEmail(String staffEmail) {
        StaffEmail = staffEmail;
    }

    public String getCestKeywords() {
        return CestKeywords;
    }

    public void setCestKeywords(String cestKeywords) {
        CestKeywords = cestKeywords;
    }

    public String getPlainDescription() {
        return PlainDescription;
    }

    public void setPlainDescription(String plainDescription) {
        PlainDescription = plainDescription;
    }

    /**
     * The flag is stored as a String, so compare it as text, not as a number.
     */
    public String getAdsNo() {
        return AdsNo;
    }

    public void setAdsNo(String adsNo) {
        AdsNo = adsNo;
    }
}
