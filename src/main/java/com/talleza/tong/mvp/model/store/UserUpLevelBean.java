/*
 * Plain holder for a goods id and a content string, read and written through getters and setters.
 * Both start null.
 */
package com.talleza.tong.mvp.model.store;

public class UserUpLevelBean {

    private String goods_id;
    private String content;

    public String getContent() {
        return content;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
