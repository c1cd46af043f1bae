/*
 * Stand-in server, virtual-number services: the virtual-call configuration (GET <VirtualCallUrl>,
 * an AgencyAppConfig) and the China Mobile A+ number service (DASApi: <DascomUrl><path>), which
 * keeps each staff member's registered phone (msisdn) and the virtual number bound to it. DAS
 * replies are {header: {resultCode, diagnostic}, body}; resultCode "0000" means success.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class VirtualNumberRoutes implements StandInServer.Routes {

    private final StandInServer server;

    VirtualNumberRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "":
                return server.data.getAsJsonObject("virtualCallConfig");
            case "GetMsisdn.do":
            case "GetMsisdnObject.do":
                return getNumber(request);
            case "ChangeMsisdn.do":
                return changeNumber(request);
            case "ReceiveNumber.do":
                return receiveNumber(request);
            default:
                return null;
        }
    }

    /** The numbers of the staff member the header names. */
    private Object getNumber(StandInServer.Request request) {
        JsonObject number = numberOf(request);
        if (number == null) {
            return das("1001", "该员工未开通隐私号码", null);
        }
        JsonArray body = new JsonArray();
        body.add(number);
        return das("0000", "", body);
    }

    /** Registers a new phone for the staff member the header names. */
    private Object changeNumber(StandInServer.Request request) {
        JsonObject number = numberOf(request);
        JsonElement body = request.json.get("body");
        String msisdn = body == null || !body.isJsonObject() || !body.getAsJsonObject().has("msisdn")
                ? "" : body.getAsJsonObject().get("msisdn").getAsString();
        if (number == null) {
            return das("1001", "该员工未开通隐私号码", null);
        }
        if (!msisdn.matches("1\\d{10}")) {
            return das("1002", "手机号码格式错误", null);
        }
        number.addProperty("msisdn", msisdn);
        return das("0000", "", number);
    }

    /**
     * Binds the staff member the header names to an owner of a property for a call through the
     * line: the call goes on the property's call records (Listings) and the line's number is
     * returned.
     */
    private Object receiveNumber(StandInServer.Request request) {
        JsonElement header = request.json.get("header");
        JsonElement body = request.json.get("body");
        if (header == null || !header.isJsonObject() || body == null || !body.isJsonObject()) {
            return das("1003", "参数错误", null);
        }
        JsonObject b = body.getAsJsonObject();
        JsonObject bound = new Listings(server).bindVirtualCall(Listings.text(header.getAsJsonObject(), "userNo"),
                Listings.text(b, "propertyID"), Listings.text(b, "phoneID"), Listings.text(b, "calledNumber"));
        if (bound == null) {
            return das("1003", "房源或员工不存在", null);
        }
        return das("0000", "", bound);
    }

    private JsonObject numberOf(StandInServer.Request request) {
        JsonElement header = request.json.get("header");
        if (header == null || !header.isJsonObject() || !header.getAsJsonObject().has("userNo")) {
            return null;
        }
        String userNo = header.getAsJsonObject().get("userNo").getAsString();
        for (JsonElement e : server.data.getAsJsonArray("virtualNumbers")) {
            if (e.getAsJsonObject().get("userNo").getAsString().equals(userNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject das(String code, String diagnostic, JsonElement body) {
        JsonObject header = new JsonObject();
        header.addProperty("resultCode", code);
        header.addProperty("diagnostic", diagnostic);
        JsonObject reply = new JsonObject();
        reply.add("header", header);
        reply.add("body", body);
        return reply;
    }
}
