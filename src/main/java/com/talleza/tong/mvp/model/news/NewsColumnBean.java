package com.talleza.tong.mvp.model.news;

/**
 * One news column (GET /v2/news/column), shown as a tab.
 */
public class NewsColumnBean {

    /**
     * id : 栏目 id
     * name : 中文名
     * name_en : 英文名
     */

    private String id;
    private String name;
    private String name_en;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }
}
