/*
 * Write-only body for changing one's own group settings; it has only setters.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 修改自己在群内的设置：群昵称、消息提醒（remind 1 提醒，0 免打扰）
 */
public class GroupUpdateUserBean {

    private int group_id;
    /**
     * Stays 0, which means do not disturb, if setRemind is never called.
     */
    private int remind;
    private String group_nick;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setGroup_nick(String group_nick) {
        this.group_nick = group_nick;
    }
}
