/*
 * Lists the goods of one order so the user can tick the ones to send on to ServicePreviewActivity.
 * Items come from a CartGoodsPresenter whose cart id is set to the order id from the launching
 * intent. They arrive in onDataLoaded, which fills goodsList behind loadMoreAdapter. Per-item
 * ticks reach onCheckChanged, and the select-all icon's tag keeps its state in step with the
 * items. The activity also registers as an OperaController listener until onDestroy, and it closes
 * itself when that controller sends code 20001.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.ServiceGoodsCheckListener;
import com.talleza.tong.adapter.ServiceGoodsListAdapter;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.presenter.stroes.impl.CartGoodsPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;
import com.talleza.tong.util.OperaController;

import java.util.ArrayList;
import java.util.List;

public class ServiceSelectListActivity extends ListActivity<List<CartGoodsBean>> implements View.OnClickListener, ServiceGoodsCheckListener, OperaController.OperaListener {

    /**
     * Read from the "order_id" extra, defaulting to 0 when absent; it is used as the presenter's
     * cart id and forwarded unchanged to the preview screen.
     */
    private long orderId;
    private String orderSn;
    private String type;
    private View confirmView;
    /**
     * Its tag is an Integer, 0 or 1, meaning select-all is off or on; onClick casts it to int to
     * decide which way to toggle.
     */
    private ImageView allCheckView;
    private ArrayList<CartGoodsBean> goodsList;
    private View editView;

    @Override
    protected PagedPresenter<List<CartGoodsBean>> createPresenter() {
        return new CartGoodsPresenter(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ServiceGoodsListAdapter(goodsList, this, true);
    }

    @Override
    protected void fetchData() {
        showTitle(getString(R.string.store_order_service));
        // These three extras are read once here and then passed on, untouched, in the intent built
        // by the confirm button.
        orderId = getIntent().getLongExtra("order_id",0);
        orderSn = getIntent().getStringExtra("order_sn");
        type = getIntent().getStringExtra("type");
        ((CartGoodsPresenter) presenter).setCartId(orderId);
        reload();

        // This list and adapter are the ones that onDataLoaded, onCheckChanged and onClick read
        // and notify; replacing either would detach the screen from the loaded data.
        goodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadMoreAdapter = new ServiceGoodsListAdapter(goodsList, this, true);
        recyclerView.setAdapter(loadMoreAdapter);
        // With both gestures off, pulling the list neither refreshes nor loads another page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Paired with the unregister call in onDestroy.
        OperaController.getInstance().registerOperaListener(this);
    }



    @Override
    protected void setupViews() {
        allCheckView = findViewById(R.id.iv_all_check);
        confirmView = findViewById(R.id.tv_confirm);
        editView = findViewById(R.id.ll_edit);

        // Starting at 0 means the first tap on the icon selects every item.
        allCheckView.setTag(0);

        allCheckView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * Only changes each bean's flag; callers must notify the adapter for the ticks to redraw.
     */
    public void setAllChecked(boolean isAll) {
        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).setCheckStatus(isAll);
        }
    }

    public void setAllCheckIcon(boolean isAllCheck) {
        if (isAllCheck) {
            allCheckView.setTag(1);
            allCheckView.setImageResource(R.mipmap.ic_store_collect_all_select);
        } else {
            allCheckView.setTag(0);
            allCheckView.setImageResource(R.mipmap.ic_address_un_select);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_service_goods;
    }

    /**
     * Clears the select-all icon on every change, since any untick breaks "all". Only after a tick
     * does it rescan: with three items of which two are ticked, ticking the third finds none
     * unchecked and sets the icon back to all.
     */
    @Override
    public void onCheckChanged(int resCode, boolean isChecked) {
        setAllCheckIcon(false);
        if (!isChecked) {
            return;
        }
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

    @Override
    protected void onDataLoaded(List<CartGoodsBean> cartGoodsBeans, int page) {
        // An empty or null page empties the list and shows an empty message. The list is cleared
        // only if goodsList has already been created.
        if (cartGoodsBeans == null || cartGoodsBeans.size()==0) {
            if (goodsList != null) {
                goodsList.clear();
                loadMoreAdapter.notifyDataSetChanged();
            }
            showEmptyMessage("");
            return;
        }
        if (page == 1) {
            goodsList.clear();
        }
        // pageIndex advances only for a non-empty page, and the edit bar is shown only once some
        // goods have arrived.
        pageIndex++;
        goodsList.addAll(cartGoodsBeans);
        loadMoreAdapter.notifyDataSetChanged();
        editView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_all_check:
                // Tag 0 selects every item, and any other tag clears them. The shared notify below
                // redraws the list in both cases.
                if ((int) allCheckView.getTag() == 0) {
                    setAllChecked(true);
                    setAllCheckIcon(true);
                } else {
                    setAllCheckIcon(false);
                    setAllChecked(false);
                }
                loadMoreAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_confirm:
                // Checked rec ids are collected twice: as a list, and as one string with "_" after
                // each id. For example, ids 5 and 8 give "5_8_".
                StringBuilder recIds = new StringBuilder();
                ArrayList<String> recIdsStr = new ArrayList<>();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isCheckStatus()) {
                        recIds.append(goodsList.get(i).getRec_id()).append("_");
                        recIdsStr.add(goodsList.get(i).getRec_id());
                    }
                }
                // With nothing checked, a toast is shown and the screen stays open.
                if(recIdsStr.size()==0){
                    showToast("请选择商品");
                    return;
                }
                Intent toPreview = new Intent();
                toPreview.setClass(this, ServicePreviewActivity.class);
                toPreview.putStringArrayListExtra("rec_id_list", recIdsStr);
                toPreview.putExtra("recIds", recIds.toString());
                toPreview.putExtra("type", type);
                toPreview.putExtra("order_sn", orderSn);
                toPreview.putExtra("order_id", orderId);
                startActivity(toPreview);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the controller from calling back into this activity once it is destroyed.
        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    public void onReceiveData(int code, Object data) {
        switch (code) {
            // Code 20001 closes this screen; any other code is ignored.
            case 20001:
                finish();
                break;
        }
    }
}
