/*
 * Stand-in for the forked EaseUI kit's EaseUser: a contact shown in EaseContactList. The user name
 * is the IM account (the phone number); the initial letter, by which lists are grouped, comes from
 * the nickname (a Chinese character by its pinyin, anything but a letter as "#").
 */
package com.hyphenate.easeui.domain;

import net.sourceforge.pinyin4j.PinyinHelper;

public class EaseUser {
    private final String username;
    private String nickname;
    private String avatar;
    private String id;
    private String tel;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** The user name when no nickname is set. */
    public String getNickname() {
        return nickname != null ? nickname : username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getInitialLetter() {
        String name = getNickname();
        if (name == null || name.trim().isEmpty()) return "#";
        char first = name.trim().charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) first = pinyin[0].charAt(0);
        first = Character.toUpperCase(first);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
