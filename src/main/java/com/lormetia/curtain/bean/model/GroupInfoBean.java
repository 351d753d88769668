package com.lormetia.curtain.bean.model;

/**
 * A device group. The group list goes back to the server as JSON (UpdateDeviceGroup), so the
 * field names are the keys of both directions.
 */
public class GroupInfoBean {

    private int groupId;
    private String groupName;
    /**
     * Devices in the group; null for a group that has none yet.
     */
    private long[] thingIds;
    /**
     * Whether the group's row or tab is selected on screen. transient: it is not sent to the
     * server, nor read from it.
     */
    private transient boolean selected;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long[] getThingIds() {
        return thingIds;
    }

    public void setThingIds(long[] thingIds) {
        this.thingIds = thingIds;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
