/*
 * Read-only holder for the launch-page ad; with no setters, its fields keep their defaults (0,
 * null) unless they are set by reflection.
 */
package com.talleza.tong.mvp.model;

/**
 * 启动页广告：两种比例的图片/视频地址、有效期与状态（1 启用）
 */
public class LaunchPageModel {

    /**
     * Any value other than 1, including the default 0, counts as not enabled.
     */
    private int status;
    /**
     * begin and end stay as text; nothing here parses them or checks that the ad is still valid.
     */
    private String begin;
    private String end;
    private String size_16_9;
    private String size_19_9;
    private String updated;

    public int getStatus() {
        return status;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public String getSize_16_9() {
        return size_16_9;
    }

    public String getSize_19_9() {
        return size_19_9;
    }

    public String getUpdated() {
        return updated;
    }
}
