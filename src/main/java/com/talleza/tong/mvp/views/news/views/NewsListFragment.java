/*
 * Shows one news column as a paged list, using the column id, name and English name that
 * NewsTabFragment puts in its arguments. requestData builds a fresh list and adapter and starts
 * the first load. Pages arrive in onDataLoaded, which replaces or appends rows, and like and share
 * results update rows in place. Like and share broadcasts from the detail screen only set a flag,
 * and the reload happens in the next onResume.
 */
package com.talleza.tong.mvp.views.news.views;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.adapter.NewsAdapter;
import com.talleza.tong.adapter.NewsAdapter2;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.news.NewsListBean;
import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.presenter.news.NewsListPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;
import com.talleza.tong.mvp.views.news.NewsListView;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.TaskTipUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends ListFragment<NewsListBean> implements NewsListView, OperaController.OperaListener {

    /**
     * Rows in display order, indexed by position in onLikeResult and NewsItemChildClickListener.
     */
    List<NewsBean> newsList;
    /**
     * Used only in the empty-column message.
     */
    private String columnName;

    @Override
    protected PagedPresenter<NewsListBean> createPresenter() {
        return new NewsListPresenter(getActivity());
    }

    @Override
    public void onLikeResult(int position, TipTaskBean tipTaskBean) {
        TaskTipUtil.showHint(activity, tipTaskBean);
        if (newsList != null) {
            NewsBean newsBean = newsList.get(position);
            // Flips the liked flag but takes the new count from the result instead of adding or
            // subtracting one.
            newsBean.setIs_liked(newsBean.getIs_liked() == 0 ? 1 : 0);
            newsBean.setLike_times(tipTaskBean.getLike_times());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDataLoaded(NewsListBean listBean, int page) {
        if (listBean != null) {
            List<NewsBean> list = listBean.getList();
            // An empty page after the first ends paging. An empty first page clears old rows and
            // shows the empty message: column name X gives 还没有X相关资讯哦.
            if (list == null || list.size() == 0) {
                if (page != 1) {
                    showNoMore();
                } else {
                    if (newsList != null) {
                        newsList.clear();
                        adapter.notifyDataSetChanged();
                        showEmpty(String.format("还没有%s相关资讯哦", columnName));
                    }
                }
                return;
            }
            // A first page replaces the rows, so a reload does not duplicate them.
            if (page == 1) {
                newsList.clear();
            }
            // Advances the base class's page counter only when rows came back, so the next request
            // asks for the following page.
            this.page++;
            newsList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShareResult(TipTaskBean tipTaskBean, String newsId) {
        TaskTipUtil.showHint(activity, tipTaskBean);
        // Matches by id rather than position, stops at the first match and redraws only that row;
        // an unknown id changes nothing.
        for (int i = 0; i < newsList.size(); i++) {
            NewsBean newsBean = newsList.get(i);
            if (newsId.equals(newsBean.getId())) {
                newsBean.setShare_times(tipTaskBean.getShare_times());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onError(Throwable throwable) {
        showErrorHint(throwable.getMessage());
    }

    @Override
    protected void requestData() {
        OperaController.getInstance().registerOperaListener(this);
        // Column "0" is kept when there are no arguments, and the presenter's list id is then left
        // unset.
        String columnId = "0";
        if (getArguments() != null) {
            columnId = getArguments().getString("columnId", "0");
            columnName = getArguments().getString("columnName");
            ((NewsListPresenter) presenter).setListId(columnId);
        }
        // The list must exist before createAdapter, which hands it to the adapter.
        newsList = new ArrayList<>();
        recyclerView.setAdapter(createAdapter());
        reload();
        adapter.setOnItemChildClickListener(new NewsItemChildClickListener(this));
    }

    @Override
    protected void initChildViews() {
        recyclerView.setPadding(0, (int) activity.getResources().getDimension(R.dimen.x20), 0, (int) activity.getResources().getDimension(R.dimen.x100));
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_main));
    }

    @Override
    public void onRequestError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        BaseQuickAdapter<NewsBean, BaseViewHolder> adapter;
        // 快讯的样式与其他的不一样
        if (getArguments() != null) {
            String columnName = getArguments().getString("columnName");
            String columnNameEn = getArguments().getString("columnNameEn");
            // The flash column is matched by its Chinese or English name and gets NewsAdapter2;
            // every other column gets NewsAdapter.
            if ("快讯".equals(columnName) || "news_flash".equals(columnNameEn)) {
                adapter = new NewsAdapter2(newsList);
                // Also stored in the base class's adapter field, which the load and result
                // callbacks notify.
                this.adapter = adapter;
                return adapter;
            }
        }

        adapter = new NewsAdapter(newsList);
        this.adapter = adapter;
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OperaController.getInstance().unRegisterOperaListener(this);
    }


    /**
     * Set by like or share broadcasts, and cleared in onResume after one reload.
     */
    private boolean needRefresh;

    @Override
    public void onReceiveData(int tag, Object obj) {
        switch (tag) {
            // Tags 20004 and 20006 come from NewsDetailActivity after a like or share; the reload
            // waits for onResume.
            case 20004:
            case 20006:
                needRefresh = true;
                break;
            case 20005:
                if (isVisible()) {
                    ((NewsListPresenter) presenter).loadNewsDetail();
                }
            default:break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            reload();
            needRefresh = false;
        }
    }
}
