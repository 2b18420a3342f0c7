/*
 * Holds an int imgRes, a title and a detail string, all set once by the constructor. With private
 * fields and no setters, an instance never changes after creation.
 */
package com.talleza.tong.mvp.model;

public class GuideBean {
    private int imgRes;
    private String title;
    private String detail;

    public GuideBean(int imgRes, String title, String detail) {
        this.imgRes = imgRes;
        this.title = title;
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getTitle() {
        return title;
    }
}
