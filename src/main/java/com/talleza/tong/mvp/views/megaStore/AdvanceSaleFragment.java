/*
 * Shows one tab's paged list of pre-sale projects, with its type taken from the fragment
 * arguments. initData asks AdvanceSalePresenter for page 1, and the refresh and load-more
 * listeners receive this fragment. showProjects takes each result page: page 1 replaces the shared
 * list and later pages append to it. It also toggles between the list and an empty-state hint.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.CrowUpAdapter;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.store.CrowUpProjectBean;
import com.talleza.tong.mvp.presenter.stroes.impl.AdvanceSalePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AdvanceSaleFragment extends BaseAppFragment {

    private int argType;

    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CrowUpAdapter adapter;

    AdvanceSalePresenter presenter;

    List<CrowUpProjectBean> projects = new ArrayList<>();

    /**
     * The type goes into the arguments bundle, and initViews reads it back from there.
     */
    public static AdvanceSaleFragment newInstance(int argType){
        AdvanceSaleFragment fragment = new AdvanceSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_type", argType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_layout_advance_sale;
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initViews() {
        argType = getArguments().getInt("arg_type");
        emptyView = mFragmentView.findViewById(R.id.ll_empty);
        TextView tvHint = mFragmentView.findViewById(R.id.tv_hint);
        tvHint.setText("还没有相关的众筹");
        refreshLayout = mFragmentView.findViewById(R.id.refreshLayout);
        recyclerView = mFragmentView.findViewById(R.id.recyclerView_advance_sale);
        // The adapter is given this fragment's projects list, so showProjects only has to change
        // that list and notify the adapter.
        adapter = new CrowUpAdapter(R.layout.item_advance_sale_item, projects, argType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new AdvanceSaleLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new AdvanceSaleRefreshListener(this));
        adapter.setOnItemClickListener(new AdvanceSaleItemClickListener(this));
    }

    /**
     * First page requested from the presenter.
     */
    int page = 1;
    @Override
    public void initData() {
        presenter = new AdvanceSalePresenter(getActivity(), this.argType);
        presenter.attachView(this);
        presenter.loadSales(page);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Ends both the refresh and load-more animations whichever one is running. A null page adds
     * nothing, so a load-more that returns null with 10 rows already shown keeps those 10 on
     * screen.
     */
    public void showProjects(List<CrowUpProjectBean> projects, int pageIndex){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(pageIndex == 1){
            this.projects.clear();
        }
        if(projects != null){
            this.projects.addAll(projects);
        }
        if(this.projects.size() != 0){
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            // With no rows the list is hidden and the adapter is not notified.
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
