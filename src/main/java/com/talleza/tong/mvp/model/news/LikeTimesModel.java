/*
 * Holds a single like count as an int, which reads 0 until set.
 */
package com.talleza.tong.mvp.model.news;

/**
 * 点赞次数
 */

public class LikeTimesModel {

    /**
     * like_times : 3
     */

    private int like_times;

    public int getLike_times() {
        return like_times;
    }

    public void setLike_times(int like_times) {
        this.like_times = like_times;
    }
}
