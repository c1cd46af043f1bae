/*
 * Carries one client version record: platform, numeric version, channel, a force-update flag,
 * update link and update text. Every setter stores its argument as given and every getter returns
 * the field, with no checks or defaults. Because ClientVer is an int, two versions compare
 * numerically, so 12 is greater than 9, where the strings "12" and "9" would sort the other way.
 */
package com.jalratix.housekeeper.main.bean;

public class AppVerison {
    /**
     * 客户端平台
     */
    private String Platform;
    /**
     * 版本号
     */
    private int ClientVer;
    /**
     * 渠道名
     */
    private String Channel;
    /**
     * 是否强制更新
     */
    private int ForceUpdate;
    /**
     * 更新地址
     */
    private String UpdateUrl;
    /**
     * 更新内容
     */
    private String UpdateContent;

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public int getClientVer() {
        return ClientVer;
    }

    public void setClientVer(int clientVer) {
        ClientVer = clientVer;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    /**
     * Returns the raw int; nothing in this class maps its values to true or false, so callers
     * decide what each value means.
     */
    public int getForceUpdate() {
        return ForceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        ForceUpdate = forceUpdate;
    }

    public String getUpdateUrl() {
        return UpdateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        UpdateUrl = updateUrl;
    }

    public String getUpdateContent() {
        return UpdateContent;
    }

    public void setUpdateContent(String updateContent) {
        UpdateContent = updateContent;
    }
}
