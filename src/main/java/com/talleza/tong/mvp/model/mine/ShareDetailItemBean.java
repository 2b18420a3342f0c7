/*
 * Read-only invitee row: four private fields exposed only through getters, with nothing in the
 * class changing them after creation.
 */
package com.talleza.tong.mvp.model.mine;

/**
 * One invitee row shown by MultiItemAdapter.
 */
public class ShareDetailItemBean {

    private String nick;
    private String recommend_total;
    private String created;
    private boolean showNext;

    public String getNick() {
        return nick;
    }

    public String getRecommend_total() {
        return recommend_total;
    }

    public String getCreated() {
        return created;
    }

    public boolean isShowNext() {
        return showNext;
    }
}
