/*
 * Represents one video in the upload queue. It pairs fixed file and ownership data, set once in
 * the constructor, with mutable upload state: status, progress, speed and UUID, which the upload
 * code changes through setters. Writing it to a Parcel and reading it back must use the same field
 * order, so that a queue sent across components rebuilds each Video field for field.
 */
package com.jalratix.housekeeper.product.agency.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A video queued for upload to a real survey. Status: 0 new, 1 uploading, 2 paused, 3 waiting.
 * Progress runs from 0 to 1000. Parcelable because the upload service broadcasts the whole queue.
 */
public class Video implements Parcelable {

    private String path;
    private String name;
    /**
     * Date of the video file as given by the picker.
     */
    private long date;
    /**
     * This is stored and parcelled but has no getter, so it is read only through the Parcel round
     * trip.
     */
    private long duration;
    private long size;
    private String title;
    /**
     * Key id of the property the video belongs to.
     */
    private String keyID;
    private String realSurveyKeyID;
    /**
     * Time the video was queued, shown as its upload time.
     */
    private String uploadDate;
    private int status;
    /**
     * Progress is in tenths of a percent: 500 means 50.0% and 1000 means done, so a percentage is
     * progress / 10.
     */
    private int progress;
    private String uploadSpeed;
    /**
     * This is null until setUUID is called; Parcel.writeString accepts null, so an unassigned UUID
     * still parcels and comes back as null.
     */
    private String UUID;

    public Video(String path, String name, long date, long duration, long size, String title, String keyID,
                 String realSurveyKeyID) {
        this.path = path;
        this.name = name;
        this.date = date;
        this.duration = duration;
        this.size = size;
        this.title = title;
        this.keyID = keyID;
        this.realSurveyKeyID = realSurveyKeyID;
        // The time is taken when the object is built, at minute precision, so two videos queued
        // within the same minute show the same upload time. Status and progress are not set here,
        // so a new Video starts with status 0 (new) and progress 0.
        this.uploadDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, and the order of the long
     * and String reads matters. A field added to one method must be added at the same position in
     * the other, or every later field is read from the wrong slot.
     */
    protected Video(Parcel in) {
        path = in.readString();
        name = in.readString();
        date = in.readLong();
        duration = in.readLong();
        size = in.readLong();
        title = in.readString();
        keyID = in.readString();
        realSurveyKeyID = in.readString();
        uploadDate = in.readString();
        status = in.readInt();
        progress = in.readInt();
        uploadSpeed = in.readString();
        UUID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(date);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeString(title);
        dest.writeString(keyID);
        dest.writeString(realSurveyKeyID);
        dest.writeString(uploadDate);
        dest.writeInt(status);
        dest.writeInt(progress);
        dest.writeString(uploadSpeed);
        dest.writeString(UUID);
    }

    @Override
    public int describeContents() {
        // It returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android finds this factory by the exact field name CREATOR when it rebuilds Video objects
     * from a Parcel.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getKeyID() {
        return keyID;
    }

    public String getRealSurveyKeyID() {
        return realSurveyKeyID;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
