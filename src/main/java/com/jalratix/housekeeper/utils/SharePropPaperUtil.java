package com.jalratix.housekeeper.utils;

import android.content.Context;

import com.jalratix.housekeeper.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the address of a property's share page (the "property paper" sent to WeChat): the page
 * address set per build, with the property and the sharing agent as query parameters.
 */
public class SharePropPaperUtil {

    /**
     * What the share page shows: the property, and the agent's photo, phone, department, name and
     * staff number. Values left unset are sent empty.
     */
    public static class SharePropPaperUrlArgs {
        private String keyId;
        private String img;
        private String tel;
        private String dept;
        private String user;
        private String staffNo;

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setDept(String dept) {
            this.dept = dept;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }
    }

    /**
     * The page address followed by "?keyId=..&img=..&tel=..&dept=..&user=..&staffNo=..", each value
     * URL-encoded (UTF-8).
     */
    public static String getShareUrl(Context context, SharePropPaperUrlArgs args) {
        // The base address is a string resource, so it can differ per build. It must not already
        // hold a query, since "?" is appended to it.
        StringBuilder url = new StringBuilder(context.getString(R.string.share_prop_paper_url));
        url.append("?keyId=").append(encode(args.keyId));
        url.append("&img=").append(encode(args.img));
        url.append("&tel=").append(encode(args.tel));
        url.append("&dept=").append(encode(args.dept));
        url.append("&user=").append(encode(args.user));
        url.append("&staffNo=").append(encode(args.staffNo));
        return url.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            // A null value becomes empty and the parameter is still sent, e.g. no dept gives
            // "&dept=&user=..".
            return "";
        }
        try {
            // Form encoding: a space becomes "+", e.g. "A B" gives "A+B", and "&" becomes "%26",
            // so a value cannot split the query.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this raw fallback does not occur in practice.
            return value;
        }
    }
}
