/*
 * Shows search results on three pager pages: goods from all shops, a store list, and goods from
 * the user's own shop, each with a sort bar, a single/double column toggle and a filter dialog
 * that slides in from the right. initData reads the keyword and id from the intent, creates the
 * fragments and one SortFilterState each for the two goods pages, and selects the starting tab. A
 * sort tap updates that page's state and calls loadGoods on its fragment, passing the shared
 * brand, asset and price selections. Filter options are fetched on the first filter tap through
 * StoreFilterPresenter, and the dialog is then built once; onSearch drops both so the options are
 * fetched again for the new keyword. Posts from OperaController carry list load states, which hide
 * or show the filter bar, and requests to expand the app bar.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.adapter.GoodsFilterAdapter;
import com.talleza.tong.mvp.model.store.FilterBean;
import com.talleza.tong.mvp.model.store.FilterBean.BrandListsBean;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreFilterPresenter;
import com.talleza.tong.mvp.views.megaStore.FilterView;
import com.talleza.tong.mvp.views.megaStore.ui.base.GoodsBaseActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListActivity extends GoodsBaseActivity implements FilterView, OperaController.OperaListener {
    /**
     * Shop type passed for the all-goods page and the store list; the own-shop page passes
     * SHOP_TYPE_OWN instead.
     */
    private final String NO_SHOP_FILTER = "-1";
    private final String SHOP_TYPE_ALL = "1";
    private final String SHOP_TYPE_OWN = "1";
    private final String SORT_NONE = "0";
    private final String SORT_PRICE = "0";
    private final String SORT_ASC = "1";
    private final String SORT_SALES = "2";

    /**
     * Page indices, matching the order in which initData adds the fragments to the pager.
     */
    private final int TAB_ALL = 0;
    private final int TAB_STORE = 1;
    private final int TAB_OWN = 2;

    private final int ORDER_NONE = 0;
    private final int ORDER_DESC = 1;

    String keyword;
    String id;

    private CoordinatorLayout mainContent;
    private AppBarLayout appBar;
    /**
     * Read only by event 10001, which expands the app bar only when this value is nonzero.
     */
    int appBarState;

    StoreFilterPresenter filterPresenter;

    NoScrollViewPager viewPager;
    TextView tvAll;
    private TextView tvPrice;
    private TextView tvSaleNum;
    private ImageView ivLayout;
    private View llFilter;

    /**
     * Null until resetSortState sets both to empty strings, and passed unchanged to every
     * loadGoods call.
     */
    String minPrice;
    String maxPrice;

    GoodsListFragment allGoodsFragment; // 0:全部商品 1所有分店 2我的分店
    private StoreListFragment storeFragment;
    GoodsListFragment ownShopFragment;

    private FilterBean filterBean;
    /**
     * Created in initData and read as strings on each reload, so initData must run before any sort
     * tap or search; resetSortState empties them in place rather than replacing them.
     */
    StringBuilder selectedBrandIds;
    StringBuilder selectedAssetIds;
    Dialog filterDialog;

    /**
     * Only the two goods pages keep a sort state; the store page has none.
     */
    SortFilterState allSortState, ownSortState;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_goods_list;
    }

    /**
     * 改变布局
     */
    public void changeLayout(View view) {
        // 单双列切换
        boolean grid = true;
        // Only the goods pages switch layout. On the store page grid stays true, so the icon is
        // set to the grid image and no list changes.
        if(currentTab == 0) {
            allSortState.toggle();
            allGoodsFragment.changeLayout(allSortState.isToggled());
            grid = allSortState.isToggled();
        }
        if(currentTab == TAB_OWN) {
            llFilter.setVisibility(View.VISIBLE);
            if(ownSortState != null) {
                ownSortState.toggle();
                ownShopFragment.changeLayout(ownSortState.isToggled());
                grid = ownSortState.isToggled();
            }
        }
        // Shows the state just toggled, so the icon always matches the current page's column mode.
        ivLayout.setImageResource(grid ? R.mipmap.ic_store_list_grid : R.mipmap.ic_store_list_list);
    }

    private void setTabIcon(TextView tab, int icon) {
        // -1 means the sort state has no arrow to show.
        if (icon == -1) {
            return;
        }

        Drawable drawable = getResources().getDrawable(icon);
        // setCompoundDrawables draws nothing unless bounds are set, so they are taken from the
        // drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tab.setCompoundDrawables(null, null, drawable, null);
    }

    private void highlightTab(TextView tab) {
        tab.setTextColor(getResources().getColor(R.color.store_theme_color));
    }

    public void filter(View view) {
        // Maps the tapped view to its tab and sort field: tv_all gives SORT_NONE ("0"), tv_price
        // gives SORT_ASC ("1"), tv_sale_num gives SORT_SALES ("2"). Any other id leaves tvAll
        // highlighted with an empty field.
        String sortField = "";

        // 全部/价格/销量筛选
        TextView tab = tvAll;
        boolean isAll = false;
        if (view.getId() == R.id.tv_all) {
            tab = tvAll;
            sortField = SORT_NONE;
            isAll = true;
        }
        if (view.getId() == R.id.tv_price) {
            tab = tvPrice;
            sortField = SORT_ASC;
        }
        if (view.getId() == R.id.tv_sale_num) {
            tab = tvSaleNum;
            sortField = SORT_SALES;
        }

        // Clears every tab's color and puts the price and sales arrows back to default, so only
        // the tapped tab stays marked.
        resetTabColors(); // 重置颜色

        // 全部/销量/价格升降
        highlightTab(tab);
        SortFilterState sortState = null;
        // The store page keeps no sort state, so a tap there only recolors the tabs and loads
        // nothing.
        if (currentTab == 0) {
            sortState = allSortState;
            allSortState.updateSort(tab, isAll, sortField);
            // updateSort runs first, so getOrder returns the order that this tap produced.
            allGoodsFragment.loadGoods(selectedBrandIds.toString(), selectedAssetIds.toString(), minPrice, maxPrice, keyword,
                    sortField, sortState.getOrder(), NO_SHOP_FILTER, id);
        } else if (currentTab == TAB_OWN) {
            ownSortState.updateSort(tab, isAll, sortField);
            sortState = ownSortState;
            ownShopFragment.loadGoods(selectedBrandIds.toString(), selectedAssetIds.toString(), minPrice, maxPrice, keyword,
                    sortField, sortState.getOrder(), SHOP_TYPE_OWN, id);
        }

        // The "all" tab never shows an arrow; price and sales get the icon the updated state
        // chose.
        if(sortState != null && !isAll) {
            setTabIcon(sortState.getSortView(), sortState.getIconRes());
        }
    }

    private void resetTabColors() {
        tvAll.setTextColor(getResources().getColor(R.color.color_filter_tab_unselect));
        tvPrice.setTextColor(getResources().getColor(R.color.color_filter_tab_unselect));
        tvSaleNum.setTextColor(getResources().getColor(R.color.color_filter_tab_unselect));
        setTabIcon(tvPrice, R.mipmap.ic_store_filter_order_default);
        setTabIcon(tvSaleNum, R.mipmap.ic_store_filter_order_default);
    }

    private void buildFilterDialog() {
        // Builds at most one dialog and needs filterBean. If it is still null, filterDialog also
        // stays null.
        if (filterDialog == null && filterBean != null) {
            View view = getLayoutInflater().inflate(R.layout.activity_goods_base_filter, null);
            // 过滤器列表
            RecyclerView filter_list = ((RecyclerView) view.findViewById(R.id.rv_filter));
            // 确认按钮
            TextView tv_confirm = ((TextView) view.findViewById(R.id.tv_confirm));
            // reset
            TextView btnReset = view.findViewById(R.id.btn_reset);
            // clearPrice
            View clearPrice = view.findViewById(R.id.iv_reset);
            // tag
            View tag = view.findViewById(R.id.tag);
            // priceStart
            EditText priceStart = view.findViewById(R.id.start_price);
            // priceEnd
            EditText priceEnd = view.findViewById(R.id.end_price);
            // 品牌列表
            List<BrandListsBean> brandListsBeans = filterBean.getBrandLists();
            // 构建过滤器列表
            List<Map<String, Object>> filters = new ArrayList<>();
            // 结算资产列表
            List<String> assets = filterBean.getAsset_json();

            // A section is added only when its data is non-empty, so the list shows assets, then
            // brands, either one or none.
            if (assets != null  && assets.size() != 0) {
                // 结算方式
                Map<String, Object> filterItem0 = new HashMap<>();
                filterItem0.put("title", getString(R.string.store_filter_hint_1));
                filterItem0.put("value", assets);
                filters.add(filterItem0);
            }

            if (brandListsBeans != null && brandListsBeans.size() != 0) {
                // 品牌筛选
                Map<String, Object> filterItem1 = new HashMap<>();
                filterItem1.put("title", getString(R.string.store_filter_grand));
                filterItem1.put("value", brandListsBeans);
                filters.add(filterItem1);
            }

            // Working selection lists, shared by the row listener, the confirm listener and the
            // reset listener so that they all see the same picks.
            List<String> selectedAsset = new ArrayList<>();
            List<String> selectedBrands = new ArrayList<>();

            GoodsFilterAdapter filterAdapter = new GoodsFilterAdapter(this, filters, new GoodsListFilterListener(this, brandListsBeans, selectedBrands, assets, selectedAsset));
            filter_list.setLayoutManager(new LinearLayoutManager(this));
            filter_list.setAdapter(filterAdapter);
            // 点击确定
            tv_confirm.setOnClickListener(new FilterConfirmClickListener(this, selectedBrands, selectedAsset, priceStart, priceEnd));
            // 点击重置
            btnReset.setOnClickListener(new ResetClickListener(this, priceStart, priceEnd, selectedAsset, selectedBrands, filterAdapter));
            clearPrice.setOnClickListener(new GoodsListClearClickListener(this, priceStart, priceEnd));
            tag.setOnClickListener(new GoodsListDismissClickListener(this));

            // Docked to the right and sized to fill the window, with the drawer animation.
            filterDialog = new Dialog(this, R.style.store_dialog_style);

            filterDialog.setContentView(view);
            Window window = filterDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.RIGHT);
                window.setWindowAnimations(R.style.drawerAnim);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * The first tap fetches filter data, and showFilter shows the dialog once it arrives.
     * Later taps reuse the built dialog. The isFinishing check keeps a dialog from opening on an
     * activity that is closing.
     */
    public void showFilterDialog(View view) {
        if (filterBean == null) {
            showProgress("");
            // A spinner covers the wait until showFilter or dismissLoading hides it.
            filterPresenter.loadFilter(keyword, true);
        } else {
            if (filterDialog == null) {
                buildFilterDialog();
            }
            if (!isFinishing() && !filterDialog.isShowing()) {
                filterDialog.show();
            }
        }
    }

    @Override
    public void initContentView() {
        super.initContentView();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // This presenter sits beside the base class's presenter and delivers filter data to
        // showFilter.
        filterPresenter = new StoreFilterPresenter(this);
        filterPresenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        super.initViewsAndListener();
        viewPager = findViewById(R.id.viewpager);
        tvAll = findViewById(R.id.tv_all);
        tvPrice = findViewById(R.id.tv_price);
        tvSaleNum = findViewById(R.id.tv_sale_num);
        ivLayout = findViewById(R.id.iv_layout);
        llFilter = findViewById(R.id.ll_filter);
        mainContent = findViewById(R.id.main_content);
        appBar = findViewById(R.id.appbar);

        // Paired with the unregister in onDestroy. Between the two calls, onReceiveData gets the
        // posts.
        OperaController.getInstance().registerOperaListener(this);

        appBar.addOnOffsetChangedListener(new GoodsListOffsetListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void initDagger() {
    }

    @Override
    protected void onTabSelect(int position) {
        // Restores the filter bar and sort bar for the page being shown.
        viewPager.setCurrentItem(position);

        SortFilterState sortFilterState = null;
        // The filter bar shows only on the two goods pages, and only while that fragment's load
        // state is 0. An empty result (1) or an error (2) hides it.
        if (currentTab == 0) {
            llFilter.setVisibility(View.VISIBLE);

            if(allGoodsFragment != null && allGoodsFragment.getLoadState() != 0) {
                llFilter.setVisibility(View.INVISIBLE);
            }

            if(allSortState != null) {
                sortFilterState = allSortState;
            }
        }
        if (currentTab == TAB_STORE) {
            llFilter.setVisibility(View.INVISIBLE);
        }
        if (currentTab == TAB_OWN) {
            llFilter.setVisibility(View.VISIBLE);

            if(ownShopFragment != null && ownShopFragment.getLoadState() != 0) {
                llFilter.setVisibility(View.INVISIBLE);
            }

            if(ownSortState != null) {
                sortFilterState = ownSortState;
            }
        }

        // Reapplies the saved highlight, arrow and layout icon of that page, so switching back
        // shows the choices made before.
        if(sortFilterState != null) {
            resetTabColors();
            highlightTab(sortFilterState.getSortView());
            int icon = sortFilterState.getIconRes();
            if (-1 != sortFilterState.getIconRes()) {
                setTabIcon(sortFilterState.getSortView(), icon);
            }

            boolean grid = sortFilterState.isToggled();
            ivLayout.setImageResource(grid ? R.mipmap.ic_store_list_grid : R.mipmap.ic_store_list_list);
        }
    }

    @Override
    public void showFilter(FilterBean filterBean, boolean showFilter) {

        // Ends the spinner that showFilterDialog started.
        hideProgress();

        this.filterBean = filterBean;
        // When a dialog already exists it is kept, and only filterBean is replaced.
        buildFilterDialog();

        // When showFilter is false, the dialog is only prepared and not shown.
        if (showFilter && !isFinishing() && !filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        hideProgress();
    }

    @Override
    public void onSearch(String keyword) {
        // Clears the id so that the new search is filtered by keyword only.
        id = "";
        // Dropping the dialog and filterBean makes the next filter tap fetch options for the new
        // keyword.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
        filterBean = null;

        this.keyword = keyword;
        // Must run before reloadAllLists, which reads the fresh sort states and the cleared
        // selections.
        resetSortState();
        reloadAllLists();
    }

    private void reloadAllLists() {
        // Reloads both goods pages with their own sort field and order. The store page takes only
        // the keyword.
        allGoodsFragment.loadGoods(selectedBrandIds.toString(), selectedAssetIds.toString(), minPrice, maxPrice, keyword, allSortState.getSortField(), allSortState.getOrder(), NO_SHOP_FILTER, id);
        storeFragment.search(keyword);
        ownShopFragment.loadGoods(selectedBrandIds.toString(), selectedAssetIds.toString(), minPrice, maxPrice, keyword, ownSortState.getSortField(),ownSortState.getOrder(), SHOP_TYPE_OWN, id);
    }

    private void resetSortState() {
        // New states replace the old ones, so both pages lose their sort order and column mode.
        allSortState = new SortFilterState(this);
        ownSortState = new SortFilterState(this);
        minPrice = "";
        maxPrice = "";

        resetTabColors();
        highlightTab(tvPrice);

        // Empties the builders without replacing them, so the objects set up in initData stay in
        // use.
        selectedBrandIds.delete(0, selectedBrandIds.length());
        selectedAssetIds.delete(0, selectedAssetIds.length());
    }

    @Override
    protected void initData() {
        super.initData();
        // GoodsSearchActivity sends only "key" and "currentItem", so id is null when this screen
        // is opened from there.
        keyword = getIntent().getStringExtra("key");
        id = getIntent().getStringExtra("id");
        currentTab = getIntent().getIntExtra("currentItem", 0);

        selectedBrandIds = new StringBuilder();
        selectedAssetIds = new StringBuilder();

        List<Fragment> fragments = new ArrayList<>();

        // The order here must match TAB_ALL, TAB_STORE and TAB_OWN, since the pager index is the
        // tab index.
        allGoodsFragment = GoodsListFragment.newInstance(keyword, id, NO_SHOP_FILTER, TAB_ALL);
        storeFragment = StoreListFragment.newInstance(keyword, id, NO_SHOP_FILTER);
        ownShopFragment = GoodsListFragment.newInstance(keyword, id, SHOP_TYPE_OWN, TAB_OWN);

        fragments.add(allGoodsFragment);
        fragments.add(storeFragment);
        fragments.add(ownShopFragment);

        allSortState = new SortFilterState(this);
        ownSortState = new SortFilterState(this);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // Keeps all three pages alive: the filter and a new search reload every tab's list.
        viewPager.setOffscreenPageLimit(2);

        // getTabAt returns null for an index out of range, so a bad "currentItem" leaves the
        // default tab selected.
        if (tabLayout.getTabAt(currentTab) != null) {
            tabLayout.getTabAt(currentTab).select();
        }
        showProgress("");
        searchEdit.setText(keyword);
    }

    @Override
    public void onReceiveData(int type, Object o) {
        switch (type) {
            // 列表加载状态
            case 9001:
                try {
                    // Each GoodsListFragment posts a map holding only its own tab key, so state is
                    // null unless the post came from the current page. A post of {"0":1} while on
                    // page 0 hides the bar. A failed cast is swallowed by the catch.
                    Integer state = ((Map<String, Integer>) o).get(String.valueOf(currentTab));
                    if(state != null) {
                        llFilter.setVisibility(state != 0 ? View.INVISIBLE :View.VISIBLE);
                    }
                } catch (Exception e) {

                }
                break;
            // 展开顶部栏
            case 10001:
                // Event 10001 asks for the collapsed top bar to open again.
                if(appBarState != 0) {
                    appBar.setExpanded(true);
                }
                break;
            default:
                break;
        }
    }

}
