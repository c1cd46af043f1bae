/*
 * Describes one selected image: its path, whether it is a cover or a panorama, an optional
 * panorama path and a list of key-value tags. Two getters replace null with empty values, while
 * equals and hashCode compare the raw fields and leave panoramaPath out.
 */
package com.jalratix.housekeeper.product.agency.bean;

import android.os.Build;
import android.support.annotation.RequiresApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class V2ImageTagSelectBean implements Serializable {

    private String imagePath;
    private boolean isCover;
    private boolean isPanorama;
    private String panoramaPath;
    private List<StringKeyValueBean> list;

    public boolean isPanorama() {
        return isPanorama;
    }

    public void setPanorama(boolean panorama) {
        isPanorama = panorama;
    }

    /**
     * Returns "" when imagePath is null, but equals still compares the raw field.
     */
    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public String getPanoramaPath() {
        return panoramaPath;
    }

    public void setPanoramaPath(String panoramaPath) {
        this.panoramaPath = panoramaPath;
    }

    /**
     * When list is null, this returns a new empty ArrayList without storing it, so items added to
     * that result are lost; call setList to keep them.
     */
    public List<StringKeyValueBean> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<StringKeyValueBean> list) {
        this.list = list;
    }

    /**
     * java.util.Objects needs API 19, hence the KITKAT requirement on equals and hashCode.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        V2ImageTagSelectBean that = (V2ImageTagSelectBean) o;
        return isCover == that.isCover &&
                isPanorama == that.isPanorama &&
                Objects.equals(imagePath, that.imagePath) &&
                Objects.equals(list, that.list);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(imagePath, isCover, isPanorama, list);
    }
}
