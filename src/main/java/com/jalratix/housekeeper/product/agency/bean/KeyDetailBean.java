/*
 * Holds one key record's details (status, location, receiver, box data, borrower and property
 * fields) as plain values, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence. CREATOR rebuilds an
 * instance through the protected Parcel constructor, which reads them back in that same sequence.
 * Twenty-four fields are Strings and one is a boolean sent as a single byte. Everything else is
 * plain getters and setters with no checks, so any String field may be null.
 */
package com.jalratix.housekeeper.product.agency.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Both Parcelable methods below must be kept in step. Adding a field means adding one writeString
 * or writeByte in writeToParcel and the matching read at the same position in the Parcel
 * constructor.
 */
public class KeyDetailBean implements Parcelable {

    /**
     * ProKeyKeyId : 钥匙点KeyID
     * PropKeyStatus : 钥匙点状态
     * Type : 钥匙类型
     * KeyLocation : 钥匙位置
     * Receiver : 领取人
     * ReceivedTime : 领取时间
     * IsCentaBoxKey : true 钥匙箱钥匙,false 非钥匙箱钥匙
     * Mobile : 领取人电话
     * CellNo : 直拨号码
     * BoxNo : 钥匙箱编号
     * BorrowPersonKeyId : 领取/借用人的keyid
     * BorrowPersonName : 领取/借用人的名字
     * BorrowDepartmentKeyId : 领取/借用人的所在部门的keyid
     * BorrowDeptName : 领取/借用人的所在部门的名字
     * BorrowPersonMobile : 领取/借用人的电话
     * BorrowKeyId : 借用表的BorrowId
     * BoxDeptName : 部门名字
     * BoxLatitude : 纬度
     * BoxLongitude : 经度
     * ProKeyNo : 牌号
     * ProDescription : 物业block
     * ConnoisseurName : 钥匙管家领取人
     * ConnoisseurBorrowDept : 部门信息
     * ConnoisseurBorrowUser : 借用人
     * ConnoisseurBorrowMobile : 电话
     */

    private String ProKeyKeyId;
    private String PropKeyStatus;
    private String Type;
    private String KeyLocation;
    private String Receiver;
    private String ReceivedTime;
    /**
     * The only non-String field; on a Parcel it travels as byte 1 for true and 0 for false.
     */
    private boolean IsCentaBoxKey;
    private String Mobile;
    private String CellNo;
    private String BoxNo;
    private String BorrowPersonKeyId;
    private String BorrowPersonName;
    private String BorrowDepartmentKeyId;
    private String BorrowDeptName;
    private String BorrowPersonMobile;
    private String BorrowKeyId;
    private String BoxDeptName;
    /**
     * Latitude and longitude are kept as text. Nothing here parses or range-checks them, so
     * turning them into numbers is left to whoever reads the bean.
     */
    private String BoxLatitude;
    private String BoxLongitude;
    private String ProKeyNo;
    private String ProDescription;
    private String ConnoisseurName;
    private String ConnoisseurBorrowDept;
    private String ConnoisseurBorrowUser;
    private String ConnoisseurBorrowMobile;

    /**
     * Reads fields strictly in the order writeToParcel wrote them, because a Parcel carries no
     * field names. Swapping two reads would put one field's value into another, or misalign
     * everything after a differing type such as the byte for IsCentaBoxKey.
     */
    protected KeyDetailBean(Parcel in) {
        ProKeyKeyId = in.readString();
        PropKeyStatus = in.readString();
        Type = in.readString();
        KeyLocation = in.readString();
        Receiver = in.readString();
        ReceivedTime = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back as true and 0 comes
        // back as false.
        IsCentaBoxKey = in.readByte() != 0;
        Mobile = in.readString();
        CellNo = in.readString();
        BoxNo = in.readString();
        BorrowPersonKeyId = in.readString();
        BorrowPersonName = in.readString();
        BorrowDepartmentKeyId = in.readString();
        BorrowDeptName = in.readString();
        BorrowPersonMobile = in.readString();
        BorrowKeyId = in.readString();
        BoxDeptName = in.readString();
        BoxLatitude = in.readString();
        BoxLongitude = in.readString();
        ProKeyNo = in.readString();
        ProDescription = in.readString();
        ConnoisseurName = in.readString();
        ConnoisseurBorrowDept = in.readString();
        ConnoisseurBorrowUser = in.readString();
        ConnoisseurBorrowMobile = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * a typed array of nulls of the requested size.
     */
    public static final Creator<KeyDetailBean> CREATOR = new Creator<KeyDetailBean>() {
        @Override
        public KeyDetailBean createFromParcel(Parcel in) {
            return new KeyDetailBean(in);
        }

        @Override
        public KeyDetailBean[] newArray(int size) {
            return new KeyDetailBean[size];
        }
    };

    /**
     * Leaves every String null and IsCentaBoxKey false until the setters fill them.
     */
    public KeyDetailBean() {

    }


    public String getProKeyKeyId() {
        return ProKeyKeyId;
    }

    public void setProKeyKeyId(String ProKeyKeyId) {
        this.ProKeyKeyId = ProKeyKeyId;
    }

    public String getPropKeyStatus() {
        return PropKeyStatus;
    }

    public void setPropKeyStatus(String PropKeyStatus) {
        this.PropKeyStatus = PropKeyStatus;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getKeyLocation() {
        return KeyLocation;
    }

    public void setKeyLocation(String KeyLocation) {
        this.KeyLocation = KeyLocation;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String Receiver) {
        this.Receiver = Receiver;
    }

    public String getReceivedTime() {
        return ReceivedTime;
    }

    public void setReceivedTime(String ReceivedTime) {
        this.ReceivedTime = ReceivedTime;
    }

    /**
     * Returns the primitive flag, so a bean that was never parcelled or set reports false.
     */
    public boolean isIsCentaBoxKey() {
        return IsCentaBoxKey;
    }

    public void setIsCentaBoxKey(boolean IsCentaBoxKey) {
        this.IsCentaBoxKey = IsCentaBoxKey;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getCellNo() {
        return CellNo;
    }

    public void setCellNo(String CellNo) {
        this.CellNo = CellNo;
    }

    public String getBoxNo() {
        return BoxNo;
    }

    public void setBoxNo(String BoxNo) {
        this.BoxNo = BoxNo;
    }

    public String getBorrowPersonKeyId() {
        return BorrowPersonKeyId;
    }

    public void setBorrowPersonKeyId(String BorrowPersonKeyId) {
        this.BorrowPersonKeyId = BorrowPersonKeyId;
    }

    public String getBorrowPersonName() {
        return BorrowPersonName;
    }

    public void setBorrowPersonName(String BorrowPersonName) {
        this.BorrowPersonName = BorrowPersonName;
    }

    public String getBorrowDepartmentKeyId() {
        return BorrowDepartmentKeyId;
    }

    public void setBorrowDepartmentKeyId(String BorrowDepartmentKeyId) {
        this.BorrowDepartmentKeyId = BorrowDepartmentKeyId;
    }

    public String getBorrowDeptName() {
        return BorrowDeptName;
    }

    public void setBorrowDeptName(String BorrowDeptName) {
        this.BorrowDeptName = BorrowDeptName;
    }

    public String getBorrowPersonMobile() {
        return BorrowPersonMobile;
    }

    public void setBorrowPersonMobile(String BorrowPersonMobile) {
        this.BorrowPersonMobile = BorrowPersonMobile;
    }

    public String getBorrowKeyId() {
        return BorrowKeyId;
    }

    public void setBorrowKeyId(String BorrowKeyId) {
        this.BorrowKeyId = BorrowKeyId;
    }

    public String getBoxDeptName() {
        return BoxDeptName;
    }

    public void setBoxDeptName(String BoxDeptName) {
        this.BoxDeptName = BoxDeptName;
    }

    public String getBoxLatitude() {
        return BoxLatitude;
    }

    public void setBoxLatitude(String BoxLatitude) {
        this.BoxLatitude = BoxLatitude;
    }

    public String getBoxLongitude() {
        return BoxLongitude;
    }

    public void setBoxLongitude(String BoxLongitude) {
        this.BoxLongitude = BoxLongitude;
    }

    public String getProKeyNo() {
        return ProKeyNo;
    }

    public void setProKeyNo(String ProKeyNo) {
        this.ProKeyNo = ProKeyNo;
    }

    public String getProDescription() {
        return ProDescription;
    }

    public void setProDescription(String ProDescription) {
        this.ProDescription = ProDescription;
    }

    public String getConnoisseurName() {
        return ConnoisseurName;
    }

    public void setConnoisseurName(String ConnoisseurName) {
        this.ConnoisseurName = ConnoisseurName;
    }

    public String getConnoisseurBorrowDept() {
        return ConnoisseurBorrowDept;
    }

    public void setConnoisseurBorrowDept(String ConnoisseurBorrowDept) {
        this.ConnoisseurBorrowDept = ConnoisseurBorrowDept;
    }

    public String getConnoisseurBorrowUser() {
        return ConnoisseurBorrowUser;
    }

    public void setConnoisseurBorrowUser(String ConnoisseurBorrowUser) {
        this.ConnoisseurBorrowUser = ConnoisseurBorrowUser;
    }

    public String getConnoisseurBorrowMobile() {
        return ConnoisseurBorrowMobile;
    }

    public void setConnoisseurBorrowMobile(String ConnoisseurBorrowMobile) {
        this.ConnoisseurBorrowMobile = ConnoisseurBorrowMobile;
    }

    /**
     * Returns 0 because the bean writes only Strings and a byte and holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored, so the output does not change with it. Parcel.writeString
     * accepts null and readString returns it as null, so null fields survive a round trip. For
     * example, with IsCentaBoxKey true and Mobile null, the Parcel gets byte 1 after ReceivedTime
     * and then a null string, and the constructor restores true and null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ProKeyKeyId);
        parcel.writeString(PropKeyStatus);
        parcel.writeString(Type);
        parcel.writeString(KeyLocation);
        parcel.writeString(Receiver);
        parcel.writeString(ReceivedTime);
        // Written after ReceivedTime and before Mobile, matching the read order in the
        // constructor.
        parcel.writeByte((byte) (IsCentaBoxKey ? 1 : 0));
        parcel.writeString(Mobile);
        parcel.writeString(CellNo);
        parcel.writeString(BoxNo);
        parcel.writeString(BorrowPersonKeyId);
        parcel.writeString(BorrowPersonName);
        parcel.writeString(BorrowDepartmentKeyId);
        parcel.writeString(BorrowDeptName);
        parcel.writeString(BorrowPersonMobile);
        parcel.writeString(BorrowKeyId);
        parcel.writeString(BoxDeptName);
        parcel.writeString(BoxLatitude);
        parcel.writeString(BoxLongitude);
        parcel.writeString(ProKeyNo);
        parcel.writeString(ProDescription);
        parcel.writeString(ConnoisseurName);
        parcel.writeString(ConnoisseurBorrowDept);
        parcel.writeString(ConnoisseurBorrowUser);
        // This is the last value written, and the constructor's last read is
        // ConnoisseurBorrowMobile too, so the two sequences end together.
        parcel.writeString(ConnoisseurBorrowMobile);
    }
}
