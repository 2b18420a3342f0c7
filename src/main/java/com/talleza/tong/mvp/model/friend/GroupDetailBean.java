/*
 * Read-only group detail with the group code, the group entity and a membership flag; no setters
 * exist, so values arrive only by reflection.
 */
package com.talleza.tong.mvp.model.friend;

import com.talleza.databaselibrary.entity.GroupEntity;

/**
 * 群详情：群信息及当前用户是否在群内
 */
public class GroupDetailBean {

    private String group_code;
    private GroupEntity groupData;
    /**
     * Stays false when never filled.
     */
    private boolean inGroup;

    public String getGroup_code() {
        return group_code;
    }

    public GroupEntity getGroupData() {
        return groupData;
    }

    public boolean isInGroup() {
        return inGroup;
    }
}
