/*
 * Product detail screen that shows product info and paged recommendations in one RecyclerView with
 * four fixed slots. The slots hold the info bean, the content text, the shared recommend list and
 * a flag that says recommendations have run out. Product details, recommendations and a user
 * lookup are requested in initDataRx, and the view callbacks write their results into those slots.
 * The three header tabs map to slot positions 0 to 2: scrollToTab moves the list and updateTabs
 * switches between the plain title and the tab guide using contentHeight. Buying opens
 * GoodsSpecsActivity2, whose result replaces the cached cartGoods, and the error layout's refresh
 * button restarts both loads from page 1.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.GoodsDetailAdapter;
import com.talleza.tong.adapter.ItemEventListener;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.model.store.GoodsInfoBean;
import com.talleza.tong.mvp.model.store.SpecFilterBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.presenter.stroes.impl.GoodsDetailPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.megaStore.GoodsDetailView;
import com.talleza.tong.mvp.views.megaStore.dialog.AssetsSupportDialog;
import com.talleza.tong.mvp.views.megaStore.dialog.DrawerDialog;
import com.talleza.tong.mvp.views.megaStore.dialog.ShareDialog;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

// Product Details
public class GoodsDetailActivity extends CustomActivity
        implements View.OnClickListener,
        ItemEventListener, GoodsDetailView {
    private SmartRefreshLayout refreshLayout;
    RecyclerView detailListView;
    private LinearLayout guideLayout, errLayout, defaultLayout;
    private TextView titleView, errHintView;
    private TextView goodsTabView, detailTabView, recommendTabView;
    private View goodsTabIndicator, detailTabIndicator, recommendTabIndicator;
    private ImageView collectIcon, shareIcon;
    private GoodsDetailAdapter detailAdapter;
    String goodsId;
    /**
     * Adapter data with four slots built in initDataRx: 0 goods info, 1 content string, 2
     * recommend list, 3 Boolean end-of-recommendations flag. Callbacks change slots with set, so
     * the size must stay four.
     */
    private List<Object> items;
    private GoodsInfoBean goodsInfo;
    private String shareId;
    /**
     * Copied from is_anchor_goods; the value 1 together with dtoUserFlag 0 blocks purchase in
     * openSpecs.
     */
    private int anchorGoodsFlag;
    List<StoreRecommendBean> recommends;
    /**
     * pageIndex is the recommendation page to request and is reset by showRecommendsError to the
     * page the presenter reports; this class only reads dtoUserFlag.
     */
    int pageIndex = 1, dtoUserFlag; // page number
    /**
     * currentTab is the highlighted tab, 0 to 2; contentHeight is a measured pixel height that
     * updateTabs compares against 100.
     */
    int currentTab = 0, contentHeight;
    /**
     * Built on the first openSpecs call and then replaced by the spec screen's result, so choices
     * carry over between openings.
     */
    CartGoodsBean cartGoods; // Shopping cart product bean
    private ArrayList<String> assetList; // rights and support
    private ArrayList<SpecFilterBean> specFilters; // product specifications
    /**
     * Set when the target tab lies below the visible range and only a jump could be requested.
     */
    boolean scrollPending;
    LinearLayoutManager layoutManager;

    /**
     * Adapter callback that moves to the content slot at position 1.
     */
    @Override
    public void onReset() {
        scrollToTab(1);
    }

    @Override
    public void showGoodsInfo(GoodsInfoBean goodsInfo) {
        hideLoading();
        defaultLayout.setVisibility(View.VISIBLE);
        errLayout.setVisibility(View.GONE);
        // The normal layout is shown before the check; a missing goods bean opens the error screen
        // and finishes this one.
        if(goodsInfo == null || goodsInfo.getGoods() == null) {
            openErrorPage();
            return;
        }
        shareIcon.setVisibility(View.VISIBLE);
        this.goodsInfo = goodsInfo;
        // Slots 0 and 1 are replaced, not added, which keeps the four-slot layout the adapter
        // expects.
        items.set(0, this.goodsInfo);
        items.set(1, goodsInfo.getGoods().getGoods_content());
        detailAdapter.notifyDataSetChanged();
        assetList = goodsInfo.getGoods().getGoods_asset_lists();
        specFilters = goodsInfo.getSpec_filter();
        updateCollectIcon();
        anchorGoodsFlag = goodsInfo.getIs_anchor_goods();
    }

    @Override
    public void showRecommendsError(String msg, int current) {
        pageIndex = current;
        showToast(msg);
        hideLoading();
    }

    @Override
    public void showRecommends(List<StoreRecommendBean> recommends, int current) {
        // Page 1 starts a fresh list, so the old recommendations and the end flag are cleared.
        if(current == 1) {
            this.recommends.clear();
            items.set(3, false);
            detailAdapter.notifyItemChanged(3);
        }

        // An empty page means no more data: load-more is turned off and slot 3 becomes true for
        // the adapter.
        if(recommends.size() != 0) {
            this.recommends.addAll(recommends);
            items.set(2, this.recommends);
            detailAdapter.notifyItemChanged(2);
        } else {
            if(refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
            items.set(3, true);
            detailAdapter.notifyItemChanged(3);
        }
        hideLoading();
    }

    @Override
    public void onCancelCollectSuccess() {
        // The local status changes only after the presenter reports success.
        goodsInfo.setUser_goods_collect_status(0);
        updateCollectIcon();
    }

    @Override
    public void onCollectSuccess() {
        goodsInfo.setUser_goods_collect_status(1);
        updateCollectIcon();
    }

    @Override
    public void showGoodsInfoError(String msg) {
        // The error view is shown; its refresh button retries the request.
        hideLoading();
        defaultLayout.setVisibility(View.GONE);
        errLayout.setVisibility(View.VISIBLE);
    }

    // Whether it is a DTO user
    public void loadStoreService() {
        // Looks up the user by the stored "id" preference, with "-1" when it is absent;
        // GoodsDetailUserSubscriber handles the reply.
        String id = new PreferenceHelper(this).getString("id", "-1");
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(this).getUser(id),
                new GoodsDetailUserSubscriber(this));
    }

    private void scrollToTab(int tab) {
        currentTab = tab;
        // The target slot is compared to the visible range. At or above the first visible item the
        // list jumps there. Inside the range it smooth-scrolls by the child's top offset so the
        // slot reaches the top; for example, with items 0 to 2 visible and tab 1, child 1 is used.
        // Below the range it jumps and sets scrollPending.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (tab <= firstPosition) {
            detailListView.scrollToPosition(tab);
        } else if (tab <= lastPosition) {
            int top = detailListView.getChildAt(tab - firstPosition).getTop();
            detailListView.smoothScrollBy(0, top);
        } else {
            detailListView.scrollToPosition(tab);
            scrollPending = true;
        }

        // contentHeight is taken from the attached children: child 0 for tab 1, children 0 and 1
        // for tab 2. Tab 0 keeps the old value, and these are layout children, not adapter
        // positions.
        if(tab == 1) {
            if (detailListView.getChildAt(0) != null) {
                contentHeight = detailListView.getChildAt(0).getMeasuredHeight();
            }
        } else if(tab == 2) {
            if (detailListView.getChildAt(0) != null && detailListView.getChildAt(1) != null) {
                contentHeight = detailListView.getChildAt(0).getMeasuredHeight()
                        + detailListView.getChildAt(1).getMeasuredHeight();
            }
        }
        updateTabs(currentTab);
    }

    final void updateTabs(int currentTab) {
        // Under 100 pixels the plain title and pull-to-refresh are shown; otherwise the tab guide
        // is shown and refresh is disabled. For example, 80 shows the title.
        if(contentHeight < 100) {
            refreshLayout.setEnableRefresh(true);
            titleView.setVisibility(View.VISIBLE);
            guideLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            titleView.setVisibility(View.GONE);
            guideLayout.setVisibility(View.VISIBLE);
        }
        // -1 means use the first visible item, so -1 with item 2 on top highlights the recommend
        // tab.
        int visibleFirst = currentTab == -1 ? layoutManager.findFirstVisibleItemPosition()
                : currentTab;
        highlightTab(visibleFirst);
    }

    private void updateTabStyle(TextView tv, View v, boolean enable) {
        int visibility;
        if (!enable) {
            tv.setTextColor(getResources().getColor(R.color.text_color_tier_two));
            // INVISIBLE keeps the indicator's space, so the tab row does not shift when the
            // selection changes.
            visibility = View.INVISIBLE;
        } else {
            tv.setTextColor(getResources().getColor(R.color.color_store_menu));
            visibility = View.VISIBLE;
        }
        v.setVisibility(visibility);
    }

    private synchronized void highlightTab(int position) {
        // Exactly one tab is styled as selected for positions 0 to 2; any other value leaves all
        // three unselected.
        currentTab = position;
        updateTabStyle(goodsTabView, goodsTabIndicator, position == 0);
        updateTabStyle(detailTabView, detailTabIndicator, position == 1);
        updateTabStyle(recommendTabView, recommendTabIndicator, position == 2);
    }

    public void onViewClicked(View view) {
        int position;
        switch (view.getId()) {
            case R.id.iv_collect:
                toggleCollect();
                break;
            case R.id.btn_buy_now: // Buy now
            case R.id.tv_add_cart: // Add to shopping cart
                openSpecs();
                break;
            case R.id.ll_title_goods: // Commodity tab
                position = 0;
                // The tab is highlighted at once, and scrollToTab highlights it again through
                // updateTabs with the same value.
                highlightTab(position);
                scrollToTab(position);
                break;
            case R.id.ll_title_detail: // Commodity details
                position = 1;
                highlightTab(position);
                scrollToTab(position);
                break;
            case R.id.ll_title_recommend: // Merchants recommend
                position = 2;
                highlightTab(position);
                // The first recommendation load is triggered here only while the list is empty;
                // autoLoadMore shows the loading footer.
                if (recommends.size() == 0) {
                    refreshLayout.autoLoadMore();
                    ((GoodsDetailPresenter) mPresenter).loadRecommends(goodsId, pageIndex);
                }
                scrollToTab(position);
                break;
            case R.id.iv_menu:
                new DrawerDialog(this).show();
                break;
            case R.id.iv_share: // Share
                ShareDialog dialog = new ShareDialog(this, goodsInfo.getGoods());
                // The dialog is skipped once the activity is finishing, for example after
                // openErrorPage.
                if(!GoodsDetailActivity.this.isFinishing()) {
                    dialog.show();
                }
                break;
            case R.id.iv_store: // Enter the store page
                // A product without store data ignores the tap.
                if(goodsInfo.getStore() == null) break;
                int storeId = goodsInfo.getStore().getStore_id();
                Intent intent = new Intent();
                intent.setClass(this, StoreMainActivity.class);
                intent.putExtra("store_id", storeId);
                startActivity(intent);
                break;
            case R.id.iv_msg: // Chat with the store
                if(goodsInfo.getStore() != null) {
                    // The store's store_qq value serves as the chat conversation id, and nothing
                    // opens when it is empty.
                    String chatId = goodsInfo.getStore().getStore_qq();
                    if(!TextUtils.isEmpty(chatId)) {
                        Intent msgIntent = new Intent(this, ChatActivity.class);
                        msgIntent.putExtra("extra_chat_convesation_id", chatId);
                        msgIntent.putExtra("extra_chat_type", 1);
                        startActivity(msgIntent);
                    }
                }

                break;
        }
    }

    private void toggleCollect() {
        // Switch collection
        if (goodsInfo != null) {
            // Status 0 means not collected, and any other value triggers a cancel. The icon
            // changes only when the presenter calls onCollectSuccess or onCancelCollectSuccess.
            if (goodsInfo.getUser_goods_collect_status() == 0) {
                ((GoodsDetailPresenter) mPresenter).collectGoods(goodsId);
            } else {
                ((GoodsDetailPresenter) mPresenter).cancelCollect(goodsId);
            }
        }
    }

    private void openErrorPage() {
        Intent intent = new Intent(this, GoodsDetailErrActivity.class);
        startActivity(intent);
        // Finishing means Back from the error screen does not return to this broken detail page.
        finish();  
    }

    private void updateCollectIcon() {
        // Skipped with no info or while finishing; only status 1 shows the followed icon.
        if(goodsInfo == null || isFinishing()) return;
        int collect_status = goodsInfo.getUser_goods_collect_status();
        int resId = collect_status == 1 ? R.mipmap.ic_store_follow : R.mipmap.ic_store_un_follow;
        collectIcon.setImageResource(resId);
    }

    private void hideLoading() {
        // Shared by every load callback: it closes the progress dialog and both refresh
        // indicators.
        hideProgress();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void openSpecs() {
        // Anchor goods are refused to users whose dtoUserFlag is 0, and this check runs before the
        // null check on goodsInfo.
        if(anchorGoodsFlag ==  1&&dtoUserFlag == 0){
            showToast("您不是DTO用户，不能购买此商品!");
            return;
        }

        if(goodsInfo == null) return;
        // Seeded from the goods bean with quantity 1; later calls reuse the existing bean.
        if(cartGoods == null) {
            GoodsDetailBean bean = goodsInfo.getGoods();
            cartGoods = new CartGoodsBean();
            cartGoods.setOriginal_img(bean.getOriginal_img());
            cartGoods.setGoods_price(bean.getGoods_price());
            cartGoods.setStore_count(bean.getStore_count());
            cartGoods.setGoods_id(bean.getGoods_id());
            cartGoods.setGoods_num(1L);
            cartGoods.setLimit_num(bean.getLimit_num());
        }
        Intent intent = new Intent();
        intent.setClass(this, GoodsSpecsActivity2.class);
        intent.putExtra("CartGoodsBean", cartGoods);
        intent.putExtra("AssetList", assetList);
        intent.putExtra("SpecFilterList", specFilters);
        intent.putExtra("share_id", shareId);
        intent.putExtra("limit_num", cartGoods.getLimit_num());
        // Request code 99 is matched in onActivityResult.
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply replaces cartGoods; a cancel keeps the previous choice.
        if(requestCode == 99 && resultCode == RESULT_OK) {
             cartGoods = (CartGoodsBean) data.getSerializableExtra("CartGoodsBean");
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_detail_main;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected void initDataRx() {
        // Get product ID
        goodsId = getIntent().getStringExtra("goods_id");
        shareId = getIntent().getStringExtra("share_id");
        // Both loads are requested before items and the adapter exist, and the callbacks write
        // into items, so they must not run before this method returns.
        showProgress("");
        ((GoodsDetailPresenter) mPresenter).loadRecommends(goodsId, pageIndex);
        ((GoodsDetailPresenter) mPresenter).loadGoodsDetail(goodsId);
        Log.e("==========", "goods_id：" + goodsId);

        items = new ArrayList<>();
        recommends = new ArrayList<>();
        goodsInfo = new GoodsInfoBean();
        // Placeholders for the four slots: an empty info bean, empty content, the shared
        // recommends list and a false end flag.
        items.add(goodsInfo);
        items.add("");
        items.add(recommends);
        items.add(false);
        detailAdapter = new GoodsDetailAdapter(this, items, this);
        // Set before the adapter is attached, because RecyclerView refuses to change stable ids
        // once the adapter has observers.
        detailAdapter.setHasStableIds(true);
        detailListView.setAdapter(detailAdapter);

        // Do I have permission to buy?
        loadStoreService();
    }

    @Override
    protected void initViewRx() {
        refreshLayout = findViewById(R.id.refreshLayout);
        detailListView = findViewById(R.id.rv_detail);
        guideLayout = findViewById(R.id.ll_guide);
        titleView = findViewById(R.id.tv_title);
        goodsTabView = findViewById(R.id.tv_title_goods);
        goodsTabIndicator = findViewById(R.id.view_title_goods);
        detailTabView = findViewById(R.id.tv_title_detail);
        detailTabIndicator = findViewById(R.id.view_title_detail);
        recommendTabView = findViewById(R.id.tv_title_recommend);
        recommendTabIndicator = findViewById(R.id.view_title_recommend);
        collectIcon = findViewById(R.id.iv_collect);
        defaultLayout = findViewById(R.id.ll_default);
        errLayout = findViewById(R.id.ll_err);
        findViewById(R.id.tv_err_refresh).setOnClickListener(this);
        errHintView = findViewById(R.id.err_hint);
        shareIcon = findViewById(R.id.iv_share);

        layoutManager = new LinearLayoutManager(this);
        detailListView.setLayoutManager(layoutManager);
        // Starts enabled; showRecommends turns it off when a page comes back empty.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new GoodsDetailLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new GoodsDetailRefreshListener(this));
        detailListView.addOnScrollListener(new GoodsDetailScrollListener(this));
    }

    @Override
    public void onClick(int position) {
        // The adapter passes view ids here, which are matched against R.id values rather than list
        // positions.
        switch (position) {
            case R.id.ll_support_content: // support content
            case R.id.rv_support:
                if(goodsInfo == null || goodsInfo.getGoods() == null) return;
                AssetsSupportDialog dialog = new AssetsSupportDialog(this,
                        R.layout.dialog_store_assets_support, goodsInfo.getGoods().getAsset_json());
                dialog.show();
                break;
            case R.id.tv_specs: // Specifications
            case R.id.ll_specs_content: // Product Specifications
                openSpecs();
                break;
            case R.id.ll_param_content: // Product Parameters
            case R.id.tv_param: // Product Parameters
                // The parameters dialog opens only when an attribute list is present.
                if(goodsInfo.getGoods_attr_list() == null) return;
                AssetsSupportDialog paramsDialog = new AssetsSupportDialog(this,
                        R.layout.dialog_store_goods_param, goodsInfo.getGoods_attr_list());
                paramsDialog.show();
                break;
        }
    }

    // Retry
    @Override
    public void onClick(View v) {
      if(v.getId() == R.id.tv_err_refresh) {
          showProgress("");
          // Resetting to page 1 makes showRecommends discard the old pages.
          pageIndex = 1;
          ((GoodsDetailPresenter) mPresenter).loadRecommends(goodsId, pageIndex);
          ((GoodsDetailPresenter) mPresenter).loadGoodsDetail(goodsId);
      }
    }

    @Override
    protected void showError(Throwable e) {
        // Load failures only stop the indicators; no message is shown.
        hideLoading();
    }

    @Override
    protected void showInfo(Object o) { }

}
