package com.talleza.databaselibrary.dao;

import com.talleza.databaselibrary.entity.GroupEntity;

/**
 * 群信息查询
 */
public class GroupDbHelper {

    public static GroupEntity queryGroup(String groupCode) {
        return GroupDao.query(groupCode);
    }
}
