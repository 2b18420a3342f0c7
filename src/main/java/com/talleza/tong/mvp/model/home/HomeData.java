/*
 * Read-only home page answer bundling three lists: HomeTabItem grid entries, banners and crowd
 * items. Each getter returns its list as held, and that list is null if it was never filled.
 */
package com.talleza.tong.mvp.model.home;

import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;

import java.util.List;

/**
 * The home page (GET /v2/get-app-index): entries, banners and crowd items.
 */
public class HomeData {

    private List<HomeTabItem> program;
    private List<BannerBean> banner;
    private List<CrowdListItemBean> dto;

    public List<HomeTabItem> getProgram() {
        return program;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CrowdListItemBean> getDto() {
        return dto;
    }
}
