package com.jalratix.housekeeper.product.agency.constant;

/***
 * 人脸识别上传图片所需要的常量
 */
public class FaceSSOInterfaceConstant {
    /***
     * 密钥
     */
    public static final String SECRET_KEY="YOUR_SECRET_KEY";
    /***
     * app编号
     */
    public static final String APP_NO="Face";
    /***
     * app编号对应的密钥
     */
    public static final String APP_NO_SECRET_KEY="YOUR_APP_NO_SECRET_KEY";
}
