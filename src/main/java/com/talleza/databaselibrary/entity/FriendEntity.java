/*
 * Plain holder for one friend row as FriendDao reads and writes it.
 */
package com.talleza.databaselibrary.entity;

/**
 * 好友关系：user_id 的好友 friend_id，带备注名与消息提醒开关（remind 1 提醒，0 免打扰）。
 */
public class FriendEntity {

    private String user_id;
    private String friend_id;
    private String remark;
    /**
     * Mapped to the is_friend column as 1 or 0 by FriendDao.
     */
    private boolean is_friend;
    /**
     * Defaults to 1, so an entity built without a stored row has reminders on; remindMsg treats
     * any value other than 1, not just 0, as muted.
     */
    private int remind = 1;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    /**
     * 是否提醒新消息
     */
    public boolean remindMsg() {
        return remind == 1;
    }
}
