package com.talleza.tong.mvp.model.store;

/**
 * A first-level category or a store home navigation entry. check is the local selection flag.
 */
public class CategoryBean {
    private String id;
    private String name;
    private String url;
    private String code;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
