/*
 * Bundles a list of images, a selected SelectItemDto and a photo length for a caller to read back.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.ArrayList;

/**
 * 添加委托时待上传的数据
 */

public class AddEntrust4UploadBO {

    private ArrayList<UploadImage> images;

    // 选择的属性
    private SelectItemDto mSelectItemDto;

    /**
     * Stored as given; nothing here derives it from the images list.
     */
    private long mPhotosLength;

    public AddEntrust4UploadBO() {
        // Starting with an empty list lets getSize return 0 before any images are added; replacing
        // it with null through setImages would make getSize throw a NullPointerException.
        images = new ArrayList<>();
    }

    public ArrayList<UploadImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<UploadImage> images) {
        this.images = images;
    }

    public SelectItemDto getSelectItemDto() {
        return mSelectItemDto;
    }

    public void setSelectItemDto(SelectItemDto selectItemDto) {
        mSelectItemDto = selectItemDto;
    }

    public long getPhotosLength() {
        return mPhotosLength;
    }

    public void setPhotosLength(long photosLength) {
        mPhotosLength = photosLength;
    }

    public int getSize() {
        return images.size();
    }
}
