/*
 * Records the property ids the user has viewed, as a JSON array in shared preferences mirrored by
 * the static keyIds list. Each access loads the list once through checkKeyIds, and addKeyId
 * rewrites the whole array after each change.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;
import android.text.TextUtils;

import com.jalratix.centalib.util.SprfUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近 “浏览过”
 */
public class PropRecentBrowseUtil {

    /**
     * 保存在SP中的key
     */
    private final static String PROP_RECENT_BROWSER = "Prop_Recent_Browser";
    /**
     * 用于做缓存
     */
    private static List<String> keyIds;
    /**
     * 最多可存储数量
     */
    private static final int limit = 100;

    /**
     * 添加记录
     *
     * @param context 上下文
     * @param propKeyId 浏览的记录Id
     */
    public static void addKeyId(Context context, String propKeyId) {
        // At 100 entries the oldest one (index 0) is dropped before appending, so the size stays
        // at 100; an id already present is appended again rather than moved.
        checkKeyIds(context);
        if (keyIds.size() >= limit) {
            keyIds.remove(0);
        }
        keyIds.add(propKeyId);
        Gson mGson = new Gson();
        String json = mGson.toJson(keyIds);
        SprfUtil.setString(context, PROP_RECENT_BROWSER, json);
    }

    public static boolean hasKeyId(Context context, String propKeyId) {
        checkKeyIds(context);
        return keyIds.contains(propKeyId) ? true : false;
    }

    private static void checkKeyIds(Context context) {
        if (keyIds == null) {
            keyIds = new ArrayList<>();
            String data = SprfUtil.getString(context, PROP_RECENT_BROWSER, "");
            if (!TextUtils.isEmpty(data)) {
                Gson mGson = new Gson();
                // keyIds.getClass() is ArrayList, so Gson reads the stored array back as a list;
                // when nothing is stored the empty list stays.
                keyIds = mGson.fromJson(data, keyIds.getClass());
            }
        }
    }
}
