/*
 * Stand-in server, house-keeper platform family (HKApi: <house_keeper_url><path>). Replies are
 * {RCode, RMessage, Result} as HkBean reads them; help.html is the login help page (help_url).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.server.StandInServer.hk;

class HouseKeeperRoutes implements StandInServer.Routes {

    private final StandInServer server;

    HouseKeeperRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "AppVersion":
                return appVersion(request);
            case "StartAnimation":
                return hk(200, "", server.data.getAsJsonObject("app").get("splashUrl").getAsString());
            case "help.html":
                return server.data.getAsJsonObject("app").get("helpPage").getAsString();
            case "AccountLock":
                return accountLock(request);
            case "Login":
                return login(request);
            case "HomeConfig":
                return homeConfig(request);
            case "DeviceLock":
                return deviceLock(request);
            default:
                return null;
        }
    }

    /** The newest version published for the caller's platform. */
    private Object appVersion(StandInServer.Request request) {
        String platform = request.header("platform") == null ? "android" : request.header("platform");
        JsonObject newest = null;
        for (JsonElement e : server.data.getAsJsonObject("app").getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("Platform").getAsString().equalsIgnoreCase(platform)
                    && (newest == null || v.get("ClientVer").getAsInt() > newest.get("ClientVer").getAsInt())) {
                newest = v;
            }
        }
        if (newest == null) {
            return hk(404, "no version for " + platform, null);
        }
        JsonObject reply = newest.deepCopy();
        reply.addProperty("UpdateUrl", server.base + reply.get("UpdateUrl").getAsString());
        return hk(200, "", reply);
    }

    /**
     * GET checks the caller's session (an unknown session is refused, which logs the app out)
     * and answers whether the account's gesture lock was reset on the server ("GestureReset",
     * set by an administrator): the lock screen then asks for a new gesture instead of the
     * password. POST (a new gesture was set) clears the reset.
     */
    private Object accountLock(StandInServer.Request request) {
        String session = request.header("HKSession");
        if (session == null || session.isEmpty()) {
            return hk(200, "", false);
        }
        JsonObject user = userOfSession(session);
        if (user == null) {
            return hk(401, "session expired", false);
        }
        if ("POST".equals(request.method)) {
            user.remove("GestureReset");
        }
        return hk(200, "", user.has("GestureReset") && user.get("GestureReset").getAsBoolean());
    }

    /** Unbinds the caller's account from the device it logged in on (Result 0: unbound). */
    private Object deviceLock(StandInServer.Request request) {
        JsonObject user = userOfSession(String.valueOf(request.header("HKSession")));
        if (user == null) {
            return hk(401, "session expired", 1);
        }
        if (!user.has("DeviceUdid")) {
            return hk(200, "no device bound to this account", 1);
        }
        user.remove("DeviceUdid");
        return hk(200, "", 0);
    }

    /** A known account with its password opens a new session; anything else is refused. */
    private Object login(StandInServer.Request request) {
        JsonObject user = user(String.valueOf(request.param("DomainAccount")));
        if (user == null || !user.get("DomainPass").getAsString().equals(request.param("DomainPass"))) {
            return hk(401, "Wrong domain account or password", null);
        }
        String session = java.util.UUID.randomUUID().toString();
        JsonObject s = new JsonObject();
        s.addProperty("session", session);
        s.addProperty("account", user.get("DomainAccount").getAsString());
        server.data.getAsJsonArray("sessions").add(s);
        if (request.header("Udid") != null) {
            user.addProperty("DeviceUdid", request.header("Udid"));
        }
        JsonObject domainUser = new JsonObject();
        for (String key : new String[]{"DomainAccount", "CnName", "StaffNo", "CityCode", "CompanyName", "Title"}) {
            domainUser.add(key, user.get(key));
        }
        domainUser.addProperty("AgentUrl", server.base + "/web/image/" + user.get("StaffNo").getAsString() + ".jpg");
        JsonObject result = new JsonObject();
        result.addProperty("Session", session);
        result.add("DomainUser", domainUser);
        return hk(200, "", result);
    }

    /** The configuration entries of the asked type, the hosts pointing at this server. */
    private Object homeConfig(StandInServer.Request request) {
        JsonArray result = new JsonArray();
        String type = request.param("configType");
        int length = request.param("length") == null ? Integer.MAX_VALUE : Integer.parseInt(request.param("length"));
        for (JsonElement e : server.data.getAsJsonArray("homeConfig")) {
            JsonObject c = e.getAsJsonObject();
            if (result.size() < length && (type == null || c.get("ConfigType").getAsString().equals(type))) {
                JsonObject copy = c.deepCopy();
                copy.addProperty("JumpContent", c.get("JumpContent").getAsString().replace("{base}", server.base));
                result.add(copy);
            }
        }
        return hk(200, "", result);
    }

    JsonObject userOfSession(String session) {
        JsonArray sessions = server.data.getAsJsonArray("sessions");
        for (JsonElement e : sessions) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("session").getAsString().equals(session)) {
                return user(s.get("account").getAsString());
            }
        }
        return null;
    }

    JsonObject user(String account) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("DomainAccount").getAsString().equalsIgnoreCase(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
