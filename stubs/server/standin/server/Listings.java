/*
 * Stand-in server, A+ brokerage family: the property listings of data.json ("properties") as the
 * property apis show them: lists with their filters, sorting and paging, the detail, estate and
 * building prompts, favourites, owners with their daily browse quota and the virtual-number calls
 * to them (with the call records), exclusive trusts, entrusts, website reviews, share pages, share
 * logs and the share-text check, the listing-ad lookups a property's publishing makes, and the
 * edit form. The caller is the staff member named by the "staffno" header. BrokerageRoutes (and
 * VirtualNumberRoutes for the calls) dispatch to these methods.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static standin.server.BrokerageRoutes.failed;
import static standin.server.BrokerageRoutes.ok;

class Listings {

    private static final Pattern DAYS = Pattern.compile("\\{days:(-?\\d+)\\}");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StandInServer server;

    Listings(StandInServer server) {
        this.server = server;
    }

    // ------------------------------------------------------------------ lists

    /**
     * PropListsApi: type 1 all listings of the caller's city, 3 the caller's contributions within
     * the asked scope (4 own, 3 own departments, 1 all), 5 the caller's favourites; then the
     * filters of the request, its sort (newest first by default) and its page.
     */
    Object list(StandInServer.Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return failed("未登录");
        }
        int type = integer(r, 1, "PropertyType", "PropType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : cityProperties(me)) {
            if (type == 3 && !contributedInScope(p, me, integer(r, 4, "Scope"))) {
                continue;
            }
            if (type == 5 && !isFavourite(me, p)) {
                continue;
            }
            if (matches(p, r)) {
                found.add(p);
            }
        }
        found.sort(order(r));
        int size = integer(r, 10, "PageSize");
        int from = (integer(r, 1, "PageIndex") - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < found.size() && i < from + size; i++) {
            page.add(listModel(found.get(i), me));
        }
        Map<String, Object> reply = ok("PropertysModel", page);
        reply.put("RecordCount", found.size());
        return reply;
    }

    private boolean contributedInScope(JsonObject p, JsonObject me, int scope) {
        if (scope == 1) {
            return true;
        }
        if (scope == 3) {
            return departmentIds(me).contains(text(p, "DepartmentKeyId"));
        }
        return text(p, "ChiefStaffNo").equals(text(me, "StaffNo"));
    }

    private boolean matches(JsonObject p, StandInServer.Request r) {
        Integer trade = optInteger(r, "TrustType");
        int trust = p.get("TrustType").getAsInt();
        // 5 sale (sale or both), 4 rent (rent or both), 3 sale and rent; other values all.
        if (trade != null && (trade == 5 && trust == 2 || trade == 4 && trust == 1 || trade == 3 && trust != 3)) {
            return false;
        }
        String keywords = r.param("Keywords");
        if (keywords != null && !keywords.isEmpty() && !keywordMatches(p, keywords, r.param("KeywordType"), optInteger(r, "EstateSelectType"))) {
            return false;
        }
        String buildings = r.param("BuildingNames");
        if (buildings != null && !buildings.isEmpty() && !Arrays.asList(buildings.split(",")).contains(text(p, "BuildingName"))) {
            return false;
        }
        String houseNo = r.param("HouseNo");
        if (houseNo != null && !houseNo.isEmpty() && !text(p, "HouseNo").contains(houseNo)) {
            return false;
        }
        String propertyNo = r.param("PropertyNo");
        if (propertyNo != null && !propertyNo.isEmpty() && !text(p, "PropertyNo").contains(propertyNo)) {
            return false;
        }
        if (!within(number(p, "SalePrice"), optInteger(r, "SalePriceFrom"), optInteger(r, "SalePriceTo"))
                || !within(number(p, "RentPrice"), optInteger(r, "RentPriceFrom"), optInteger(r, "RentPriceTo"))
                || !within(number(p, "Square"), optInteger(r, "SquareFrom"), optInteger(r, "SquareTo"))) {
            return false;
        }
        if (!inList(r, "PropertyTypes", text(p, "RoomTypeCode")) || !inList(r, "HouseDirection", text(p, "DirectionCode"))) {
            return false;
        }
        if (flag(r, "IsNewProIn72") && !registeredWithinHours(p, 72)
                || flag(r, "IsRecommend") && !bool(p, "Recommended")
                || flag(r, "HasPropertyKey") && !bool(p, "IsPropertyKey")
                || flag(r, "IsRealSurvey") && intOf(p, "RealSurveyCount") <= 0
                || flag(r, "IsOnlyTrust") && onlyTrustsOf(text(p, "KeyId")).size() == 0) {
            return false;
        }
        return true;
    }

    /** 3 / 楼盘 an estate, 2 / 地理片区 an area, 1 / 行政区 a district; otherwise any of them. */
    private boolean keywordMatches(JsonObject p, String keywords, String keywordType, Integer selectType) {
        if ("楼盘".equals(keywordType) || selectType != null && selectType == 3) {
            return text(p, "EstateName").equals(keywords);
        }
        if ("地理片区".equals(keywordType) || selectType != null && selectType == 2) {
            return text(p, "AreaName").equals(keywords);
        }
        if ("行政区".equals(keywordType) || selectType != null && selectType == 1) {
            return text(p, "DistrictName").equals(keywords);
        }
        for (String field : new String[]{"EstateName", "BuildingName", "AreaName", "DistrictName", "PropertyNo"}) {
            if (text(p, field).contains(keywords)) {
                return true;
            }
        }
        return false;
    }

    /** A bound applies only to a listing that has the figure (a sale price bound skips rentals). */
    private static boolean within(Double value, Integer from, Integer to) {
        if (from == null && to == null) {
            return true;
        }
        if (value == null) {
            return false;
        }
        return (from == null || value >= from) && (to == null || value <= to);
    }

    private static boolean inList(StandInServer.Request r, String name, String value) {
        JsonElement e = r.json.get(name);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement v : e.getAsJsonArray()) {
            if (v.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private boolean registeredWithinHours(JsonObject p, int hours) {
        String time = when(text(p, "RegisterTime"));
        return !time.isEmpty() && LocalDateTime.parse(time, TIME).isAfter(LocalDateTime.now().minusHours(hours));
    }

    /** SortField SalePrice, RentPrice, SalePriceUnit or P.Square with Ascending; else newest first. */
    private Comparator<JsonObject> order(StandInServer.Request r) {
        String field = r.param("SortField");
        final String key = "SalePrice".equals(field) ? "SalePrice" : "RentPrice".equals(field) ? "RentPrice"
                : "SalePriceUnit".equals(field) ? "SaleUnitPrice" : "P.Square".equals(field) ? "Square" : null;
        if (key == null) {
            return Comparator.comparing((JsonObject p) -> when(text(p, "RegisterTime"))).reversed();
        }
        Comparator<JsonObject> byValue = Comparator.comparing((JsonObject p) -> number(p, key),
                Comparator.nullsLast(Comparator.naturalOrder()));
        return flag(r, "Ascending") ? byValue : Comparator.comparing((JsonObject p) -> number(p, key),
                Comparator.nullsLast(Comparator.<Double>reverseOrder()));
    }

    /** A row of the list, as PropertyModel reads it. */
    private JsonObject listModel(JsonObject p, JsonObject me) {
        String keyId = text(p, "KeyId");
        JsonObject m = new JsonObject();
        m.addProperty("KeyId", keyId);
        JsonObject entrust = entrustOf(keyId);
        m.addProperty("EntrustKeyId", entrust == null ? null : text(entrust, "KeyId"));
        m.add("TrustType", p.get("TrustType"));
        for (String field : new String[]{"EstateName", "BuildingName", "HouseNo", "Floor", "RoomType", "Square",
                "HouseDirection", "SalePrice", "RentPrice", "PropertyStatus", "CompleteYear"}) {
            m.addProperty(field, text(p, field));
        }
        m.addProperty("HouseType", text(p, "RoomType"));
        m.addProperty("PropertyType", text(p, "HouseType"));
        m.addProperty("SalePriceUnit", text(p, "SaleUnitPrice"));
        m.addProperty("RealSurveyCount", intOf(p, "RealSurveyCount"));
        m.addProperty("PropertyStatusCategory", intOf(p, "PropertyStatusCategory"));
        m.addProperty("DepartmentPermissions", rightsOf(me));
        m.addProperty("PhotoPath", text(p, "PhotoPath"));
        m.addProperty("FavoriteFlag", isFavourite(me, p));
        JsonArray tags = new JsonArray();
        if (p.has("Tags")) {
            for (JsonElement t : p.getAsJsonArray("Tags")) {
                tags.add(t.deepCopy());
            }
        }
        m.add("PropertyTags", tags);
        m.addProperty("IsPropertyKey", bool(p, "IsPropertyKey"));
        m.addProperty("IsRegisterTrusts", entrust != null);
        m.addProperty("HasRegisterTrusts", entrust != null);
        m.addProperty("TakeToSeeCount", String.valueOf(intOf(p, "TakeSeeCount")));
        List<JsonObject> trusts = onlyTrustsOf(keyId);
        m.addProperty("OnlyTrustKeyId", trusts.isEmpty() ? null : text(trusts.get(0), "KeyId"));
        return m;
    }

    // ------------------------------------------------------------------ detail

    /** PropDetailApi: the property of the caller's city with the asked KeyId, as PropDetialBean reads it. */
    Object detail(StandInServer.Request r) {
        JsonObject me = me(r);
        JsonObject p = property(r.param("KeyId"));
        if (me == null || p == null || !text(p, "CityCode").equals(text(me, "CityCode"))) {
            return failed("房源不存在");
        }
        String keyId = text(p, "KeyId");
        JsonObject d = new JsonObject();
        for (String field : new String[]{"HouseKeyId", "PhotoPath", "SalePrice", "RentPrice", "Square", "SquareUse",
                "RoomType", "Longitude", "Latitude", "HouseDirection", "Floor", "PropertyNo", "EstateName",
                "BuildingName", "HouseNo", "AreaName", "PropertyStatus", "DecorationSituation", "PropertySituation"}) {
            d.addProperty(field, text(p, field));
        }
        d.add("TrustType", p.get("TrustType"));
        d.addProperty("SaleUnitPrice", text(p, "SaleUnitPrice"));
        d.addProperty("HouseType", text(p, "RoomType"));
        d.addProperty("PropertyUsage", text(p, "HouseType"));
        d.addProperty("PropertyCardClassName", text(p, "PropertyRightNature"));
        d.addProperty("TakeSeeCount", intOf(p, "TakeSeeCount"));
        d.addProperty("RealSurveyCount", intOf(p, "RealSurveyCount"));
        d.addProperty("PropertyStatusCategory", intOf(p, "PropertyStatusCategory"));
        d.addProperty("AllHouseInfo", text(p, "EstateName") + " " + text(p, "BuildingName") + " " + text(p, "HouseNo"));
        JsonObject chief = user(text(p, "ChiefStaffNo"));
        d.addProperty("PropertyChiefKeyId", text(p, "ChiefStaffNo"));
        d.addProperty("PropertyChiefDepartmentKeyId", text(p, "DepartmentKeyId"));
        d.addProperty("PropertyChiefName", chief == null ? "" : text(chief, "CnName"));
        d.addProperty("PropertyChiefMoblie", chief == null ? "" : text(chief, "Mobile"));
        JsonArray roles = new JsonArray();
        if (chief != null) {
            for (JsonElement e : chief.getAsJsonArray("Departments")) {
                JsonObject dept = e.getAsJsonObject();
                if (text(dept, "DepartId").equals(text(p, "DepartmentKeyId"))) {
                    JsonObject role = new JsonObject();
                    role.addProperty("RoleName", text(chief, "Title"));
                    role.addProperty("DepartmentName", text(dept, "DepartName"));
                    role.addProperty("DepartmentChieName", text(chief, "CnName"));
                    roles.add(role);
                }
            }
        }
        d.add("UserDeptRoles", roles);
        d.addProperty("DepartmentPermissions", rightsOf(me));
        JsonObject entrust = entrustOf(keyId);
        d.addProperty("HasRegisterTrusts", entrust != null);
        d.addProperty("TrustAuditState", entrust == null ? -1 : intOf(entrust, "TrustAuditState"));
        StringBuilder tags = new StringBuilder();
        if (p.has("Tags")) {
            for (JsonElement t : p.getAsJsonArray("Tags")) {
                tags.append(tags.length() == 0 ? "" : " ").append(text(t.getAsJsonObject(), "TagName"));
            }
        }
        d.addProperty("PropertyTags", tags.toString());
        d.addProperty("IsFavorite", isFavourite(me, p));
        d.addProperty("IsMacau", false);
        Map<String, Object> reply = ok(null, null);
        for (String key : d.keySet()) {
            reply.put(key, d.get(key));
        }
        return reply;
    }

    /**
     * PropParamHintReqApi: estates, areas and districts of the caller's city whose name holds the
     * text; with EstateSelectType 5, the buildings of the estate so named.
     */
    Object estatePrompts(StandInServer.Request r) {
        JsonObject me = me(r);
        if (me == null) {
            return failed("未登录");
        }
        String name = r.param("Name") == null ? "" : r.param("Name");
        Integer selectType = optInteger(r, "EstateSelectType");
        int top = integer(r, 10, "TopCount");
        JsonArray prompts = new JsonArray();
        List<String> seen = new ArrayList<>();
        if (selectType != null && selectType == 5) {
            // the buildings of the estate named
            for (JsonObject p : cityProperties(me)) {
                if (prompts.size() < top && text(p, "EstateName").equals(name) && !seen.contains(text(p, "BuildingName"))) {
                    seen.add(text(p, "BuildingName"));
                    JsonObject prompt = new JsonObject();
                    prompt.addProperty("ItemValue", text(p, "BuildingKeyId"));
                    prompt.addProperty("ItemText", text(p, "BuildingName"));
                    prompt.addProperty("ExtendAttr", "栋座");
                    prompt.addProperty("DistrictName", text(p, "DistrictName"));
                    prompt.addProperty("AreaName", text(p, "AreaName"));
                    prompts.add(prompt);
                }
            }
            return ok("PropPrompts", prompts);
        }
        String[][] kinds = {{"EstateName", "EstateKeyId", "楼盘", "3"}, {"AreaName", "AreaName", "地理片区", "2"},
                {"DistrictName", "DistrictName", "行政区", "1"}, {"BuildingName", "BuildingKeyId", "栋座", "5"}};
        for (String[] kind : kinds) {
            if (selectType != null && selectType != 4 && !String.valueOf(selectType).equals(kind[3])) {
                continue;
            }
            for (JsonObject p : cityProperties(me)) {
                String text = text(p, kind[0]);
                // The buildings (type 5) are those of the estates the name holds.
                String matched = "5".equals(kind[3]) ? text(p, "EstateName") : text;
                if (prompts.size() >= top || !matched.contains(name) || seen.contains(kind[2] + text)
                        || "5".equals(kind[3]) && (selectType == null || selectType != 5)) {
                    continue;
                }
                seen.add(kind[2] + text);
                JsonObject prompt = new JsonObject();
                prompt.addProperty("ItemValue", text(p, kind[1]));
                prompt.addProperty("ItemText", text);
                prompt.addProperty("ExtendAttr", kind[2]);
                prompt.addProperty("DistrictName", text(p, "DistrictName"));
                prompt.addProperty("AreaName", text(p, "AreaName"));
                prompts.add(prompt);
            }
        }
        return ok("PropPrompts", prompts);
    }

    // ------------------------------------------------------------------ favourites

    /** FavoritePropApi / FavoritePropCancelApi: adds or drops the caller's favourite. */
    Object favourite(StandInServer.Request r, boolean add) {
        JsonObject me = me(r);
        JsonObject p = property(r.param("KeyId"));
        if (me == null || p == null) {
            return failed("房源不存在");
        }
        JsonArray favourites = table("favoriteProperties");
        boolean already = isFavourite(me, p);
        if (add == already) {
            return failed(add ? "该房源已收藏" : "该房源未收藏");
        }
        if (add) {
            JsonObject f = new JsonObject();
            f.addProperty("StaffNo", text(me, "StaffNo"));
            f.addProperty("PropertyKeyId", text(p, "KeyId"));
            favourites.add(f);
        } else {
            for (int i = favourites.size() - 1; i >= 0; i--) {
                JsonObject f = favourites.get(i).getAsJsonObject();
                if (text(f, "StaffNo").equals(text(me, "StaffNo")) && text(f, "PropertyKeyId").equals(text(p, "KeyId"))) {
                    favourites.remove(i);
                }
            }
        }
        return ok(null, null);
    }

    // ------------------------------------------------------------------ owners

    /**
     * GetTrustorsApi: the owners of a property with the city's call settings. Each staff member
     * may look at the owners of BrowseLimit properties a day; a property looked at today again
     * doesn't count. UsedBrowseCount counts the other properties looked at today.
     */
    Object owners(StandInServer.Request r) {
        JsonObject me = me(r);
        JsonObject p = property(r.param("KeyId"));
        if (me == null || p == null) {
            return failed("房源不存在");
        }
        JsonObject settings = callSettings(text(me, "CityCode"));
        int limit = intOf(settings, "BrowseLimit");
        String today = LocalDate.now().toString();
        boolean seenToday = false;
        int used = 0;
        JsonArray browses = table("ownerBrowses");
        for (JsonElement e : browses) {
            JsonObject b = e.getAsJsonObject();
            if (text(b, "StaffNo").equals(text(me, "StaffNo")) && text(b, "Date").equals(today)) {
                if (text(b, "PropertyKeyId").equals(text(p, "KeyId"))) {
                    seenToday = true;
                } else {
                    used++;
                }
            }
        }
        boolean canBrowse = seenToday || used < limit;
        if (canBrowse && !seenToday) {
            JsonObject b = new JsonObject();
            b.addProperty("StaffNo", text(me, "StaffNo"));
            b.addProperty("PropertyKeyId", text(p, "KeyId"));
            b.addProperty("Date", today);
            browses.add(b);
        }
        JsonArray trustors = new JsonArray();
        if (canBrowse && p.has("Trustors")) {
            for (JsonElement e : p.getAsJsonArray("Trustors")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject m = new JsonObject();
                m.addProperty("KeyID", text(t, "KeyId"));
                m.addProperty("TrustorName", text(t, "TrustorName"));
                m.addProperty("TrustorType", text(t, "TrustorType"));
                m.addProperty("Mobile", text(t, "Mobile"));
                m.addProperty("Tel", text(t, "Tel"));
                trustors.add(m);
            }
        }
        Map<String, Object> reply = ok("Trustors", trustors);
        reply.put("CanBrowse", canBrowse);
        reply.put("NoCallMessage", canBrowse ? "" : "您今日查看业主的次数已用完！");
        reply.put("UsedBrowseCount", used);
        reply.put("TotalBrowseCount", limit);
        reply.put("RemainingBrowseCount", Math.max(limit - used - (canBrowse && !seenToday ? 1 : 0), 0));
        reply.put("VirtualCall", text(settings, "VirtualCall"));
        reply.put("CallLimit", text(settings, "CallLimit"));
        reply.put("TelephoneExchange", text(settings, "TelephoneExchange"));
        return reply;
    }

    /**
     * The virtual-number service binds the caller to an owner of a property: the call is put on
     * the property's call records and the line's number (the city's exchange) is returned.
     */
    JsonObject bindVirtualCall(String staffNo, String propertyKeyId, String phoneId, String calledNumber) {
        JsonObject me = user(staffNo);
        JsonObject p = property(propertyKeyId);
        if (me == null || p == null) {
            return null;
        }
        String owner = "";
        if (p.has("Trustors")) {
            for (JsonElement e : p.getAsJsonArray("Trustors")) {
                JsonObject t = e.getAsJsonObject();
                if (text(t, "KeyId").equals(phoneId) || text(t, "Mobile").equals(calledNumber)) {
                    owner = text(t, "TrustorName");
                }
            }
        }
        JsonObject dept = me.getAsJsonArray("Departments").get(0).getAsJsonObject();
        JsonObject call = new JsonObject();
        call.addProperty("RecordId", "CALL-" + UUID.randomUUID());
        call.addProperty("PropertyKeyId", propertyKeyId);
        call.addProperty("Owner", owner);
        call.addProperty("Operator", text(me, "CnName"));
        call.addProperty("EmpID", staffNo);
        call.addProperty("DeptID", text(dept, "DepartId"));
        call.addProperty("OperationDepart", text(dept, "DepartName"));
        call.addProperty("StartTime", LocalDateTime.now().format(TIME));
        call.addProperty("EndTime", "");
        call.addProperty("Tape", "");
        table("propertyCalls").add(call);
        JsonObject body = new JsonObject();
        body.addProperty("msisdn", calledNumber);
        body.addProperty("ssmnNumber", text(callSettings(text(me, "CityCode")), "TelephoneExchange"));
        return body;
    }

    /**
     * CallRecordsApi: the calls about a property, newest first, a page at a time; CallTime is when
     * the call started (yyyy-MM-dd'T'HH:mm:ss, as CallRecordAdapter reads it), RelevantFollow the
     * follow-up written on the call.
     */
    Object callRecords(StandInServer.Request r) {
        String keyId = r.param("PropertyKeyId");
        List<JsonObject> calls = new ArrayList<>();
        for (JsonElement e : table("propertyCalls")) {
            if (text(e.getAsJsonObject(), "PropertyKeyId").equals(keyId)) {
                calls.add(e.getAsJsonObject());
            }
        }
        calls.sort(Comparator.comparing((JsonObject c) -> when(text(c, "StartTime"))).reversed());
        int size = integer(r, 10, "PageSize");
        int from = (integer(r, 1, "PageIndex") - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < calls.size() && i < from + size; i++) {
            JsonObject c = calls.get(i).deepCopy();
            c.addProperty("StartTime", when(text(c, "StartTime")));
            c.addProperty("EndTime", when(text(c, "EndTime")));
            c.addProperty("CallTime", when(text(c, "StartTime")).replace(' ', 'T'));
            c.addProperty("RelevantFollow", text(c, "FollowContent"));
            page.add(c);
        }
        return ok("Result", page);
    }

    // ------------------------------------------------------------------ trusts and entrusts

    /** OnlyTrustApi: the exclusive trusts of a property. */
    Object onlyTrusts(StandInServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : onlyTrustsOf(r.param("KeyId"))) {
            list.add(t.deepCopy());
        }
        return ok("PropOnlyTrusts", list);
    }

    /** GetEntrustByKeyIdApi: the entrust of a property (KeyId is the property's). */
    Object entrust(StandInServer.Request r) {
        JsonObject e = entrustOf(r.param("KeyId"));
        if (e == null) {
            return failed("该房源暂无委托");
        }
        return ok("Value", e.deepCopy());
    }

    /** AddEntrustApi: a property's entrust, waiting for its audit; a property has one at most. */
    Object addEntrust(StandInServer.Request r) {
        JsonObject p = property(r.param("PropertyKeyId"));
        if (p == null) {
            return failed("房源不存在");
        }
        if (entrustOf(text(p, "KeyId")) != null) {
            return failed("该房源已有委托");
        }
        JsonElement attachments = r.json.get("Attachments");
        if (attachments == null || !attachments.isJsonArray() || attachments.getAsJsonArray().size() == 0) {
            return failed("请上传委托附件");
        }
        JsonObject e = r.json.deepCopy();
        e.remove("IsMobileRequest");
        e.addProperty("KeyId", "ENT-" + UUID.randomUUID());
        e.addProperty("TrustAuditState", 0);
        table("propertyEntrusts").add(e);
        return ok(null, null);
    }

    /** EditEntrustApi: replaces the attachments of an entrust not yet approved; it waits for audit again. */
    Object editEntrust(StandInServer.Request r) {
        JsonObject e = byKey(table("propertyEntrusts"), "KeyId", r.param("KeyId"));
        if (e == null) {
            return failed("委托不存在");
        }
        if (intOf(e, "TrustAuditState") == 1) {
            return failed("委托已审核通过，不能修改");
        }
        e.add("Attachments", r.json.get("Attachments"));
        e.addProperty("TrustAuditState", 0);
        return ok(null, null);
    }

    /** DeleteEntrustByKeyIdApi: removes an entrust (KeyId is the entrust's). */
    Object deleteEntrust(StandInServer.Request r) {
        JsonArray entrusts = table("propertyEntrusts");
        for (int i = 0; i < entrusts.size(); i++) {
            if (text(entrusts.get(i).getAsJsonObject(), "KeyId").equals(r.param("KeyId"))) {
                entrusts.remove(i);
                return ok(null, null);
            }
        }
        return failed("委托不存在");
    }

    // ------------------------------------------------------------------ website reviews

    /** PropertyExpandListApi: the website reviews of a property, newest first. */
    Object reviews(StandInServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table("propertyExpands")) {
            if (text(e.getAsJsonObject(), "PropertyKeyId").equals(r.param("KeyId"))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject e) -> when(text(e, "CreateTime"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject e : found) {
            JsonObject c = e.deepCopy();
            c.addProperty("CreateTime", when(text(c, "CreateTime")).replace(' ', 'T'));
            c.addProperty("AuditTime", when(text(c, "AuditTime")).replace(' ', 'T'));
            list.add(c);
        }
        return ok("propertyExpands", list);
    }

    /** AddPropertyExpandApi: a sale (1) or rent (2) review waiting for audit; one of each kind a property. */
    Object addReview(StandInServer.Request r) {
        JsonObject me = me(r);
        JsonObject p = property(r.param("PropertyKeyId"));
        String assess = r.param("PropertyAssess");
        if (me == null || p == null) {
            return failed("房源不存在");
        }
        if (assess == null || assess.trim().length() < 10) {
            return failed("房评长度介于10~2000之间");
        }
        int type = Integer.parseInt(r.param("Type"));
        for (JsonElement e : table("propertyExpands")) {
            JsonObject x = e.getAsJsonObject();
            if (text(x, "PropertyKeyId").equals(text(p, "KeyId")) && intOf(x, "PropertyExpandType") == type) {
                return failed(type == 1 ? "该房源已有售房评" : "该房源已有租房评");
            }
        }
        JsonObject dept = me.getAsJsonArray("Departments").get(0).getAsJsonObject();
        JsonObject e = new JsonObject();
        e.addProperty("KeyId", "PE-" + UUID.randomUUID());
        e.addProperty("PropertyKeyId", text(p, "KeyId"));
        e.addProperty("PropertyExpandType", type);
        e.addProperty("AuditStatus", 0);
        e.addProperty("PropertyAssess", assess);
        e.addProperty("CreateTime", LocalDateTime.now().format(TIME));
        e.addProperty("CreateUserKeyId", text(me, "StaffNo"));
        e.addProperty("CreateUserName", text(me, "CnName"));
        e.addProperty("CreateDeptKeyId", text(dept, "DepartId"));
        e.addProperty("CreateDeptName", text(dept, "DepartName"));
        table("propertyExpands").add(e);
        return ok(null, null);
    }

    /** EditPropertyExpandApi: new text for a review waiting for audit. */
    Object editReview(StandInServer.Request r) {
        JsonObject e = byKey(table("propertyExpands"), "KeyId", r.param("KeyId"));
        String assess = r.param("PropertyAssess");
        if (e == null) {
            return failed("房评不存在");
        }
        if (intOf(e, "AuditStatus") != 0) {
            return failed("房评已审核，不能编辑");
        }
        if (assess == null || assess.trim().length() < 10) {
            return failed("房评长度介于10~2000之间");
        }
        e.addProperty("PropertyAssess", assess);
        return ok(null, null);
    }

    /** AuditPropertyExpandApi: the review's new audit status, with the auditor. */
    Object auditReview(StandInServer.Request r) {
        JsonObject me = me(r);
        JsonObject e = byKey(table("propertyExpands"), "KeyId", r.param("KeyId"));
        if (me == null || e == null) {
            return failed("房评不存在");
        }
        e.addProperty("AuditStatus", Integer.parseInt(r.param("AuditStatus")));
        e.addProperty("AuditUserKeyId", text(me, "StaffNo"));
        e.addProperty("AuditUserName", text(me, "CnName"));
        e.addProperty("AuditTime", LocalDateTime.now().format(TIME));
        return ok(null, null);
    }

    /** DelPropertyExpandApi: removes a review. */
    Object deleteReview(StandInServer.Request r) {
        JsonArray reviews = table("propertyExpands");
        for (int i = 0; i < reviews.size(); i++) {
            if (text(reviews.get(i).getAsJsonObject(), "KeyId").equals(r.param("KeyId"))) {
                reviews.remove(i);
                return ok(null, null);
            }
        }
        return failed("房评不存在");
    }

    // ------------------------------------------------------------------ shares

    /** PropertyShareLogApi: puts a share of a property on record. */
    Object shareLog(StandInServer.Request r) {
        if (property(r.param("PropertyKeyId")) == null) {
            return failed("房源不存在");
        }
        JsonObject s = new JsonObject();
        s.addProperty("PropertyKeyId", r.param("PropertyKeyId"));
        s.addProperty("UserKeyId", r.param("UserKeyId"));
        s.addProperty("DepartmentKeyId", r.param("DepartmentKeyId"));
        s.addProperty("ShareType", r.param("ShareType"));
        s.addProperty("Time", LocalDateTime.now().format(TIME));
        table("propertyShares").add(s);
        return ok(null, null);
    }

    /**
     * MoreShareApi: the two share pages of a listing, each with its QR code ("data:image/png;
     * base64,..."): the listing's ad page on the website (none while no ad of it is online) and
     * the caller's WeChat page of the listing.
     */
    Object sharePages(StandInServer.Request r) {
        JsonObject me = me(r);
        JsonObject p = property(r.param("KeyId"));
        if (me == null || p == null) {
            return failed("房源不存在");
        }
        String adPage = "";
        JsonObject ads = server.data.getAsJsonObject("ads");
        if (ads != null && ads.has("posts")) {
            for (JsonElement e : ads.getAsJsonArray("posts")) {
                JsonObject post = e.getAsJsonObject();
                if (text(post, "PropertyKeyId").equals(text(p, "KeyId")) && bool(post, "IsOnline")) {
                    adPage = server.base + "/web/advert/" + text(post, "PostId") + ".html";
                }
            }
        }
        String weChatPage = server.base + "/web/wechat/property.html?keyid=" + text(p, "KeyId") + "&staffno=" + text(me, "StaffNo");
        JsonArray pages = new JsonArray();
        for (String url : new String[]{adPage, weChatPage}) {
            JsonObject page = new JsonObject();
            page.addProperty("Url", url);
            page.addProperty("QRCodeImgBase64", url.isEmpty() ? "" : "data:image/png;base64," + qrCode(url));
            pages.add(page);
        }
        return ok("Result", pages);
    }

    /** A QR code of the text as a PNG, Base64. */
    private static String qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CheckWordsLegalityApi: refuses a share text holding a word the company does not allow. */
    Object checkWords(StandInServer.Request r) {
        String text = r.param("Parameter") == null ? "" : r.param("Parameter");
        List<String> found = new ArrayList<>();
        for (JsonElement w : table("dangerWords")) {
            if (text.contains(w.getAsString())) {
                found.add(w.getAsString());
            }
        }
        return found.isEmpty() ? ok(null, null) : failed("包含违禁词：" + String.join("、", found));
    }

    // ------------------------------------------------------------------ listing ads

    /**
     * FindHasRegisterTrustPropertyApi: the audit state of the property's entrust, which decides
     * whether it may be advertised: -1 no entrust, 0 waiting, 1 approved, 2 refused.
     */
    Object entrustState(StandInServer.Request r) {
        String keyId = r.param("PropertyKeyId");
        if (property(keyId) == null) {
            return failed("房源不存在");
        }
        JsonObject e = entrustOf(keyId);
        Map<String, Object> reply = ok("KeyId", e == null ? null : text(e, "KeyId"));
        reply.put("Status", e == null ? -1 : intOf(e, "TrustAuditState"));
        return reply;
    }

    /**
     * FindExistPropertyByIdApi: the ad of the property for a trade (1 sale, 2 rent): Status 0 none,
     * 1 waiting to go on shelf, 2 on shelf, with its number and post.
     */
    Object existingAd(StandInServer.Request r) {
        String keyId = r.param("PropertyKeyId");
        String postType = "2".equals(r.param("TradeType")) ? "r" : "s";
        Map<String, Object> reply = ok("PropertyKeyId", keyId);
        reply.put("Status", 0);
        JsonObject ads = server.data.getAsJsonObject("ads");
        if (ads != null && ads.has("posts")) {
            for (JsonElement e : ads.getAsJsonArray("posts")) {
                JsonObject post = e.getAsJsonObject();
                if (text(post, "PropertyKeyId").equals(keyId) && text(post, "PostType").equalsIgnoreCase(postType)) {
                    reply.put("Status", bool(post, "IsOnline") ? 2 : 1);
                    reply.put("AdNo", text(post, "AdvertKeyid"));
                    reply.put("PostId", text(post, "PostId"));
                    reply.put("KeyId", text(post, "PostId"));
                }
            }
        }
        return reply;
    }

    // ------------------------------------------------------------------ editing

    /** PropDetailEditApi: the editable facts of a property, as PropDetailEditBean reads them. */
    Object editForm(StandInServer.Request r) {
        JsonObject p = property(r.param("KeyId"));
        if (p == null) {
            return failed("房源不存在");
        }
        Map<String, Object> reply = ok("SalePrice", text(p, "SalePrice"));
        reply.put("RentPrice", text(p, "RentPrice"));
        reply.put("IsLockSquare", bool(p, "IsLockSquare"));
        reply.put("Square", text(p, "Square"));
        reply.put("SquareUse", text(p, "SquareUse"));
        reply.put("PropertyChiefKeyId", text(p, "ChiefStaffNo"));
        reply.put("PropertyChiefDepartmentKeyId", text(p, "DepartmentKeyId"));
        reply.put("PropertyStatusCategory", intOf(p, "PropertyStatusCategory"));
        reply.put("PropertyUsageKeyId", text(p, "UsageCode"));
        reply.put("HouseDirectionKeyId", text(p, "DirectionCode"));
        reply.put("PropertyRightNatureKeyId", text(p, "RightNatureCode"));
        return reply;
    }

    /**
     * EditPropInfoApi: new areas, prices, direction and usage of a property; the sale unit price
     * follows the new sale price and area. Prices and areas must be numbers.
     */
    Object saveEdit(StandInServer.Request r) {
        JsonObject p = property(r.param("KeyId"));
        if (p == null) {
            return failed("房源不存在");
        }
        String[][] fields = {{"Square", "Square"}, {"SquareUse", "SquareUse"}, {"SalePrice", "SalePrice"},
                {"RentPrice", "RentPrice"}};
        for (String[] f : fields) {
            String v = r.param(f[0]);
            if (v != null && !v.isEmpty() && !v.matches("\\d+(\\.\\d+)?")) {
                return failed("请输入正确的数字");
            }
        }
        if (r.param("Square") != null && r.param("Square").isEmpty()) {
            return failed("面积不能为空");
        }
        for (String[] f : fields) {
            String v = r.param(f[0]);
            if (v != null && !v.isEmpty()) {
                p.addProperty(f[1], v);
            }
        }
        String[][] codes = {{"HouseDirectionKeyId", "DirectionCode"}, {"PropertyUsageKeyId", "UsageCode"},
                {"PropertyRightNatureKeyId", "RightNatureCode"}};
        for (String[] c : codes) {
            String v = r.param(c[0]);
            if (v != null && !v.isEmpty()) {
                p.addProperty(c[1], v);
            }
        }
        Double sale = number(p, "SalePrice");
        Double square = number(p, "Square");
        if (sale != null && square != null && square > 0) {
            p.addProperty("SaleUnitPrice", String.valueOf(Math.round(sale * 10000 / square)));
        }
        return ok(null, null);
    }

    // ------------------------------------------------------------------ helpers

    JsonObject me(StandInServer.Request r) {
        String staffNo = r.header("staffno");
        return staffNo == null ? null : user(staffNo);
    }

    JsonObject user(String staffNo) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (text(e.getAsJsonObject(), "StaffNo").equals(staffNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject property(String keyId) {
        return byKey(table("properties"), "KeyId", keyId);
    }

    private List<JsonObject> cityProperties(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table("properties")) {
            if (text(e.getAsJsonObject(), "CityCode").equals(text(me, "CityCode"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private boolean isFavourite(JsonObject me, JsonObject p) {
        for (JsonElement e : table("favoriteProperties")) {
            JsonObject f = e.getAsJsonObject();
            if (text(f, "StaffNo").equals(text(me, "StaffNo")) && text(f, "PropertyKeyId").equals(text(p, "KeyId"))) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> onlyTrustsOf(String keyId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table("onlyTrusts")) {
            if (text(e.getAsJsonObject(), "PropertyKeyId").equals(keyId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject entrustOf(String keyId) {
        return byKey(table("propertyEntrusts"), "PropertyKeyId", keyId);
    }

    private JsonObject callSettings(String cityCode) {
        JsonObject s = byKey(table("ownerCallSettings"), "CityCode", cityCode);
        return s == null ? new JsonObject() : s;
    }

    private static List<String> departmentIds(JsonObject me) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : me.getAsJsonArray("Departments")) {
            ids.add(text(e.getAsJsonObject(), "DepartId"));
        }
        return ids;
    }

    /** The rights the caller's departments hold, which the detail hands on as the department's. */
    private static String rightsOf(JsonObject me) {
        StringBuilder rights = new StringBuilder();
        for (JsonElement e : me.getAsJsonArray("Departments")) {
            rights.append(rights.length() == 0 ? "" : ",").append(text(e.getAsJsonObject(), "Rights"));
        }
        return rights.toString();
    }

    JsonArray table(String name) {
        if (!server.data.has(name)) {
            server.data.add(name, new JsonArray());
        }
        return server.data.getAsJsonArray(name);
    }

    private static JsonObject byKey(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            if (value != null && text(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A time of data.json with "{days:N}" meaning N days from today. */
    static String when(String text) {
        Matcher m = DAYS.matcher(text);
        return m.find() ? m.replaceFirst(LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString()).replace('T', ' ') : text;
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e instanceof JsonNull ? 0 : e.getAsInt();
    }

    private static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !(e instanceof JsonNull) && e.getAsBoolean();
    }

    private static Double number(JsonObject o, String field) {
        String v = text(o, field);
        return v.isEmpty() ? null : Double.valueOf(v);
    }

    private static boolean flag(StandInServer.Request r, String name) {
        return "true".equals(r.param(name));
    }

    private static Integer optInteger(StandInServer.Request r, String name) {
        String v = r.param(name);
        return v == null || v.isEmpty() ? null : Integer.valueOf(v);
    }

    private static int integer(StandInServer.Request r, int otherwise, String... names) {
        for (String name : names) {
            Integer v = optInteger(r, name);
            if (v != null) {
                return v;
            }
        }
        return otherwise;
    }
}
