/*
 * Read-only home banner holding a title, an image source, how and where a tap jumps, and an
 * authorized flag kept as a raw int. Nothing here checks or converts any value.
 */
package com.talleza.tong.mvp.model.home;

/**
 * One banner of the home page.
 */
public class BannerBean {

    private String title;
    private String img_src;
    private String jump_type;
    private String jump_url;
    private int authorized;

    public String getTitle() {
        return title;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getAuthorized() {
        return authorized;
    }
}
