/*
 * Carries every filter, paging and sort option for a property search as one object, with plain
 * accessors and no logic. The boxed Integer and List fields stay null until set, while the
 * primitive booleans default to false. A fresh instance therefore has no range, list or paging
 * value and every flag off. Several concepts appear under both a short and a long name, such as
 * PropType and PropertyType. These live in separate fields, and no setter links one to the other.
 */
package com.jalratix.housekeeper.product.agency.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPropsParamReqModel {
    /**
     * Like every primitive flag here, it defaults to false and has a value even when never set.
     */
    private boolean IsCredentials;
    private String Keywords;
    private String KeywordType;
    private String HouseNo;
    /**
     * Boxed Integer, null until set; with Gson's default settings, null fields are left out of the
     * serialized JSON.
     */
    private Integer Scope;
    /**
     * The From and To bounds are stored independently with no ordering check, so SalePriceFrom 500
     * with SalePriceTo 300 is kept as given.
     */
    private Integer SalePriceFrom;
    private Integer SalePriceTo;
    private Integer TrustType;
    /**
     * Paging values are boxed, so a fresh instance carries no page index or size until they are
     * set.
     */
    private Integer PageIndex;
    private Integer PageSize;
    private String SortField;
    private boolean Ascending;
    /**
     * HasPropertyExands and HasNoPropertyExands are separate flags; setting one leaves the other
     * unchanged, so both can be true at once.
     */
    private boolean HasPropertyExands;
    private boolean HasNoPropertyExands;
    private boolean HasMyAdm;
    /**
     * The same holds for HasMyAdm and HasMyNoAdm: each has its own setter and neither clears the
     * other.
     */
    private boolean HasMyNoAdm;

    /**
     * These accessors sit above the UpdPermisstionsTime declaration; field order in the class does
     * not affect them.
     */
    public String getUpdPermisstionsTime() {
        return UpdPermisstionsTime;
    }

    public void setUpdPermisstionsTime(String updPermisstionsTime) {
        UpdPermisstionsTime = updPermisstionsTime;
    }

    /**
     * Separate from UpdatePermisstionsTime below; each has its own accessors, and neither setter
     * touches the other.
     */
    private String UpdPermisstionsTime;
    private boolean IsVideo;
    private boolean IsTrustsApproved;


    /**
     * Written by both setRecommend and setIsRecommend, which have the same effect.
     */
    private boolean IsRecommend;

    /**
     * Short-name counterpart of PropertySquareType; the two are stored and set separately.
     */
    private Integer PropSquareType;
    private Integer PropType;
    /**
     * Lists are stored by reference, not copied, so later changes to the caller's list show up
     * here.
     */
    private List<String> PropertyTypes;
    /**
     * Separate from PropertyStatus; either can be set or left null on its own.
     */
    private List<String> PropStatus;
    private String PropSituation;
    private String PropLevel;
    private List<String> HouseDirection;
    private List<String> PropertyboolTag;
    private List<String> BulidTypes;
    /**
     * The square and rent ranges follow the same rule as sale price: two independent boxed bounds,
     * null until set.
     */
    private Integer SquareFrom;
    private Integer SquareTo;
    private Integer RentPriceFrom;
    private Integer RentPriceTo;
    private String BuildingNames;
    private Integer EstateSelectType;

    /**
     * Long-name counterparts of the Prop-prefixed fields above, such as PropertyLevel beside
     * PropLevel, each with independent accessors.
     */
    private String UpdatePermisstionsTime;
    private Integer PropertyType;
    private Integer PropertySquareType;
    private String PropertyLevel;
    private String PropertySituation;
    private List<String> PropertyStatus;
    private boolean IsNoCall;
    private boolean IsNewProIn72;
    private boolean IsPanorama;
    private boolean IsRealSurvey;
    private boolean HasPropertyKey;
    private boolean IsOnlyTrust;
    /**
     * Gson reads and writes this field under the name PropertyNo rather than propNumbering; the
     * other fields keep their declared names.
     */
    @SerializedName("PropertyNo")
    private String propNumbering;
    private boolean IsHasRegisterTrusts;

    public boolean isHasRegisterTrusts() {
        return IsHasRegisterTrusts;
    }

    public void setHasRegisterTrusts(boolean hasRegisterTrusts) {
        IsHasRegisterTrusts = hasRegisterTrusts;
    }

    /**
     * Same effect as setIsRecommend further down.
     */
    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    /**
     * Same effect as setIsNewProIn72 further down.
     */
    public void setNewProIn72(boolean newProIn72) {
        IsNewProIn72 = newProIn72;
    }

    /**
     * Same effect as setIsOnlyTrust further down.
     */
    public void setOnlyTrust(boolean onlyTrust) {
        IsOnlyTrust = onlyTrust;
    }

    /**
     * The boolean getters drop the Is prefix of their fields; for example, isCredentials reads
     * IsCredentials.
     */
    public boolean isCredentials() {
        return IsCredentials;
    }

    public void setCredentials(boolean credentials) {
        IsCredentials = credentials;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public String getKeywordType() {
        return KeywordType;
    }

    public void setKeywordType(String keywordType) {
        KeywordType = keywordType;
    }

    public Integer getScope() {
        return Scope;
    }

    public void setScope(Integer scope) {
        Scope = scope;
    }

    public Integer getSalePriceFrom() {
        return SalePriceFrom;
    }

    public void setSalePriceFrom(Integer salePriceFrom) {
        SalePriceFrom = salePriceFrom;
    }

    public Integer getSalePriceTo() {
        return SalePriceTo;
    }

    public void setSalePriceTo(Integer salePriceTo) {
        SalePriceTo = salePriceTo;
    }

    public Integer getTrustType() {
        return TrustType;
    }

    public void setTrustType(Integer trustType) {
        TrustType = trustType;
    }

    public Integer getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public void setPageSize(Integer pageSize) {
        PageSize = pageSize;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    public boolean isAscending() {
        return Ascending;
    }

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    public Integer getPropType() {
        return PropType;
    }

    public void setPropType(Integer propType) {
        PropType = propType;
    }

    public List<String> getPropertyTypes() {
        return PropertyTypes;
    }

    /**
     * Keeps the caller's list reference instead of a copy.
     */
    public void setPropertyTypes(List<String> propertyTypes) {
        PropertyTypes = propertyTypes;
    }

    public List<String> getPropStatus() {
        return PropStatus;
    }

    public void setPropStatus(List<String> propStatus) {
        PropStatus = propStatus;
    }

    public String getPropSituation() {
        return PropSituation;
    }

    public void setPropSituation(String propSituation) {
        PropSituation = propSituation;
    }

    public String getPropLevel() {
        return PropLevel;
    }

    public void setPropLevel(String propLevel) {
        PropLevel = propLevel;
    }

    public List<String> getHouseDirection() {
        return HouseDirection;
    }

    public void setHouseDirection(List<String> houseDirection) {
        HouseDirection = houseDirection;
    }

    public List<String> getPropertyboolTag() {
        return PropertyboolTag;
    }

    public void setPropertyboolTag(List<String> propertyboolTag) {
        PropertyboolTag = propertyboolTag;
    }

    public List<String> getBulidTypes() {
        return BulidTypes;
    }

    public void setBulidTypes(List<String> bulidTypes) {
        BulidTypes = bulidTypes;
    }

    public Integer getPropSquareType() {
        return PropSquareType;
    }

    public void setPropSquareType(Integer propSquareType) {
        PropSquareType = propSquareType;
    }

    public Integer getSquareFrom() {
        return SquareFrom;
    }

    public void setSquareFrom(Integer squareFrom) {
        SquareFrom = squareFrom;
    }

    public Integer getSquareTo() {
        return SquareTo;
    }

    public void setSquareTo(Integer squareTo) {
        SquareTo = squareTo;
    }

    public Integer getRentPriceFrom() {
        return RentPriceFrom;
    }

    public void setRentPriceFrom(Integer rentPriceFrom) {
        RentPriceFrom = rentPriceFrom;
    }

    public Integer getRentPriceTo() {
        return RentPriceTo;
    }

    public void setRentPriceTo(Integer rentPriceTo) {
        RentPriceTo = rentPriceTo;
    }

    public Integer getEstateSelectType() {
        return EstateSelectType;
    }

    public void setEstateSelectType(Integer estateSelectType) {
        EstateSelectType = estateSelectType;
    }

    public String getBuildingNames() {
        return BuildingNames;
    }

    public void setBuildingNames(String buildingNames) {
        BuildingNames = buildingNames;
    }

    public Integer getPropertyType() {
        return PropertyType;
    }

    public void setPropertyType(Integer propertyType) {
        PropertyType = propertyType;
    }

    public Integer getPropertySquareType() {
        return PropertySquareType;
    }

    public void setPropertySquareType(Integer propertySquareType) {
        PropertySquareType = propertySquareType;
    }

    public String getPropertyLevel() {
        return PropertyLevel;
    }

    public void setPropertyLevel(String propertyLevel) {
        PropertyLevel = propertyLevel;
    }

    public String getPropertySituation() {
        return PropertySituation;
    }

    public void setPropertySituation(String propertySituation) {
        PropertySituation = propertySituation;
    }

    public String getUpdatePermisstionsTime() {
        return UpdatePermisstionsTime;
    }

    public void setUpdatePermisstionsTime(String updatePermisstionsTime) {
        UpdatePermisstionsTime = updatePermisstionsTime;
    }

    public List<String> getPropertyStatus() {
        return PropertyStatus;
    }

    public void setPropertyStatus(List<String> propertyStatus) {
        PropertyStatus = propertyStatus;
    }

    public boolean isHasPropertyExands() {
        return HasPropertyExands;
    }

    public void setHasPropertyExands(boolean hasPropertyExands) {
        HasPropertyExands = hasPropertyExands;
    }

    public boolean isHasNoPropertyExands() {
        return HasNoPropertyExands;
    }

    public void setHasNoPropertyExands(boolean hasNoPropertyExands) {
        HasNoPropertyExands = hasNoPropertyExands;
    }

    public boolean isHasMyAdm() {
        return HasMyAdm;
    }

    public void setHasMyAdm(boolean hasMyAdm) {
        HasMyAdm = hasMyAdm;
    }

    public boolean isHasMyNoAdm() {
        return HasMyNoAdm;
    }

    public void setHasMyNoAdm(boolean hasMyNoAdm) {
        HasMyNoAdm = hasMyNoAdm;
    }

    public boolean isVideo() {
        return IsVideo;
    }

    public void setVideo(boolean video) {
        IsVideo = video;
    }

    public boolean isTrustsApproved() {
        return IsTrustsApproved;
    }

    public void setTrustsApproved(boolean trustsApproved) {
        IsTrustsApproved = trustsApproved;
    }

    public boolean isRecommend() {
        return IsRecommend;
    }

    /**
     * Second setter for IsRecommend, matching setRecommend above.
     */
    public void setIsRecommend(boolean isRecommend) {
        IsRecommend = isRecommend;
    }

    public boolean isNoCall() {
        return IsNoCall;
    }

    public void setNoCall(boolean noCall) {
        IsNoCall = noCall;
    }

    public boolean isNewProIn72() {
        return IsNewProIn72;
    }

    /**
     * Second setter for IsNewProIn72, matching setNewProIn72 above.
     */
    public void setIsNewProIn72(boolean isNewProIn72) {
        IsNewProIn72 = isNewProIn72;
    }

    public boolean isPanorama() {
        return IsPanorama;
    }

    public void setPanorama(boolean panorama) {
        IsPanorama = panorama;
    }

    public boolean isRealSurvey() {
        return IsRealSurvey;
    }

    public void setRealSurvey(boolean realSurvey) {
        IsRealSurvey = realSurvey;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public boolean isHasPropertyKey() {
        return HasPropertyKey;
    }

    public void setHasPropertyKey(boolean hasPropertyKey) {
        HasPropertyKey = hasPropertyKey;
    }

    public boolean isOnlyTrust() {
        return IsOnlyTrust;
    }

    /**
     * Second setter for IsOnlyTrust, matching setOnlyTrust above.
     */
    public void setIsOnlyTrust(boolean isOnlyTrust) {
        IsOnlyTrust = isOnlyTrust;
    }

    public String getPropNumbering() {
        return propNumbering;
    }

    /**
     * Because of the annotation on the field, this value is serialized under PropertyNo.
     */
    public void setPropNumbering(String propNumbering) {
        this.propNumbering = propNumbering;
    }
}
