/*
 * Holds four strings (bucket, token, domain and img_pre), each null until its setter runs. The
 * class has only plain getters and setters, and no method combines the values.
 */
package com.talleza.tong.mvp.model;

public class QiNiuUploadTokenBean {

    private String bucket;
    private String token;
    private String domain;
    private String img_pre;

    public String getBucket() {
        return bucket;
    }

    public String getDomain() {
        return domain;
    }

    public String getImg_pre() {
        return img_pre;
    }

    public String getToken() {
        return token;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setImg_pre(String img_pre) {
        this.img_pre = img_pre;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
