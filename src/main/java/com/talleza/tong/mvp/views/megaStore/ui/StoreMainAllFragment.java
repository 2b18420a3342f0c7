/*
 * Lists one store's products in a paged list that can switch between a single column and a
 * two-column staggered grid, with sort tabs for all, price, sales and filter above it. requestData
 * puts the launch arguments into StoreRecommendPresenter2, builds goodsList and the adapter that
 * shares it, then reloads; each page arrives in onDataLoaded. Tab and layout clicks pass through
 * guardClick, whose repeat filter uses the same ClickFilterHook time stamp as StoreMainActivity,
 * and handleClick routes them to filter or changeLayout. filter records the chosen sort in
 * SortOptionHolder, sends it to the presenter and reloads.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.OnItemActionListener;
import com.talleza.tong.adapter.StoreRecommendAdapter;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreRecommendPresenter2;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import java.util.ArrayList;
import java.util.List;

/**
 * Store main page - All products tab
 */
public class StoreMainAllFragment extends ListFragment<List<StoreRecommendBean>>
        implements View.OnClickListener, OnItemActionListener {
    private View filterContainer;
    private ImageView layoutToggle;
    TextView tabAll;
    private TextView tabPrice;
    private TextView tabSaleNum;
    private TextView tabFilter;

    private String categoryId;
    /**
     * Holds the current sort choice; filter updates it and reads back its key, order, type, label
     * and icon.
     */
    private SortOptionHolder filterHelper;

    final private String sortDefault = "1";
    /**
     * Sort key sent for both the all tab and the filter tab.
     */
    final private String categoryAll = "0";
    final private String statusAll = "0";
    final private String sortOne = "1";
    /**
     * Sort key sent for the sales tab; the price tab sends "1".
     */
    final private String sortTwo = "2";
    /**
     * Created in requestData before the adapter, which is built over this same list; onDataLoaded
     * edits it in place and notifies the adapter.
     */
    private List<StoreRecommendBean> goodsList;
    /**
     * Null unless the arguments carry search_key; decides which empty message onDataLoaded shows.
     */
    private String searchKey;

    /**
     * The bundle may carry store_id, search_key, store_cat_id1 and store_cat_id2; requestData
     * reads them, getting 0 or null for absent keys.
     */
    public static StoreMainAllFragment newInstance(Bundle bundle) {
        StoreMainAllFragment fragment = new StoreMainAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters: goodsList is created before createAdapter because the adapter wraps it, and
     * reload comes last so the first request carries the settings made here.
     */
    @Override
    protected void requestData() {
        Bundle args = getArguments();
        // Argument values go to the presenter setters as they stand: store_id to setCategoryId,
        // search_key to setSortBy, store_cat_id1 to setArea, store_cat_id2 to setBrand.
        if (args != null) {
            int storeId = args.getInt("store_id");
            searchKey = args.getString("search_key");
            String cateId1 = args.getString("store_cat_id1");
            String cateId2 = args.getString("store_cat_id2");

            ((StoreRecommendPresenter2) presenter).setCategoryId(storeId);
            ((StoreRecommendPresenter2) presenter).setSortBy(searchKey);
            ((StoreRecommendPresenter2) presenter).setArea(cateId1);
            ((StoreRecommendPresenter2) presenter).setBrand(cateId2);
        }

        goodsList = new ArrayList<>();
        // Starts as a linear list, matching span mode 1 here and the tag 1 that initChildViews
        // puts on the layout toggle.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = createAdapter();
        ((StoreRecommendAdapter) adapter).setSpanMode(1);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is off, so a fresh load happens only through reload, called here, in
        // setCategoryId and in filter.
        refreshLayout.setEnableRefresh(false);

        // Must exist before any tab click reaches filter, which uses it directly.
        filterHelper = new SortOptionHolder(this);

        reload();
    }

    @Override
    protected void initChildViews() {
        tabAll = (TextView) findView(R.id.tv_all);
        tabPrice = (TextView) findView(R.id.tv_price);
        tabSaleNum = (TextView) findView(R.id.tv_sale_num);
        layoutToggle = (ImageView) findView(R.id.iv_layout);
        filterContainer = findView(R.id.ll_filter);
        tabFilter = (TextView) findView(R.id.tv_filter);

        // Tag 1 marks the list layout for changeLayout; being an Integer other than -100, it also
        // keeps toggle clicks under the repeat filter.
        layoutToggle.setTag(1);
        tabAll.setOnClickListener(this);
        tabPrice.setOnClickListener(this);
        tabSaleNum.setOnClickListener(this);
        layoutToggle.setOnClickListener(this);
        tabFilter.setOnClickListener(this);
    }

    /**
     * The new category value goes to setSortBy unchanged, and the reload at the end replaces the
     * current list.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        ((StoreRecommendPresenter2) presenter).setArea(""); // Clear filter conditions when category switches
        ((StoreRecommendPresenter2) presenter).setBrand("");
        ((StoreRecommendPresenter2) presenter).setSortBy(categoryId);
        reload();
    }

    /**
     * Relies on goodsList having been created; requestData creates it first.
     */
    @Override
    protected BaseQuickAdapter createAdapter() {
        return new StoreRecommendAdapter(goodsList, this, false, false);
    }

    @Override
    protected PagedPresenter<List<StoreRecommendBean>> createPresenter() {
        return new StoreRecommendPresenter2(activity);
    }

    /**
     * Load errors are ignored here and the list keeps what it already shows.
     */
    @Override
    protected void onError(Throwable throwable) {

    }

    /**
     * action 1 is a fresh load that replaces the list; other values append. Only a non-empty
     * result advances page, by one. An empty or null result clears the list and shows an empty
     * message on a fresh load, and shows the no-more state otherwise. Example: a reload of 10
     * items leaves 10 in the list and page one higher; a later append of 0 items calls showNoMore
     * and leaves page unchanged.
     */
    @Override
    protected void onDataLoaded(List<StoreRecommendBean> storeRecommendBeen, int action) {
        if (storeRecommendBeen != null && storeRecommendBeen.size() != 0) {
            if (action == 1) {
                goodsList.clear();
            }
            page++;
            goodsList.addAll(storeRecommendBeen);
            adapter.notifyDataSetChanged();
        } else {
            if (action != 1) {
                showNoMore();
            } else {
                // Guards against goodsList not yet having been created by requestData.
                if (goodsList != null) {
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                }
                String message;
                // A search key marks a search, so its empty result gets the search hint; otherwise
                // the fixed store message is shown.
                if (!TextUtils.isEmpty(searchKey)) {
                    // Search has no result
                    message = getString(R.string.search_empty_hint);

                } else {
                    // Normal has no data
                    message = "\u5e97\u94fa\u8fd8\u6ca1\u6709\u5b9d\u8d1d\u5594";
                }

                showEmpty(message);

            }
        }
    }

    /**
     * Each tab sets its own label and key: all sends "0" and counts as a category change, price
     * "1", sales "2", filter "0" with the filter flag; an unlisted id keeps tabAll with an empty
     * key. Tabs are recolored, the choice goes to SortOptionHolder, its key, order and type go to
     * setPriceRange, and the list reloads.
     */
    public void filter(View view) {
        TextView target = tabAll;
        String sortKey = "";
        boolean isCategoryChange = false;
        boolean isFilterAction = false;

        if (view.getId() == R.id.tv_all) {
            target = tabAll;
            sortKey = categoryAll;
            isCategoryChange = true;
        }

        if (view.getId() == R.id.tv_price) {
            target = tabPrice;
            sortKey = "1"; // By price
        }

        if (view.getId() == R.id.tv_sale_num) {
            target = tabSaleNum;
            sortKey = sortTwo; // By sales
        }

        if (view.getId() == R.id.tv_filter) {
            target = tabFilter;
            sortKey = categoryAll;
            isFilterAction = true;
        }

        resetTabColors();
        setTabSelected(target);
        filterHelper.updateSort(target, isCategoryChange, sortKey, isFilterAction);

        ((StoreRecommendPresenter2) presenter).setPriceRange(
                filterHelper.getSortKey(),
                filterHelper.getOrder(),
                filterHelper.getType());

        // The all tab skips the icon update, so price and sales keep the default icons that
        // resetTabColors just set.
        if (!isCategoryChange) {

            setTabDrawable(filterHelper.getTextView(), filterHelper.getIconRes());
        }

        reload();
    }

    private void setTabSelected(TextView target) {
        target.setTextColor(getResources().getColor(R.color.store_theme_color));
    }

    /**
     * -1 means no icon and leaves the label's current drawable in place; setBounds is needed
     * because setCompoundDrawables draws with the bounds already on the drawable.
     */
    private void setTabDrawable(TextView target, int iconRes) {
        if (iconRes == -1) {
            return;
        }
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        target.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Greys every tab and restores the default order icon on price and sales, so only the tab
     * picked afterwards shows as active.
     */
    private void resetTabColors() {
        tabAll.setTextColor(getResources().getColor(R.color.color_filter_tab_unselect));
        tabPrice.setTextColor(getResources().getColor(R.color.color_filter_tab_unselect));
        tabSaleNum.setTextColor(getResources().getColor(R.color.color_filter_tab_unselect));
        tabFilter.setTextColor(getResources().getColor(R.color.color_filter_tab_unselect));

        setTabDrawable(tabPrice, R.mipmap.ic_store_filter_order_default);
        setTabDrawable(tabSaleNum, R.mipmap.ic_store_filter_order_default);
    }

    /**
     * Also stores the host activity in activity, which this class uses for the presenter, layout
     * managers and intents.
     */
    @Override
    public int getLayoutRes() {
        activity = getActivity();
        return R.layout.fragment_store_main_all;
    }

    // Toggle between list and grid layout
    public void changeLayout(View view) {

        // The tag flips between 1 and 0 and must be an Integer, as initChildViews sets it. Tag 1
        // becomes 0 with a two-column vertical staggered grid and the grid icon; tag 0 becomes 1
        // with a linear list. The adapter's span mode changes with the layout manager, and
        // notifyDataSetChanged rebinds items for the new mode.
        int tag = (int) view.getTag();
        int spanMode;

        if (tag == 0) {
            view.setTag(1);
            spanMode = 1;

        } else {
            view.setTag(0);
            spanMode = 0;
        }
        if (spanMode == 0) {
            ((StoreRecommendAdapter) adapter).setSpanMode(0);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        } else {
            ((StoreRecommendAdapter) adapter).setSpanMode(1);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        }
        adapter.notifyDataSetChanged();
        layoutToggle.setImageResource(spanMode == 0 ?
                R.mipmap.ic_store_list_grid : R.mipmap.ic_store_list_list);
    }

    /**
     * A null item is ignored; otherwise its goods id opens GoodsDetailActivity.
     */
    @Override
    public void onDetailClick(StoreRecommendBean store) {
        if (null != store) {
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("goods_id", store.getGoods_id());
            startActivity(intent);
        }
    }

    /**
     * Expand and collect changes need no action on this page.
     */
    @Override
    public void onExpandChanged(int position, boolean isExpanded) {

    }

    @Override
    public void onCollectChanged(int position, boolean isCollected) {

    }

    /**
     * Built once by the static initializer below and combined with this and the view on each
     * click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v);
        guardClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    static {
        // Runs at class load and describes the execution of onClick, so clickJoinPoint is ready
        // before any click.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("StoreMainAllFragment.java", StoreMainAllFragment.class);
        clickJoinPoint = factory
                .makeSJP("method-execution",
                        factory
                                .makeMethodSig("1",
                                        "onClick",
                                        "com.talleza.tong.mvp.views.megaStore.ui.StoreMainAllFragment",
                                        "android.view.View",
                                        "v",
                                        "",
                                        "void"),
                        324);
    }

    // Drops repeated clicks within the filter time; views tagged -100 are never filtered.
    private static final void guardClick(StoreMainAllFragment storeMainAllFragment, View v, org.aspectj.lang.JoinPoint joinPoint,
            ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The clicked view's tag counts only when it is an Integer; the layout toggle's 0 or 1
        // therefore goes through the repeat filter like the tabs.
        Object[] args = proceedingJoinPoint.getArgs();
        int tag = 0;
        View clickedView;
        if (args.length == 0) {
            clickedView = null;
        } else {
            clickedView = (View) args[0];
        }
        if (clickedView != null) {
            Object viewTag = clickedView.getTag();
            if (viewTag != null && viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        Throwable error;
        // The -100 path leaves the shared time stamp alone.
        if (-100 == tag) {
            try {
                handleClick(storeMainAllFragment, v, proceedingJoinPoint);
                return;
            } catch (Throwable t) {
                error = t;
            }
        } else {
            // The stamp is shared with StoreMainActivity. If FILTER_TIME were 500 ms, a click 300
            // ms after the last accepted one is dropped without moving the stamp, while one at 600
            // ms runs.
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook",
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
                return;
            }
            // Recorded before handling, so even a handler that throws opens a new filter window.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                handleClick(storeMainAllFragment, v, proceedingJoinPoint);
                return;
            } catch (Throwable t) {
                error = t;
            }
        }
        // Handler exceptions are printed and go no further.
        error.printStackTrace();
    }

    /**
     * tv_filter, tv_all, tv_price and tv_sale_num all go to filter, which tells them apart by id;
     * iv_layout goes to changeLayout; other ids do nothing.
     */
    private static final void handleClick(StoreMainAllFragment storeMainAllFragment, View v, org.aspectj.lang.JoinPoint joinPoint) {
        switch (v.getId()) {

            case R.id.iv_layout:
                storeMainAllFragment.changeLayout(v);
                return;
            case R.id.tv_filter:
            case R.id.tv_all:
            case R.id.tv_price:
            case R.id.tv_sale_num:
                storeMainAllFragment.filter(v);
                return;
            default:
                return;
        }
    }
}
