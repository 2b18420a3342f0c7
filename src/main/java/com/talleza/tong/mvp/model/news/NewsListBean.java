/*
 * Holds one page of news results: four paging ints and the list of NewsBean items on that page,
 * with plain getters and setters.
 */
package com.talleza.tong.mvp.model.news;

import com.talleza.tong.mvp.model.home.NewsBean;

import java.util.List;

public class NewsListBean {

    /**
     * page_total_size : 1
     * page_size : 10
     * page_num : 1
     * page_total_num : 1
     * list : [{"id":10001,"cate_id":3054,"title":"此处为资讯对应的标题","summary":"摘要，该功能可同步至app","embed_html":"<p>富文本编辑器（app组件）<\/p>","relative_id":["10000","10001"]}]
     */

    private int page_total_size;
    private int page_size;
    private int page_num;
    /**
     * No method here relates the paging ints to each other or to the list size; each is stored
     * exactly as received.
     */
    private int page_total_num;
    /**
     * The list is stored and returned as given, not copied, so changes a caller makes to it show
     * through getList; it is null until setList is called.
     */
    private List<NewsBean> list;

    public List<NewsBean> getList() {
        return list;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getPage_total_num() {
        return page_total_num;
    }

    public int getPage_total_size() {
        return page_total_size;
    }

    public void setList(List<NewsBean> list) {
        this.list = list;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPage_total_num(int page_total_num) {
        this.page_total_num = page_total_num;
    }

    public void setPage_total_size(int page_total_size) {
        this.page_total_size = page_total_size;
    }

}
