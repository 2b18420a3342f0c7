/*
 * Read-only system notice with a title, content and last-updated time; the time is kept as an
 * unparsed string.
 */
package com.talleza.tong.mvp.model.home;

/**
 * One system notice of the message centre.
 */
public class NoticeBean {

    private String title;
    private String content;
    private String updated;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUpdated() {
        return updated;
    }
}
