/*
 * Routes taps on child views of a news row. The like icon or label asks NewsListPresenter for a
 * like task by row position and news id. The share icon or label opens the share dialog for that
 * item. Any other child opens NewsDetailActivity with the item's id in the "news_id" extra. The
 * position indexes the fragment's newsList, so that list must match the adapter's rows.
 */
package com.talleza.tong.mvp.views.news.views;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.news.NewsListPresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

class NewsItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final NewsListFragment fragment;

    NewsItemChildClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_news_like:
            case R.id.tv_news_like:
                ((NewsListPresenter) fragment.presenter).requestTipTask(position, fragment.newsList.get(position).getId());
                break;
            case R.id.iv_news_share:
            case R.id.tv_news_share:
                ((NewsListPresenter) fragment.presenter).showShareDialog3((RxAppCompatActivity) fragment.getActivity(), fragment.newsList.get(position));
                break;
            default:
                Intent intent = new Intent(fragment.activity, NewsDetailActivity.class);
                intent.putExtra("news_id", fragment.newsList.get(position).getId());
                fragment.activity.startActivity(intent);
        }
    }
}
