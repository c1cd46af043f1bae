package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.List;

/**
 * Share links of one property: one result per advert channel, each with its URL and a QR code
 * image as "prefix,base64".
 */
public class MoreShareBean extends AgencyBean {

    /**
     * This is null when the reply has no results.
     */
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String Url;
        /**
         * Only the text after the first comma is base64. Drop the prefix and the comma before
         * decoding.
         */
        private String QRCodeImgBase64;

        public String getUrl() {
            return Url;
        }

        public String getQRCodeImgBase64() {
            return QRCodeImgBase64;
        }
    }
}
