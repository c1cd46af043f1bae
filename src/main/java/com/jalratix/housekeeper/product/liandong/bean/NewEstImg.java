/*
 * Plain record of one image's metadata, with a getter and setter per field and no validation. The
 * fields use capitalized names, which serve directly as JSON keys if Gson maps this class by field
 * name. Every value is a String except DispIndex and IsCoverImg, so size, dimension and date
 * fields must be parsed by callers.
 */
package com.jalratix.housekeeper.product.liandong.bean;

public class NewEstImg {
    private String ImgId;
    private String EstId;
    private String EstName;
    private String ImgName;
    private String ImgTitle;
    /**
     * Held as a String here, whereas ReplyUpload keeps ModDate and ContentLength as long.
     */
    private String ModDate;
    private String ContentLength;
    private String Width;
    /**
     * The field and its accessors are spelled Heigth; renaming any of them changes the accessor
     * names callers use and, under field-name mapping, the key that is read.
     */
    private String Heigth;
    private String ImgUrl;
    private String ImgDescription;
    /**
     * DispIndex and IsCoverImg default to 0 and false when never set or absent from the input.
     */
    private int DispIndex;
    private boolean IsCoverImg;

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public String getEstName() {
        return EstName;
    }

    public void setEstName(String estName) {
        EstName = estName;
    }

    public String getEstId() {
        return EstId;
    }

    public void setEstId(String estId) {
        EstId = estId;
    }

    public String getImgName() {
        return ImgName;
    }

    public void setImgName(String imgName) {
        ImgName = imgName;
    }

    public String getImgTitle() {
        return ImgTitle;
    }

    public void setImgTitle(String imgTitle) {
        ImgTitle = imgTitle;
    }

    public String getModDate() {
        return ModDate;
    }

    public void setModDate(String modDate) {
        ModDate = modDate;
    }

    public String getContentLength() {
        return ContentLength;
    }

    public void setContentLength(String contentLength) {
        ContentLength = contentLength;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getHeigth() {
        return Heigth;
    }

    public void setHeigth(String heigth) {
        Heigth = heigth;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getImgDescription() {
        return ImgDescription;
    }

    public void setImgDescription(String imgDescription) {
        ImgDescription = imgDescription;
    }

    public int getDispIndex() {
        return DispIndex;
    }

    public void setDispIndex(int dispIndex) {
        DispIndex = dispIndex;
    }

    public boolean isCoverImg() {
        return IsCoverImg;
    }

    public void setIsCoverImg(boolean isCoverImg) {
        IsCoverImg = isCoverImg;
    }
}
