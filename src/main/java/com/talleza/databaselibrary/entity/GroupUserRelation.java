/*
 * Plain holder for one group_user_relation row, whose fields GroupUserRelationDao maps to the
 * columns of matching name. Nothing in this class builds groupRelationId from groupCode and tel,
 * so the caller must set it.
 */
package com.talleza.databaselibrary.entity;

/**
 * 群成员关系：某手机号 tel 在群 groupCode 里的群昵称；groupRelationId 为 groupCode + tel。
 */
public class GroupUserRelation {

    private String groupRelationId;
    private String groupCode;
    private String tel;
    private String groupNick;

    public String getGroupRelationId() {
        return groupRelationId;
    }

    public void setGroupRelationId(String groupRelationId) {
        this.groupRelationId = groupRelationId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getGroupNick() {
        return groupNick;
    }

    public void setGroupNick(String groupNick) {
        this.groupNick = groupNick;
    }
}
