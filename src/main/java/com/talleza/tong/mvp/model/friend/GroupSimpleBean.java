package com.talleza.tong.mvp.model.friend;

import com.talleza.databaselibrary.entity.GroupEntity;

/**
 * 用户所在的群（我的群列表接口返回），字段同群信息
 */
public class GroupSimpleBean extends GroupEntity {
}
