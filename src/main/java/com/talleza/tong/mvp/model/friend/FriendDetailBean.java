/*
 * Read-only pair of a user's profile and that user's friend relation; with no setters and no
 * constructor arguments, both fields can only be filled by reflection.
 */
package com.talleza.tong.mvp.model.friend;

import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;

/**
 * 好友详情：用户资料及与当前用户的好友关系（非好友时 friendRelation 可为空）
 */
public class FriendDetailBean {

    private PersonEntity person;
    private FriendEntity friendRelation;

    public PersonEntity getPerson() {
        return person;
    }

    public FriendEntity getFriendRelation() {
        return friendRelation;
    }
}
