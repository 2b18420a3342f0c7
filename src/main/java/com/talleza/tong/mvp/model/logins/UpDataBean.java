package com.talleza.tong.mvp.model.logins;

/**
 * One released app version: its name, notes, package size in bytes, download link and date.
 */
public class UpDataBean {

    private String version;
    private String remark;
    private long size;
    private String link;
    private String updated;

    public String getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }

    public long getSize() {
        return size;
    }

    public String getLink() {
        return link;
    }

    public String getUpdated() {
        return updated;
    }
}
