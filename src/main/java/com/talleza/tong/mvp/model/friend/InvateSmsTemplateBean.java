/*
 * Read-only holder of one invitation SMS template string.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 邀请好友短信模板
 */
public class InvateSmsTemplateBean {

    private String content;

    public String getContent() {
        return content;
    }
}
