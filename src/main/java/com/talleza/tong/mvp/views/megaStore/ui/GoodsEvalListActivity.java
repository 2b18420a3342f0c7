/*
 * Shows a paged list of reviews for the goods whose id arrives in the goods_id extra. fetchData
 * builds the adapter over evalList and asks EvalListPresenter to reload. Each loaded page comes
 * back through onDataLoaded, which builds the tag header on the first response and then replaces
 * or appends rows. setupViews must have inflated topView and tagFlowLayout before the first page
 * arrives. pageIndex moves forward only when a page brings rows.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.EvalTagAdapter;
import com.talleza.tong.adapter.GoodsEvalAdapter;
import com.talleza.tong.mvp.model.store.EvalDetailBean;
import com.talleza.tong.mvp.model.store.EvalListBean;
import com.talleza.tong.mvp.presenter.stroes.impl.EvalListPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;
import com.talleza.tong.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品评价列表界面
 */
public class GoodsEvalListActivity extends ListActivity<EvalListBean> {

    private List<EvalDetailBean> evalList;
    private View topView;
    private TagFlowLayout tagFlowLayout;
    /**
     * Set in fetchData so that only the first response builds the tag header and adds it to the
     * adapter.
     */
    private boolean firstLoad;

    @Override
    protected PagedPresenter<EvalListBean> createPresenter() {
        return new EvalListPresenter(this);
    }

    @Override
    protected void onDataLoaded(EvalListBean evalListBean, int currentPage) {
        if (evalListBean == null) {
            return;
        }
        List<EvalDetailBean> list = evalListBean.getList();
        if (firstLoad) {
            firstLoad = false;
            //第一次加载，初始化Tag
            String[] tabs = getResources().getStringArray(R.array.eval_list_tab);
            List<String> list_tab = Arrays.asList(tabs);
            String[] keys = getResources().getStringArray(R.array.eval_list_key);
            List<String> list_keys = Arrays.asList(keys);
            // Tab titles and keys come from two parallel string arrays and are matched by
            // position, together with the goods rank from this first response.
            EvalTagAdapter evalTagAdapter = new EvalTagAdapter(this, list_tab, evalListBean.getGoods_rank(), list_keys, new GoodsEvalSubmitListener(this));
            tagFlowLayout.setAdapter(evalTagAdapter);
            evalTagAdapter.setSelectedPositions(new int[]{0});
            loadMoreAdapter.addHeaderView(topView);
        }
        // An empty page after the first means the end was reached. An empty first page clears any
        // old rows and shows the empty message instead.
        if (list == null || list.size() == 0) {
            if (currentPage != 1) {
                showNoMore();
            } else {
                if (evalList != null) {
                    evalList.clear();
                    loadMoreAdapter.notifyDataSetChanged();
                }
                showEmptyMessage(getString(R.string.store_goods_eval_empty));
            }
        } else {
            // Page 1 replaces the old rows and later pages append. pageIndex is bumped only here,
            // so an empty page leaves it where it was.
            if (currentPage == 1) {
                evalList.clear();
            }
            pageIndex++;
            evalList.addAll(list);
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void fetchData() {
        showTitle(getString(R.string.store_goods_eval_title));
        // evalList must exist before createAdapter, which wraps this same list, so later addAll
        // and clear calls show up through notifyDataSetChanged.
        evalList = new ArrayList<>();
        loadMoreAdapter = createAdapter();
        // Keeps the tag header shown together with the empty view when the first page has no
        // reviews.
        loadMoreAdapter.setHeaderAndEmpty(true);
        loadMoreAdapter.setHeaderFooterEmpty(true, true);
        recyclerView.setAdapter(loadMoreAdapter);
        firstLoad = true;
        //加载评价列表
        String goods_id = getIntent().getStringExtra("goods_id");
        ((EvalListPresenter) presenter).setGoodsId(goods_id);
        reload();
    }

    @Override
    protected void setupViews() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        // Inflated against the recycler's parent without attaching, so it gets fitting layout
        // params but is added only later as an adapter header.
        topView = getLayoutInflater().inflate(R.layout.activity_eval_list_top, (ViewGroup) recyclerView.getParent(), false);
        tagFlowLayout = topView.findViewById(R.id.eval_tag);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new GoodsEvalAdapter(evalList);
    }
}
