/*
 * A read-only holder for a share request: the target url, a title, text and an image. The field
 * names use underscores, and nothing in this class sets them.
 */
package com.talleza.tong.util.webexpand.weexexpand.bean;

/**
 * 页面发起分享的参数
 */
public class WebContentShareBean {

    private String url;
    private String share_title;
    private String share_content;
    private String share_img;

    public String getUrl() {
        return url;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_img() {
        return share_img;
    }
}
