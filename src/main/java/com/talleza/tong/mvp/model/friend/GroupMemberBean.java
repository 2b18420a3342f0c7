/*
 * Read-only group member record: a phone number, the nickname used inside the group, and the
 * member's profile entity.
 */
package com.talleza.tong.mvp.model.friend;

import com.talleza.databaselibrary.entity.PersonEntity;

/**
 * 群成员：成员资料及其群昵称
 */
public class GroupMemberBean {

    private String tel;
    private String group_nick;
    private PersonEntity person;

    public String getTel() {
        return tel;
    }

    public String getGroup_nick() {
        return group_nick;
    }

    public PersonEntity getPerson() {
        return person;
    }
}
