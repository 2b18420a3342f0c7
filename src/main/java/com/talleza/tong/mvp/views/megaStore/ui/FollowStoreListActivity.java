/*
 * Lists the stores the user follows, paged by a FollowStorePresenter through the base list
 * activity. onDataLoaded adds each page to storeList, the list given to StoreListAdapter, and
 * shows a colored follow count or an empty message. Search text from SearchActivity comes back
 * with request code 99, becomes the presenter's token and reloads; clear or cancel undoes that.
 * OperaController event 8001 sets a flag that makes onResume reload, with the listener registered
 * in setupViews and removed in onDestroy.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.StoreListAdapter;
import com.talleza.tong.mvp.model.store.FollowStoreBean;
import com.talleza.tong.mvp.model.store.GoodsStoreBean;
import com.talleza.tong.mvp.presenter.stroes.impl.FollowStorePresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;
import com.talleza.tong.util.OperaController;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的店铺列表
 */

public class FollowStoreListActivity extends ListActivity<FollowStoreBean> implements View.OnClickListener, OperaController.OperaListener {
    private List<GoodsStoreBean> storeList;

    @Override
    protected PagedPresenter<FollowStoreBean> createPresenter() {
        return new FollowStorePresenter(this);
    }

    @Override
    protected void onDataLoaded(FollowStoreBean bean, int nextPage) {
        // A null bean leaves the list and views unchanged, unlike an empty store list.
        if (null == bean) {
            return;
        }
        List<GoodsStoreBean> storeBeanList = bean.getStore_lists();
        if (null == storeBeanList || storeBeanList.size() == 0) {
            // An empty later page only calls showNoMore; an empty first page clears the list,
            // hides the count and shows the empty hint (the search hint when a keyword is set).
            if (nextPage != 1) {
                showNoMore();
            } else {
                if (null != storeList) {
                    storeList.clear();
                    loadMoreAdapter.notifyDataSetChanged();
                }
                followNumView.setVisibility(View.GONE);
                showEmptyMessage(!android.text.TextUtils.isEmpty(searchKeyword) ? getString(R.string.search_empty_hint) : "您没有关注店铺哦");
            }

        } else {
            // The first page replaces earlier content; later pages append to it.
            if (nextPage == 1) {
                storeList.clear();
            }
            // Advances only when a page had stores, so the next load asks for the following page.
            pageIndex++;
            storeList.addAll(storeBeanList);
            loadMoreAdapter.notifyDataSetChanged();
            followNumView.setVisibility(View.VISIBLE);
            int textColor = getResources().getColor(R.color.red500);
            String hint = String.valueOf(bean.getTotal_nums());
            String numString = getString(R.string.store_follow_store_num, hint);
            SpannableString spannableString = new SpannableString(numString);
            ForegroundColorSpan span = new ForegroundColorSpan(textColor);
            // Colors the number from offset 7, so the formatted store_follow_store_num text is
            // expected to put it at the eighth character; a total of 3 colors offsets 7 to 8.
            spannableString.setSpan(span, 7, 7 + hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            followNumView.setText(spannableString);
        }
    }

    @Override
    protected void fetchData() {
        showTitle(getString(R.string.store_person_center_my_follow));
        // Must be created before createAdapter, which builds the adapter on this list.
        storeList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadMoreAdapter = createAdapter();
        recyclerView.setAdapter(loadMoreAdapter);
        refreshLayout.setEnableRefresh(false);
        // Looked up here rather than in setupViews; onDataLoaded depends on it being set.
        followNumView = findViewById(R.id.tv_follow_num);
        reload();
    }

    @Override
    protected void setupViews() {
        // Registered here and removed in onDestroy.
        OperaController.getInstance().registerOperaListener(this);
        searchView = findViewById(R.id.et_search);
        clearSearchView = findViewById(R.id.iv_clear);
        searchTitleLayout = findViewById(R.id.ll_title2);
        rightIcon.setImageResource(R.mipmap.ic_store_main_search);
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        // Item clicks go to a FollowStoreClickListener that holds this activity.
        return new StoreListAdapter(storeList, new FollowStoreClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_follow_store;
    }

    private String searchKeyword;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                search(v);
                break;
            // Both controls leave search: the token and keyword are cleared, the normal title
            // comes back and the list reloads.
            case R.id.iv_clear:
            case R.id.tv_cancel:
                ((FollowStorePresenter) presenter).setToken("");
                searchView.setText("");
                searchKeyword = "";
                clearSearchView.setVisibility(View.GONE);
                titleBar.setVisibility(View.VISIBLE);
                searchTitleLayout.setVisibility(View.GONE);
                reload();
                break;
            default:
                break;
        }
    }

    private TextView followNumView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 99 matches search(); the keyword becomes the presenter's token and the
        // first page is reloaded.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            searchKeyword = data.getStringExtra("searchText");
            clearSearchView.setVisibility(View.VISIBLE);
            searchView.setText(searchKeyword);
            titleBar.setVisibility(View.GONE);
            searchTitleLayout.setVisibility(View.VISIBLE);
            ((FollowStorePresenter) presenter).setToken(searchKeyword);
            reload();
        }
    }

    public void search(View searchView) {
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        // Tells SearchActivity that the search is for stores.
        intent.putExtra("isStore", true);
        startActivityForResult(intent, 99);
    }

    private TextView searchView;
    private ImageView clearSearchView;
    private View searchTitleLayout;

    /**
     * Code 8001 sets needRefresh for the next onResume; other codes are ignored.
     */
    @Override
    public void onReceiveData(int half, Object object) {
        switch (half) {
            case 8001:
                needRefresh = true;
                break;
            default:
                break;
        }
    }

    private boolean needRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the collect list, no progress is shown, and the flag is cleared only here, not
        // when data loads.
        if (needRefresh) {
            reload();
            needRefresh = false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops OperaController events from reaching the destroyed activity.
        OperaController.getInstance().unRegisterOperaListener(this);
    }

}
