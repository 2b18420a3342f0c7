package com.talleza.tong.mvp.model.friend;

/**
 * 建群接口的返回数据（建群成功后页面直接关闭，不读取其内容）
 */
public class AddGroupBean {
}
