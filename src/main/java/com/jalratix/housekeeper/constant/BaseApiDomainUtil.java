package com.jalratix.housekeeper.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.applicaion.PktApplication;
import com.jalratix.housekeeper.main.bean.HomeConfigBean;
import com.jalratix.housekeeper.main.bean.JumpContent;
import com.jalratix.housekeeper.sqlitemodel.AppConfig;
import com.google.gson.Gson;

import java.util.List;

/**
 * Where every server address comes from. The hosts that are the same for all users are set per
 * build in string resources; the others arrive per user in the HomeConfig reply, are kept by
 * saveHouseKeeperUrl and read back by the getters ("" until they have arrived).
 * <p>
 * Each HomeConfig entry is kept under its Description. A web entry (JumpType 1) keeps the HttpUrl
 * of its JumpContent, any other entry its JumpContent text.
 */
public abstract class BaseApiDomainUtil {

    /**
     * Preferences file holding the addresses of the HomeConfig reply.
     */
    private static final String DOMAIN_PREFERENCES = "API_DOMAIN";

    /**
     * Web entries hold JSON in JumpContent; every other type holds plain text.
     */
    private static final int JUMP_TYPE_WEB = 1;

    /**
     * Keeps the addresses of a HomeConfig reply; entries of an earlier reply stay unless this one
     * has them too (cleanAllUrls clears them).
     */
    public void saveHouseKeeperUrl(Context context, HomeConfigBean homeConfigBean) {
        List<AppConfig> configs = homeConfigBean.getResult();
        // A reply without a result leaves every saved address as it was.
        if (configs == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences(context).edit();
        for (AppConfig config : configs) {
            String value = config.getJumpContent();
            if (config.getJumpType() == JUMP_TYPE_WEB && value != null) {
                // Only the HttpUrl of the JSON is kept.
                value = new Gson().fromJson(value, JumpContent.class).getHttpUrl();
            }
            // Keys are Descriptions, which must match the getters' names exactly. A null value
            // removes the key, so that getter returns "". Within one reply, a later entry
            // overrides an earlier one with the same Description.
            editor.putString(config.getDescription(), value);
        }
        // The file is written in the background, but reads through the same preferences see the
        // new values at once.
        editor.apply();
    }

    /**
     * Forgets every address of the HomeConfig reply (logout, refresh).
     */
    public void cleanAllUrls(Context context) {
        // Every getter below returns "" until the next reply is saved.
        preferences(context).edit().clear().apply();
    }

    /**
     * Base URL of the house-keeper platform, set per build.
     */
    public String getHouseKeeperUrl() {
        // Takes no Context, so it reads through the application context.
        return PktApplication.getContext().getString(R.string.house_keeper_url);
    }

    /**
     * The app's help page, set per build.
     */
    public String getCommonHelpURL() {
        return PktApplication.getContext().getString(R.string.help_url);
    }

    /**
     * Photo of a staff member on the staff-photo server, set per build.
     */
    public String getStaffPhotoUrl(Context context, String staffNo) {
        // The result has the form staff_photo_url + staffNo + ".jpg"; for example, staff number
        // 123 ends in "123.jpg".
        return context.getString(R.string.staff_photo_url) + staffNo + ".jpg";
    }

    /**
     * Base URL of the new-estate (liandong) api, set per build.
     */
    public String getLianDongUrl(Context context) {
        return context.getString(R.string.liandong_api_url);
    }

    /**
     * Base URL of the chat message record api, set per build.
     */
    public String getMessageRecordUrl(Context context) {
        return context.getString(R.string.message_record_url);
    }

    /**
     * Base URL of the staff info api used by the chat, set per build.
     */
    public String getStaffInfoUrl(Context context) {
        return context.getString(R.string.staff_info_url);
    }

    /**
     * Domain of the A+ brokerage system, without a trailing slash.
     */
    public String getAPlusDomain(Context context) {
        return getSaved(context, "APlusDomain");
    }

    /**
     * The H5 home page.
     */
    public String getHKH5HomeDomain(Context context) {
        return getSaved(context, "HKH5HomeDomain");
    }

    /**
     * Upload address of the image server.
     */
    public String getImageServerUrl(Context context) {
        return getSaved(context, "ImageServerUrl");
    }

    public String getPublishPropertyUrl(Context context) {
        return getSaved(context, "PublishPropertyUrl");
    }

    public String getVirtualCallUrl(Context context) {
        return getSaved(context, "VirtualCallUrl");
    }

    /**
     * Phone number of the China Mobile A+ virtual-number line.
     */
    public String getDascomNumber(Context context) {
        return getSaved(context, "DascomNumber");
    }

    /**
     * Base URL of the virtual-number (DAS) api.
     */
    public String getDascomUrl(Context context) {
        return getSaved(context, "DascomUrl");
    }

    public String getPersonalUrl(Context context) {
        return getSaved(context, "PersonalUrl");
    }

    /**
     * "1" when trust auditing is switched on.
     */
    public String getTrustAuditingSwitch(Context context) {
        return getSaved(context, "TrustAuditingSwitch");
    }

    public String getCameramanUrl(Context context) {
        return getSaved(context, "CameramanUrl");
    }

    public String getOfficialMessageUrl(Context context) {
        return getSaved(context, "OfficialMessageUrl");
    }

    public String getHelpUrl(Context context) {
        return getSaved(context, "HelpUrl");
    }

    public String getInformationUrl(Context context) {
        return getSaved(context, "InformationUrl");
    }

    public String getImageShareUrl(Context context) {
        return getSaved(context, "ImageShareUrl");
    }

    public String getAdManagement(Context context) {
        return getSaved(context, "AdManagement");
    }

    /**
     * The staff member's shop page: the configured address ends where the staff id goes.
     */
    public String getMyShopUrl(String staffId) {
        // While MyShopUrl has not arrived, the result is the staff id alone.
        return getSaved(PktApplication.getContext(), "MyShopUrl") + staffId;
    }

    /**
     * Token of the TQ virtual-call service.
     */
    public String getTQToken() {
        return getSaved(PktApplication.getContext(), "TQToken");
    }

    private static String getSaved(Context context, String description) {
        // "" when the entry was never saved or has been cleared.
        return preferences(context).getString(description, "");
    }

    private static SharedPreferences preferences(Context context) {
        // One private file, shared by every instance.
        return context.getSharedPreferences(DOMAIN_PREFERENCES, Context.MODE_PRIVATE);
    }
}
