/*
 * A search page whose single list shows a local history section and a hot keywords section.
 * History is read from the "KEY_HIST" preference as a JSON list of strings, and hot keywords come
 * from KeywordPresenter through showKeywords, which rebuilds the list with history first. Picking
 * or submitting a keyword opens GoodsListActivity with the keyword and the current tab, then
 * closes this page.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.adapter.SearchHistAdapter;
import com.talleza.tong.adapter.SearchHistListener;
import com.talleza.tong.mvp.presenter.stroes.impl.KeywordPresenter;
import com.talleza.tong.mvp.views.megaStore.KeywordView;
import com.talleza.tong.mvp.views.megaStore.ui.base.GoodsBaseActivity;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSearchActivity extends GoodsBaseActivity implements SearchHistListener, KeywordView {
    /**
     * Kept so that showKeywords can add the history section back after it clears the list.
     */
    private Map<String, Object> historyItem;

    RecyclerView historyList;
    List<Map<String, Object>> historyData;
    SearchHistAdapter historyAdapter;
    KeywordPresenter searchPresenter;

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    public void onSelect(String key) {
        // Shows the picked keyword and saves it to history before leaving the page.
        searchEdit.setText(key);
        saveSearchHistory(key);
        onSearch(key);
    }

    @Override
    public void onSearch(String key) {
        // Sends no "id", so GoodsListActivity searches by keyword alone.
        Intent intent = new Intent();
        intent.setClass(this, GoodsListActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("currentItem", currentTab);
        startActivity(intent);
        // Finished so that going back from the results does not return to this page.
        finish();
    }

    @Override
    public void onClear() {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText(getString(R.string.store_del_hist_hint))
                .setNegative(getString(R.string.dialog_btn_cancel), null)
                .setPositive(getString(R.string.dialog_btn_sure), new ClearHistoryClickListener(this))
                .setNegative(getString(R.string.dialog_btn_cancel), null)
                .show(getSupportFragmentManager());
    }

    @Override
    public void initContentView() {
        super.initContentView();
        historyList = this.findViewById(R.id.rv_hist);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        searchPresenter = new KeywordPresenter(this);
        searchPresenter.attachView(this);
    }

    /**
     * 加载本地搜索历史
     */
    private void loadHistory() {
        String json = prefs.getString("KEY_HIST", "");
        // An empty or missing value adds no history section. JSON that parses to null adds the
        // section without a "value" entry.
        if(!TextUtils.isEmpty(json)) {
            historyItem = new HashMap<>();
            List<String> histData = new Gson().fromJson(json, new StringListTypeToken(this).getType());
            historyItem.put("title", getString(R.string.store_hist));
            historyItem.put("clearAble", true);
            if(histData != null) {
                historyItem.put("value", histData);
            }
            historyData.add(historyItem);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        historyData = new ArrayList<>();
        // 加载本地历史
        loadHistory();
        // The adapter shows historyData, so later changes to that list only need a notify.
        historyAdapter = new SearchHistAdapter(this, historyData, this);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(historyAdapter);

        // 加载热门搜索
        searchPresenter.loadKeywords();
    }

    /**
     * 显示热门搜索
     */
    @Override
    public void showKeywords(List<String> keywords) {
        // A null result leaves the list as it is. Otherwise it is cleared and rebuilt, so repeated
        // calls do not duplicate sections.
        if(keywords != null) {
            Map<String, Object> remoteHistoryItem = new HashMap<>();
            remoteHistoryItem.put("title", getString(R.string.store_hot_search));
            remoteHistoryItem.put("clearAble", false);
            remoteHistoryItem.put("value", keywords);

            historyData.clear();
            // History stays above hot keywords, and is added only when loadHistory found some.
            if(historyItem != null) {
                historyData.add(historyItem);
                List<String> histData = (List<String>) historyItem.get("value");
            }
            historyData.add(remoteHistoryItem);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initDagger() {

    }
}
