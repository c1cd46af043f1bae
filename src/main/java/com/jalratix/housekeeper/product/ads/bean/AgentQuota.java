/*
 * Holds an agent's listing quota figures and flags on top of the AgencyBean fields, and only
 * stores and returns them, with no logic between them. The counters are boxed Integer values, so
 * each is null rather than 0 until it is set. AdmPermission is a primitive boolean that starts as
 * false.
 */
package com.jalratix.housekeeper.product.ads.bean;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

public class AgentQuota extends AgencyBean {

    private boolean AdmPermission;//是否为管理员
    private Integer CountIsPropertyAd;//真实委托放盘数量
    private Integer CountPropertyAd;//所有委托放盘数量（包含假委托）
    /**
     * Kept as an Integer rather than a boolean, so callers compare it against numbers and must
     * handle null.
     */
    private Integer RegisterTrustsOnOff;//是否买了网络推广的产品
    /**
     * Holds one of the three codes listed beside it, or null when unset; any other number has no
     * listed meaning.
     */
    private Integer RegisterTrustAudit;//房源支持上线标准 0-审核中，1-房源支持上线，2-房源暂不支持上线
    private Integer CountRentPropertyAd;//委托出租中真实委托放盘数量
    private Integer CountSalePropertyAd;//委托出售中真实委托放盘数量
    private Integer PackageCount;//可购买全套产品的委托数量
    private Integer SalePackageCount;//待出售的委托数量

    public boolean isAdmPermission() {
        return AdmPermission;
    }

    public void setAdmPermission(boolean admPermission) {
        AdmPermission = admPermission;
    }

    /**
     * May return null when never set, and unboxing null into an int throws NullPointerException.
     * Check for null before arithmetic such as comparing this count with getCountPropertyAd().
     */
    public Integer getCountIsPropertyAd() {
        return CountIsPropertyAd;
    }

    public void setCountIsPropertyAd(Integer countIsPropertyAd) {
        CountIsPropertyAd = countIsPropertyAd;
    }

    public Integer getCountPropertyAd() {
        return CountPropertyAd;
    }

    public void setCountPropertyAd(Integer countPropertyAd) {
        CountPropertyAd = countPropertyAd;
    }

    public Integer getRegisterTrustsOnOff() {
        return RegisterTrustsOnOff;
    }

    public void setRegisterTrustsOnOff(Integer registerTrustsOnOff) {
        RegisterTrustsOnOff = registerTrustsOnOff;
    }

    public Integer getRegisterTrustAudit() {
        return RegisterTrustAudit;
    }

    public void setRegisterTrustAudit(Integer registerTrustAudit) {
        RegisterTrustAudit = registerTrustAudit;
    }

    public Integer getCountRentPropertyAd() {
        return CountRentPropertyAd;
    }

    public void setCountRentPropertyAd(Integer countRentPropertyAd) {
        CountRentPropertyAd = countRentPropertyAd;
    }

    public Integer getCountSalePropertyAd() {
        return CountSalePropertyAd;
    }

    public void setCountSalePropertyAd(Integer countSalePropertyAd) {
        CountSalePropertyAd = countSalePropertyAd;
    }

    public Integer getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(Integer packageCount) {
        PackageCount = packageCount;
    }

    public Integer getSalePackageCount() {
        return SalePackageCount;
    }

    public void setSalePackageCount(Integer salePackageCount) {
        SalePackageCount = salePackageCount;
    }
}
