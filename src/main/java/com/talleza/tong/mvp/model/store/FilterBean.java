package com.talleza.tong.mvp.model.store;

import java.util.List;

/**
 * Filter options of a goods search: the brands and the pay assets to choose from.
 */
public class FilterBean {
    private List<BrandListsBean> brandLists;
    private List<String> asset_json;

    public List<BrandListsBean> getBrandLists() {
        return brandLists;
    }

    public List<String> getAsset_json() {
        return asset_json;
    }

    public static class BrandListsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
