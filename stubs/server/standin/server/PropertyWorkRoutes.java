/*
 * Stand-in server, A+ brokerage family (AgencyApi: <APlusDomain>/api/<path>), the property work
 * routes: property follow-ups, follow-up records, public listings and customers (shake),
 * staff and department look-up. Replies carry Flag, ErrorMsg and RunTime as AgencyBean reads them;
 * cities on the new paths and on the old ones (ApiReplaceUtil) reach the same route. Follow-up
 * times in data.json may be written relative to today as "{days:-N} HH:mm:ss".
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.server.BrokerageRoutes.failed;
import static standin.server.BrokerageRoutes.ok;

class PropertyWorkRoutes implements StandInServer.Routes {

    private static final Pattern DAYS = Pattern.compile("\\{days:(-?\\d+)\\}");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StandInServer server;

    PropertyWorkRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "property/follows":
            case "WebApiProperty/get_all_follow":
                return propertyFollows(request);
            case "WebApiProperty/add_propety_follow":
            case "property/add-follow":
                return addPropertyFollow(request);
            case "property/follow-add":
                // Cities on the new models send follow-ups and openings (type 4) to one path.
                return "4".equals(request.param("FollowType")) ? addOpening(request) : addPropertyFollow(request);
            case "WebApiProperty/property-follow-all-add":
                return addOpening(request);
            case "property/follow-marktop":
                return markTop(request, true);
            case "property/follow-marktop-cancel":
                return markTop(request, false);
            case "property/trustors":
            case "WebApiProperty/get_trustorslist":
                return trustors(request);
            case "property/left-follows":
            case "property/left-follow":
            case "WebApiProperty/property-left-follow":
                return leftFollows(request);
            case "property/public-estate":
            case "WebApiProperty/public_estate":
                return publicEstates(request);
            case "property/public-estate-detail":
            case "WebApiProperty/public_estate_detail":
                return publicEstateDetail(request);
            case "customer/public-customers":
            case "WebApiCustomer/public_customer":
                return publicCustomers(request);
            case "customer/public-customer":
            case "WebApiCustomer/public_customer_detail":
                return publicCustomerDetail(request);
            case "customer/public-to-private":
            case "WebApiCustomer/transfer_private_inquiry":
                return publicToPrivate(request);
            case "property/revied-real-surveys":
            case "WebApiProperty/get_real_survey_revied_list":
                return reviewSurveys(request);
            case "property/operate-real-survey-detail":
            case "WebApiProperty/property-detail-real-survey-oper":
                return operateSurvey(request);
            case "property/byrealid-real-survey-photos":
            case "WebApiProperty/get_Photos_ByRealId":
                return surveyPhotos(request);
            case "property/real-surveys":
            case "WebApiProperty/get_real_surveys":
                return propertySurveys(request);
            case "property/check-real-protected-duration":
            case "WebApiProperty/Check_RealProtectedDuration":
                return surveySetting(request);
            case "property/upload-real-survey":
            case "WebApiProperty/upload_real":
                return addSurvey(request);
            case "property/real-survey-rule":
                return surveyPhotoRules(request);
            case "property/qiniu-up-certificate":
                return ok("Token", QiniuRoutes.upToken(server.data.getAsJsonObject("qiniu")));
            case "property/upload-real-survey-video":
                return addSurveyVideo(request);
            case "property/real-survey-photos":
            case "WebApiProperty/get_all_photos":
                return propertyPhotos(request);
            case "property/real-survey-item-photos":
            case "WebApiProperty/get_photos_item":
                return surveyItemPhotos(request);
            case "property/set-optimized-photos":
                return setOptimizedPhotos(request);
            case "property/register-trusts":
            case "WebApiProperty/registerTrusts":
                return registerTrusts(request);
            case "property/register-trusts-approve":
            case "WebApiProperty/registertrusts-approve":
                return approveRegisterTrust(request);
            case "property/entrust-path":
            case "WebApiProperty/property-entrust-for-keyid-path":
                return registerTrustAttachments(request);
            case "wechat/get-property-borrowkeys":
                return borrowedKeys(request);
            case "wechat/centabox-switch":
                return centaBoxSwitch(request);
            case "wechat/get-property-all-keys":
                return propertyKeys(request);
            case "property/keys":
            case "WebApiProperty/get_key":
                return keyRecords(request);
            case "wechat/get-property-key-details":
                return keyDetail(request);
            case "wechat/property-common-borrow-key":
            case "wechat/borrow-property-key":
                return borrowKey(request);
            case "wechat/property-common-Return-key":
            case "wechat/return-property-key":
                return returnKey(request);
            case "wechat/transfer-property-key":
                return transferKey(request);
            case "common/user-depart-auto-complete":
            case "WebApiCommon/get_user_depart_auto_complete":
                return userDepartAutoComplete(request);
            default:
                return null;
        }
    }

    // ---- properties and their follow-ups ----

    /** A property's follow-ups, pinned ones first, then the newest first, one page. */
    private Object propertyFollows(StandInServer.Request request) {
        String keyId = request.param("PropertyKeyId");
        JsonObject p = property(keyId);
        List<JsonObject> follows = new ArrayList<>();
        for (JsonElement e : array("propertyFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("PropertyKeyId").getAsString().equals(keyId)
                    && (request.param("FollowTypeKeyId") == null || request.param("FollowTypeKeyId").equals(f.get("FollowTypeCode").getAsString()))) {
                follows.add(withProperty(f, p));
            }
        }
        Collections.sort(follows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int top = Boolean.compare(b.get("TopFlag").getAsBoolean(), a.get("TopFlag").getAsBoolean());
                return top != 0 ? top : b.get("FollowTime").getAsString().compareTo(a.get("FollowTime").getAsString());
            }
        });
        return ok("PropFollows", page(follows, request));
    }

    /** 申请转盘 (1), 信息补充 (2) or 日常跟进 (3) from AddFollowActivity. */
    private Object addPropertyFollow(StandInServer.Request request) {
        JsonObject p = property(request.param("KeyId"));
        String content = request.param("FollowContent");
        if (p == null) {
            return failed("房源不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return failed("跟进内容不能为空");
        }
        int type = Integer.parseInt(request.param("FollowType"));
        String typeName = type == 1 ? "申请转盘" : type == 2 ? "信息补充" : "日常跟进";
        JsonObject f = newFollow(request, p, String.valueOf(type), typeName, content);
        if (type == 1) {
            f.addProperty("TargetPropertyStatusKeyId", request.param("TargetPropertyStatusKeyId"));
        }
        if (request.param("TrustorName") != null) {
            addTrustor(p, request.param("TrustorName"), request.param("Mobile"), request.param("TrustorTypeKeyId"));
        }
        array("propertyFollows").add(f);
        return ok(null, null);
    }

    /** 开盘 (follow type 4): the property opens for sale and/or rent at the new price. */
    private Object addOpening(StandInServer.Request request) {
        JsonObject p = property(request.param("PropertyKeyId"));
        String content = request.param("FollowContent");
        if (p == null) {
            return failed("房源不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return failed("跟进内容不能为空");
        }
        String openingType = String.valueOf(request.param("OpeningType"));
        int trustType = p.get("TrustType").getAsInt();
        boolean closed = p.get("PropertyStatusCategory").getAsInt() != 1;
        switch (openingType) {
            case "1": // 租开售
                trustType = closed ? 1 : 3;
                break;
            case "2": // 售开租
                trustType = closed ? 2 : 3;
                break;
            case "3": // 新开租
                trustType = 2;
                break;
            case "4": // 新开售
                trustType = 1;
                break;
            default:
                return failed("开盘类型不正确");
        }
        if (request.param("SalePrice") != null) {
            p.addProperty("SalePrice", stripZero(request.param("SalePrice")));
        }
        if (request.param("RentPrice") != null) {
            p.addProperty("RentPrice", stripZero(request.param("RentPrice")));
        }
        p.addProperty("TrustType", trustType);
        p.addProperty("PropertyStatus", "有效");
        p.addProperty("PropertyStatusCategory", 1);
        if (request.param("TrustorName") != null && !request.param("TrustorName").isEmpty()) {
            addTrustor(p, request.param("TrustorName"), request.param("Mobile"), request.param("TrustorTypeKeyId"));
        }
        array("propertyFollows").add(newFollow(request, p, "4", "开盘", content));
        return ok(null, null);
    }

    private JsonObject newFollow(StandInServer.Request request, JsonObject p, String typeCode, String typeName, String content) {
        JsonObject user = caller(request);
        JsonObject dept = department(request);
        JsonObject f = new JsonObject();
        f.addProperty("KeyId", "PF-" + UUID.randomUUID());
        f.add("PropertyKeyId", p.get("KeyId"));
        f.addProperty("FollowTypeCode", typeCode);
        f.addProperty("FollowType", typeName);
        f.addProperty("FollowContent", content.trim());
        f.addProperty("FollowerKeyId", user == null ? "" : user.get("StaffNo").getAsString());
        f.addProperty("Follower", user == null ? "" : user.get("CnName").getAsString());
        f.addProperty("DepartmentKeyId", dept == null ? "" : dept.get("DepartId").getAsString());
        f.addProperty("DepartmentName", dept == null ? "" : dept.get("DepartName").getAsString());
        f.addProperty("FollowTime", LocalDateTime.now().format(TIME));
        f.addProperty("TopFlag", false);
        return f;
    }

    private void addTrustor(JsonObject p, String name, String mobile, String type) {
        JsonObject t = new JsonObject();
        t.addProperty("KeyId", "TR-" + UUID.randomUUID());
        t.addProperty("TrustorName", name);
        t.addProperty("Mobile", mobile);
        t.addProperty("TrustorType", type);
        p.getAsJsonArray("Trustors").add(t);
    }

    private Object markTop(StandInServer.Request request, boolean top) {
        List<String> ids = new ArrayList<>();
        JsonElement many = request.json.get("PropertyFollowKeyIds");
        if (many != null && many.isJsonArray()) {
            for (JsonElement e : many.getAsJsonArray()) {
                ids.add(e.getAsString());
            }
        } else if (request.param("PropertyFollowKeyId") != null) {
            ids.add(request.param("PropertyFollowKeyId"));
        }
        int n = 0;
        for (JsonElement e : array("propertyFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (ids.contains(f.get("KeyId").getAsString())) {
                f.addProperty("TopFlag", top);
                n++;
            }
        }
        return n == 0 ? failed("跟进不存在") : ok(null, null);
    }

    private Object trustors(StandInServer.Request request) {
        JsonObject p = property(request.param("KeyId"));
        if (p == null) {
            return failed("房源不存在");
        }
        return ok("Trustors", p.getAsJsonArray("Trustors"));
    }

    /**
     * 跟进记录: follow-ups of all properties in a time window, by department and person or by a
     * keyword in the text or the follower's name, in time order, one page.
     */
    private Object leftFollows(StandInServer.Request request) {
        String from = request.param("FollowTimeFrom");
        String to = request.param("FollowTimeTo");
        String dept = request.param("FollowDeptKeyId");
        String person = request.param("FollowPersonKeyId");
        String keyword = request.param("Keyword");
        final boolean ascending = !"false".equals(request.param("Ascending"));
        String city = cityOf(caller(request));
        List<JsonObject> follows = new ArrayList<>();
        for (JsonElement e : array("propertyFollows")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject p = property(f.get("PropertyKeyId").getAsString());
            String day = time(f.get("FollowTime").getAsString()).substring(0, 10);
            if (p == null || !p.get("CityCode").getAsString().equals(city)
                    || (from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)
                    || (dept != null && !dept.equals(f.get("DepartmentKeyId").getAsString()))
                    || (person != null && !person.equals(f.get("FollowerKeyId").getAsString()))
                    || (keyword != null && !keyword.isEmpty() && !f.get("FollowContent").getAsString().contains(keyword)
                    && !f.get("Follower").getAsString().contains(keyword))) {
                continue;
            }
            JsonObject row = withProperty(f, p);
            row.add("FollowTypeKeyId", f.get("FollowTypeCode"));
            follows.add(row);
        }
        Collections.sort(follows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = a.get("FollowTime").getAsString().compareTo(b.get("FollowTime").getAsString());
                return ascending ? c : -c;
            }
        });
        return ok("PropFollows", page(follows, request));
    }

    /** A follow-up with its property's names and trust type, its time resolved. */
    private JsonObject withProperty(JsonObject f, JsonObject p) {
        JsonObject row = f.deepCopy();
        row.addProperty("FollowTime", time(f.get("FollowTime").getAsString()));
        if (p != null) {
            row.add("EstateName", p.get("EstateName"));
            row.add("BuildingName", p.get("BuildingName"));
            row.add("HouseNo", p.get("HouseNo"));
            row.addProperty("TrustType", p.get("TrustType").getAsString());
        }
        return row;
    }

    // ---- real surveys (实勘) and their photos ----

    /**
     * 实勘审核: surveys of the caller's city in one audit status, created in the date window, by
     * the filter's person, department, estate and building; scope 3 keeps those of the caller's
     * department, scope 0 shows none. Newest first, one page.
     */
    private Object reviewSurveys(StandInServer.Request request) {
        String city = cityOf(caller(request));
        JsonObject dept = department(request);
        String scope = String.valueOf(request.param("AuditPerScope"));
        String status = request.param("AuditStatus");
        String from = request.param("CreateTimeFrom");
        String to = request.param("CreateTimeTo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array("realSurveys")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject p = property(r.get("PropertyKeyId").getAsString());
            String day = time(r.get("CreateTime").getAsString()).substring(0, 10);
            if (p == null || !p.get("CityCode").getAsString().equals(city) || "0".equals(scope)
                    || ("3".equals(scope) && (dept == null || !dept.get("DepartId").getAsString().equals(r.get("RealSurveyPersonDeptKeyId").getAsString())))
                    || (status != null && !status.equals(r.get("AuditStatus").getAsString()))
                    || (from != null && !from.isEmpty() && day.compareTo(from) < 0) || (to != null && !to.isEmpty() && day.compareTo(to) > 0)
                    || !matches(request, "RealSurveyPersonKeyId", r) || !matches(request, "RealSurveyPersonDeptKeyId", r)
                    || !matches(request, "AuditPersonKeyId", r) || !matches(request, "EstateKeyId", p) || !matches(request, "BuildingKeyId", p)) {
                continue;
            }
            JsonObject m = new JsonObject();
            for (String key : new String[]{"KeyId", "PropertyKeyId", "RealSurveyPersonKeyId", "RealSurveyPersonName", "RealSurveyPersonDeptKeyId",
                    "PersonDeptDepName", "AuditStatus", "AuditPersonKeyId", "AuditPersonName", "RealSurveysContent"}) {
                if (r.has(key)) {
                    m.add(key, r.get(key));
                }
            }
            m.add("PersonDeptKeyId", r.get("RealSurveyPersonDeptKeyId"));
            m.addProperty("CreateTime", time(r.get("CreateTime").getAsString()));
            m.addProperty("RealSurveyDate", time(r.get("CreateTime").getAsString()));
            if (r.has("AuditTime")) {
                m.addProperty("AuditTime", time(r.get("AuditTime").getAsString()));
            }
            m.addProperty("PhotoCount", String.valueOf(r.getAsJsonArray("Photos").size()));
            m.addProperty("HasDefalutImg", hasDefault(r) ? "1" : "0");
            for (String key : new String[]{"EstateName", "EstateKeyId", "BuildingKeyId", "HouseKeyId", "HouseDirection", "HouseType"}) {
                m.add(key, p.get(key));
            }
            m.add("BuildinName", p.get("BuildingName"));
            m.add("HouseName", p.get("HouseNo"));
            m.add("PropertyChiefDeptKeyId", p.get("DepartmentKeyId"));
            rows.add(m);
        }
        newestFirst(rows, "CreateTime");
        return ok("Result", page(rows, request));
    }

    /**
     * Submits (0), passes (1, second audit 2) or refuses (-1, -2) a survey. Auditing needs the
     * audit right for all, or for the department of the surveyor; only a waiting survey is audited.
     */
    private Object operateSurvey(StandInServer.Request request) {
        JsonObject r = find(array("realSurveys"), "KeyId", request.param("KeyId"));
        JsonObject user = caller(request);
        JsonObject dept = department(request);
        if (r == null) {
            return failed("实勘不存在");
        }
        int to = Integer.parseInt(request.param("AuditStatus"));
        int from = r.get("AuditStatus").getAsInt();
        if (to == 0) {
            if (from != -3) {
                return failed("该实勘已提交");
            }
        } else {
            String rights = dept == null ? "" : dept.get("Rights").getAsString();
            boolean may = rights.contains("Property.RealSurvey.Audit-All")
                    || (rights.contains("Property.RealSurvey.Audit-MyDepartment")
                    && dept.get("DepartId").getAsString().equals(r.get("RealSurveyPersonDeptKeyId").getAsString()));
            if (!may) {
                return failed("您没有审核该实勘的权限");
            }
            if ((to == 1 || to == -1) && from != 0 || (to == 2 || to == -2) && from != 1) {
                return failed("该实勘已审核");
            }
            String who = to == 2 || to == -2 ? "2" : "";
            r.addProperty("AuditPerson" + who + "KeyId", user.get("StaffNo").getAsString());
            r.addProperty("AuditPerson" + who + "Name", user.get("CnName").getAsString());
            r.addProperty("AuditTime" + who, LocalDateTime.now().format(TIME));
            String reason = request.param("Reason");
            r.addProperty("RealSurveysContent", reason != null && !reason.isEmpty() ? reason : to > 0 ? "审核通过" : "审核拒绝");
        }
        r.addProperty("AuditStatus", to);
        return ok(null, null);
    }

    /** One survey's photos with its comment and decoration (实勘详情). */
    private Object surveyPhotos(StandInServer.Request request) {
        JsonObject r = find(array("realSurveys"), "KeyId", request.param("KeyId"));
        if (r == null) {
            return failed("实勘不存在");
        }
        Map<String, Object> reply = ok("Photos", photos(r));
        reply.put("RealSurveyComment", r.get("RealSurveyComment"));
        reply.put("DecorationSituation", r.get("DecorationSituation"));
        reply.put("HasRoomTypeChange", false);
        return reply;
    }

    /** 实勘 list of a property: who surveyed when, how many photos, whether a video came with it. */
    private Object propertySurveys(StandInServer.Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array("realSurveys")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("PropertyKeyId").getAsString().equals(request.param("KeyId"))) {
                JsonObject m = new JsonObject();
                m.add("KeyId", r.get("KeyId"));
                m.add("RealSurveyPerson", r.get("RealSurveyPersonName"));
                m.addProperty("RealSurveyTime", time(r.get("CreateTime").getAsString()));
                m.addProperty("PhotoCount", String.valueOf(r.getAsJsonArray("Photos").size()));
                m.add("AuditStatus", r.get("AuditStatus"));
                m.add("IsVideo", r.get("IsVideo"));
                rows.add(m);
            }
        }
        newestFirst(rows, "RealSurveyTime");
        return ok("RealSurveys", rows);
    }

    /**
     * 补传视频: the videos (Photos, each PhotoPath the key of a file already uploaded to the
     * Qiniu stand-in) join the photos of the survey RealKeyId of the property KeyId, served from
     * the upload host; the survey then has a video.
     */
    private Object addSurveyVideo(StandInServer.Request request) {
        JsonObject r = find(array("realSurveys"), "KeyId", request.param("RealKeyId"));
        if (r == null || !r.get("PropertyKeyId").getAsString().equals(request.param("KeyId"))) {
            return failed("实勘不存在");
        }
        JsonObject files = server.data.getAsJsonObject("qiniuFiles");
        JsonArray added = new JsonArray();
        for (JsonElement e : request.json.getAsJsonArray("Photos")) {
            String key = e.getAsJsonObject().get("PhotoPath").getAsString();
            if (files == null || !files.has(key)) {
                return failed("视频文件不存在");
            }
            JsonObject v = new JsonObject();
            v.addProperty("KeyId", "VID-" + UUID.randomUUID());
            v.add("PhotoTypeKeyId", e.getAsJsonObject().get("PhotoTypeKeyId"));
            v.addProperty("PhotoType", "视频");
            v.addProperty("ImgPath", "{base}/qiniu/" + key);
            v.addProperty("IsVideo", true);
            v.addProperty("IsDefault", false);
            added.add(v);
        }
        r.getAsJsonArray("Photos").addAll(added);
        r.addProperty("IsVideo", true);
        return ok("RealKeyId", r.get("KeyId").getAsString());
    }

    /**
     * Before a survey is uploaded: the photo settings (proportion Width:High, ImgUploadCount,
     * ImgRoomMaxCount, ImgAreaMaxCount, IsLockRoom) of the city of the property, from data.json
     * "realSurveySettings".
     */
    private Object surveySetting(StandInServer.Request request) {
        JsonObject p = property(request.param("KeyId"));
        JsonObject settings = server.data.getAsJsonObject("realSurveySettings");
        if (p == null) {
            return failed("房源不存在");
        }
        String city = p.get("CityCode").getAsString();
        if (settings == null || !settings.has(city)) {
            return failed("该城市未开通实勘上传");
        }
        Map<String, Object> reply = ok(null, null);
        for (Map.Entry<String, JsonElement> e : settings.getAsJsonObject(city).entrySet()) {
            reply.put(e.getKey(), e.getValue());
        }
        return reply;
    }

    /**
     * 上传实勘: a new survey of the property KeyId by the caller, waiting for its audit (status 0),
     * with the photos (Photos: PhotoPath on the image server, PhotoTypeKeyId, HasDefault,
     * IsPanorama) and the decoration (DecorationSituationKeyId) sent; answers its RealKeyId.
     */
    private Object addSurvey(StandInServer.Request request) {
        JsonObject p = property(request.param("KeyId"));
        JsonObject user = caller(request);
        JsonObject dept = department(request);
        JsonArray sent = request.json.has("Photos") && request.json.get("Photos").isJsonArray() ? request.json.getAsJsonArray("Photos") : new JsonArray();
        if (p == null) {
            return failed("房源不存在");
        }
        if (user == null || dept == null) {
            return failed("unknown staff number");
        }
        if (sent.size() == 0) {
            return failed("请选择图片");
        }
        JsonObject r = new JsonObject();
        r.addProperty("KeyId", "RS-" + UUID.randomUUID());
        r.addProperty("PropertyKeyId", p.get("KeyId").getAsString());
        r.add("RealSurveyPersonKeyId", user.get("StaffNo"));
        r.add("RealSurveyPersonName", user.get("CnName"));
        r.add("RealSurveyPersonDeptKeyId", dept.get("DepartId"));
        r.add("PersonDeptDepName", dept.get("DepartName"));
        r.addProperty("CreateTime", LocalDateTime.now().format(TIME));
        r.addProperty("AuditStatus", 0);
        r.addProperty("DecorationSituationKeyId", request.param("DecorationSituationKeyId"));
        r.addProperty("RealSurveyComment", request.param("RealSurveyComment"));
        r.addProperty("IsVideo", false);
        JsonArray photos = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject s = e.getAsJsonObject();
            JsonObject ph = new JsonObject();
            ph.addProperty("KeyId", "IMG-" + UUID.randomUUID());
            ph.add("PhotoTypeKeyId", s.get("PhotoTypeKeyId"));
            ph.add("ImgPath", s.get("PhotoPath"));
            ph.addProperty("IsDefault", s.has("HasDefault") && s.get("HasDefault").getAsBoolean());
            ph.addProperty("IsPanorama", s.has("IsPanorama") && s.get("IsPanorama").getAsBoolean());
            photos.add(ph);
        }
        r.add("Photos", photos);
        array("realSurveys").add(r);
        return ok("RealKeyId", r.get("KeyId").getAsString());
    }

    /**
     * 实勘图片规则 (v2 upload): the property's building and status, whether its room type is locked
     * (realSurveySettings of its city), the floor plans (photo type 56xx) of the passed surveys of
     * its building, and the per-type photo limits of its city (data.json "realSurveyPhotoLimits").
     */
    private Object surveyPhotoRules(StandInServer.Request request) {
        JsonObject p = property(request.param("KeyId"));
        if (p == null) {
            return failed("房源不存在");
        }
        String city = p.get("CityCode").getAsString();
        JsonObject settings = server.data.getAsJsonObject("realSurveySettings");
        JsonObject limits = server.data.getAsJsonObject("realSurveyPhotoLimits");
        if (limits == null || !limits.has(city)) {
            return failed("该城市未开通实勘上传");
        }
        JsonArray plans = new JsonArray();
        for (JsonElement e : array("realSurveys")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject of = property(r.get("PropertyKeyId").getAsString());
            if (of == null || r.get("AuditStatus").getAsInt() <= 0 || !of.get("BuildingKeyId").equals(p.get("BuildingKeyId"))) {
                continue;
            }
            for (JsonElement ph : photos(r)) {
                if (ph.getAsJsonObject().get("PhotoTypeKeyId").getAsString().startsWith("56")) {
                    JsonObject plan = new JsonObject();
                    plan.add("ImageKeyId", ph.getAsJsonObject().get("KeyId"));
                    plan.add("ImageTypeKeyId", ph.getAsJsonObject().get("PhotoTypeKeyId"));
                    plan.add("ImagePath", ph.getAsJsonObject().get("ImgPath"));
                    plan.add("RoomType", p.get("RoomType"));
                    plans.add(plan);
                }
            }
        }
        JsonObject info = new JsonObject();
        info.add("BuildingKeyId", p.get("BuildingKeyId"));
        info.addProperty("PropertyStatus", p.get("PropertyStatusCategory").getAsString());
        info.addProperty("IsLockRoom", settings != null && settings.has(city) && settings.getAsJsonObject(city).get("IsLockRoom").getAsBoolean());
        info.addProperty("HasRoomTypePhoto", plans.size() > 0);
        Map<String, Object> reply = ok("PropertyInfo", info);
        reply.put("HouseRoomTypePhoto", plans);
        reply.put("PhotoLimits", limits.get(city));
        return reply;
    }

    /** The photos of a property's passed surveys, the cover first. */
    private Object propertyPhotos(StandInServer.Request request) {
        JsonArray all = new JsonArray();
        for (JsonElement e : array("realSurveys")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("PropertyKeyId").getAsString().equals(request.param("KeyId")) && r.get("AuditStatus").getAsInt() > 0) {
                all.addAll(photos(r));
            }
        }
        // whether a floor plan (房型图, photo type 56xx) is among them, under both names the bean reads
        boolean floorPlan = false;
        for (JsonElement e : all) {
            floorPlan |= e.getAsJsonObject().get("ImgClassId").getAsString().startsWith("56");
        }
        Map<String, Object> reply = ok("Photos", all);
        reply.put("PropertyRoomTypePhotoIsHav", floorPlan);
        reply.put("PropertyRoomTypePhotoIsHave", floorPlan);
        return reply;
    }

    private Object surveyItemPhotos(StandInServer.Request request) {
        JsonObject r = find(array("realSurveys"), "KeyId", request.param("KeyId"));
        return r == null ? failed("实勘不存在") : ok("Photos", photos(r));
    }

    /**
     * 设置最优: of the property's photos, those in KeyIds become best pictures and those only in
     * OldKeyIds stop being ones; ConverPhotoId, one of KeyIds, becomes the only best cover.
     */
    private Object setOptimizedPhotos(StandInServer.Request request) {
        if (property(request.param("PropertyKeyId")) == null) {
            return failed("房源KeyId不能为空！");
        }
        List<String> best = strings(request.json.get("KeyIds"));
        List<String> old = strings(request.json.get("OldKeyIds"));
        String cover = request.param("ConverPhotoId");
        if (!best.isEmpty() && !best.contains(cover)) {
            return failed("请设置最优封面图！");
        }
        for (JsonElement e : array("realSurveys")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("PropertyKeyId").getAsString().equals(request.param("PropertyKeyId"))) {
                continue;
            }
            for (JsonElement pe : r.getAsJsonArray("Photos")) {
                JsonObject ph = pe.getAsJsonObject();
                String id = ph.get("KeyId").getAsString();
                if (best.contains(id) || old.contains(id)) {
                    ph.addProperty("HighQualityFlag", best.contains(id));
                }
                ph.addProperty("HighQualityDefaultFlag", id.equals(cover));
            }
        }
        return ok(null, null);
    }

    private static List<String> strings(JsonElement list) {
        List<String> out = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** A survey's photos under the names the photo beans read (list, browse and detail beans alike). */
    private JsonArray photos(JsonObject survey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : survey.getAsJsonArray("Photos")) {
            JsonObject ph = e.getAsJsonObject();
            JsonObject m = ph.deepCopy();
            String path = ph.get("ImgPath").getAsString().replace("{base}", server.base);
            boolean video = ph.has("IsVideo") && ph.get("IsVideo").getAsBoolean();
            m.addProperty("ImgPath", path);
            m.addProperty("PhotoPath", path);
            m.addProperty("ThumbPhotoPath", video && ph.has("ThumbPhotoPath") ? ph.get("ThumbPhotoPath").getAsString().replace("{base}", server.base) : path);
            m.addProperty("VideoPath", video ? path : null);
            m.addProperty("IsVideo", video);
            m.add("PostId", ph.get("KeyId"));
            m.add("ImgId", ph.get("KeyId"));
            m.addProperty("ImgClassId", Integer.parseInt(ph.get("PhotoTypeKeyId").getAsString()));
            m.addProperty("CreateTime", time(survey.get("CreateTime").getAsString()));
            m.addProperty("IsPanorama", ph.has("IsPanorama") && ph.get("IsPanorama").getAsBoolean());
            m.addProperty("KrPanoUrl", ph.has("KrPanoUrl") ? ph.get("KrPanoUrl").getAsString().replace("{base}", server.base) : null);
            m.addProperty("HighQualityFlag", ph.has("HighQualityFlag") && ph.get("HighQualityFlag").getAsBoolean());
            m.addProperty("HighQualityDefaultFlag", ph.has("HighQualityDefaultFlag") && ph.get("HighQualityDefaultFlag").getAsBoolean());
            m.addProperty("PhotoSourceName", ph.has("PhotoSourceName") ? ph.get("PhotoSourceName").getAsString() : "实勘图");
            out.add(m);
        }
        return out;
    }

    private static boolean hasDefault(JsonObject survey) {
        for (JsonElement e : survey.getAsJsonArray("Photos")) {
            if (e.getAsJsonObject().has("IsDefault") && e.getAsJsonObject().get("IsDefault").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** A filter field left empty matches anything; else it must equal the item's field. */
    /** Whether the value is the one the request asks for in the parameter, if it asks for one. */
    private static boolean matches(StandInServer.Request request, String param, String value) {
        String want = request.param(param);
        return want == null || want.isEmpty() || want.equals(value);
    }

    private static boolean matches(StandInServer.Request request, String field, JsonObject item) {
        String want = request.param(field);
        return want == null || want.isEmpty() || (item.has(field) && want.equals(item.get(field).getAsString()));
    }

    // ---- public listings and customers (shake) ----

    /** A shake: up to five public listings of the caller's city, picked at random. */
    private Object publicEstates(StandInServer.Request request) {
        String city = cityOf(caller(request));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : array("properties")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("Public").getAsBoolean() && p.get("CityCode").getAsString().equals(city)) {
                JsonObject m = new JsonObject();
                for (String key : new String[]{"KeyId", "TrustType", "EstateName", "BuildingName", "HouseNo", "Floor"}) {
                    m.add(key, p.get(key));
                }
                m.addProperty("TrustTypeName", trustTypeName(p.get("TrustType").getAsInt()));
                picked.add(m);
            }
        }
        Collections.shuffle(picked);
        return ok("PublicEstates", picked.subList(0, Math.min(5, picked.size())));
    }

    private Object publicEstateDetail(StandInServer.Request request) {
        JsonObject p = property(request.param("KeyId"));
        if (p == null || !p.get("Public").getAsBoolean()) {
            return failed("公盘不存在");
        }
        Map<String, Object> reply = ok(null, null);
        for (String key : new String[]{"HouseNo", "PropertyStatus", "RoomType", "DistrictName", "AreaName", "EstateName",
                "BuildingName", "SalePrice", "SaleUnitPrice", "RentPrice", "Square", "SquareUse", "HouseType", "Floor",
                "HouseDirection", "PropertyRightNature", "PropertyCardDate", "PropertySourceName", "PropertySituation"}) {
            // What the listing lacks (no rent price on a sale) is left out rather than sent empty.
            if (p.has(key) && !p.get(key).getAsString().isEmpty()) {
                reply.put(key, p.get(key));
            }
        }
        reply.put("TrustTypeName", trustTypeName(p.get("TrustType").getAsInt()));
        return reply;
    }

    /** A shake: up to five public customers of the caller's city, picked at random. */
    private Object publicCustomers(StandInServer.Request request) {
        String city = cityOf(caller(request));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : array("publicCustomers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("Public").getAsBoolean() && c.get("CityCode").getAsString().equals(city)) {
                JsonObject m = new JsonObject();
                for (String key : new String[]{"KeyId", "CustomerName", "InquiryTradeType", "Districts"}) {
                    m.add(key, c.get(key));
                }
                m.add("TargetEstateName", c.get("TargetEstates"));
                m.add("RoomType", c.get("RoomTypes"));
                picked.add(m);
            }
        }
        Collections.shuffle(picked);
        return ok("PublicCustomers", picked.subList(0, Math.min(5, picked.size())));
    }

    private Object publicCustomerDetail(StandInServer.Request request) {
        JsonObject c = find(array("publicCustomers"), "KeyId", request.param("KeyId"));
        if (c == null || !c.get("Public").getAsBoolean()) {
            return failed("公客不存在");
        }
        Map<String, Object> reply = ok(null, null);
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (!e.getKey().equals("Public") && !e.getKey().equals("CityCode")) {
                reply.put(e.getKey(), e.getValue());
            }
        }
        return reply;
    }

    /** 转为私客: the public customer becomes the caller's own; it leaves the public pool. */
    private Object publicToPrivate(StandInServer.Request request) {
        JsonObject c = find(array("publicCustomers"), "KeyId", request.param("InquiryKeyId"));
        JsonObject user = caller(request);
        if (c == null || !c.get("Public").getAsBoolean()) {
            return failed("该客源已不是公客");
        }
        c.addProperty("Public", false);
        c.addProperty("OwnerStaffNo", user == null ? "" : user.get("StaffNo").getAsString());
        return ok(null, null);
    }

    // ---- staff and departments ----

    /** Staff (type 1) or departments (type 2) whose name holds the keywords, at most TopCount. */
    private Object userDepartAutoComplete(StandInServer.Request request) {
        String words = request.param("KeyWords") == null ? "" : request.param("KeyWords").toLowerCase(Locale.ROOT);
        String inDept = request.param("DepartmentKeyId");
        boolean departments = "2".equals(request.param("AutoCompleteType"));
        boolean exceptMe = "true".equals(request.param("ExceptMe"));
        int top = request.param("TopCount") == null ? 10 : Integer.parseInt(request.param("TopCount"));
        JsonObject me = caller(request);
        String city = cityOf(me);
        JsonArray result = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!u.get("CityCode").getAsString().equals(city) || (exceptMe && u == me)) {
                continue;
            }
            for (JsonElement de : u.getAsJsonArray("Departments")) {
                JsonObject d = de.getAsJsonObject();
                String deptId = d.get("DepartId").getAsString();
                String name = departments ? d.get("DepartName").getAsString() : u.get("CnName").getAsString();
                String key = departments ? deptId : u.get("StaffNo").getAsString() + "/" + deptId;
                if (result.size() >= top || seen.contains(key) || !name.toLowerCase(Locale.ROOT).contains(words)
                        || (inDept != null && !inDept.isEmpty() && !inDept.equals(deptId))) {
                    continue;
                }
                seen.add(key);
                JsonObject m = new JsonObject();
                m.addProperty("UserOrDepart", departments ? 2 : 1);
                m.addProperty("DepartmentKeyId", deptId);
                m.add("DepartmentName", d.get("DepartName"));
                m.add("Mobile", u.has("Mobile") ? u.get("Mobile") : JsonNull.INSTANCE);
                m.addProperty("ResultName", name);
                m.addProperty("ResultKeyId", departments ? deptId : u.get("StaffNo").getAsString());
                result.add(m);
            }
        }
        return ok("UserDepartmentDatas", result);
    }

    // ---- trust registrations (委托审核) ----

    /** Trust registrations of one audit state in the caller's audit scope, the newest first, one page. */
    private Object registerTrusts(StandInServer.Request request) {
        String city = cityOf(caller(request));
        JsonObject dept = department(request);
        String scope = String.valueOf(request.param("AuditPerScope"));
        String status = request.param("RegTrustsAuditStatus");
        String from = request.param("CreateTimeFrom");
        String to = request.param("CreateTimeTo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array("registerTrusts")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject p = property(t.get("PropertyKeyId").getAsString());
            String day = time(t.get("CreateTime").getAsString()).substring(0, 10);
            if (p == null || !p.get("CityCode").getAsString().equals(city) || "0".equals(scope)
                    || ("3".equals(scope) && (dept == null || !dept.get("DepartId").getAsString().equals(t.get("CreatorDeptKeyId").getAsString())))
                    || (status != null && !status.equals(t.get("RegTrustsAuditStatus").getAsString()))
                    || (from != null && !from.isEmpty() && day.compareTo(from) < 0) || (to != null && !to.isEmpty() && day.compareTo(to) > 0)
                    || !matches(request, "EstateKeyId", p) || !matches(request, "BuildingKeyId", p)
                    || !matches(request, "CreatorPersonKeyId", t.get("CreatorKeyId").getAsString())
                    || !matches(request, "CreatorPersonDeptKeyId", t.get("CreatorDeptKeyId").getAsString())) {
                continue;
            }
            JsonObject m = new JsonObject();
            for (Map.Entry<String, JsonElement> field : t.entrySet()) {
                if (!"Attachments".equals(field.getKey())) {
                    m.add(field.getKey(), field.getValue());
                }
            }
            for (String key : new String[]{"CreateTime", "SignDate", "TrustAuditDate"}) {
                if (t.has(key)) {
                    m.addProperty(key, time(t.get(key).getAsString()));
                }
            }
            m.add("PersonDeptKeyId", t.get("CreatorDeptKeyId"));
            m.addProperty("PhotoCount", String.valueOf(t.getAsJsonArray("Attachments").size()));
            for (String key : new String[]{"EstateName", "EstateKeyId", "BuildingName", "BuildingKeyId", "HouseKeyId", "HouseDirection", "HouseType"}) {
                m.add(key, p.get(key));
            }
            m.add("HouseName", p.get("HouseNo"));
            m.add("PropertyTrustType", p.get("TrustType"));
            m.add("PropertyChiefDeptKeyId", p.get("DepartmentKeyId"));
            rows.add(m);
        }
        newestFirst(rows, "CreateTime");
        return ok("PropertyRegisterTrusts", page(rows, request));
    }

    /**
     * Passes (1) or rejects (2, with a reason) a waiting trust registration. Needs the audit right
     * for all, or for the department of the registering agent.
     */
    private Object approveRegisterTrust(StandInServer.Request request) {
        JsonObject t = find(array("registerTrusts"), "KeyId", request.param("KeyId"));
        JsonObject user = caller(request);
        JsonObject dept = department(request);
        if (t == null) {
            return failed("委托不存在");
        }
        String rights = dept == null ? "" : dept.get("Rights").getAsString();
        if (!rights.contains("Property.RegisterTrusts.Audit-All") && !(rights.contains("Property.RegisterTrusts.Audit-MyDepartment")
                && dept.get("DepartId").getAsString().equals(t.get("CreatorDeptKeyId").getAsString()))) {
            return failed("您没有审核该委托的权限");
        }
        if (t.get("RegTrustsAuditStatus").getAsInt() != 0) {
            return failed("该委托已审核");
        }
        String to = String.valueOf(request.param("RegTrustsAuditStatus"));
        String reason = request.param("Reject");
        if (!"1".equals(to) && !"2".equals(to)) {
            return failed("审核状态不正确");
        }
        if ("2".equals(to) && (reason == null || reason.trim().isEmpty())) {
            return failed("请输入拒绝理由");
        }
        t.addProperty("RegTrustsAuditStatus", Integer.parseInt(to));
        t.addProperty("IsCredentials", "1".equals(to) && "1".equals(request.param("IsCredentials")));
        t.addProperty("Reject", reason);
        t.addProperty("TrustAuditPersonKeyId", user.get("StaffNo").getAsString());
        t.addProperty("TrustAuditPersonName", user.get("CnName").getAsString());
        t.addProperty("TrustAuditDate", LocalDateTime.now().format(TIME));
        return ok(null, null);
    }

    /** The attachments (委托书, 身份证明, 录音...) of the trust registrations of a property. */
    private Object registerTrustAttachments(StandInServer.Request request) {
        JsonArray result = new JsonArray();
        for (JsonElement e : array("registerTrusts")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("PropertyKeyId").getAsString().equals(request.param("KeyId"))) {
                result.addAll(t.getAsJsonArray("Attachments"));
            }
        }
        return ok("AttachmentModels", result);
    }

    // ---- keys ----

    /** Every key of a property: where it is and, while it is lent out, who holds it since when. */
    private Object propertyKeys(StandInServer.Request request) {
        JsonArray keys = new JsonArray();
        for (JsonElement e : array("propertyKeys")) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("PropertyKeyId").getAsString().equals(request.param("PropertyKeyId"))) {
                JsonObject m = k.deepCopy();
                JsonObject holder = k.has("ReceiverKeyId") ? staff(k.get("ReceiverKeyId").getAsString()) : null;
                m.add("Receiver", holder == null ? JsonNull.INSTANCE : holder.get("CnName"));
                m.add("Mobile", holder == null ? JsonNull.INSTANCE : holder.get("Mobile"));
                if (k.has("ReceivedTime")) {
                    m.addProperty("ReceivedTime", time(k.get("ReceivedTime").getAsString()));
                }
                keys.add(m);
            }
        }
        return ok("keyList", keys);
    }

    /**
     * The key records of a property in a city without key boxes: how many keys, their state, and
     * who holds them (name, phone and department) since when.
     */
    private Object keyRecords(StandInServer.Request request) {
        if (property(request.param("KeyId")) == null) {
            return failed("房源不存在");
        }
        JsonArray keys = new JsonArray();
        for (JsonElement e : array("propertyKeys")) {
            JsonObject k = e.getAsJsonObject();
            if (!k.get("PropertyKeyId").getAsString().equals(request.param("KeyId"))) {
                continue;
            }
            JsonObject m = new JsonObject();
            for (String key : new String[]{"PropKeyStatus", "Type", "KeyLocation", "KeyCount", "LinkPhone"}) {
                m.add(key, k.has(key) ? k.get(key) : JsonNull.INSTANCE);
            }
            m.add("PropertyKeyNo", k.has("KeyNo") ? k.get("KeyNo") : JsonNull.INSTANCE);
            m.addProperty("ReceivedTime", time(k.get("ReceivedTime").getAsString()));
            JsonObject holder = k.has("ReceiverKeyId") ? staff(k.get("ReceiverKeyId").getAsString()) : null;
            if (holder != null) {
                JsonObject dept = holder.getAsJsonArray("Departments").get(0).getAsJsonObject();
                JsonObject borrowed = k.has("BorrowDepartmentKeyId")
                        ? find(holder.getAsJsonArray("Departments"), "DepartId", k.get("BorrowDepartmentKeyId").getAsString()) : null;
                m.add("Receiver", holder.get("CnName"));
                m.add("ReceiverPhone", holder.get("Mobile"));
                m.add("DepartmentName", (borrowed != null ? borrowed : dept).get("DepartName"));
            }
            keys.add(m);
        }
        return ok("PropKeys", keys);
    }

    /** The keys the person holds now, with the property and key box each belongs to. */
    private Object borrowedKeys(StandInServer.Request request) {
        JsonArray keys = new JsonArray();
        for (JsonElement e : array("propertyKeys")) {
            JsonObject k = e.getAsJsonObject();
            JsonObject p = property(k.get("PropertyKeyId").getAsString());
            if (p == null || !k.has("ReceiverKeyId") || !k.get("ReceiverKeyId").getAsString().equals(request.param("BrrowPersonKeyId"))) {
                continue;
            }
            JsonObject m = new JsonObject();
            for (String key : new String[]{"ProKeyKeyId", "KeyNo", "KeyLocation", "BorrwKeyId", "BoxNo", "CellNo", "BoxLatitude", "BoxLongitude"}) {
                m.add(key, k.has(key) ? k.get(key) : JsonNull.INSTANCE);
            }
            m.add("IsCentaBox", k.get("IsCentaBoxKey"));
            m.addProperty("BorrowDate", time(k.get("ReceivedTime").getAsString()));
            m.add("BorrowPersonKeyId", k.get("ReceiverKeyId"));
            for (String key : new String[]{"DistrictName", "EstateName", "BuildingName", "PropertyNo", "HouseNo"}) {
                m.add(key, p.get(key));
            }
            m.add("RegionName", p.get("AreaName"));
            keys.add(m);
        }
        return ok("Resp", keys);
    }

    /** One key: where it is, who holds it since when, and for a key-box key its box and cell. */
    private Object keyDetail(StandInServer.Request request) {
        JsonObject k = find(array("propertyKeys"), "ProKeyKeyId", request.param("PropertyKeyKeyId"));
        if (k == null) {
            return failed("钥匙不存在");
        }
        JsonObject m = new JsonObject();
        for (String key : new String[]{"ProKeyKeyId", "PropKeyStatus", "Type", "KeyLocation", "IsCentaBoxKey", "CellNo", "BoxNo",
                "BoxLatitude", "BoxLongitude", "Remark"}) {
            m.add(key, k.has(key) ? k.get(key) : JsonNull.INSTANCE);
        }
        m.add("ProKeyNo", k.has("KeyNo") ? k.get("KeyNo") : JsonNull.INSTANCE);
        m.add("BorrowKeyId", k.has("BorrwKeyId") ? k.get("BorrwKeyId") : JsonNull.INSTANCE);
        m.addProperty("ReceivedTime", time(k.get("ReceivedTime").getAsString()));
        JsonObject holder = k.has("ReceiverKeyId") ? staff(k.get("ReceiverKeyId").getAsString()) : null;
        if (holder != null) {
            JsonObject dept = holder.getAsJsonArray("Departments").get(0).getAsJsonObject();
            for (JsonElement e : holder.getAsJsonArray("Departments")) {
                if (e.getAsJsonObject().get("DepartId").getAsString().equals(k.has("BorrowDepartmentKeyId") ? k.get("BorrowDepartmentKeyId").getAsString() : "")) {
                    dept = e.getAsJsonObject();
                }
            }
            m.add("Receiver", holder.get("CnName"));
            m.add("Mobile", holder.get("Mobile"));
            m.add("BorrowPersonKeyId", holder.get("StaffNo"));
            m.add("BorrowPersonName", holder.get("CnName"));
            m.add("BorrowPersonMobile", holder.get("Mobile"));
            m.add("BorrowDepartmentKeyId", dept.get("DepartId"));
            m.add("BorrowDeptName", dept.get("DepartName"));
        }
        return ok("Resp", m);
    }

    /**
     * Borrowing a key that is in its place (an ordinary key by hand, a key-box key by opening its
     * cell): the employee holds it from now on.
     */
    private Object borrowKey(StandInServer.Request request) {
        JsonObject k = find(array("propertyKeys"), "ProKeyKeyId", request.param("PropertyKeyKeyId"));
        JsonObject borrower = staff(request.param("EmployeeNo"));
        if (k == null || borrower == null) {
            return failed("钥匙不存在");
        }
        if (k.has("ReceiverKeyId")) {
            return failed("钥匙已借出");
        }
        k.addProperty("PropKeyStatus", "已借出");
        k.add("ReceiverKeyId", borrower.get("StaffNo"));
        k.addProperty("ReceivedTime", LocalDateTime.now().format(TIME));
        k.addProperty("BorrwKeyId", "BK-" + UUID.randomUUID());
        k.addProperty("BorrowDepartmentKeyId", request.param("DeptKeyId") != null ? request.param("DeptKeyId")
                : borrower.getAsJsonArray("Departments").get(0).getAsJsonObject().get("DepartId").getAsString());
        if (request.param("Remark") != null) {
            k.addProperty("Remark", request.param("Remark"));
        }
        return ok(null, null);
    }

    /** Returning a lent key to its place (its cell, for a key-box key). */
    private Object returnKey(StandInServer.Request request) {
        JsonObject k = find(array("propertyKeys"), "ProKeyKeyId", request.param("PropertyKeyKeyId"));
        if (k == null) {
            return failed("钥匙不存在");
        }
        if (!k.has("ReceiverKeyId")) {
            return failed("钥匙未借出");
        }
        k.addProperty("PropKeyStatus", "在钥匙柜");
        k.remove("ReceiverKeyId");
        k.remove("BorrwKeyId");
        k.remove("BorrowDepartmentKeyId");
        k.remove("Remark");
        k.addProperty("ReceivedTime", LocalDateTime.now().format(TIME));
        return ok(null, null);
    }

    /** The hand-over scanned from the deliverer's code: the key passes from SendEmpNo to the employee. */
    private Object transferKey(StandInServer.Request request) {
        JsonObject k = find(array("propertyKeys"), "ProKeyKeyId", request.param("PropertyKeyKeyId"));
        JsonObject receiver = staff(request.param("EmployeeNo"));
        if (k == null || receiver == null) {
            return failed("钥匙不存在");
        }
        if (!k.has("ReceiverKeyId") || !k.get("ReceiverKeyId").getAsString().equals(request.param("SendEmpNo"))) {
            return failed("钥匙不在交付人手中");
        }
        k.add("ReceiverKeyId", receiver.get("StaffNo"));
        k.addProperty("ReceivedTime", LocalDateTime.now().format(TIME));
        k.add("BorrowDepartmentKeyId", receiver.getAsJsonArray("Departments").get(0).getAsJsonObject().get("DepartId"));
        return ok(null, null);
    }

    /** Whether the key boxes of the caller's city are in service (1) or closed (0). */
    private Object centaBoxSwitch(StandInServer.Request request) {
        JsonObject switches = server.data.getAsJsonObject("centaBoxSwitch");
        String city = cityOf(caller(request));
        return ok("CentaBoxSwitch", switches != null && switches.has(city) ? switches.get(city).getAsInt() : 0);
    }

    // ---- helpers ----

    JsonArray array(String key) {
        if (!server.data.has(key)) {
            server.data.add(key, new JsonArray());
        }
        return server.data.getAsJsonArray(key);
    }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    JsonObject property(String keyId) {
        return find(array("properties"), "KeyId", keyId);
    }

    /** The user whose staff number the request's staffno header carries. */
    JsonObject caller(StandInServer.Request request) {
        return staff(request.header("staffno"));
    }

    JsonObject staff(String staffNo) {
        return find(server.data.getAsJsonArray("users"), "StaffNo", staffNo);
    }

    /** The caller's department that the token names (token-<staffNo>-<departId>), else the first. */
    JsonObject department(StandInServer.Request request) {
        JsonObject user = caller(request);
        if (user == null || user.getAsJsonArray("Departments").size() == 0) {
            return null;
        }
        String token = String.valueOf(request.header("token"));
        for (JsonElement e : user.getAsJsonArray("Departments")) {
            if (token.endsWith("-" + e.getAsJsonObject().get("DepartId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return user.getAsJsonArray("Departments").get(0).getAsJsonObject();
    }

    static String cityOf(JsonObject user) {
        return user == null ? "" : user.get("CityCode").getAsString();
    }

    static String trustTypeName(int trustType) {
        return trustType == 1 ? "出售" : trustType == 2 ? "出租" : "租售";
    }

    /** "{days:-N} HH:mm:ss" is N days before today; other times stay as written. */
    static String time(String text) {
        Matcher m = DAYS.matcher(text);
        if (m.find()) {
            return m.replaceFirst(LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        }
        return text;
    }

    /** Sorts the rows by the time under the key, the newest first. */
    private static void newestFirst(List<JsonObject> rows, final String key) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get(key).getAsString().compareTo(a.get(key).getAsString());
            }
        });
    }

    /** The page PageIndex (from 1) of PageSize rows. */
    static List<JsonObject> page(List<JsonObject> rows, StandInServer.Request request) {
        int index = request.param("PageIndex") == null ? 1 : Integer.parseInt(request.param("PageIndex"));
        int size = request.param("PageSize") == null ? rows.size() : Integer.parseInt(request.param("PageSize"));
        int from = Math.min(rows.size(), Math.max(0, (index - 1) * size));
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static String stripZero(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }
}
