package com.jalratix.housekeeper.followup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.server.StandInServer;

/** Test helper: what the stand-in server holds for the property work jobs. */
final class PropertyWork {

    private PropertyWork() {
    }

    /** The item of a list in the server's data with the key id, as the server holds it now. */
    static JsonObject find(StandInServer server, String list, String keyId) {
        // The server object is locked while its array is walked, so nothing that changes the data
        // under the same lock can interleave with the read.
        synchronized (server) {
            for (JsonElement e : server.data.getAsJsonArray(list)) {
                // Every item must have a KeyId, and keyId must be non-null, or this throws.
                if (keyId.equals(e.getAsJsonObject().get("KeyId").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        // Null when no item matches; callers that chain get() on the result then throw.
        return null;
    }
}
