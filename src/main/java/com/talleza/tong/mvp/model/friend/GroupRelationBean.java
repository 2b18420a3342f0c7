package com.talleza.tong.mvp.model.friend;

/**
 * 用户与群的关系（接口已定义，应用未读取其内容）
 */
public class GroupRelationBean {
}
