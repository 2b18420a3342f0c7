/*
 * Holds a single share count as an int, which reads 0 until set.
 */
package com.talleza.tong.mvp.model.news;

/**
 * 分享次数
 */

public class ShareTimesModel {

    /**
     * share_times : 4
     */

    private int share_times;

    public int getShare_times() {
        return share_times;
    }

    public void setShare_times(int share_times) {
        this.share_times = share_times;
    }
}
