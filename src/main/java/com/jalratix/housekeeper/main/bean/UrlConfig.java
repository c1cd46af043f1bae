/*
 * Describes one configurable entry with numeric ConfigId and ParentId, display text, an icon link,
 * a jump type with its content, and a home-screen flag. The accessors store and return values
 * unchanged, so unset ints read 0, unset strings read null and HomeShow reads false.
 */
package com.jalratix.housekeeper.main.bean;

public class UrlConfig {

    private int ConfigId;
    private int ParentId;
    private String Title;
    private String Description;
    private String IconUrl;
    /**
     * JumpType is a plain int and JumpContent a plain String here, not the JumpContent type of
     * this package; nothing in this class ties their values together.
     */
    private int JumpType;
    private String JumpContent;
    private boolean HomeShow;

    public int getConfigId() {
        return ConfigId;
    }

    public void setConfigId(int ConfigId) {
        this.ConfigId = ConfigId;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String IconUrl) {
        this.IconUrl = IconUrl;
    }

    public int getJumpType() {
        return JumpType;
    }

    public void setJumpType(int JumpType) {
        this.JumpType = JumpType;
    }

    public String getJumpContent() {
        return JumpContent;
    }

    public void setJumpContent(String JumpContent) {
        this.JumpContent = JumpContent;
    }

    /**
     * Returns false unless setHomeShow(true) was called, or unless the field was filled directly.
     */
    public boolean isHomeShow() {
        return HomeShow;
    }

    public void setHomeShow(boolean HomeShow) {
        this.HomeShow = HomeShow;
    }
}
