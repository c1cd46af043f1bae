/*
 * Describes one image, or a group of images, as returned with a success Flag and ErrorMsg. It
 * holds paths for the full image, the thumbnail and a panorama URL, along with quality, default
 * and panorama flags, key ids and a photo source. A nested Photos list of the same type lets one
 * bean hold a group, and the Parcelable code writes and reads the whole tree, children included.
 * toString renders the bean as JSON through Gson, and most setters return this so calls can be
 * chained.
 */
package com.jalratix.housekeeper.product.agency.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImagesItemBaseBean implements Parcelable {

    /**
     * Flag : true
     * ErrorMsg : sucessMsg
     * PhotoType: "VRList"//全景成员结构
     * ImgPath : 图片地址
     * KrPanoUrl : 全景地址
     * HighQualityFlag : true
     * IsDefault : true
     * IsPanorama : true
     * ImageKeyId : 999999999999999999
     * ImageTypeKeyId : 888888888888888888
     * HighQualityDefaultFlag : false 是否是高质量保单默认图片
     */

    private boolean Flag;
    private String ErrorMsg;
    private String PhotoType;
    private String ImgPath;
    private String KrPanoUrl;
    private boolean HighQualityFlag;
    private boolean IsDefault;
    private boolean IsPanorama;
    private boolean HighQualityDefaultFlag;
    /**
     * Gson reads this value from either KeyId or ImageKeyId in incoming JSON, but always writes it
     * under KeyId.
     */
    @SerializedName(value = "KeyId", alternate = {"ImageKeyId"})
    private String ImageKeyId;
    /**
     * Incoming JSON may name this PhotoTypeKeyId or ImageTypeKeyId, and Gson writes it back as
     * PhotoTypeKeyId.
     */
    @SerializedName(value = "PhotoTypeKeyId", alternate = {"ImageTypeKeyId"})
    private String ImageTypeKeyId;
    private String PhotoSourceName;
    private String PhotoSourceKeyId;
    private String ThumbPhotoPath;
    /**
     * Holds child images of the same type. It is null unless set or present in the data, and it is
     * parcelled recursively.
     */
    private ArrayList<ImagesItemBaseBean> Photos;

    /////////////////////////////////////////////////客户端自用
    private boolean mCanCheck;
    /**
     * This flag and mCanCheck hold selection state for the list UI. They are still written to the
     * parcel and, being non-transient, also appear in the JSON from toString.
     */
    private boolean mIsChecked;

    public boolean isPanorama() {
        return IsPanorama;
    }

    public void setPanorama(boolean panorama) {
        IsPanorama = panorama;
    }

    /**
     * Returns an empty string instead of null so callers can compare or concatenate without a null
     * check. The field itself can still be null, and it is parcelled as null.
     */
    public String getImageKeyId() {
        return ImageKeyId == null ? "" : ImageKeyId;
    }

    public void setImageKeyId(String imageKeyId) {
        ImageKeyId = imageKeyId;
    }

    public String getImageTypeKeyId() {
        return ImageTypeKeyId == null ? "" : ImageTypeKeyId;
    }

    public void setImageTypeKeyId(String imageTypeKeyId) {
        ImageTypeKeyId = imageTypeKeyId;
    }

    public String getPhotoType() {
        return PhotoType;
    }

    /**
     * This fluent setter returns this so several properties can be set in one chain. setPanorama,
     * setImageKeyId, setImageTypeKeyId and setThumbPhotoPath return void and cannot be chained.
     */
    public ImagesItemBaseBean setPhotoType(String photoType) {
        PhotoType = photoType;
        return this;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public ImagesItemBaseBean setImgPath(String imgPath) {
        ImgPath = imgPath;
        return this;
    }

    public boolean isHighQualityFlag() {
        return HighQualityFlag;
    }

    public ImagesItemBaseBean setHighQualityFlag(boolean highQualityFlag) {
        HighQualityFlag = highQualityFlag;
        return this;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public ImagesItemBaseBean setDefault(boolean aDefault) {
        IsDefault = aDefault;
        return this;
    }

    public boolean isCanCheck() {
        return mCanCheck;
    }

    public ImagesItemBaseBean setCanCheck(boolean canCheck) {
        mCanCheck = canCheck;
        return this;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public ImagesItemBaseBean setChecked(boolean checked) {
        mIsChecked = checked;
        return this;
    }

    public boolean isFlag() {
        return Flag;
    }

    public ImagesItemBaseBean setFlag(boolean flag) {
        Flag = flag;
        return this;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ImagesItemBaseBean setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
        return this;
    }

    public ArrayList<ImagesItemBaseBean> getPhotos() {
        return Photos;
    }

    public ImagesItemBaseBean setPhotos(ArrayList<ImagesItemBaseBean> photos) {
        Photos = photos;
        return this;
    }

    public String getKrPanoUrl() {
        return KrPanoUrl;
    }

    public ImagesItemBaseBean setKrPanoUrl(String krPanoUrl) {
        KrPanoUrl = krPanoUrl;
        return this;
    }

    public boolean isHighQualityDefaultFlag() {
        return HighQualityDefaultFlag;
    }

    public ImagesItemBaseBean setHighQualityDefaultFlag(boolean highQualityDefaultFlag) {
        HighQualityDefaultFlag = highQualityDefaultFlag;
        return this;
    }

    public String getThumbPhotoPath() {
        return ThumbPhotoPath;
    }

    public void setThumbPhotoPath(String thumbPhotoPath) {
        ThumbPhotoPath = thumbPhotoPath;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, and it serialises every non-transient field, including
        // the nested Photos and the check flags. With default Gson settings, null fields are left
        // out of the output.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }

    public String getPhotoSourceName() {
        return PhotoSourceName;
    }

    public ImagesItemBaseBean setPhotoSourceName(String photoSourceName) {
        PhotoSourceName = photoSourceName;
        return this;
    }

    public String getPhotoSourceKeyId() {
        return PhotoSourceKeyId;
    }

    public ImagesItemBaseBean setPhotoSourceKeyId(String photoSourceKeyId) {
        PhotoSourceKeyId = photoSourceKeyId;
        return this;
    }




    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor below: the Flag byte, four
        // strings, six flag bytes, five strings, then Photos. Adding or reordering a field here
        // without the same change there shifts every later read.
        dest.writeByte(this.Flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.ErrorMsg);
        dest.writeString(this.PhotoType);
        dest.writeString(this.ImgPath);
        dest.writeString(this.KrPanoUrl);
        dest.writeByte(this.HighQualityFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDefault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsPanorama ? (byte) 1 : (byte) 0);
        dest.writeByte(this.HighQualityDefaultFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCanCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsChecked ? (byte) 1 : (byte) 0);
        // The raw fields are written, so a null ImageKeyId stays null after unparcelling even
        // though the getter reports it as an empty string.
        dest.writeString(this.ImageKeyId);
        dest.writeString(this.ImageTypeKeyId);
        dest.writeString(this.PhotoSourceName);
        dest.writeString(this.PhotoSourceKeyId);
        dest.writeString(this.ThumbPhotoPath);
        // writeTypedList writes each child through its own writeToParcel, so nesting is recursive,
        // and a null list comes back as null.
        dest.writeTypedList(this.Photos);
    }

    /**
     * This constructor is declared explicitly because the Parcel constructor would otherwise
     * remove the implicit no-arg one.
     */
    public ImagesItemBaseBean() {
    }

    protected ImagesItemBaseBean(Parcel in) {
        // Reads in exactly the order writeToParcel wrote, and each byte maps to true when it is
        // non-zero.
        this.Flag = in.readByte() != 0;
        this.ErrorMsg = in.readString();
        this.PhotoType = in.readString();
        this.ImgPath = in.readString();
        this.KrPanoUrl = in.readString();
        this.HighQualityFlag = in.readByte() != 0;
        this.IsDefault = in.readByte() != 0;
        this.IsPanorama = in.readByte() != 0;
        this.HighQualityDefaultFlag = in.readByte() != 0;
        this.mCanCheck = in.readByte() != 0;
        this.mIsChecked = in.readByte() != 0;
        this.ImageKeyId = in.readString();
        this.ImageTypeKeyId = in.readString();
        this.PhotoSourceName = in.readString();
        this.PhotoSourceKeyId = in.readString();
        this.ThumbPhotoPath = in.readString();
        // Passing CREATOR rebuilds each child through this same constructor.
        this.Photos = in.createTypedArrayList(CREATOR);
    }

    /**
     * Android finds this static field by its name CREATOR when it recreates beans from a parcel.
     */
    public static final Parcelable.Creator<ImagesItemBaseBean> CREATOR = new Parcelable.Creator<ImagesItemBaseBean>() {
        @Override
        public ImagesItemBaseBean createFromParcel(Parcel source) {
            return new ImagesItemBaseBean(source);
        }

        @Override
        public ImagesItemBaseBean[] newArray(int size) {
            return new ImagesItemBaseBean[size];
        }
    };
}
