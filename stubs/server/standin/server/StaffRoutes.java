/*
 * Stand-in server, staff family: the staff-info api (StaffInfoApi: <staff_info_url>Staff) answers
 * a colleague's profile from data.json "staff", and the chat message-record api
 * (MessageRecordApi: <message_record_url>MessageRecordRequest) keeps each chat message sent, in
 * "messageRecords".
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class StaffRoutes implements StandInServer.Routes {

    private final StandInServer server;

    StaffRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "Staff":
                return staff(request);
            case "MessageRecordRequest":
                return messageRecord(request);
            default:
                return null;
        }
    }

    /** The staff member of a city and staff number (the chat ids carry it lower-cased). */
    static JsonObject staffMember(StandInServer server, String cityCode, String staffNo) {
        for (JsonElement e : server.data.getAsJsonArray("staff")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("CityCode").getAsString().equals(cityCode) && s.get("StaffNo").getAsString().equalsIgnoreCase(staffNo)) {
                return s;
            }
        }
        return null;
    }

    private Object staff(StandInServer.Request request) {
        JsonObject staff = staffMember(server, String.valueOf(request.param("cityCode")), String.valueOf(request.param("staffNo")));
        if (staff == null) {
            return StandInServer.hk(404, "no such staff member", null);
        }
        return StandInServer.hk(200, "", staff);
    }

    private Object messageRecord(StandInServer.Request request) {
        JsonObject record = request.json.deepCopy();
        record.addProperty("RecordTime", System.currentTimeMillis());
        server.data.getAsJsonArray("messageRecords").add(record);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Result", true);
        return m;
    }
}
