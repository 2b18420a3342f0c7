/*
 * Read-only destination for navigation started from a web page; the coordinates stay as text, so
 * callers must parse them.
 */
package com.talleza.tong.mvp.model;

/**
 * 网页发起导航的目的地：纬度、经度与名称
 */
public class WebNavigationBean {

    private String lat;
    private String lng;
    private String name;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
