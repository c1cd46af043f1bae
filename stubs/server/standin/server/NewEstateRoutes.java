/*
 * Stand-in server, new-estate family (LDApi: <liandong_api_url><path>). Keeps the estates of
 * data.json "newEstates" with their images, unit types, news, activities, sales staff, comments,
 * likes and each agent's favourites; lists, filters and pages them, and stores what the app adds
 * (comments, replies, likes, favourites, reply images). Replies are {RCode, RMessage, Page, Data}
 * as LDBean reads them; _index is the offset of a page and _rCnt its size. The caller is the agent
 * of the HKSession header.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class NewEstateRoutes implements StandInServer.Routes {

    /** Reply types: a comment on an estate, and a reply under a comment. */
    private static final int COMMENT = 22;
    private static final int REPLY = 23;

    private final StandInServer server;

    NewEstateRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "Estate":
                return request.param("id") != null ? estateDetail(request) : estates(request);
            case "EstImg":
                return images(request);
            case "Product":
                return products(request);
            case "Info":
                return request.param("id") != null ? infoDetail(request) : infos(request);
            case "Activity":
                return request.param("id") != null ? actDetail(request) : acts(request);
            case "EstStaff":
                return estStaff(request);
            case "EstReply":
                if ("POST".equals(request.method)) {
                    return addReply(request);
                } else if ("DELETE".equals(request.method)) {
                    return deleteReply(request);
                }
                return request.param("loadReplies") != null ? replyDetail(request) : replies(request);
            case "ActReply":
                return like(request, "act", request.param("ActId"), "acts", "ActId", "ActData");
            case "InfoReply":
                return like(request, "info", request.param("InfoId"), "infos", "InfoId", "InfoData");
            case "Agree":
                return like(request, "reply", request.param("TargetValue"), null, null, null);
            case "FollowEstate":
                return follow(request);
            case "EstCity":
                return ld(200, "", null, db().get("cities"));
            case "Dept":
                return ld(200, "", null, db().get("estTypes"));
            case "ReplyImg":
                return replyImage(request);
            default:
                return null;
        }
    }

    private JsonObject db() {
        return server.data.getAsJsonObject("newEstates");
    }

    /** The LDBean envelope; page is null for replies that are no list. */
    private static Map<String, Object> ld(int code, String message, Map<String, Object> page, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RCode", code);
        m.put("RMessage", message);
        m.put("Page", page);
        m.put("Data", data);
        return m;
    }

    /** One page (offset _index, size _rCnt) of a list, with the whole list's size. */
    private static Map<String, Object> page(StandInServer.Request request, List<JsonObject> all) {
        int index = intParam(request, "_index", 0);
        int count = intParam(request, "_rCnt", 20);
        JsonArray data = new JsonArray();
        for (int i = index; i < all.size() && i < index + count; i++) {
            data.add(all.get(i));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("RIndex", index);
        page.put("RAllCnt", all.size());
        return ld(200, "", page, data);
    }

    private static int intParam(StandInServer.Request request, String name, int otherwise) {
        String value = request.param(name);
        return value == null || value.isEmpty() ? otherwise : (int) Double.parseDouble(value);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonObject o : objects(db().getAsJsonArray(list))) {
            if (String.valueOf(value).equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private String url(String path) {
        return path == null || path.isEmpty() ? path : server.base + path;
    }

    /** The agent of the request's HKSession header, or null. */
    private JsonObject caller(StandInServer.Request request) {
        String session = request.header("HKSession");
        for (JsonObject s : objects(server.data.getAsJsonArray("sessions"))) {
            if (s.get("session").getAsString().equals(session)) {
                for (JsonObject user : objects(server.data.getAsJsonArray("users"))) {
                    if (user.get("DomainAccount").getAsString().equals(s.get("account").getAsString())) {
                        return user;
                    }
                }
            }
        }
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    // ---- estates ----

    private JsonObject estateView(JsonObject estate) {
        JsonObject view = estate.deepCopy();
        view.addProperty("IconUrl", url(str(estate, "IconUrl")));
        view.getAsJsonObject("EstData").addProperty("FollowCnt", follows(null, str(estate, "EstId")).size());
        return view;
    }

    private Object estateDetail(StandInServer.Request request) {
        JsonObject estate = find("estates", "EstId", request.param("id"));
        if (estate == null) {
            return ld(404, "楼盘不存在", null, null);
        }
        JsonObject data = estate.getAsJsonObject("EstData");
        data.addProperty("VisitCnt", data.get("VisitCnt").getAsInt() + 1);
        return ld(200, "", null, estateView(estate));
    }

    /**
     * The estates of the city (CityId header, else the caller's city) that pass the filters, in
     * the asked order (newest first by default).
     */
    private Object estates(StandInServer.Request request) {
        JsonObject caller = caller(request);
        String city = request.header("CityId") != null ? request.header("CityId")
                : caller == null ? null : str(caller, "CityCode");
        String name = request.param("EstName");
        String type = request.param("EstType");
        String district = request.param("DistrictId");
        String gScope = request.param("GScopeId");
        boolean cash = "hasCashPrize".equals(request.param("filter"));
        int rooms = intParam(request, "_roomCnt", 0);
        int minPrice = intParam(request, "_minPrice", 0);
        int maxPrice = intParam(request, "_maxPrice", 0);
        int minArea = intParam(request, "_minArea", 0);
        int maxArea = intParam(request, "_maxArea", 0);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject estate : objects(db().getAsJsonArray("estates"))) {
            if (city != null && !city.equals(str(estate, "CityId"))
                    || name != null && !str(estate, "EstName").contains(name)
                    || type != null && !str(estate, "EstType").contains(type)
                    || district != null && !district.equals(str(estate.getAsJsonObject("District"), "DistrictId"))
                    || gScope != null && !gScope.equals(str(estate, "GScopeId"))
                    || cash && (str(estate, "CashPrizes") == null || str(estate, "CashPrizes").isEmpty())
                    || minPrice > 0 && Double.parseDouble(str(estate, "MaxPrice")) < minPrice
                    || maxPrice > 0 && Double.parseDouble(str(estate, "MinPrice")) > maxPrice
                    || !hasUnit(str(estate, "EstId"), rooms, minArea, maxArea)) {
                continue;
            }
            result.add(estateView(estate));
        }
        // distance from the caller (geoLat/geoLong): a radius filter and the nearest-first order
        // leave out or put last the estates that have no location (0, 0)
        final double lat = request.param("geoLat") == null ? 0 : Double.parseDouble(request.param("geoLat"));
        final double lng = request.param("geoLong") == null ? 0 : Double.parseDouble(request.param("geoLong"));
        String radius = request.param("geoDistance");
        if (radius != null) {
            for (int i = result.size() - 1; i >= 0; i--) {
                if (distance(result.get(i), lat, lng) > Double.parseDouble(radius)) {
                    result.remove(i);
                }
            }
        }
        final boolean nearest = "geoDistance".equals(request.param("_sort"));
        Collections.sort(result, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (nearest) {
                    return Double.compare(distance(a, lat, lng), distance(b, lat, lng));
                }
                return Long.compare(Long.parseLong(str(b, "ModDate")), Long.parseLong(str(a, "ModDate")));
            }
        });
        return page(request, result);
    }

    /** Great-circle distance in metres from (lat, lng) to the estate; infinite without a location. */
    private static double distance(JsonObject estate, double lat, double lng) {
        double eLat = estate.get("lpt_y").getAsDouble();
        double eLng = estate.get("lpt_x").getAsDouble();
        if (eLat == 0 && eLng == 0) {
            return Double.POSITIVE_INFINITY;
        }
        double dLat = Math.toRadians(eLat - lat);
        double dLng = Math.toRadians(eLng - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(eLat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Whether the estate has a unit type with the rooms (5 = five or more) and area asked; 0 = any. */
    private boolean hasUnit(String estId, int rooms, int minArea, int maxArea) {
        if (rooms == 0 && minArea == 0 && maxArea == 0) {
            return true;
        }
        for (JsonObject p : objects(db().getAsJsonArray("products"))) {
            if (!estId.equals(str(p, "EstId"))) {
                continue;
            }
            int r = Integer.parseInt(str(p, "RoomsCnt"));
            double area = Double.parseDouble(str(p, "Area"));
            if ((rooms == 0 || (rooms >= 5 ? r >= 5 : r == rooms))
                    && (minArea == 0 || area >= minArea) && (maxArea == 0 || area <= maxArea)) {
                return true;
            }
        }
        return false;
    }

    private Object images(StandInServer.Request request) {
        String estId = request.param("EstId");
        boolean coverOnly = "true".equals(request.param("IsCoverImg"));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject img : objects(db().getAsJsonArray("images"))) {
            if (estId.equals(str(img, "EstId")) && (!coverOnly || img.get("IsCoverImg").getAsBoolean())) {
                JsonObject view = img.deepCopy();
                view.addProperty("ImgUrl", url(str(img, "ImgUrl")));
                result.add(view);
            }
        }
        Collections.sort(result, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("DispIndex").getAsInt() - b.get("DispIndex").getAsInt();
            }
        });
        JsonArray data = new JsonArray();
        for (JsonObject o : result) {
            data.add(o);
        }
        return ld(200, "", null, data);
    }

    private Object products(StandInServer.Request request) {
        JsonArray data = new JsonArray();
        for (JsonObject p : objects(db().getAsJsonArray("products"))) {
            if (String.valueOf(request.param("EstId")).equals(str(p, "EstId"))) {
                JsonObject view = p.deepCopy();
                view.addProperty("EstName", str(find("estates", "EstId", str(p, "EstId")), "EstName"));
                for (JsonElement img : view.getAsJsonArray("ProductImgs")) {
                    img.getAsJsonObject().addProperty("ImgUrl", url(str(img.getAsJsonObject(), "ImgUrl")));
                }
                data.add(view);
            }
        }
        return ld(200, "", null, data);
    }

    // ---- news and activities ----

    /** A news item or activity with its estate's name and icon, its images made absolute. */
    private JsonObject withEstate(JsonObject item, String imagesKey) {
        JsonObject view = item.deepCopy();
        JsonObject estate = find("estates", "EstId", str(item, "EstId"));
        view.addProperty("EstName", str(estate, "EstName"));
        view.addProperty("IconUrl", url(str(estate, "IconUrl")));
        for (JsonElement img : view.getAsJsonArray(imagesKey)) {
            img.getAsJsonObject().addProperty("ImgUrl", url(str(img.getAsJsonObject(), "ImgUrl")));
        }
        return view;
    }

    /** Online items of one estate (EstId) or of all, newest first. */
    private List<JsonObject> online(String list, String estId, String dateKey, String imagesKey) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : objects(db().getAsJsonArray(list))) {
            if (item.get("IsOnline").getAsBoolean() && (estId == null || estId.equals(str(item, "EstId")))) {
                result.add(withEstate(item, imagesKey));
            }
        }
        Collections.sort(result, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, dateKey).compareTo(str(a, dateKey));
            }
        });
        return result;
    }

    private Object infos(StandInServer.Request request) {
        return page(request, online("infos", request.param("EstId"), "ModDate", "InfoImgs"));
    }

    private Object infoDetail(StandInServer.Request request) {
        JsonObject info = find("infos", "InfoId", request.param("id"));
        if (info == null) {
            return ld(404, "资讯不存在", null, null);
        }
        JsonObject data = info.getAsJsonObject("InfoData");
        data.addProperty("VisitCnt", data.get("VisitCnt").getAsInt() + 1);
        return ld(200, "", null, withEstate(info, "InfoImgs"));
    }

    private Object acts(StandInServer.Request request) {
        return page(request, online("acts", request.param("EstId"), "ValidBegin", "ActImgs"));
    }

    private Object actDetail(StandInServer.Request request) {
        JsonObject act = find("acts", "ActId", request.param("id"));
        if (act == null) {
            return ld(404, "活动不存在", null, null);
        }
        JsonObject data = act.getAsJsonObject("ActData");
        data.addProperty("VisitCnt", data.get("VisitCnt").getAsInt() + 1);
        JsonObject view = withEstate(act, "ActImgs");
        JsonArray estImgs = new JsonArray();
        for (JsonObject img : objects(db().getAsJsonArray("images"))) {
            if (str(act, "EstId").equals(str(img, "EstId"))) {
                JsonObject i = new JsonObject();
                i.addProperty("ImgUrl", url(str(img, "ImgUrl")));
                estImgs.add(i);
            }
        }
        view.add("EstImgs", estImgs);
        return ld(200, "", null, view);
    }

    // ---- staff ----

    /** A staff member as EstStaff reads one, from the staff directory. */
    private JsonObject estStaffView(String cityCode, String staffNo) {
        JsonObject s = StaffRoutes.staffMember(server, cityCode, staffNo);
        if (s == null) {
            return null;
        }
        JsonObject v = new JsonObject();
        v.add("StaffNo", s.get("StaffNo"));
        v.add("CnName", s.get("CnName"));
        v.add("CityCode", s.get("CityCode"));
        v.add("Title", s.get("Title"));
        v.add("Department", s.get("DeptName"));
        v.add("Mobile", s.get("Mobile"));
        v.add("Vip", s.get("Vip"));
        v.addProperty("StaffImgUrl", server.base + "/web/image/" + s.get("StaffNo").getAsString() + ".jpg");
        return v;
    }

    private Object estStaff(StandInServer.Request request) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject link : objects(db().getAsJsonArray("estStaff"))) {
            if (String.valueOf(request.param("EstId")).equals(str(link, "EstId"))) {
                result.add(estStaffView(str(link, "CityCode"), str(link, "StaffNo")));
            }
        }
        return page(request, result);
    }

    // ---- comments and replies ----

    private JsonObject replyView(JsonObject reply) {
        JsonObject view = reply.deepCopy();
        String id = str(reply, "ReplyId");
        int children = 0;
        for (JsonObject r : objects(db().getAsJsonArray("replies"))) {
            if (id.equals(str(r, "RootId"))) {
                children++;
            }
        }
        view.addProperty("ReplyCount", children);
        view.addProperty("ReplyAgreeCount", likes("reply", id));
        view.addProperty("EstName", str(find("estates", "EstId", str(reply, "EstId")), "EstName"));
        view.add("ReplyStaff", estStaffView(str(reply, "CityCode"), str(reply, "StaffNo")));
        JsonArray images = new JsonArray();
        for (JsonElement img : reply.getAsJsonArray("ReplyImgIds")) {
            JsonObject upload = find("replyImages", "ImgId", img.getAsString());
            JsonObject i = new JsonObject();
            i.addProperty("ImgUrl", url(str(upload, "ImgUrl")));
            images.add(i);
        }
        view.add("ReplyImages", images);
        return view;
    }

    /**
     * The comments (type 0, of one estate when EstId is given), the caller's own comments
     * (type 1) or the caller's own replies (type 2), newest first; with replyId, the replies
     * under that comment, oldest first.
     */
    private Object replies(StandInServer.Request request) {
        JsonObject caller = caller(request);
        String estId = request.param("EstId");
        String rootId = request.param("replyId");
        int type = intParam(request, "type", 0);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject reply : objects(db().getAsJsonArray("replies"))) {
            int replyType = reply.get("ReplyType").getAsInt();
            boolean mine = caller != null && str(caller, "StaffNo").equals(str(reply, "StaffNo"));
            boolean wanted;
            if (rootId != null) {
                wanted = rootId.equals(str(reply, "RootId"));
            } else if (type == 1) {
                wanted = replyType == COMMENT && mine;
            } else if (type == 2) {
                wanted = replyType == REPLY && mine;
            } else {
                wanted = replyType == COMMENT && (estId == null || estId.equals(str(reply, "EstId")));
            }
            if (wanted) {
                result.add(replyView(reply));
            }
        }
        final boolean oldestFirst = rootId != null;
        Collections.sort(result, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Long.compare(a.get("ModDate").getAsLong(), b.get("ModDate").getAsLong());
                return oldestFirst ? c : -c;
            }
        });
        return page(request, result);
    }

    private Object replyDetail(StandInServer.Request request) {
        JsonObject reply = find("replies", "ReplyId", request.param("replyId"));
        if (reply == null) {
            return ld(404, "该点评已删除", null, null);
        }
        return ld(200, "", null, replyView(reply));
    }

    /**
     * A comment (type 22) on an estate or a reply (type 23) under a comment, by the caller; an
     * empty text is refused. Type 1 likes the estate.
     */
    private Object addReply(StandInServer.Request request) {
        JsonObject caller = caller(request);
        if (caller == null) {
            return ld(401, "请重新登录", null, null);
        }
        int type = intParam(request, "ReplyType", 0);
        String estId = request.param("EstId");
        JsonObject estate = find("estates", "EstId", estId);
        if (estate == null) {
            return ld(404, "楼盘不存在", null, null);
        }
        if (type == 1) {
            return like(request, "estate", estId, "estates", "EstId", "EstData");
        }
        String content = request.param("ReplyContent");
        if (content == null || content.trim().isEmpty()) {
            return ld(400, "请输入内容", null, null);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ReplyId", "R" + (db().getAsJsonArray("replies").size() + 1) + "-" + now());
        reply.addProperty("EstId", estId);
        reply.addProperty("ReplyType", type);
        reply.addProperty("ReplyContent", content);
        reply.addProperty("StaffNo", str(caller, "StaffNo"));
        reply.addProperty("CityCode", str(caller, "CityCode"));
        reply.addProperty("Score", 0);
        reply.addProperty("ModDate", now());
        reply.addProperty("IsOnline", true);
        JsonElement images = request.json.get("ReplyImgIds");
        reply.add("ReplyImgIds", images != null && images.isJsonArray() ? images : new JsonArray());
        if (type == REPLY) {
            JsonObject root = find("replies", "ReplyId", request.param("RootId"));
            if (root == null) {
                return ld(404, "该点评已删除", null, null);
            }
            reply.addProperty("RootId", str(root, "ReplyId"));
            reply.addProperty("ReplyToId", request.param("ReplyToId"));
            JsonObject to = StaffRoutes.staffMember(server, request.param("ReplyToCityCode"), request.param("ReplyToStaffNo"));
            reply.addProperty("ReplyToStaffName", to == null ? null : str(to, "CnName"));
        }
        db().getAsJsonArray("replies").add(reply);
        return ld(200, "", null, null);
    }

    /** The author deletes a comment (with its replies) or a reply. */
    private Object deleteReply(StandInServer.Request request) {
        JsonObject caller = caller(request);
        JsonObject reply = find("replies", "ReplyId", request.param("replyId"));
        if (reply == null) {
            return ld(404, "该点评已删除", null, null);
        }
        if (caller == null || !str(caller, "StaffNo").equals(str(reply, "StaffNo"))) {
            return ld(403, "只能删除自己的点评", null, null);
        }
        JsonArray replies = db().getAsJsonArray("replies");
        String id = str(reply, "ReplyId");
        for (int i = replies.size() - 1; i >= 0; i--) {
            JsonObject r = replies.get(i).getAsJsonObject();
            if (id.equals(str(r, "ReplyId")) || id.equals(str(r, "RootId"))) {
                replies.remove(i);
            }
        }
        return ld(200, "", null, null);
    }

    /**
     * A like of the caller: counted once per agent and target; for an estate, news item or
     * activity the count in its statistics (dataKey) goes up too.
     */
    private Object like(StandInServer.Request request, String kind, String id, String list, String key, String dataKey) {
        JsonObject target = list == null ? find("replies", "ReplyId", id) : find(list, key, id);
        if (target == null) {
            return ld(404, "内容不存在", null, null);
        }
        JsonArray likes = db().getAsJsonArray("likes");
        JsonObject caller = caller(request);
        if (caller == null) {
            return ld(401, "请重新登录", null, null);
        }
        for (JsonObject like : objects(likes)) {
            if (kind.equals(str(like, "Kind")) && id.equals(str(like, "Id")) && str(caller, "StaffNo").equals(str(like, "StaffNo"))) {
                return ld(409, "您已经赞过了", null, null);
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("Kind", kind);
        like.addProperty("Id", id);
        like.addProperty("StaffNo", str(caller, "StaffNo"));
        likes.add(like);
        if (dataKey != null) {
            JsonObject data = target.getAsJsonObject(dataKey);
            data.addProperty("AttitudesCnt", data.get("AttitudesCnt").getAsInt() + 1);
        }
        return ld(200, "", null, null);
    }

    private int likes(String kind, String id) {
        int n = 0;
        for (JsonObject like : objects(db().getAsJsonArray("likes"))) {
            if (kind.equals(str(like, "Kind")) && id.equals(str(like, "Id"))) {
                n++;
            }
        }
        return n;
    }

    // ---- favourites ----

    /** The favourites of an agent (all agents when staffNo is null), of one estate or of all. */
    private List<JsonObject> follows(String staffNo, String estId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject f : objects(db().getAsJsonArray("follows"))) {
            if ((staffNo == null || staffNo.equals(str(f, "StaffNo"))) && (estId == null || estId.equals(str(f, "EstId")))) {
                result.add(f);
            }
        }
        return result;
    }

    /**
     * GET with _dpms=EstId: whether the caller keeps that estate (a list of 0 or 1); GET: the
     * caller's favourite estates, latest first; POST adds one, DELETE removes one (Data = done).
     */
    private Object follow(StandInServer.Request request) {
        JsonObject caller = caller(request);
        if (caller == null) {
            return ld(401, "请重新登录", null, null);
        }
        String staffNo = str(caller, "StaffNo");
        JsonArray all = db().getAsJsonArray("follows");
        if ("POST".equals(request.method) || "DELETE".equals(request.method)) {
            String estId = request.param("EstId");
            List<JsonObject> existing = follows(staffNo, estId);
            if ("POST".equals(request.method)) {
                if (find("estates", "EstId", estId) == null) {
                    return ld(404, "楼盘不存在", null, false);
                }
                if (existing.isEmpty()) {
                    JsonObject f = new JsonObject();
                    f.addProperty("StaffNo", staffNo);
                    f.addProperty("EstId", estId);
                    f.addProperty("ModDate", now());
                    all.add(f);
                }
                return ld(200, "", null, true);
            }
            for (JsonObject f : existing) {
                all.remove(f);
            }
            return ld(200, "", null, !existing.isEmpty());
        }
        List<JsonObject> mine = follows(staffNo, "EstId".equals(request.param("_dpms")) ? request.param("estId") : null);
        Collections.sort(mine, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("ModDate").getAsLong(), a.get("ModDate").getAsLong());
            }
        });
        List<JsonObject> estates = new ArrayList<>();
        for (JsonObject f : mine) {
            estates.add(estateView(find("estates", "EstId", str(f, "EstId"))));
        }
        return page(request, estates);
    }

    // ---- reply images ----

    /** Keeps an uploaded reply image (base64 ImgData) and answers its id and address. */
    private Object replyImage(StandInServer.Request request) {
        String data = request.param("ImgData");
        if (data == null || data.isEmpty()) {
            return ld(400, "图片为空", null, null);
        }
        JsonArray images = db().getAsJsonArray("replyImages");
        int id = images.size() + 1;
        JsonObject upload = new JsonObject();
        upload.addProperty("ImgId", String.valueOf(id));
        upload.addProperty("ImgUrl", "/img/reply/" + id + ".jpg");
        upload.addProperty("ContentLength", java.util.Base64.getMimeDecoder().decode(data).length);
        images.add(upload);
        JsonObject view = new JsonObject();
        view.addProperty("ImgId", id);
        view.addProperty("ReplyId", "0");
        view.addProperty("ImgName", id + ".jpg");
        view.addProperty("ImgUrl", url(str(upload, "ImgUrl")));
        view.add("ContentLength", upload.get("ContentLength"));
        view.addProperty("ModDate", now());
        return ld(200, "", null, view);
    }
}
