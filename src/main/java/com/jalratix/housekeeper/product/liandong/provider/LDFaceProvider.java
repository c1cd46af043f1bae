/*
 * Static helper that loads face names and their drawable ids from two parallel resource arrays,
 * then turns face tokens in text into inline images. init must run before ensure or getLdFaceList,
 * because both read the static fields it fills. ensure matches tokens of the form [/ plus one to
 * three CJK ideographs plus ]. It looks each token up by its exact text and lays a scaled
 * ImageSpan over it.
 */
package com.jalratix.housekeeper.product.liandong.provider;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.LdFace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情处理工具
 */
public final class LDFaceProvider {

    //匹配规则
    private static final String ZHENGZE = "\\[/[\\u4e00-\\u9fff]{1,3}\\]";
    //存放表情项目名和对应图片资源
    private static HashMap<String, LdFace> faceHashMap;
    private static List<LdFace> ldFaceList;

    private static Resources resources;

    /**
     * 初始化表情资源
     *
     * @param context
     */
    public static void init(Context context) {
        resources = context.getResources();
        faceHashMap = new HashMap<>();
        ldFaceList = new ArrayList<>();
        String[] strings = resources.getStringArray(R.array.ld_face);
        TypedArray typedArray = resources.obtainTypedArray(R.array.ld_face_res);
        // Names and ids are paired by index, and the loop stops after the last index of the typed
        // array, so the id array sets the count.
        for (int i = 0; ; i++) {
            LdFace ldFace = new LdFace(strings[i], typedArray.getResourceId(i, -1));
            faceHashMap.put(strings[i], ldFace);
            ldFaceList.add(ldFace);
            if (i >= typedArray.length() - 1)
                break;
        }
    }

    /**
     * 获取表情项目名和对应图片资源的列表
     *
     * @return
     */
    public static List<LdFace> getLdFaceList() {
        return ldFaceList;
    }

    /**
     * 返回对应的表情spannable
     *
     * @param text
     * @return
     */
    public static CharSequence ensure(String text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        Pattern patten = Pattern.compile(ZHENGZE, Pattern.CASE_INSENSITIVE);
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            if (matcher.start() < 0)
                continue;
            String key = matcher.group();
            LdFace ldFace = faceHashMap.get(key);
            // 未定义的表情保留原文
            if (ldFace == null)
                continue;
            Drawable drawable = resources.getDrawable(ldFace.getRes());
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Images are drawn at two thirds of intrinsic size with integer division, e.g. 60x45
            // becomes 40x30; an unreported (negative) size becomes 0.
            drawable.setBounds(0, 0, 2 * (intrinsicWidth > 0 ? intrinsicWidth : 0) / 3, 2 * (intrinsicHeight > 0 ? intrinsicHeight : 0) / 3);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // The span covers the token's own characters, so the text keeps them while the image
            // is drawn in their place.
            spannableString.setSpan(span, matcher.start(), matcher.end(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }
}
