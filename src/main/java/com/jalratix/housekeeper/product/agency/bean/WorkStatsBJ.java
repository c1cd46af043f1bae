/*
 * Holds one set of work-statistics counters. They cover listings added and active for sale, rent
 * and rent-and-sale, key counts, follow-ups, price changes, viewings, customers and phone-number
 * views. Every value is a String, so the class neither parses, totals nor validates anything. A
 * caller doing arithmetic must convert each value and decide what null or non-numeric text means.
 * Each field has one getter that returns it unchanged and one setter that overwrites it.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * No constructor is declared, so the default one leaves all 26 fields null until they are set.
 */
public class WorkStatsBJ {
    /**
     * 浏览手机号数
     */
    private String browsePhoneCount;
    /**
     * 新增出售楼盘
     */
    private String newProSale	;
    /**
     * 新增出租楼盘
     */
    private String newProRent	;
    /**
     * 新增租售楼盘
     */
    private String newProRentSale;
    /**
     * 有效放盘
     */
    private String actProSale;
    /**
     * 有效租盘
     */
    private String actProRent;
    /**
     * 有效租售盘
     */
    private String actProRentSale;
    /**
     * 总钥匙量
     */
    private String keysSum;
    /**
     * 出售钥匙量
     */
    private String keysSale;
    /**
     * 出租钥匙量
     */
    private String keysRent	;
    /**
     * 出租出售钥匙量
     */
    private String keysRentSale;
    /**
     * 跟进房盘数量
     */
    private String proFollowSum;
    /**
     * 有效房盘跟进
     */
    private String validProFollow;
    /**
     * 无效房盘跟进
     */
    private String invalidProFollow;
    /**
     * 变价次数
     */
    private String priceChange;
    /**
     * 物业委托
     */
    private String exclusive;
    /**
     * 上传实勘描述
     */
    private String realSurveyPhoto	;
    /**
     * 放盘预约
     */
    private String reservePro;
    /**
     * 放盘带看
     */
    private String takeSeePro;
    /**
     * 带看客人合计数量
     */
    private String takeSeeInqSum;
    /**
     * 带看客人出售量
     */
    private String takeSeeInqSale;
    /**
     * 带看客人出租量
     */
    private String takeSeeInqRent	;
    /**
     * 新增客户
     */
    private String newInq;
    /**
     * 有效客户
     */
    private String actInq;
    /**
     * 拖客
     */
    private String dragInq;

    /**
     * 跟进客户数
     */
    private String inqFollow;

    public String getBrowsePhoneCount() {
        return browsePhoneCount;
    }

    public void setBrowsePhoneCount(String browsePhoneCount) {
        this.browsePhoneCount = browsePhoneCount;
    }

    /**
     * The value may be any string, including an empty string or text with spaces; the getter
     * returns it untouched.
     */
    public String getNewProSale() {
        return newProSale;
    }

    public void setNewProSale(String newProSale) {
        this.newProSale = newProSale;
    }

    public String getNewProRent() {
        return newProRent;
    }

    public void setNewProRent(String newProRent) {
        this.newProRent = newProRent;
    }

    /**
     * The rent-and-sale count is stored on its own; nothing here adds it to, or removes it from,
     * the sale and rent counts.
     */
    public String getNewProRentSale() {
        return newProRentSale;
    }

    public void setNewProRentSale(String newProRentSale) {
        this.newProRentSale = newProRentSale;
    }

    public String getActProSale() {
        return actProSale;
    }

    public void setActProSale(String actProSale) {
        this.actProSale = actProSale;
    }

    public String getActProRent() {
        return actProRent;
    }

    public void setActProRent(String actProRent) {
        this.actProRent = actProRent;
    }

    public String getActProRentSale() {
        return actProRentSale;
    }

    public void setActProRentSale(String actProRentSale) {
        this.actProRentSale = actProRentSale;
    }

    /**
     * keysSum is stored independently of keysSale, keysRent and keysRentSale. Setting the parts
     * does not update it, and setting it does not check that it equals their sum. For example,
     * parts 2, 3 and 1 may sit beside a total of 5.
     */
    public String getKeysSum() {
        return keysSum;
    }

    public void setKeysSum(String keysSum) {
        this.keysSum = keysSum;
    }

    public String getKeysSale() {
        return keysSale;
    }

    public void setKeysSale(String keysSale) {
        this.keysSale = keysSale;
    }

    public String getKeysRent() {
        return keysRent;
    }

    public void setKeysRent(String keysRent) {
        this.keysRent = keysRent;
    }

    public String getKeysRentSale() {
        return keysRentSale;
    }

    public void setKeysRentSale(String keysRentSale) {
        this.keysRentSale = keysRentSale;
    }

    /**
     * proFollowSum likewise is not derived from validProFollow and invalidProFollow; the caller
     * sets all three separately.
     */
    public String getProFollowSum() {
        return proFollowSum;
    }

    public void setProFollowSum(String proFollowSum) {
        this.proFollowSum = proFollowSum;
    }

    public String getValidProFollow() {
        return validProFollow;
    }

    public void setValidProFollow(String validProFollow) {
        this.validProFollow = validProFollow;
    }

    public String getInvalidProFollow() {
        return invalidProFollow;
    }

    public void setInvalidProFollow(String invalidProFollow) {
        this.invalidProFollow = invalidProFollow;
    }

    /**
     * Stored as text like every counter, so comparing two values as strings puts "10" before "9";
     * parse them before comparing.
     */
    public String getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(String priceChange) {
        this.priceChange = priceChange;
    }

    public String getExclusive() {
        return exclusive;
    }

    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public String getRealSurveyPhoto() {
        return realSurveyPhoto;
    }

    public void setRealSurveyPhoto(String realSurveyPhoto) {
        this.realSurveyPhoto = realSurveyPhoto;
    }

    public String getReservePro() {
        return reservePro;
    }

    public void setReservePro(String reservePro) {
        this.reservePro = reservePro;
    }

    public String getTakeSeePro() {
        return takeSeePro;
    }

    public void setTakeSeePro(String takeSeePro) {
        this.takeSeePro = takeSeePro;
    }

    /**
     * takeSeeInqSum is not computed from takeSeeInqSale and takeSeeInqRent; a total of 4 with
     * parts 1 and 2 is stored exactly as given.
     */
    public String getTakeSeeInqSum() {
        return takeSeeInqSum;
    }

    public void setTakeSeeInqSum(String takeSeeInqSum) {
        this.takeSeeInqSum = takeSeeInqSum;
    }

    public String getTakeSeeInqSale() {
        return takeSeeInqSale;
    }

    public void setTakeSeeInqSale(String takeSeeInqSale) {
        this.takeSeeInqSale = takeSeeInqSale;
    }

    public String getTakeSeeInqRent() {
        return takeSeeInqRent;
    }

    public void setTakeSeeInqRent(String takeSeeInqRent) {
        this.takeSeeInqRent = takeSeeInqRent;
    }

    public String getNewInq() {
        return newInq;
    }

    public void setNewInq(String newInq) {
        this.newInq = newInq;
    }

    public String getActInq() {
        return actInq;
    }

    public void setActInq(String actInq) {
        this.actInq = actInq;
    }

    public String getDragInq() {
        return dragInq;
    }

    public void setDragInq(String dragInq) {
        this.dragInq = dragInq;
    }

    /**
     * Like the other getters, returns null when the setter was never called.
     */
    public String getInqFollow() {
        return inqFollow;
    }

    public void setInqFollow(String inqFollow) {
        this.inqFollow = inqFollow;
    }
}
