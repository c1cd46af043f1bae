/*
 * Holds the result of one upload: the image id assigned to it, plus a status code and a message,
 * which are null, 0 and null until set.
 */
package com.jalratix.housekeeper.product.ads.bean;

public class UploadBean {
    private String ImageId;//图片id
    private int Status;
    private String StatusMassage;

    public String getImageId() {
        return ImageId;
    }

    public void setImageId(String imageId) {
        ImageId = imageId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusMassage() {
        return StatusMassage;
    }

    public void setStatusMassage(String statusMassage) {
        StatusMassage = statusMassage;
    }
}
