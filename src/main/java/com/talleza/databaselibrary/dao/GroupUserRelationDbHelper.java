package com.talleza.databaselibrary.dao;

import com.talleza.databaselibrary.entity.GroupUserRelation;

/**
 * 群成员关系查询
 */
public class GroupUserRelationDbHelper {

    public static GroupUserRelation queryRelation(String groupCode, String tel) {
        return GroupUserRelationDao.query(groupCode, tel);
    }
}
