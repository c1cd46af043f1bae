/*
 * Stand-in server, house-keeper platform family (HKApi: <house_keeper_url><path>), the routes of
 * the main screens: the configured apps and modules of a city (home grid, all apps, home events,
 * work tab), the official messages and the feedback. Replies are {RCode, RMessage, Result} as
 * HkBean reads them; "{base}" in the data becomes this server's address.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.hk;

class HomeAppRoutes implements StandInServer.Routes {

    private final StandInServer server;

    HomeAppRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "AppConfigRelation":
                return appConfigRelation(request);
            case "Info":
                return request.param("infoId") != null ? info(request) : infoList(request);
            case "Feedback":
                return feedback(request);
            default:
                return null;
        }
    }

    /** The entries of the asked location for the caller's city, in display order. */
    private Object appConfigRelation(StandInServer.Request request) {
        String location = request.param("location");
        String city = cityOf(request);
        if (city == null) {
            return hk(401, "session expired", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("appConfigRelations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ShowLocation").getAsString().equals(location) && c.get("CompanyCode").getAsString().equals(city)) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingInt(c -> c.get("DispIndex").getAsInt()));
        JsonArray result = new JsonArray();
        for (JsonObject c : found) {
            result.add(withBase(server, c));
        }
        return hk(200, "", result);
    }

    /** One page of the city's official messages, newest first. */
    private Object infoList(StandInServer.Request request) {
        String city = cityOf(request);
        if (city == null) {
            return hk(401, "session expired", null);
        }
        int start = request.param("startIndex") == null ? 0 : Integer.parseInt(request.param("startIndex"));
        int length = request.param("length") == null ? 10 : Integer.parseInt(request.param("length"));
        List<JsonObject> infos = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("officialMessages")) {
            if (e.getAsJsonObject().get("CompanyCode").getAsString().equals(city)) {
                infos.add(e.getAsJsonObject());
            }
        }
        infos.sort(Comparator.comparing((JsonObject i) -> i.get("UpdateTime").getAsString()).reversed());
        JsonArray page = new JsonArray();
        for (int i = start; i < infos.size() && i < start + length; i++) {
            page.add(infos.get(i));
        }
        return hk(200, "", page);
    }

    /** One official message of the caller's city. */
    private Object info(StandInServer.Request request) {
        String city = cityOf(request);
        for (JsonElement e : server.data.getAsJsonArray("officialMessages")) {
            JsonObject info = e.getAsJsonObject();
            if (info.get("InfoId").getAsString().equals(request.param("infoId")) && info.get("CompanyCode").getAsString().equals(city)) {
                return hk(200, "", info);
            }
        }
        return hk(404, "no such message", null);
    }

    /** Keeps a feedback with its sender; an empty one is refused. */
    private Object feedback(StandInServer.Request request) {
        JsonObject user = userOf(request);
        if (user == null) {
            return hk(401, "session expired", null);
        }
        String content = request.param("Content");
        if (content == null || content.trim().isEmpty()) {
            return hk(400, "feedback is empty", null);
        }
        JsonObject feedback = new JsonObject();
        feedback.add("StaffNo", user.get("StaffNo"));
        feedback.addProperty("Content", content);
        feedback.addProperty("Time", java.time.LocalDateTime.now().withNano(0).toString());
        server.data.getAsJsonArray("feedbacks").add(feedback);
        return hk(200, "", null);
    }

    /** The city of the caller's session. */
    private String cityOf(StandInServer.Request request) {
        JsonObject user = userOf(request);
        return user == null ? null : user.get("CityCode").getAsString();
    }

    private JsonObject userOf(StandInServer.Request request) {
        String session = request.header("HKSession");
        for (JsonElement e : server.data.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("session").getAsString().equals(session)) {
                for (JsonElement u : server.data.getAsJsonArray("users")) {
                    if (u.getAsJsonObject().get("DomainAccount").getAsString().equals(s.get("account").getAsString())) {
                        return u.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** A copy of the data with "{base}" in its texts replaced by this server's address. */
    static JsonElement withBase(StandInServer server, JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", server.base));
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                copy.add(withBase(server, x));
            }
            return copy;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                copy.add(x.getKey(), withBase(server, x.getValue()));
            }
            return copy;
        }
        return e;
    }
}
