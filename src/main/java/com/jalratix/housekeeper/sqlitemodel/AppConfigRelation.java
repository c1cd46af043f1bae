/*
 * Relation record for a configuration entry that can be stored through LitePal, serialized with
 * Java serialization, or passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor move the thirteen fields in one fixed order, and CREATOR rebuilds instances
 * from a Parcel through that constructor. Any field that is added or reordered must change in both
 * places in step.
 */
package com.jalratix.housekeeper.sqlitemodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Sqlite表-配置项关系Model
 */
public class AppConfigRelation extends DataSupport implements Serializable,Parcelable{

    private String Description;
    private int RelationId;
    /**
     * Dates are held as strings as received; no parsing or comparison happens in this class.
     */
    private String EndDate;
    private int JumpType;
    private String ShowLocation;
    private String JumpContent;
    private String CompanyCode;
    private String UpdateTime;
    private String IconUrl;
    private int ConfigId;
    private String IconFrame;
    private String Title;
    /**
     * Stored display index; nothing here sorts by it.
     */
    private int DispIndex;
	
	/**
	 * Leaves every int at 0 and every string null.
	 */
	public AppConfigRelation() {
	}
	
	/**
	 * Arguments are assigned in declaration order, which is also the parcel order.
	 */
	public AppConfigRelation(String description, int relationId, String endDate, int jumpType, String showLocation, String jumpContent, String companyCode, String updateTime, String iconUrl, int configId, String iconFrame, String title, int dispIndex) {
        Description = description;
        RelationId = relationId;
        EndDate = endDate;
        JumpType = jumpType;
        ShowLocation = showLocation;
        JumpContent = jumpContent;
        CompanyCode = companyCode;
        UpdateTime = updateTime;
        IconUrl = iconUrl;
        ConfigId = configId;
        IconFrame = iconFrame;
        Title = title;
        DispIndex = dispIndex;
    }
	
	/**
	 * Reads must mirror writeToParcel exactly; for example, reading RelationId before Description
	 * would misread the data and shift every later field.
	 */
	protected AppConfigRelation(Parcel in) {
        Description = in.readString();
        RelationId = in.readInt();
        EndDate = in.readString();
        JumpType = in.readInt();
        ShowLocation = in.readString();
        JumpContent = in.readString();
        CompanyCode = in.readString();
        UpdateTime = in.readString();
        IconUrl = in.readString();
        ConfigId = in.readInt();
        IconFrame = in.readString();
        Title = in.readString();
        DispIndex = in.readInt();
    }
	
	/**
	 * Required by the Parcelable contract; Android looks up this static field to rebuild objects
	 * from a Parcel.
	 */
	public static final Creator<AppConfigRelation> CREATOR = new Creator<AppConfigRelation>() {
        @Override
        public AppConfigRelation createFromParcel(Parcel in) {
            return new AppConfigRelation(in);
        }

        @Override
        public AppConfigRelation[] newArray(int size) {
            return new AppConfigRelation[size];
        }
    };
	
	public String getDescription() {
        return Description;
    }
	
	public void setDescription(String Description) {
        this.Description = Description;
    }
	
	public int getRelationId() {
        return RelationId;
    }
	
	public void setRelationId(int RelationId) {
        this.RelationId = RelationId;
    }
	
	public String getEndDate() {
        return EndDate;
    }
	
	public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
	
	public int getJumpType() {
        return JumpType;
    }
	
	public void setJumpType(int JumpType) {
        this.JumpType = JumpType;
    }
	
	public String getShowLocation() {
        return ShowLocation;
    }
	
	public void setShowLocation(String ShowLocation) {
        this.ShowLocation = ShowLocation;
    }
	
	public String getJumpContent() {
        return JumpContent;
    }
	
	public void setJumpContent(String JumpContent) {
        this.JumpContent = JumpContent;
    }
	
	public String getCompanyCode() {
        return CompanyCode;
    }
	
	public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }
	
	public String getUpdateTime() {
        return UpdateTime;
    }
	
	public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
	
	public String getIconUrl() {
        return IconUrl;
    }
	
	public void setIconUrl(String IconUrl) {
        this.IconUrl = IconUrl;
    }
	
	public int getConfigId() {
        return ConfigId;
    }
	
	public void setConfigId(int ConfigId) {
        this.ConfigId = ConfigId;
    }
	
	public String getIconFrame() {
        return IconFrame;
    }
	
	public void setIconFrame(String IconFrame) {
        this.IconFrame = IconFrame;
    }
	
	public String getTitle() {
        return Title;
    }
	
	public void setTitle(String Title) {
        this.Title = Title;
    }
	
	public int getDispIndex() {
        return DispIndex;
    }
	
	public void setDispIndex(int DispIndex) {
        this.DispIndex = DispIndex;
    }
	
	/**
	 * 0 means the parcel carries no file descriptors.
	 */
	@Override
    public int describeContents() {
        return 0;
    }
	
	/**
	 * Strings go through writeString and the four int fields through writeInt, so null strings
	 * survive the round trip as null.
	 */
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Description);
        dest.writeInt(RelationId);
        dest.writeString(EndDate);
        dest.writeInt(JumpType);
        dest.writeString(ShowLocation);
        dest.writeString(JumpContent);
        dest.writeString(CompanyCode);
        dest.writeString(UpdateTime);
        dest.writeString(IconUrl);
        dest.writeInt(ConfigId);
        dest.writeString(IconFrame);
        dest.writeString(Title);
        dest.writeInt(DispIndex);
    }
}
