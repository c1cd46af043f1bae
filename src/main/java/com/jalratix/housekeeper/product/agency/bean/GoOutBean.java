/*
 * Holds one go-out record and lets Android pass it between components as a Parcelable. It covers
 * the employee and department, start and finish times and addresses, an int status, a remark, and
 * lists of SignModel and GoOutcustProp. writeToParcel and the Parcel constructor are a pair: the
 * constructor must read fields in exactly the order they were written. CREATOR is how Android
 * reaches that constructor. The public no-argument constructor leaves both lists null, while the
 * Parcel path creates new lists.
 */
package com.jalratix.housekeeper.product.agency.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoOutBean implements Parcelable{

    private String KeyId;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    /**
     * GoOutCustProps is written to the parcel after SignModels and is non-null after unparcelling.
     */
    private ArrayList<GoOutcustProp> GoOutCustProps;

    public ArrayList<GoOutcustProp> getGoOutCustProps() {
        return GoOutCustProps;
    }

    public void setGoOutCustProps(ArrayList<GoOutcustProp> goOutCustProps) {
        GoOutCustProps = goOutCustProps;
    }

    private String EmployeeKeyId;
    private String EmployeeName;
    private String EmployeeDeptKeyid;
    private String EmployeeDeptName;
    private String GoOutTime;
    private String GoOutAddress;
    private String FinishTime;
    private String FinishAddress;
    /**
     * A primitive int that reads 0 until set, and the only scalar parcelled with writeInt instead
     * of writeString.
     */
    private int GoOutStatus;
    private String Remark;
    private ArrayList<SignModel> SignModels;

    public String getEmployeeKeyId() {
        return EmployeeKeyId;
    }

    public void setEmployeeKeyId(String EmployeeKeyId) {
        this.EmployeeKeyId = EmployeeKeyId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String EmployeeName) {
        this.EmployeeName = EmployeeName;
    }

    public String getEmployeeDeptKeyid() {
        return EmployeeDeptKeyid;
    }

    public void setEmployeeDeptKeyid(String EmployeeDeptKeyid) {
        this.EmployeeDeptKeyid = EmployeeDeptKeyid;
    }

    public String getEmployeeDeptName() {
        return EmployeeDeptName;
    }

    public void setEmployeeDeptName(String EmployeeDeptName) {
        this.EmployeeDeptName = EmployeeDeptName;
    }

    public String getGoOutTime() {
        return GoOutTime;
    }

    public void setGoOutTime(String GoOutTime) {
        this.GoOutTime = GoOutTime;
    }

    public String getGoOutAddress() {
        return GoOutAddress;
    }

    public void setGoOutAddress(String GoOutAddress) {
        this.GoOutAddress = GoOutAddress;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String FinishTime) {
        this.FinishTime = FinishTime;
    }

    public String getFinishAddress() {
        return FinishAddress;
    }

    public void setFinishAddress(String FinishAddress) {
        this.FinishAddress = FinishAddress;
    }

    public int getGoOutStatus() {
        return GoOutStatus;
    }

    public void setGoOutStatus(int GoOutStatus) {
        this.GoOutStatus = GoOutStatus;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public ArrayList<SignModel> getSignModels() {
        return SignModels;
    }

    public void setSignModels(ArrayList<SignModel> signModels) {
        SignModels = signModels;
    }

    /**
     * Leaves every field at its default, so SignModels and GoOutCustProps stay null until their
     * setters are called.
     */
    public GoOutBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.KeyId);
        dest.writeString(this.EmployeeKeyId);
        dest.writeString(this.EmployeeName);
        dest.writeString(this.EmployeeDeptKeyid);
        dest.writeString(this.EmployeeDeptName);
        dest.writeString(this.GoOutTime);
        dest.writeString(this.GoOutAddress);
        dest.writeString(this.FinishTime);
        dest.writeString(this.FinishAddress);
        dest.writeInt(this.GoOutStatus);
        dest.writeString(this.Remark);
        // writeList writes -1 for a null list, or else the size followed by each element through
        // writeValue. Every element must therefore be a type that Parcel can write.
        dest.writeList(this.SignModels);
        dest.writeList(this.GoOutCustProps);
    }

    /**
     * Reads back in the write order. Swapping any two reads, for example Remark before
     * GoOutStatus, would read the int slot as a string's length and misread every value after it.
     */
    protected GoOutBean(Parcel in) {
        this.KeyId = in.readString();
        this.EmployeeKeyId = in.readString();
        this.EmployeeName = in.readString();
        this.EmployeeDeptKeyid = in.readString();
        this.EmployeeDeptName = in.readString();
        this.GoOutTime = in.readString();
        this.GoOutAddress = in.readString();
        this.FinishTime = in.readString();
        this.FinishAddress = in.readString();
        this.GoOutStatus = in.readInt();
        this.Remark = in.readString();
        // The list is created before readList because readList only adds into an existing list. A
        // list written as null (-1) adds nothing, so it comes back empty rather than null.
        this.SignModels = new ArrayList<SignModel>();
        // SignModel's class loader is passed so that elements of that class can be re-created.
        in.readList(this.SignModels, SignModel.class.getClassLoader());
        this.GoOutCustProps = new ArrayList<GoOutcustProp>();
        in.readList(this.GoOutCustProps, GoOutcustProp.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract requires this static CREATOR field. createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<GoOutBean> CREATOR = new Parcelable.Creator<GoOutBean>() {
        @Override
        public GoOutBean createFromParcel(Parcel source) {
            return new GoOutBean(source);
        }

        @Override
        public GoOutBean[] newArray(int size) {
            return new GoOutBean[size];
        }
    };
}
