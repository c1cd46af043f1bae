package com.jalratix.housekeeper.product.agency.util;

import java.util.ArrayList;

/**
 * Turns a gesture-lock pattern (the ids of the points in drawing order) into the text kept as
 * LOCK_PASSWORD, and back.
 */
public class GestureLockUtil {

    /**
     * The ids joined by commas, e.g. [1, 5, 9] gives "1,5,9".
     */
    public static String chooseToString(ArrayList<Integer> choose) {
        StringBuilder builder = new StringBuilder();
        // An empty list gives "".
        for (int i = 0; i < choose.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(choose.get(i));
        }
        return builder.toString();
    }

    /**
     * The ids of a text made by chooseToString, e.g. "1,5,9" gives {1, 5, 9}.
     */
    public static int[] answerToArray(String answer) {
        // Splitting "" gives one empty part, which parseInt rejects with NumberFormatException. A
        // null answer throws NullPointerException, and so does a part that is not a number.
        String[] parts = answer.split(",");
        int[] ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ids[i] = Integer.parseInt(parts[i]);
        }
        return ids;
    }
}
