package com.talleza.tong.mvp.model.home;

import java.util.List;

/**
 * One group of home entries (GET /v2/program/list).
 */
public class HomeTabListBean {

    private String name;
    private List<HomeTabItem> list;

    public String getName() {
        return name;
    }

    public List<HomeTabItem> getList() {
        return list;
    }
}
