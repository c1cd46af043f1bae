package com.cyrotor.scancodelibrary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a scanned code holds, as shown to the user: its display text, the URI for a link code,
 * and resultNull for a kind of code that is not handled.
 */
public class ScanResult implements Parcelable {

    private String text;
    private String uri;
    private boolean resultNull;

    public ScanResult() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so the two methods must
     * change together.
     */
    protected ScanResult(Parcel in) {
        text = in.readString();
        uri = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false.
        resultNull = in.readByte() != 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isResultNull() {
        return resultNull;
    }

    public void setResultNull(boolean resultNull) {
        this.resultNull = resultNull;
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(uri);
        dest.writeByte((byte) (resultNull ? 1 : 0));
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            return new ScanResult(in);
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };
}
