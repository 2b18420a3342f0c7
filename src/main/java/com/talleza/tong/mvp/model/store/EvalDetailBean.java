/*
 * Holds one evaluation: the author's nick name and head image, time, chosen spec, text, image
 * strings and the store's replies. Every data field has a getter only. showAll is the one field
 * with a setter, so a list row can change its expand state without touching the data, and it
 * starts false.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

/**
 * One goods evaluation with the store's replies. showAll is the local expand state of the row.
 */
public class EvalDetailBean {
    private String nick_name;
    private String head_image;
    private String add_time;
    private String spec_key_name;
    private String content;
    private List<String> img;
    private List<StoreReplyListBean> store_reply_list;
    private boolean showAll;

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg() {
        return img;
    }

    public List<StoreReplyListBean> getStore_reply_list() {
        return store_reply_list;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * Static nested class, so a reply holds no reference to the evaluation around it; each reply
     * is just a time and a text.
     */
    public static class StoreReplyListBean {
        private String add_time;
        private String content;

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }
    }
}
