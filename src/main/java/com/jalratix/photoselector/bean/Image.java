package com.jalratix.photoselector.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A picture or video found in the device's media store. Two entries are equal when they have
 * the same file path.
 */
public class Image implements Parcelable {

    private String path;
    private String name;
    /**
     * Time the file was added, in seconds since the epoch.
     */
    private long date;
    /**
     * Length of a video in milliseconds; 0 for a picture.
     */
    private long duration;
    /**
     * File size in bytes.
     */
    private long size;

    public Image(String path, String name, long date, long duration, long size) {
        this.path = path;
        this.name = name;
        this.date = date;
        this.duration = duration;
        this.size = size;
    }

    protected Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        date = in.readLong();
        duration = in.readLong();
        size = in.readLong();
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        return TextUtils.equals(path, ((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(date);
        dest.writeLong(duration);
        dest.writeLong(size);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
