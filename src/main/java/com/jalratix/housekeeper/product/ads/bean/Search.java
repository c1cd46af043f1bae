/*
 * Models one property listing as shown in search results: agent contact, location ids and names,
 * floor, areas, room counts, prices, tags, status codes and scores, layered over the AgencyBean
 * fields. Most members are plain field accessors, but two getters do not return their field.
 * getExpiredTime turns the stored millisecond expiry into whole days left, and getUpdateTime turns
 * the stored update time into text through DateUtil.getGapTime. getDate and getUpdate convert
 * between millisecond values and java.sql.Date. Detail extends this class, so these rules carry
 * over to it.
 */
package com.jalratix.housekeeper.product.ads.bean;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.utils.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.sql.Date;
import java.util.Calendar;

/**
 * Fields keep capitalized names, which under Gson's default naming are the JSON keys, so renaming
 * a field changes the key it is read from.
 */
public class Search extends AgencyBean {

    /**
     * 经纪人姓名
     */
    private String StaffName;
    /**
     * 经纪人电话
     */
    private String StaffMobile;
    /**
     * 是否在线
     */
    private boolean IsOnline;
    /**
     * 分享Url
     */
    @SerializedName(value = "AdvertKeyid", alternate = {"AdvertKeyId"})
    private String AdvertKeyid;
    /**
     * 房源编号
     */
    private String PostId;
    /**
     * 出售出租
     */
    private String TradeType;
    /**
     * 操作日期时间
     */
    private String OpDate;
    /**
     * 区域Id
     */
    private int RegionId;
    /**
     * 地区Id
     */
    private int DistrictId;
    /**
     * 展示楼盘名称
     */
    private String DisplayEstName;
    /**
     * 展示地址
     */
    private String DisplayAddress;
    /**
     * 用途id
     */
    private String PropertyTypeId;
    /**
     * 用途
     */
    private String PropertyType;
    /**
     * 楼层
     */
    private int Floor;
    /**
     * 总楼层
     */
    private int FloorTotal;
    /**
     * 楼层版本显示(低/22层)
     */
    private String FloorDisplay;
    /**
     * 建筑面积
     */
    private double GArea;
    /**
     * 实用面积
     */
    private double NArea;
    /**
     * 室
     */
    private int RoomCnt;
    /**
     * 厅
     */
    private int HallCnt;
    /**
     * 卫
     */
    private int ToiletCnt;
    /**
     * 阳台数
     */
    private int BalconyCnt;
    /**
     * 厨房数
     */
    private int KitchenCnt;
    /**
     * 朝向
     */
    private String Direction;
    /**
     * 装修
     */
    private String Fitment;
    /**
     * 房源类型
     */
    private String PostType;
    /**
     * 售价
     */
    private double SellPrice;
    /**
     * 单价
     */
    private double UnitSellPrice;
    /**
     * 租金
     */
    private double RentalPrice;
    /**
     * 是否带租约
     */
    private boolean WithLease;
    /**
     * 房源谐音号码
     */
    private String RemarkNo;
    /**
     * 房源标题
     */
    private String Title;
    /**
     * 备注关键字
     */
    private String Keywords;
    /**
     * 默认图片
     */
    private String DefaultImage;
    /**
     * 是否关注
     */
    private boolean IsFollow;
    /**
     * 是否独家
     */
    private boolean IsSole;
    /**
     * 0:正常,1:急,2:赚,8:优,16:热,256:精,512:独,1024:学,"压盘: 2048,锁定: 4096
     */
    private int PostTag;
    /**
     * 委托时间
     */
    private String CreateTime;
    /**
     * 建议开始抢单时间
     */
    private long UpdateTime;
    /**
     * 到期时间(毫秒)
     */
    private long ExpiredTime;
    /**
     * 经纪人编码
     */
    private String StaffNo;
    /**
     * 0=出售锁定；1=已出租，2=拟终止，3=已终止，4=已出租入伙，5=待审核，6=出租锁定，8=审核不通过，9=出售未锁定
     */
    private int PostStatus;
    /**
     * 是否标识了房源轮入
     */
    private boolean RotatedIn;
    /**
     * 房源得分
     */
    private double PostScore;
    /**
     * 经纪人得分
     */
    private double AgentScore;//经纪人得分


    private boolean PropertyStatus;//号码存否  true   true 表示此房源注册时使用的手机号在表中不存在，false 有

    public boolean isPropertyStatus() {
        return PropertyStatus;
    }

    public void setPropertyStatus(boolean propertyStatus) {
        PropertyStatus = propertyStatus;
    }

    public String getTradeType() {
        return TradeType;
    }

    public void setTradeType(String tradeType) {
        TradeType = tradeType;
    }

    /**
     * Returns the value Gson read from either key AdvertKeyid or AdvertKeyId; if both appear, the
     * later one in the input wins. Gson writes it back as AdvertKeyid.
     */
    public String getAdvertKeyid() {
        return AdvertKeyid;
    }

    public void setAdvertKeyid(String advertKeyid) {
        AdvertKeyid = advertKeyid;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    /**
     * Returns null when OpDate was never set.
     */
    public String getOpDate() {
        return OpDate;
    }

    public void setOpDate(String opDate) {
        OpDate = opDate;
    }

    public int getRegionId() {
        return RegionId;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    public int getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(int districtId) {
        DistrictId = districtId;
    }

    public String getDisplayEstName() {
        return DisplayEstName;
    }

    public void setDisplayEstName(String displayEstName) {
        DisplayEstName = displayEstName;
    }

    public String getDisplayAddress() {
        return DisplayAddress;
    }

    public void setDisplayAddress(String displayAddress) {
        DisplayAddress = displayAddress;
    }

    public String getPropertyTypeId() {
        return PropertyTypeId;
    }

    public void setPropertyTypeId(String propertyTypeId) {
        PropertyTypeId = propertyTypeId;
    }

    public String getPropertyType() {
        return PropertyType;
    }

    public void setPropertyType(String propertyType) {
        PropertyType = propertyType;
    }

    public int getFloor() {
        return Floor;
    }

    public void setFloor(int floor) {
        Floor = floor;
    }

    public int getFloorTotal() {
        return FloorTotal;
    }

    public void setFloorTotal(int floorTotal) {
        FloorTotal = floorTotal;
    }

    public String getFloorDisplay() {
        return FloorDisplay;
    }

    public void setFloorDisplay(String floorDisplay) {
        FloorDisplay = floorDisplay;
    }

    /**
     * The accessor names use the field name as written, so GArea maps to getGArea and setGArea.
     * The setter assigns through this because its parameter shadows the field.
     */
    public double getGArea() {
        return GArea;
    }

    public void setGArea(double GArea) {
        this.GArea = GArea;
    }

    public double getNArea() {
        return NArea;
    }

    public void setNArea(double NArea) {
        this.NArea = NArea;
    }

    public int getRoomCnt() {
        return RoomCnt;
    }

    public void setRoomCnt(int roomCnt) {
        RoomCnt = roomCnt;
    }

    public int getHallCnt() {
        return HallCnt;
    }

    public void setHallCnt(int hallCnt) {
        HallCnt = hallCnt;
    }

    public int getToiletCnt() {
        return ToiletCnt;
    }

    public void setToiletCnt(int toiletCnt) {
        ToiletCnt = toiletCnt;
    }

    public int getBalconyCnt() {
        return BalconyCnt;
    }

    public void setBalconyCnt(int balconyCnt) {
        BalconyCnt = balconyCnt;
    }

    public int getKitchenCnt() {
        return KitchenCnt;
    }

    public void setKitchenCnt(int kitchenCnt) {
        KitchenCnt = kitchenCnt;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getFitment() {
        return Fitment;
    }

    public void setFitment(String fitment) {
        Fitment = fitment;
    }

    public String getPostType() {
        return PostType;
    }

    public void setPostType(String postType) {
        PostType = postType;
    }

    /**
     * SellPrice, UnitSellPrice and RentalPrice are stored independently; nothing here checks that
     * the unit price matches the total price divided by an area.
     */
    public double getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(double sellPrice) {
        SellPrice = sellPrice;
    }

    public double getUnitSellPrice() {
        return UnitSellPrice;
    }

    public void setUnitSellPrice(double unitSellPrice) {
        UnitSellPrice = unitSellPrice;
    }

    public double getRentalPrice() {
        return RentalPrice;
    }

    public void setRentalPrice(double rentalPrice) {
        RentalPrice = rentalPrice;
    }

    public boolean isWithLease() {
        return WithLease;
    }

    public void setWithLease(boolean withLease) {
        WithLease = withLease;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public String getRemarkNo() {
        return RemarkNo;
    }

    public void setRemarkNo(String remarkNo) {
        RemarkNo = remarkNo;
    }

    public String getDefaultImage() {
        return DefaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        DefaultImage = defaultImage;
    }

    public boolean isFollow() {
        return IsFollow;
    }

    public void setIsFollow(boolean isFollow) {
        IsFollow = isFollow;
    }

    public boolean isSole() {
        return IsSole;
    }

    public void setIsSole(boolean isSole) {
        IsSole = isSole;
    }

    /**
     * Returns the number unchanged; 0, the value of an unset field, is also the value listed for a
     * normal listing.
     */
    public int getPostTag() {
        return PostTag;
    }

    public void setPostTag(int postTag) {
        PostTag = postTag;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getStaffMobile() {
        return StaffMobile;
    }

    public void setStaffMobile(String staffMobile) {
        StaffMobile = staffMobile;
    }

    public boolean isOnline() {
        return IsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        IsOnline = isOnline;
    }

    /**
     * Returns the raw code from the list on the field. 0 is both the default of an unset field and
     * a listed state, so an unset record reads as that state.
     */
    public int getPostStatus() {
        return PostStatus;
    }

    public void setPostStatus(int postStatus) {
        PostStatus = postStatus;
    }

    public boolean isRotatedIn() {
        return RotatedIn;
    }

    public void setRotatedIn(boolean rotatedIn) {
        RotatedIn = rotatedIn;
    }

    public double getPostScore() {
        return PostScore;
    }

    public void setPostScore(double postScore) {
        PostScore = postScore;
    }

    public double getAgentScore() {
        return AgentScore;
    }

    public void setAgentScore(double agentScore) {
        AgentScore = agentScore;
    }

    /**
     * 剩余天数(天)
     */
    public String getExpiredTime() {
        // Wraps the stored expiry, read as milliseconds since the epoch, in a java.sql.Date;
        // getTime below gives back the same millisecond value.
        Date haveTime = getDate(ExpiredTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // 1000*60*60*24 is 86,400,000, small enough to compute in int arithmetic before it is
        // widened to long.
        long Time = 1000 * 60 * 60 * 24;// 每天的毫秒数
        long currentTime = System.currentTimeMillis();
        long expireTime = haveTime.getTime();
        // Milliseconds left until expiry; the value is negative once the expiry has passed.
        long dataTime = expireTime - currentTime;
        // Whole days left, rounded down, with any past expiry shown as 0. Example: an expiry 36
        // hours ahead gives 129,600,000 ms, and 129,600,000 / 86,400,000 = 1, so the text is 1天.
        // An expiry 1 hour past gives -3,600,000 and so 0天. An ExpiredTime never set is 0, the
        // epoch, and also yields 0天.
        return (dataTime >= 0 ? (dataTime / Time) : 0) + "天";
    }

    /**
     * Stores milliseconds, while getExpiredTime returns day text, so the getter's result cannot be
     * fed back into this setter.
     */
    public void setExpiredTime(long expiredTime) {
        ExpiredTime = expiredTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        // Divides the stored value by 1000 before passing it to DateUtil.getGapTime, and integer
        // division drops the remainder, so 1,700,000,000,999 becomes 1,700,000,000. The returned
        // text is passed through unchanged.
        String upDate = DateUtil.getGapTime(UpdateTime / 1000);
        return upDate;
    }

    /**
     * Takes a long while getUpdateTime returns a String, so the two do not form a round-trip pair.
     */
    public void setUpdateTime(long updateTime) {
        UpdateTime = updateTime;
    }

    public Date getDate(long opDate) {
        // The long is taken as milliseconds since the epoch, as the java.sql.Date constructor
        // expects; 0 gives the epoch instant.
        Date date = new Date(opDate);
        return date;
    }

    public long getUpdate(String opDate) {
        // Date.valueOf accepts only year-month-day separated by hyphens. It throws
        // IllegalArgumentException for null or any other form, including text that carries a time
        // of day.
        Date date = Date.valueOf(opDate);
        // Returns the milliseconds of midnight at the start of that day in the JVM's default time
        // zone, so the same text can give different results under different zones.
        return date.getTime();
    }
}
