/*
 * Goods list view that also receives a list of keyword strings.
 */
package com.talleza.tong.mvp.views.megaStore;

import java.util.List;

public interface KeywordView extends GoodsBaseView {

    void showKeywords(List<String> keywords);
}
