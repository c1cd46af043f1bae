/*
 * Stand-in server, listing-ads family (AdsApi: <APlusDomain>/api/<path>, the same prefix as the
 * A+ brokerage family). Keeps each staff member's advert posts and online quota from data.json
 * "ads"; lists, shows, refreshes and takes posts on and off line. Cities on the new paths and on
 * the old ones (ApiReplaceUtil) reach the same route, with lower-case or PascalCase keys.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.server.BrokerageRoutes.failed;
import static standin.server.BrokerageRoutes.ok;

class AdsRoutes implements StandInServer.Routes {

    private final StandInServer server;

    AdsRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "advert/properties":
            case "WebApiAdvert/advert-propertys":
                return search(request);
            case "advert/property-detail":
            case "WebApiAdvert/advert-propertys-detail":
                return detail(request);
            case "WebApiAdvert/Refresh":
                return refresh(request);
            case "advert/batch-offline":
            case "WebApiAdvert/batch-offline":
                return setOnline(request, false);
            case "advert/batch-online":
            case "WebApiAdvert/batch-online":
                return setOnline(request, true);
            case "advert/online-permissions":
            case "WebApiAdvert/online-permissions":
                return quota(request);
            default:
                return null;
        }
    }

    private JsonObject ads() {
        return server.data.getAsJsonObject("ads");
    }

    /** A parameter under its lower-case or its PascalCase key. */
    private static String param(StandInServer.Request request, String lower, String pascal) {
        String value = request.param(lower);
        return value != null ? value : request.param(pascal);
    }

    private JsonObject post(String key, String value) {
        for (JsonElement e : ads().getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (post.get(key).getAsString().equals(value)) {
                return post;
            }
        }
        return null;
    }

    /** The post as the app reads it, its image paths made absolute on this server. */
    private JsonObject view(JsonObject post) {
        JsonObject copy = post.deepCopy();
        copy.addProperty("DefaultImage", server.base + post.get("DefaultImage").getAsString());
        if (copy.has("Photos")) {
            for (JsonElement p : copy.getAsJsonArray("Photos")) {
                JsonObject photo = p.getAsJsonObject();
                photo.addProperty("ImgPath", server.base + photo.get("ImgPath").getAsString());
            }
        }
        return copy;
    }

    /** One page (1-based) of a staff member's posts of one type, online or offline. */
    private Object search(StandInServer.Request request) {
        String staffNo = param(request, "staffno", "StaffNo");
        String type = param(request, "posttype", "PostType");
        boolean online = "online".equals(param(request, "poststatus", "PostStatus"));
        int index = Integer.parseInt(param(request, "pageindex", "PageIndex"));
        int size = Integer.parseInt(param(request, "pagesize", "PageSize"));
        JsonArray records = new JsonArray();
        int skip = (index - 1) * size;
        for (JsonElement e : ads().getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (post.get("StaffNo").getAsString().equals(staffNo) && post.get("PostType").getAsString().equals(type)
                    && post.get("IsOnline").getAsBoolean() == online && skip-- <= 0 && records.size() < size) {
                JsonObject record = view(post);
                record.remove("Photos");
                records.add(record);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Status", 200);
        reply.put("StatusMassage", "");
        reply.put("Records", records);
        return reply;
    }

    private Object detail(StandInServer.Request request) {
        JsonObject post = post("AdvertKeyid", String.valueOf(request.param("AdvertKeyId")));
        if (post == null) {
            return failed("广告不存在");
        }
        JsonObject reply = view(post);
        reply.addProperty("Flag", true);
        reply.addProperty("ErrorMsg", "");
        return reply;
    }

    /** Moves an online post of the caller to the top: its update time becomes now. */
    private Object refresh(StandInServer.Request request) {
        JsonObject post = post("PostId", String.valueOf(request.param("postid")));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (post == null || !post.get("StaffNo").getAsString().equals(request.param("staffno"))) {
            reply.put("Status", 404);
            reply.put("StatusMassage", "房源不存在");
        } else if (!post.get("IsOnline").getAsBoolean()) {
            reply.put("Status", 400);
            reply.put("StatusMassage", "房源已下架");
        } else {
            post.addProperty("UpdateTime", System.currentTimeMillis());
            reply.put("Status", 200);
            reply.put("StatusMassage", "");
        }
        return reply;
    }

    /**
     * Takes the posts named in KeyIds on or off line. Putting a post online uses one of its
     * owner's quota and is refused when none is left.
     */
    private Object setOnline(StandInServer.Request request, boolean online) {
        JsonElement ids = request.json.get("KeyIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return failed("请选择房源");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject post = post("AdvertKeyid", id.getAsString());
            if (post == null) {
                return failed("广告不存在：" + id.getAsString());
            }
            if (online && !post.get("IsOnline").getAsBoolean()) {
                JsonObject quota = quotaOf(post.get("StaffNo").getAsString());
                int left = quota == null ? 0 : quota.get("CountPropertyAd").getAsInt();
                if (left <= 0) {
                    return failed("剩余可上架数量不足");
                }
                quota.addProperty("CountPropertyAd", left - 1);
            }
            post.addProperty("IsOnline", online);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("OperateResult", true);
        result.put("FaildReason", "");
        return ok("OperateResult", result);
    }

    private JsonObject quotaOf(String staffNo) {
        for (JsonElement e : ads().getAsJsonArray("quotas")) {
            if (e.getAsJsonObject().get("StaffNo").getAsString().equals(staffNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The caller's (staffno header) advert permission and posts left to put online. */
    private Object quota(StandInServer.Request request) {
        JsonObject quota = quotaOf(String.valueOf(request.header("staffno")));
        Map<String, Object> reply = ok(null, null);
        reply.put("AdmPermission", quota != null && quota.get("AdmPermission").getAsBoolean());
        reply.put("CountPropertyAd", quota == null ? 0 : quota.get("CountPropertyAd").getAsInt());
        // the listing-ad package of the staff member, which publishing from a property's detail checks
        for (String key : new String[]{"RegisterTrustsOnOff", "RegisterTrustAudit", "CountSalePropertyAd",
                "SalePackageCount", "CountRentPropertyAd", "PackageCount"}) {
            reply.put(key, quota == null || !quota.has(key) ? 0 : quota.get(key).getAsInt());
        }
        return reply;
    }
}
