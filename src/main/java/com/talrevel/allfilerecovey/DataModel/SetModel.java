package com.talrevel.allfilerecovey.DataModel;

/** One chip of the set strip: its number, the MD5 of its files, and whether it is shown. */
public class SetModel {
    private String groupId;
    private String uniqueId;
    private boolean selected;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
