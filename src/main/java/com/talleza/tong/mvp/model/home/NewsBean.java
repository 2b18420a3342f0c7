package com.talleza.tong.mvp.model.home;

import java.io.Serializable;

/**
 * One news item (GET /v1/news/list, GET /v2/news/{id}). Serializable: it is passed as the
 * "data" extra when news is shared to a chat.
 */
public class NewsBean implements Serializable {

    /**
     * linkurl : 文章地址
     * content : 正文 html
     * from : 来源
     * duration : 阅读奖励需停留的秒数
     * is_liked : 1 为已点赞
     */

    private String id;
    private String title;
    private String subtitle;
    private String logo;
    private String linkurl;
    private String content;
    private String from;
    private String created;
    private long duration;
    private int like_times;
    private int share_times;
    private int is_liked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLogo() {
        return logo;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public String getCreated() {
        return created;
    }

    public long getDuration() {
        return duration;
    }

    public int getLike_times() {
        return like_times;
    }

    public void setLike_times(int like_times) {
        this.like_times = like_times;
    }

    public int getShare_times() {
        return share_times;
    }

    public void setShare_times(int share_times) {
        this.share_times = share_times;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }
}
