/*
 * Picker for a market pair: it reads the origin flag, collect list and current pair from the
 * intent, applies a dark or light look, and asks the presenter to load markets. showStatusList
 * flags collected markets and passes them to the presenter with the theme flag, current pair and
 * search box; onCodeSelected returns the chosen pair and its price as the activity result and
 * closes the screen. Touches on the outer view go to SwitchCodeOutsideTouchListener.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.market.CollectBean;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.presenter.f.offer.SwitchCodePresenter;
import com.talleza.utilslibrary.mvp.view.ListDataView;

import java.util.ArrayList;
import java.util.List;

public class SwitchCodeActivity extends BaseAppActivity implements ListDataView {
    public static String extraFrom = "EXTRA_FROM";
    /**
     * Used both to read the caller's current pair and to return the chosen one.
     */
    public static String extraCodePair = "EXTRA_CODE_PAIR";
    @BindView(R.id.search_code_recyclerview)
    RecyclerView codeList;
    @BindView(R.id.search_btn_clear)
    ImageView imgSearchClear;
    @BindView(R.id.search_main_view)
    View mainViews;
    @BindView(R.id.search_content_view)
    View contentViews;
    @BindView(R.id.search_code_bottom_ind)
    View bottomLine;
    @BindView(R.id.switch_code_curr)
    TextView topCodePair;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.switch_search_layout)
    View searchLayout;
    @BindView(R.id.search_code_title_no_result)
    TextView resultNoneLab;
    SwitchCodePresenter presenter;
    /**
     * 1, the default when the extra is missing, selects the dark theme; any other value keeps the
     * light layout.
     */
    private int from = 1;
    private List<MarketStatusBean> statusList;
    private String pairName;
    private ArrayList<CollectBean> collectList;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_switch_code);
    }

    @OnClick({R.id.search_btn_clear})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.search_btn_clear) {
            // Empties the box; the clear icon's visibility is set separately through
            // setClearVisible.
            searchContent.setText(null);
        }
    }

    /**
     * Recolours the title, content box, divider and no-result text for the dark variant.
     */
    private void applyDarkTheme() {
        topCodePair.setTextColor(getResources().getColor(R.color.white));
        contentViews.setBackground(getResources().getDrawable(R.drawable.shape_switch_code_dark));
        bottomLine.setBackgroundColor(getResources().getColor(R.color.color_ff282C43));
        resultNoneLab.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void initDagger() {
        this.mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(int typeId, Object object) {

    }

    @Override
    public void loadMoreData(int typeId, Object object) {

    }

    @Override
    public void loadNoData(int typeId) {

    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        codeList.setLayoutManager(new LinearLayoutManager(this));
        // The intent is read here rather than in the empty initData, so the theme and pair are
        // known before markets are requested.
        from = getIntent().getIntExtra(extraFrom, 1);
        collectList = (ArrayList<CollectBean>) getIntent().getSerializableExtra("CollectList");
        if(from == 1)applyDarkTheme();
        // Example: from 1 gives a dark bar with light icons; from 2 gives a white bar with dark
        // icons.
        mImmersionBar.barColor(from == 1 ? R.color.color_40455E : R.color.white).statusBarDarkFont(from != 1).fitsSystemWindows(true).init();
        pairName = getIntent().getStringExtra(extraCodePair);
        // Example: a pair extra of A-B shows as A/B; an empty or absent extra leaves the title as
        // laid out.
        if (!TextUtils.isEmpty(pairName)) {
            topCodePair.setText(pairName.replace("-", "/"));
        }
        mainViews.setOnTouchListener(new SwitchCodeOutsideTouchListener(this));
        // pairName and collectList are set before this, and showStatusList reads both.
        presenter.loadMarkets();
    }


    public void onCodeSelected(MarketStatusBean statusBean) {
        // A null bean is ignored and the screen stays open.
        if (statusBean == null) return;
        // The title shows base and counter codes joined by a slash, while the result carries
        // getAssetAbbr and the price under ExchangeActivaty's price key.
        setPairText(statusBean.getBaseAssetCode() + "/" + statusBean.getCounterAssetCode());
        Intent intent = new Intent();
        intent.putExtra(extraCodePair, statusBean.getAssetAbbr());
        intent.putExtra(ExchangeActivaty.EXTRA_PRICE, statusBean.getPrice());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void setPairText(String pairText) {
        if (topCodePair != null) {
            topCodePair.setText(pairText);
        }
    }

    public void showStatusList(List<MarketStatusBean> items) {
        if (statusList == null) {
            statusList = new ArrayList<>();
        }
        // The same list object is cleared and refilled on each call.
        statusList.clear();
        statusList.addAll(items);
        // Marks a market as collected when some collect entry has the same base and counter codes;
        // with no collect list nothing is marked, and existing flags are never cleared.
        if (statusList.size() != 0) {
            for (MarketStatusBean statusBean : statusList) {
                if (collectList == null) {
                    // do nothing.
                } else {
                    for (CollectBean collectBean : collectList) {
                        if (collectBean.getBaseCode().equals(statusBean.getBaseAssetCode()) && collectBean.getCounterCode().equals(statusBean.getCounterAssetCode())) {
                            statusBean.setIsCollect(1);
                            break;
                        }
                    }
                }
            }
        }
        // Passes the dark flag, the current pair and the search box along with the list.
        presenter.setupList(from == 1, pairName, codeList, searchContent, statusList);
    }

    public void setClearVisible(boolean visible) {
        if (imgSearchClear != null) {
            imgSearchClear.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The list and the no-result text are always in opposite states.
     */
    public void showResultState(boolean hasResult) {
        codeList.setVisibility(hasResult ? View.VISIBLE : View.GONE);
        resultNoneLab.setVisibility(hasResult ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.default_anim, R.anim.search_exit_anim);
    }
}
