package com.nd.android.pagesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in (maker's configurable-page SDK): one item of a configured page: its name, icon (a
 * content-service dentry id), remark, where it leads (target uri of a type) and its counters.
 * Level, target type and message id are set by the page that shows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageCategoryItem {
    /** Where an item stands in its group; separators and group titles are rows of their own. */
    public enum ItemLevel {
        SEPARATOR, GROUP, SINGLE, FIRST, CENTER, END
    }

    /** What an item's target uri is: a component page or a web address. */
    public enum TargetType {
        CMP, URL;

        /** "cmp" is a component page, anything else a web address. */
        public static TargetType getTargetType(String type) {
            return "cmp".equalsIgnoreCase(type) ? CMP : URL;
        }
    }

    @JsonProperty("item_name")
    private String itemName;
    @JsonProperty("item_icon")
    private String itemIcon;
    @JsonProperty("remark")
    private String remark;
    @JsonProperty("type")
    private String type;
    @JsonProperty("target_uri")
    private String targetUri;
    @JsonProperty("addition")
    private String addition;
    @JsonProperty("jump")
    private int jump;
    @JsonProperty("msg_count")
    private int msgCount;
    @JsonProperty("show_tip")
    private int showTip;
    @JsonIgnore
    private ItemLevel itemLevel;
    @JsonIgnore
    private TargetType targetType;
    @JsonIgnore
    private int what;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    public String getAddition() {
        return addition;
    }

    public int getJump() {
        return jump;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /** 1 when the item shows a red dot. */
    public int isShowTip() {
        return showTip;
    }

    public void setShowTip(int showTip) {
        this.showTip = showTip;
    }

    public ItemLevel getItemLevel() {
        return itemLevel;
    }

    public void setItemLevel(ItemLevel itemLevel) {
        this.itemLevel = itemLevel;
    }

    public TargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(TargetType targetType) {
        this.targetType = targetType;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }
}
