/*
 * Stand-in server, image server (ImageServerUrl of HomeConfig, <base>/img/): a POST carries one
 * picture as a multipart part and is answered with the address the picture is then served at, as
 * plain text; a GET of that address gives the picture's bytes back. Pictures are kept in data.json
 * "images" (name -> Base64), so they go with the rest of the data.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

class ImageRoutes implements StandInServer.Routes {

    private final StandInServer server;

    ImageRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        String name = route.replaceAll("^/+", "");
        if ("POST".equals(request.method)) {
            byte[] picture = firstPart(request.body);
            if (picture == null || picture.length == 0) {
                return null;
            }
            String stored = "images/" + Long.toString(System.nanoTime(), 36).toLowerCase(Locale.ROOT) + ".jpg";
            images().addProperty(stored, Base64.getEncoder().encodeToString(picture));
            return server.base + "/img/" + stored;
        }
        return images().has(name) ? Base64.getDecoder().decode(images().get(name).getAsString()) : null;
    }

    private JsonObject images() {
        if (!server.data.has("images")) {
            server.data.add("images", new JsonObject());
        }
        return server.data.getAsJsonObject("images");
    }

    /** The content of the first part of a multipart body: after its blank line, up to the next boundary. */
    private static byte[] firstPart(byte[] body) {
        int lineEnd = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (lineEnd < 0 || start < 0) {
            return null;
        }
        byte[] boundary = ("\r\n" + new String(body, 0, lineEnd, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        int end = indexOf(body, boundary, start + 4);
        return end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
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
