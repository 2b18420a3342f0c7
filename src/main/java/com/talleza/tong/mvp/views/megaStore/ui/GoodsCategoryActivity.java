/*
 * Shows a two-pane goods category browser: a list of categories and a list of details for the
 * selected one. Each pane is backed by a list that its adapter holds and that is refilled in
 * place. initDataRx attaches adapters to the RecyclerViews that initViewRx looks up, so initViewRx
 * has to run first. Category data arrives through showInfo, and showCategories then preselects a
 * category through onPositionClick, which marks it checked and asks the presenter for details that
 * come back through showCategoryDetails. Tapping a detail opens the goods list, and the search
 * icon opens search.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.adapter.CategoryAdapter;
import com.talleza.tong.adapter.CategoryDetailAdapter;
import com.talleza.tong.adapter.OnCategoryDetailClickListener;
import com.talleza.tong.adapter.OnPositionClickListener;
import com.talleza.tong.mvp.model.store.CategoryBean;
import com.talleza.tong.mvp.model.store.CategoryDetailBean;
import com.talleza.tong.mvp.model.store.CategoryDetailItemBean;
import com.talleza.tong.mvp.presenter.stroes.impl.GoodsCategoryPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.CategoryDetailView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryActivity extends CustomActivity
        implements View.OnClickListener, OnCategoryDetailClickListener,
        OnPositionClickListener, CategoryDetailView {
    private RecyclerView categoryListView, detailListView;
    private CategoryAdapter categoryAdapter;
    private CategoryDetailAdapter detailAdapter;
    /**
     * The same list object the adapter holds; showCategories refills it instead of replacing it,
     * so the adapter sees the change.
     */
    List<CategoryBean> categories;
    private List<CategoryDetailBean> details;
    /**
     * Starts as the "ID" intent extra, which marks the category to preselect, and is then
     * overwritten with the id of each selected category.
     */
    private String categoryId;

    @Override
    public void onPositionClick(int position) {
        // Only one category stays checked: with three categories and position 1 the flags become
        // false, true, false.
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setCheck(i == position);
        }

        categoryId = categories.get(position).getId();
        categoryAdapter.notifyDataSetChanged();
        ((GoodsCategoryPresenter) mPresenter).loadCategoryDetails(categoryId);
    }

    @Override
    public void onDetailItemClick(int position, CategoryDetailItemBean bean) {
        // Open the goods list for the chosen category
       String key = bean.getName();
       // Tab index handed to GoodsListActivity: 2 when no category id is known (none selected yet,
       // or the selected one has an empty id), otherwise 0.
       int currentItem = TextUtils.isEmpty(categoryId) ? 2 : 0;
       Intent intent = new Intent();
       intent.setClass(this, GoodsListActivity.class);
       intent.putExtra("key", key);
       // Joins level and id with a dash, so level 2 and id 15 give "2-15".
       intent.putExtra("id", bean.getLevel() + "-" + bean.getId());
       intent.putExtra("currentItem", currentItem);
       startActivity(intent);
    }

    protected void showCategories(List<CategoryBean> categories){
        // Data is ignored until initDataRx has created the list; an empty result clears the pane
        // and selects nothing.
        if(this.categories != null) {
            this.categories.clear();
            this.categories.addAll(categories);
            categoryAdapter.notifyDataSetChanged();
            // default category
            if(categories.size() == 0) return;
            int position = 0;
            // With no match, position stays 0 and the first category is selected; if ids repeat,
            // the last match wins.
            for(int i = 0; i < this.categories.size(); i++) {
                if(!TextUtils.isEmpty(categoryId) && categoryId.equals(this.categories.get(i).getId())) {
                    position = i;
                }
            }
            // Selecting also reloads the details, so every category refresh refreshes the detail
            // pane too.
            onPositionClick(position);
        }
    }

    @Override
    public void showCategoryDetails(List<CategoryDetailBean> categoryDetails) {
        if(details != null) {
            details.clear();
            details.addAll(categoryDetails);
            detailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_category;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new GoodsCategoryPresenter(this);
    }

    @Override
    protected void initDataRx() {
        // Id of the category to preselect when the categories arrive.
        categoryId = getIntent().getStringExtra("ID");
        categories = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(categories, this);
        categoryListView.setAdapter(categoryAdapter);

        details = new ArrayList<>();
        detailAdapter = new CategoryDetailAdapter(details, this);
        detailListView.setAdapter(detailAdapter);
        // Loading starts only after both lists and adapters exist, because the show methods drop
        // data while their lists are null.
        refreshData();
    }

    @Override
    protected void initViewRx() {
        categoryListView = findViewById(R.id.rv_category_list);
        categoryListView.setLayoutManager(new LinearLayoutManager(this));
        detailListView = findViewById(R.id.rv_category_detail);
        detailListView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_right) { // Search button
          Intent intent = new Intent();
          intent.setClass(this, GoodsSearchActivity.class);
          startActivity(intent);
        }
    }

    @Override
    protected void showError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    protected void showInfo(Object o) {
        // The payload is treated as a category list without any type check.
        showCategories((List<CategoryBean>) o);
    }

    @Override
    public void showCategoryError(Throwable e) {
        showToast(e.getMessage());
    }
}
