/*
 * Stand-in server, file downloads (/files/<name>): the published files, such as the update
 * package that AppVersion names (AppUpdateService downloads it). Their bytes are kept in data.json
 * "files" (name -> Base64) and served as they are.
 */
package standin.server;

import com.google.gson.JsonElement;

import java.util.Base64;

class FileRoutes implements StandInServer.Routes {

    private final StandInServer server;

    FileRoutes(StandInServer server) {
        this.server = server;
    }

    @Override
    public Object handle(String route, StandInServer.Request request) {
        JsonElement file = server.data.getAsJsonObject("files").get(route);
        return file == null ? null : Base64.getDecoder().decode(file.getAsString());
    }
}
