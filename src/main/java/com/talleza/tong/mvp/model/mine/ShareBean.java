package com.talleza.tong.mvp.model.mine;

/**
 * My invitation info (GET /v1/user/register-share).
 */
public class ShareBean {

    /**
     * share_url : 邀请链接
     * openid : 邀请码
     * recommend_total : 已邀请人数
     */

    private String share_url;
    private String openid;
    private String recommend_total;

    public String getShare_url() {
        return share_url;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRecommend_total() {
        return recommend_total;
    }
}
