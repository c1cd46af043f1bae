/*
 * Stand-in server, Rong Cloud server api family (RcApi: <rc_api_url><path>). Checks the caller's
 * App-Key and its Signature (SHA-1 of the app secret, Nonce and Timestamp) against data.json
 * "rong", registers the user's name and portrait, and hands out the user's chat token. The chat
 * client stand-in (io.rong.imlib.RongIMClient) takes a token as the user id it stands for, so the
 * token issued here is the user id.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

class RongRoutes implements StandInServer.Routes {

    private final StandInServer server;

    RongRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        switch (route) {
            case "user/getToken.json":
                return getToken(request);
            default:
                return null;
        }
    }

    private static Map<String, Object> reply(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        if (message != null) {
            m.put("errorMessage", message);
        }
        return m;
    }

    private Object getToken(StandInServer.Request request) {
        JsonObject rong = server.data.getAsJsonObject("rong");
        if (!rong.get("appKey").getAsString().equals(request.header("App-Key"))) {
            return reply(1002, "App-Key is invalid");
        }
        String expected = sha1(rong.get("appSecret").getAsString() + request.header("Nonce") + request.header("Timestamp"));
        if (!expected.equals(request.header("Signature"))) {
            return reply(1004, "Signature is invalid");
        }
        String userId = request.param("userId");
        if (userId == null || userId.isEmpty()) {
            return reply(1002, "userId is required");
        }
        JsonArray users = rong.getAsJsonArray("users");
        JsonObject user = null;
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                user = e.getAsJsonObject();
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", userId);
            users.add(user);
        }
        user.addProperty("name", request.param("name"));
        user.addProperty("portraitUri", request.param("portraitUri"));
        Map<String, Object> m = reply(200, null);
        m.put("userId", userId);
        // Rong Cloud hands out an opaque token string, while this stub hands back the user id
        // itself.
        m.put("token", userId);
        return m;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
