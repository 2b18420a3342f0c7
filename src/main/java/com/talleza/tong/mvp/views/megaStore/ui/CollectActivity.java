/*
 * Shows the user's collected goods as a paged list. The base list activity loads pages through a
 * StoreCollectPresenter and passes each one to onDataLoaded, which fills goodsList, the list given
 * to the StoreRecommendAdapter. On an empty first page it shows an empty message and swaps a
 * RecommendFragment into the container instead. The title's right text switches an edit mode with
 * checkboxes; the all-check icon, onCollectChanged and the delete button all read and write the
 * check flag kept on each bean. Search text from SearchActivity becomes the presenter's token and
 * triggers a reload, and OperaController event 3001 marks the list for a reload in the next
 * onResume.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.OnItemActionListener;
import com.talleza.tong.adapter.StoreRecommendAdapter;
import com.talleza.tong.mvp.model.store.StoreCollectBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreCollectPresenter;
import com.talleza.tong.mvp.views.megaStore.GoodsCollectView;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;
import com.talleza.tong.util.OperaController;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的宝贝列表
 */

public class CollectActivity extends ListActivity<StoreCollectBean> implements View.OnClickListener, OnItemActionListener, GoodsCollectView, OperaController.OperaListener {
    /**
     * Created in fetchData just before createAdapter, so the adapter is built on this instance;
     * the adapter callbacks index it by position.
     */
    private ArrayList<StoreRecommendBean> goodsList;//宝贝列表

    @Override
    protected PagedPresenter<StoreCollectBean> createPresenter() {
        return new StoreCollectPresenter(this);
    }


    /**
     * Records the expand state on the bean at that adapter position; the position must lie within
     * goodsList.
     */
    @Override
    public void onExpandChanged(int position, boolean canExpand) {
        goodsList.get(position).setShowSupport(canExpand);
    }

    /**
     * Opens the detail screen and passes the bean's goods id under the "goods_id" key.
     */
    @Override
    public void onDetailClick(StoreRecommendBean bean) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goods_id", bean.getGoods_id());
        startActivity(intent);
    }

    @Override
    protected void fetchData() {
        // This activity is the title action's listener; onClick decides between entering and
        // leaving edit mode by comparing rightTextView's text with the edit string.
        setTitleAction(getString(R.string.store_collect_title), getString(R.string.store_person_edit), this);
        // Must come before createAdapter below, or the adapter would be built on a null list.
        goodsList = new ArrayList<>();
        // Starts as a two-column vertical staggered grid; changeLayout switches between this and a
        // linear list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置布局管理器
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        loadMoreAdapter = createAdapter();
        recyclerView.setAdapter(loadMoreAdapter);
        // Pull-to-refresh is off, so new data only comes from reload, paging or the onResume
        // refresh.
        refreshLayout.setEnableRefresh(false);

        // One fragment instance is reused: onDataLoaded replaces it into the container when there
        // are no collects and removes it when there are.
        recommendFragment = new RecommendFragment();
        recommendFragment.setListener(new CollectLoadFinishListener(this));
        reload();
        OperaController.getInstance().registerOperaListener(this);
    }

    /**
     * Clears the all-check icon first, then scans the list only when an item became checked, and
     * sets the icon again only if every bean is checked. For example, with three items of which
     * two are checked, checking the third sets the icon; unchecking any item just clears it.
     */
    @Override
    public void onCollectChanged(int position, boolean collected) {
        goodsList.get(position).setCheckStatus(collected);
        setAllCheckIcon(false);
        if (collected) {
            boolean isAllChecked = true;
            for (int i = 0; i < goodsList.size(); i++) {
                if (!goodsList.get(i).isCheckStatus()) {
                    isAllChecked = false;
                }
            }
            if (isAllChecked) {
                setAllCheckIcon(true);
            }
        }
    }

    /**
     * The message text is not used. The call hides the progress shown by the delete action and
     * reloads, which already leaves edit mode and unchecks everything.
     */
    @Override
    public void showCollectMessage(String msg) {
        hideProgress();
        reload();
        resetEditMode();
    }

    RecommendFragment recommendFragment;

    /**
     * nextPage 1 means the first page. An empty first page clears the list, shows the empty hint
     * (the search hint when a keyword is set) and the recommendations, and hides the filter bar;
     * an empty later page only calls showNoMore. A non-empty page hides the recommendations,
     * replaces or appends items and updates the count text.
     */
    @Override
    protected void onDataLoaded(StoreCollectBean bean, int nextPage) {
        // Fresh data has arrived, so a pending onResume refresh is no longer needed.
        needRefresh = false;
        // A null bean is handled like an empty page.
        List<StoreRecommendBean> recommendBeans = (null != bean) ? bean.getGoods_collect_lists() : null;
        filterView.setVisibility(View.VISIBLE);
        emptyShown = false;
        if (null == recommendBeans || recommendBeans.size() == 0) {
            if (nextPage != 1) {
                showNoMore();
            } else {
                if (null != goodsList) {
                    goodsList.clear();
                    loadMoreAdapter.notifyDataSetChanged();
                }
                showEmptyMessage(!android.text.TextUtils.isEmpty(searchKeyword) ? getString(R.string.search_empty_hint) : "当前没有收藏任何宝贝");
                emptyShown = true;
                // Load-more stays enabled while the recommendation fragment fills the screen.
                refreshLayout.setEnableLoadMore(true);
                // 没有收藏时显示推荐
                findViewById(R.id.container).setVisibility(View.VISIBLE);
                // commitAllowingStateLoss lets the transaction run even if this callback arrives
                // after the activity saved its state; the change may then be lost on restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, recommendFragment).commitAllowingStateLoss();
                filterView.setVisibility(View.GONE);
            }

        } else {
            findViewById(R.id.container).setVisibility(View.GONE);
            // Runs on every non-empty page, not only the first.
            getSupportFragmentManager().beginTransaction().remove(recommendFragment).commitAllowingStateLoss();
            if (nextPage == 1) {
                goodsList.clear();
            }
            String hint = String.valueOf(bean.getTotal_collect_nums());
            String collectNum = getString(R.string.store_collect_num, hint);
            SpannableString spannableString = new SpannableString(collectNum);
            int textColor = getResources().getColor(R.color.red500);
            ForegroundColorSpan span = new ForegroundColorSpan(textColor);
            // Colors the characters starting at offset 4 for the length of the number, so the
            // formatted store_collect_num text is expected to put the number at its fifth
            // character; a total of 12 colors offsets 4 to 6.
            spannableString.setSpan(span, 4, 4 + hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            collectNumView.setText(spannableString);
            // pageIndex only advances for non-empty pages, so the next load asks for the following
            // page.
            pageIndex++;
            goodsList.addAll(recommendBeans);
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * OperaController callback: code 3001 sets needRefresh so the list reloads in onResume; all
     * other codes are ignored.
     */
    @Override
    public void onReceiveData(int half, Object object) {
        switch (half) {
            case 3001:
                needRefresh = true;
                break;
            default:
                break;
        }
    }


    /**
     * True only while an empty first page is displayed; reset on every load.
     */
    boolean emptyShown;

    private View searchTitleLayout;
    private TextView collectNumView;
    private ImageView layoutSwitchView;
    private ImageView allCheckView;
    private View editLayout;
    private View clearView;
    private View deleteView;

    @Override
    protected void setupViews() {
        filterView = findViewById(R.id.ll_filter_view);
        collectNumView = findViewById(R.id.tv_collect_num);
        layoutSwitchView = findViewById(R.id.iv_layout);
        allCheckView = findViewById(R.id.iv_all_check);
        // Tag 0 means not all checked and 1 means all checked; onClick casts this tag to Integer
        // to pick the toggle direction.
        allCheckView.setTag(0);
        editLayout = findViewById(R.id.ll_edit);
        clearView = findViewById(R.id.tv_clear);
        deleteView = findViewById(R.id.tv_del);
        searchView = findViewById(R.id.et_search);
        clearSearchView = findViewById(R.id.iv_clear);
        searchTitleLayout = findViewById(R.id.ll_title2);

        allCheckView.setOnClickListener(this);
        clearView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        refreshLayout.setOnLoadMoreListener(new CollectLoadMoreListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_collect;
    }


    @Override
    public void showCollectError(Throwable throwable) {
        hideProgress();
        showToast(throwable.getMessage());
    }

    /**
     * Span mode 1 is the linear list and 0 the two-column grid. Each switch installs a new layout
     * manager, swaps the icon and notifies the adapter so items rebind in the new mode.
     */
    public void changeLayout(View view) {
        if (((StoreRecommendAdapter) loadMoreAdapter).getSpanMode() == 1) {
            ((StoreRecommendAdapter) (loadMoreAdapter)).setSpanMode(0);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            //设置布局管理器
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            layoutSwitchView.setImageResource(R.mipmap.ic_store_list_grid);
        } else {
            ((StoreRecommendAdapter) (loadMoreAdapter)).setSpanMode(1);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            layoutSwitchView.setImageResource(R.mipmap.ic_store_list_list);
        }
        loadMoreAdapter.notifyDataSetChanged();
    }

    /**
     * 全选/全不选
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).setCheckStatus(checked);
        }
    }

    /**
     * Keeps the tag and the image in step, because onClick reads the tag rather than the image.
     */
    public void setAllCheckIcon(boolean checked) {
        if (checked) {
            allCheckView.setTag(1);
            allCheckView.setImageResource(R.mipmap.ic_store_collect_all_select);
        } else {
            allCheckView.setTag(0);
            allCheckView.setImageResource(R.mipmap.ic_address_un_select);
        }
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return new StoreRecommendAdapter(goodsList, this, false);
    }

    /**
     * Restores the edit label and color, clears the all-check icon, hides the edit bar and
     * checkboxes; bean check flags are left as they are and the adapter is not notified here.
     */
    public void resetEditMode() {
        rightTextView.setText(getString(R.string.store_person_edit));
        setAllCheckIcon(false);
        editLayout.setVisibility(View.GONE);
        rightTextView.setTextColor(getResources().getColor(R.color.color_store_menu));
        ((StoreRecommendAdapter) (loadMoreAdapter)).setShowCheck(false);
    }

    /**
     * Every reload also leaves edit mode and unchecks all beans, so a reloaded list never keeps
     * old selections.
     */
    @Override
    public void reload() {
        super.reload();
        resetEditMode();
        setAllChecked(false);
    }

    private String searchKeyword;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 99 matches search(); the returned keyword becomes the presenter's token,
        // the search bar replaces the normal title and the list reloads from the first page.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            searchKeyword = data.getStringExtra("searchText");
            clearSearchView.setVisibility(View.VISIBLE);
            searchView.setText(searchKeyword);
            titleBar.setVisibility(View.GONE);
            searchTitleLayout.setVisibility(View.VISIBLE);
            ((StoreCollectPresenter) presenter).setToken(searchKeyword);
            reload();
        }
    }

    public void search(View searchView) {
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        startActivityForResult(intent, 99);
    }

    private TextView searchView;
    private ImageView clearSearchView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_check:
                // A tag of 0 checks everything; otherwise everything is unchecked, and the adapter
                // is notified afterwards to redraw the checkboxes.
                if ((Integer) (allCheckView.getTag()) == 0) {
                    setAllChecked(true);
                    setAllCheckIcon(true);
                } else {
                    setAllCheckIcon(false);
                    setAllChecked(false);
                }
                loadMoreAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_clear:
                ((StoreCollectPresenter) presenter).loadAllCollects();
                break;
            case R.id.tv_del:
                // Joins the checked goods ids with "_", keeping a trailing separator; ids 5 and 9
                // give "5_9_".
                StringBuilder goodsIds = new StringBuilder();
                for (int i = 0; i < goodsList.size(); i++) {
                    StoreRecommendBean goodsBean = goodsList.get(i);
                    if (goodsBean.isCheckStatus()) {
                        goodsIds.append(goodsBean.getGoods_id()).append("_");
                    }
                }
                // With nothing checked, a toast is shown and no request is made.
                if (TextUtils.isEmpty(goodsIds.toString())) {
                    showToast("请选择要删除的宝贝");
                    return;
                }
                // The progress is hidden again by showMessage, showCollectMessage or one of the
                // error callbacks.
                showProgress("");
                ((StoreCollectPresenter) presenter).loadCollectsByKeyword(goodsIds.toString());
                break;
            case R.id.tv_right:
                String rightTxt = rightTextView.getText().toString();
                // The edit toggle does nothing while the list is empty.
                if (goodsList == null || goodsList.size() <= 0) {
                    return;
                }
                if (getString(R.string.store_person_edit).equals(rightTxt)) {
                    rightTextView.setText(getString(R.string.complete));
                    rightTextView.setTextColor(getResources().getColor(R.color.store_theme_color));
                    ((StoreRecommendAdapter) (loadMoreAdapter)).setShowCheck(true);
                    allCheckView.setImageResource(R.mipmap.ic_address_un_select);
                    editLayout.setVisibility(View.VISIBLE);
                    setAllChecked(false);
                } else {
                    resetEditMode();
                    setAllChecked(false);
                }
                loadMoreAdapter.notifyDataSetChanged();
                break;
            case R.id.et_search:
                search(v);
                break;
            // Both controls leave search: they clear the presenter token and keyword, restore the
            // normal title and reload the unfiltered list.
            case R.id.iv_clear:
            case R.id.tv_cancel:
                ((StoreCollectPresenter) presenter).setToken("");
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

    private View filterView;


    /**
     * Same handling as showCollectMessage; the id argument is not used.
     */
    @Override
    public void showMessage(String collectedId) {
        hideProgress();
        reload();
        resetEditMode();
    }

    @Override
    public void showError(Throwable throwable) {
        hideProgress();
        showToast(throwable.getMessage());
    }


    private boolean needRefresh;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when an OperaController event has asked for it, showing progress first and
        // clearing the flag afterwards.
        if (needRefresh) {
            showProgress("");
            reload();
            needRefresh = false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in fetchData so no events reach a destroyed activity.
        OperaController.getInstance().unRegisterOperaListener(this);
    }

}
