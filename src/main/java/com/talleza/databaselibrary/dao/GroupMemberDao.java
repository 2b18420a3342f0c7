package com.talleza.databaselibrary.dao;

import com.talleza.databaselibrary.entity.GroupUserRelation;

/**
 * 群成员查询（群昵称）
 */
public class GroupMemberDao {

    public static GroupUserRelation find(String groupCode, String tel) {
        return GroupUserRelationDao.query(groupCode, tel);
    }
}
