/*
 * Stand-in server, SSO family (SSOApi: <sso_api_url>json/reply/<request>, and SSOPasswordApi).
 * Replies are {ResultNo, Result} as SSOBeanRespDo reads them; ResultNo 0 means the call went
 * through. Staff are the users of data.json, found by staff number and city (company) code.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class SSORoutes implements StandInServer.Routes {

    private final StandInServer server;

    SSORoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "json/reply/PasswordRequest":
                return password(request);
            case "json/reply/FaceExistsImageRequest":
                return faceExists(request);
            default:
                return null;
        }
    }

    static Map<String, Object> sso(int resultNo, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ResultNo", resultNo);
        m.put("Result", result);
        return m;
    }

    /** Keeps the staff member's new SSO password (after a password change in the app). */
    private Object password(StandInServer.Request request) {
        JsonObject staff = staff(request.param("CompanyCode"), request.param("StaffNo"));
        String password = request.param("Password");
        if (staff == null || password == null || password.isEmpty()) {
            return sso(1, "unknown staff or empty password");
        }
        staff.addProperty("SSOPassword", password);
        return sso(0, "1");
    }

    /** The URL of the staff member's collected face image, or "0" when none was collected. */
    private Object faceExists(StandInServer.Request request) {
        JsonObject staff = staff(request.param("CompanyCode"), request.param("StaffCode"));
        if (staff == null) {
            return sso(1, "unknown staff");
        }
        return sso(0, staff.has("FaceImage") ? server.base + staff.get("FaceImage").getAsString() : "0");
    }

    private JsonObject staff(String companyCode, String staffNo) {
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("StaffNo").getAsString().equals(staffNo) && user.get("CityCode").getAsString().equals(companyCode)) {
                return user;
            }
        }
        return null;
    }
}
