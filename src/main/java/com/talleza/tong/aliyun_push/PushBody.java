/*
 * Holds the fields of a push message's "body" object, filled by the receiver's parser from
 * snake_case keys such as friend_nick to friendNick. Int fields default to 0 and strings to null
 * when their key is absent. The receiver reads friendNick, message, checkStatus, comment and
 * sound.
 */
package com.talleza.tong.aliyun_push;

public class PushBody {

    private int friendId;
    private String message;
    private String friendNick;
    private int applyId;
    /**
     * A value of 2 is read as a refusal, and any other value as an agreement.
     */
    private int checkStatus;
    private String comment;

    /**
     * Text spoken aloud for wallet pushes when the user's voice setting is on.
     */
    private String sound;


    public String getSound() {
        return sound;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getFriendNick() {
        return friendNick;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public void setFriendNick(String friendNick) {
        this.friendNick = friendNick;
    }

    public String getMessage() {
        return message;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
