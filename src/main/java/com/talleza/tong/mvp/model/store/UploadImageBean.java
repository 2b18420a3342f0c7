/*
 * Holds one image for upload: its source location, a key and a service URL, plus a flag that marks
 * whether the upload has happened. The constructor sets only the three strings.
 */
package com.talleza.tong.mvp.model.store;

public class UploadImageBean {

    private String sourceUrl;
    private String key;
    private String serviceUrl;
    /**
     * Starts false because no constructor sets it, and only setUpload changes it.
     */
    private boolean isUpload;

    public UploadImageBean(String sourceUrl, String key, String serviceUrl) {
        this.sourceUrl = sourceUrl;
        this.key = key;
        this.serviceUrl = serviceUrl;
    }

    public String getKey() {
        return key;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }
}
