package com.jalratix.housekeeper.main.bean;

/**
 * Answer to the web page's "getToken" action; Gson turns it into the object passed to the page's
 * windowReady function, so the field names are the keys the page reads. advertKeyId is left out
 * of the JSON when it was never set.
 */
public class IssueHouseParam {
    private String platform;
    private String keyId;
    private String token;
    private String tradeType;
    private String userNo;
    private String advertKeyId;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setAdvertKeyId(String advertKeyId) {
        this.advertKeyId = advertKeyId;
    }
}
