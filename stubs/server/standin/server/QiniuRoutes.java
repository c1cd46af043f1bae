/*
 * Stand-in server, Qiniu cloud storage's upload host (the qiniu_up_host setting, <base>/qiniu/),
 * to which the Qiniu SDK sends its form uploads: a multipart POST of the upload token, the key and
 * the file. The token must be one this server signed (upToken, handed out by the A+ route
 * property/qiniu-up-certificate) and still valid. The file is kept in data.json "qiniuFiles"
 * (key -> Base64) and the reply is {"key", "hash"}, the hash being Qiniu's etag of the bytes;
 * a bad or expired token is answered 401, a missing file or key 400, each with {"error"}. A GET
 * of <base>/qiniu/<key> gives the stored file back, as the bucket's download domain would.
 * The access and secret keys and the bucket come from data.json "qiniu".
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class QiniuRoutes implements StandInServer.Routes {

    private final StandInServer server;

    QiniuRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        JsonObject stored = server.data.getAsJsonObject("qiniuFiles");
        if ("GET".equals(request.method)) {
            return stored != null && stored.has(route) ? Base64.getDecoder().decode(stored.get(route).getAsString()) : null;
        }
        if (!route.isEmpty() || !"POST".equals(request.method)) {
            return null;
        }
        Map<String, byte[]> form = parts(request);
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : null;
        byte[] file = form.get("file");
        String[] parts = token.split(":");
        // Only the signature is checked: unlike Qiniu, this stub neither looks up the access key
        // before it nor reads the policy's scope.
        if (parts.length != 3 || !parts[1].equals(sign(server.data.getAsJsonObject("qiniu"), parts[2]))) {
            return error(401, "bad token");
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return error(401, "expired token");
        }
        // Qiniu stores an upload without a key under its hash, but this stub answers 400.
        if (file == null || key == null) {
            return error(400, "file or key missing");
        }
        if (!server.data.has("qiniuFiles")) {
            server.data.add("qiniuFiles", new JsonObject());
        }
        server.data.getAsJsonObject("qiniuFiles").addProperty(key, Base64.getEncoder().encodeToString(file));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("key", key);
        reply.put("hash", etag(file));
        return reply;
    }

    /** An upload token for the bucket, valid for an hour: accessKey:sign:policy. */
    static String upToken(JsonObject qiniu) {
        JsonObject policy = new JsonObject();
        policy.add("scope", qiniu.get("Bucket"));
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        return qiniu.get("AccessKey").getAsString() + ":" + sign(qiniu, encoded) + ":" + encoded;
    }

    /** HMAC-SHA1 of the encoded policy with the secret key, URL-safe Base64. */
    private static String sign(JsonObject qiniu, String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(qiniu.get("SecretKey").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag of a file of one block (up to 4 MB): 0x16 and the SHA-1, URL-safe Base64. */
    private static String etag(byte[] file) {
        try {
            // This form is used at any size, unlike Qiniu, which tags a file over 4 MB with 0x96
            // and the SHA-1 of its blocks' SHA-1s.
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] tag = new byte[21];
            tag[0] = 0x16;
            System.arraycopy(sha1, 0, tag, 1, 20);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's error reply: the HTTP status and {"error": message}. */
    private static StandInServer.Failure error(int status, String message) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("error", message);
        return new StandInServer.Failure(status, reply);
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> parts(StandInServer.Request request) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(request.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headStart = at + boundary.length + 2;
            int headEnd = indexOf(body, blank, headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                parts.put(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
