/*
 * Area code picker that reads a bundled JSON array of dash-joined strings. Each string becomes an
 * AreaCodeBean, built with a pinyin form of its second part, and all of them are shown in a full
 * list. A second list is fed by searchResults through its own adapter; a text watcher on the
 * search field drives it, and it has its own item click listener. Adapters and listeners are
 * attached only when the asset parses to a non-null list. The title is set separately in
 * initViewsAndListener.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.adapter.AreaCodeAdapter;
import com.talleza.tong.adapter.AreaCodeSimpleAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.logins.AreaCodeBean;
import com.talleza.tong.util.PinYin;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AreaCodeActivity extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_areaCode_allCity)
    ListView lvAllCity;
    @BindView(R.id.lv_areaCode_search_result)
    ListView lvSearchResult;
    @BindView(R.id.empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;

    private AreaCodeAdapter adapter;

    /**
     * searchResults backs searchAdapter and allCities backs adapter; both start empty, and only
     * allCities is filled in initData.
     */
    List<AreaCodeBean> searchResults = new ArrayList<>();
    List<AreaCodeBean> allCities = new ArrayList<>();
    AreaCodeFilterTask basicView;
    AreaCodeSimpleAdapter searchAdapter;

    /**
     * Called only after both adapters exist, because it hands them to the lists and attaches the
     * search watcher and the result click listener.
     */
    private void setupAdapters() {
        lvAllCity.setAdapter(adapter);
        etSearch.addTextChangedListener(new AreaCodeSearchWatcher(this));
        lvSearchResult.setAdapter(searchAdapter);
        lvSearchResult.setOnItemClickListener(new AreaCodeItemClickListener(this));
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_area_code);
    }

    @Override
    public void loadData(int requestTag, Object data) {

    }

    @Override
    public void loadMoreData(int requestTag, Object data) {

    }

    @Override
    public void loadNoData(int requestTag) {

    }

    @Override
    public void initViewsAndListener() {
        tvTitle.setText(getResources().getString(R.string.area_code_title));
    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initData() {
        String json = FormatUtils.readAsset(this, "area/area_code.json");
        Type type = new AreaCodeTypeToken(this).getType();
        Gson gson = new Gson();
        List<String> data = gson.fromJson(json, type);
        // A null parse result leaves both lists without adapters or listeners and leaves the
        // search field without its watcher.
        if (data != null) {
            for (String entry : data) {
                // Each entry needs at least three dash-separated parts. For "a-b-c" the bean gets
                // b, c and a in that order, plus the pinyin of b. With fewer parts the array
                // indexing throws.
                String[] split = entry.split("-");
                AreaCodeBean bean = new AreaCodeBean(split[1], split[2], split[0], PinYin.getPinYin(split[1]));
                allCities.add(bean);
            }

            adapter = new AreaCodeAdapter(this, allCities);
            adapter.setListener(new AreaCodeSelectListener(this));

            searchAdapter = new AreaCodeSimpleAdapter(this, searchResults);
            setupAdapters();
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_search_clear, R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.iv_search_clear:
                // Clearing the text also fires the search watcher added in setupAdapters, if the
                // data loaded.
                etSearch.setText("");
                break;
        }
    }
}
