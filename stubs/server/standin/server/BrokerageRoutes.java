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
}
