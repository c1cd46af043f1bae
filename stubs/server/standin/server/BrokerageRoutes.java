/*
 * Stand-in server, A+ brokerage family (AgencyApi: <APlusDomain>/api/<path>). Replies carry
 * Flag, ErrorMsg and RunTime as AgencyBean reads them. Cities on the new paths and on the old
 * ones (ApiReplaceUtil) reach the same route.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class BrokerageRoutes implements StandInServer.Routes {

    private final StandInServer server;

    BrokerageRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "permission/user-permisstion":
            case "WebApiPermisstion/get_user_permisstion":
                return userPermissions(request);
            case "permission/update-parameter":
            case "WebApiPermisstion/get_sysparam_and_updatetime":
                return sysParam(request);
            case "permission/modify-password":
            case "WebApiPermisstion/Organization-change-password":
                return modifyPassword(request);
            case "property/properties":
            case "WebApiProperty/get_props":
            case "property/auto-property":
                return new Listings(server).list(request);
            case "property/detail":
            case "WebApiProperty/get_prop_detail":
                return new Listings(server).detail(request);
            case "property/auto-estate":
            case "WebApiProperty/get_Prop_param_hint":
                return new Listings(server).estatePrompts(request);
            case "property/favorite-property":
            case "WebApiProperty/favorite_property":
                return new Listings(server).favourite(request, true);
            case "property/cancel-favorite-property":
            case "WebApiProperty/cancel_favorite_property":
                return new Listings(server).favourite(request, false);
            case "property/trustor":
            case "WebApiProperty/get_trustors":
                return new Listings(server).owners(request);
            case "property/only-trusts":
            case "WebApiProperty/get_only_trusts":
                return new Listings(server).onlyTrusts(request);
            case "property/trust-record":
                return new Listings(server).entrust(request);
            case "property/property-trust-record-add":
                return new Listings(server).addEntrust(request);
            case "property/property-trust-record-modify":
                return new Listings(server).editEntrust(request);
            case "property/property-trust-record-remove":
                return new Listings(server).deleteEntrust(request);
            case "property/property-expand-list":
                return new Listings(server).reviews(request);
            case "property/add-property-expand":
                return new Listings(server).addReview(request);
            case "property/edit-property-expand":
                return new Listings(server).editReview(request);
            case "property/audit-property-expand":
                return new Listings(server).auditReview(request);
            case "property/del-property-expand":
                return new Listings(server).deleteReview(request);
            case "WebApiProperty/property-call-record":
                return new Listings(server).callRecords(request);
            case "property/property-share":
                return new Listings(server).sharePages(request);
            case "WebApiProperty/check-danger-keyword":
                return new Listings(server).checkWords(request);
            case "WebApiProperty/share-log":
                return new Listings(server).shareLog(request);
            case "external/exist-register-trust-property":
            case "WebApiAdvert/FindHasRegisterTrustPropertyById":
                return new Listings(server).entrustState(request);
            case "external/exist-property-advert":
            case "WebApiAdvert/FindExistPropertyById":
                return new Listings(server).existingAd(request);
            case "property/detail-edit":
            case "WebApiProperty/prop_detail_edit":
                return new Listings(server).editForm(request);
            case "property/property-edit":
            case "WebApiProperty/property-edit":
                return new Listings(server).saveEdit(request);
            default:
                return null;
        }
    }

    static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Flag", true);
        m.put("ErrorMsg", "");
        m.put("RunTime", String.valueOf(System.currentTimeMillis()));
        if (key != null) {
            m.put(key, value);
        }
        return m;
    }

    static Map<String, Object> failed(String message) {
        Map<String, Object> m = ok(null, null);
        m.put("Flag", false);
        m.put("ErrorMsg", message);
        return m;
    }

    /** One entry per department of each asked staff number. */
    private Object userPermissions(StandInServer.Request request) {
        JsonElement numbers = request.json.get("UserNumbers");
        if (numbers == null || !numbers.isJsonArray()) {
            return failed("UserNumbers missing");
        }
        JsonArray infos = new JsonArray();
        for (JsonElement no : numbers.getAsJsonArray()) {
            for (JsonElement e : server.data.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!user.get("StaffNo").getAsString().equals(no.getAsString())) {
                    continue;
                }
                for (JsonElement d : user.getAsJsonArray("Departments")) {
                    JsonObject dept = d.getAsJsonObject();
                    JsonObject identify = new JsonObject();
                    identify.add("UId", user.get("StaffNo"));
                    identify.add("UName", user.get("CnName"));
                    identify.add("UserNo", user.get("StaffNo"));
                    identify.add("DepartId", dept.get("DepartId"));
                    identify.add("DepartName", dept.get("DepartName"));
                    identify.add("RoleCode", dept.get("RoleCode"));
                    JsonObject perms = new JsonObject();
                    perms.add("DepartmentKeyIds", dept.get("DepartId"));
                    perms.addProperty("RightUpdateTime", "2026-01-01T00:00:00");
                    perms.add("Rights", dept.get("Rights"));
                    perms.add("MenuPermisstion", dept.get("MenuPermisstion"));
                    perms.add("OperatorValPermisstion", dept.get("OperatorValPermisstion"));
                    JsonObject info = new JsonObject();
                    info.add("LockFlag", dept.get("LockFlag"));
                    info.add("Identify", identify);
                    info.add("Permisstions", perms);
                    info.addProperty("AccountInfo", "token-" + user.get("StaffNo").getAsString() + "-" + dept.get("DepartId").getAsString());
                    infos.add(info);
                }
            }
        }
        return ok("PermUserInfos", infos);
    }

    /**
     * The system parameters when the server's are newer than the caller's UpdateTime
     * ("yyyy-MM-dd HH:mm:ss"; none sent counts as older); otherwise only NeedUpdate false.
     */
    private Object sysParam(StandInServer.Request request) {
        JsonObject params = server.data.getAsJsonObject("sysParam");
        String serverTime = params.get("UpdateTime").getAsString();
        String callerTime = request.param("UpdateTime");
        boolean needUpdate = callerTime == null || serverTime.compareTo(callerTime) > 0;
        Map<String, Object> reply = ok("NeedUpdate", needUpdate);
        reply.put("SysParamNewUpdTime", serverTime);
        reply.put("SysParamNewUpdateTime", serverTime);
        reply.put("SysParam", needUpdate ? params.get("SysParam") : null);
        return reply;
    }

    /** Changes the caller's (staffno header) domain password, given the old one. */
    private Object modifyPassword(StandInServer.Request request) {
        JsonObject user = null;
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("StaffNo").getAsString().equals(request.header("staffno"))) {
                user = e.getAsJsonObject();
            }
        }
        String newPassword = request.param("NewPassword");
        if (user == null) {
            return failed("unknown staff");
        }
        if (!user.get("DomainPass").getAsString().equals(request.param("OldPassword"))) {
            return failed("Old password is wrong");
        }
        if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(request.param("NewPassword2"))) {
            return failed("The new passwords differ");
        }
        user.addProperty("DomainPass", newPassword);
        return ok(null, null);
    }
}
