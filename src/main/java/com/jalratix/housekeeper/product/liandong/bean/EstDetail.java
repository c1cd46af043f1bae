/*
 * Holds the detailed record for one estate. It adds address, tags, a score list, commission and
 * pricing text, planning and property-management facts, agency terms and a share link to the
 * fields it inherits from Estate. Every member is a plain field with a getter and setter, with no
 * validation or derived values, so the object carries exactly what the decoder or a caller puts in
 * it. Under Gson's default naming each field name is the JSON key it reads, and keys that are
 * absent leave Java defaults: null for strings and the list, 0 for Score and false for IsOnline.
 */
package com.jalratix.housekeeper.product.liandong.bean;

import java.util.List;

/**
 * Inherits EstId, EstName, status, commission, the nested EstData and District objects and the
 * lpt_x and lpt_y doubles from Estate. One instance therefore answers both summary and detail
 * reads, and it is Serializable through Estate.
 */
public class EstDetail extends Estate{

    private String Address;
    private String EstTags;

    /**
     * Stays null rather than empty when nothing sets it, so callers iterating it need a null
     * check; the int Score below is stored separately and is not computed from this list.
     */
    private List<NewEstScore> Scores;

    /**
     * Defaults to 0 when never set, so an unset score cannot be told apart from a real score of
     * zero.
     */
    private int Score;
    private String RiskTip;
    private String CommissionPolicies;
    private String CommissionMeans;
    private String Rhetoric;
    /**
     * Kept as raw text with no parsing or format check here, so any date conversion and its
     * failure handling belong to the caller.
     */
    private String OpDate;
    /**
     * The four price bounds are strings, so MinPrice and MaxPrice must be parsed before comparing;
     * compared as text, "900" sorts after "1000".
     */
    private String MinPrice;
    private String MaxPrice;
    private String MinUnitPrice;
    private String MaxUnitPrice;

    public String getEstTags() {
        return EstTags;
    }

    public void setEstTags(String estTags) {
        EstTags = estTags;
    }

    public List<NewEstScore> getScores() {
        return Scores;
    }

    public void setScores(List<NewEstScore> scores) {
        Scores = scores;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getRiskTip() {
        return RiskTip;
    }

    public void setRiskTip(String riskTip) {
        RiskTip = riskTip;
    }

    public String getCommissionPolicies() {
        return CommissionPolicies;
    }

    public void setCommissionPolicies(String commissionPolicies) {
        CommissionPolicies = commissionPolicies;
    }

    public String getCommissionMeans() {
        return CommissionMeans;
    }

    public void setCommissionMeans(String commissionMeans) {
        CommissionMeans = commissionMeans;
    }

    public String getRhetoric() {
        return Rhetoric;
    }

    public void setRhetoric(String rhetoric) {
        Rhetoric = rhetoric;
    }

    public String getOpDate() {
        return OpDate;
    }

    public void setOpDate(String opDate) {
        OpDate = opDate;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    public String getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        MaxPrice = maxPrice;
    }

    public String getMinUnitPrice() {
        return MinUnitPrice;
    }

    public void setMinUnitPrice(String minUnitPrice) {
        MinUnitPrice = minUnitPrice;
    }

    public String getMaxUnitPrice() {
        return MaxUnitPrice;
    }

    public void setMaxUnitPrice(String maxUnitPrice) {
        MaxUnitPrice = maxUnitPrice;
    }

    public String getAveragePrice() {
        return AveragePrice;
    }

    public void setAveragePrice(String averagePrice) {
        AveragePrice = averagePrice;
    }

    public String getFitment() {
        return Fitment;
    }

    public void setFitment(String fitment) {
        Fitment = fitment;
    }

    public String getDeveloper() {
        return Developer;
    }

    public void setDeveloper(String developer) {
        Developer = developer;
    }

    /**
     * The parameter has the field's exact name, so this. is needed to reach the field; without it
     * the parameter would be assigned to itself and GArea would stay unchanged.
     */
    public String getGArea() {
        return GArea;
    }

    public void setGArea(String GArea) {
        this.GArea = GArea;
    }

    public String getPlanUnit() {
        return PlanUnit;
    }

    public void setPlanUnit(String planUnit) {
        PlanUnit = planUnit;
    }

    public String getPark() {
        return Park;
    }

    public void setPark(String park) {
        Park = park;
    }

    public String getLandholdyr() {
        return Landholdyr;
    }

    public void setLandholdyr(String landholdyr) {
        Landholdyr = landholdyr;
    }

    public String getFloorRatio() {
        return FloorRatio;
    }

    public void setFloorRatio(String floorRatio) {
        FloorRatio = floorRatio;
    }

    public String getGreenRatio() {
        return GreenRatio;
    }

    public void setGreenRatio(String greenRatio) {
        GreenRatio = greenRatio;
    }

    public String getMgtPrice() {
        return MgtPrice;
    }

    public void setMgtPrice(String mgtPrice) {
        MgtPrice = mgtPrice;
    }

    public String getMgtCompany() {
        return MgtCompany;
    }

    public void setMgtCompany(String mgtCompany) {
        MgtCompany = mgtCompany;
    }

    public String getPlanArea() {
        return PlanArea;
    }

    public void setPlanArea(String planArea) {
        PlanArea = planArea;
    }

    public String getInfrastructure() {
        return Infrastructure;
    }

    public void setInfrastructure(String infrastructure) {
        Infrastructure = infrastructure;
    }

    public String getTraffic() {
        return Traffic;
    }

    public void setTraffic(String traffic) {
        Traffic = traffic;
    }

    public String getAgencyMode() {
        return AgencyMode;
    }

    public void setAgencyMode(String agencyMode) {
        AgencyMode = agencyMode;
    }

    public String getAgencyCompany() {
        return AgencyCompany;
    }

    public void setAgencyCompany(String agencyCompany) {
        AgencyCompany = agencyCompany;
    }

    public String getCustomerConfirm() {
        return CustomerConfirm;
    }

    public void setCustomerConfirm(String customerConfirm) {
        CustomerConfirm = customerConfirm;
    }

    public String getArchitectureDepartment() {
        return ArchitectureDepartment;
    }

    public void setArchitectureDepartment(String architectureDepartment) {
        ArchitectureDepartment = architectureDepartment;
    }

    public String getAgencyValidBegin() {
        return AgencyValidBegin;
    }

    public void setAgencyValidBegin(String agencyValidBegin) {
        AgencyValidBegin = agencyValidBegin;
    }

    public String getAgencyValidEnd() {
        return AgencyValidEnd;
    }

    public void setAgencyValidEnd(String agencyValidEnd) {
        AgencyValidEnd = agencyValidEnd;
    }

    public String getDeliverTime() {
        return DeliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        DeliverTime = deliverTime;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    /**
     * Gson binds the IsOnline field directly rather than through these accessors, so the differing
     * getter and setter names do not change what is decoded.
     */
    public boolean isOnline() {
        return IsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        IsOnline = isOnline;
    }

    /**
     * Fields for the accessors above are declared here; Java allows fields after the methods that
     * use them, so their placement has no effect.
     */
    private String AveragePrice;

    private String Developer;
    private String Fitment;

    private String GArea;
    private String PlanUnit;


    private String Park;
    private String Landholdyr;

    private String FloorRatio;
    private String GreenRatio;
    private String MgtPrice;
    private String MgtCompany;

    private String PlanArea;
    private String Infrastructure;
    private String Traffic;


    private String AgencyMode;
    private String AgencyCompany;
    private String CustomerConfirm;
    private String ArchitectureDepartment;

    /**
     * AgencyValidBegin and AgencyValidEnd are independent strings, and any ordering between them
     * is up to whoever sets them.
     */
    private String AgencyValidBegin;
    private String AgencyValidEnd;
    private String DeliverTime;

    private String ShareUrl;
    /**
     * Primitive boolean, so an absent value reads false rather than null.
     */
    private boolean IsOnline;

}
