package com.jalratix.housekeeper.product.agency.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the results of the speech recogniser.
 */
public class JsonParser {

    /**
     * The text of one recogniser result: the result lists its words under "ws", each word its
     * candidates under "cw" with the text in "w"; the first candidate of every word is taken, in
     * order. E.g. {"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"吗"}]}]} gives "你好吗". Text that is
     * not such a result gives what was read before the fault ("" at worst).
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                // A word whose cw list is empty throws here, which stops the loop and keeps the
                // text read so far.
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            // The fault is only logged, and the caller gets the partial text.
            e.printStackTrace();
        }
        return text.toString();
    }
}
