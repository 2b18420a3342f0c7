/*
 * Shows a paged list of store orders filtered by a type taken from the fragment arguments, and
 * sends each row action to the detail, payment, cancel, confirm-receipt, review or
 * service-selection flow. requestData passes the type to the StoreCartPresenter, builds a fresh
 * backing list and adapter, then calls reload. Results come back through onDataLoaded, where tag 1
 * replaces the rows and other tags append. Cancel and pay actions branch on the order's type code:
 * WAIT_PAY and WAIT_RECEIVE open a confirmation dialog handled by OrderListCancelClickListener or
 * OrderListConfirmClickListener, and other codes start another activity. The success callbacks
 * post event 5001 through OperaController.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.MyOrderListAdapter;
import com.talleza.tong.adapter.OrderActionListener;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.presenter.stroes.PaySuccessActivity;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreCartPresenter;
import com.talleza.tong.mvp.views.megaStore.OrderCancelView;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;
import com.talleza.tong.util.OperaController;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListFragment extends ListFragment<List<CartGoodsItemBean>> implements OrderActionListener,OrderCancelView{

    /**
     * Read from the "type" argument in requestData and handed to the presenter before the first
     * request.
     */
    private String orderType;
    /**
     * Backing list shared with the adapter. It is created in requestData, so it is null until
     * then, and onDataLoaded changes it in place and then notifies the adapter.
     */
    private ArrayList<CartGoodsItemBean> orderList;

    @Override
    protected void initChildViews() {
    }

    @Override
    public void onGoodsClick(CartGoodsItemBean cartGoodsItemBean) {
        // Requires at least one goods entry, because only the first item's goods id is sent along
        // with the store order number.
        Intent intent = new Intent();
        intent.putExtra("order_id", cartGoodsItemBean.getStore_order_sn());
        intent.putExtra("goods_id", cartGoodsItemBean.getGoods_list().get(0).getGoods_id());
        intent.setClass(activity, MyOrderDetailActivity.class);
        startActivity(intent);
    }

    @Override
    protected PagedPresenter<List<CartGoodsItemBean>> createPresenter() {
        // requestData and payOrder cast presenter back to StoreCartPresenter, so returning another
        // type here breaks those casts.
        return new StoreCartPresenter(activity);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {


        // Called from requestData only after orderList exists, so the adapter never gets a null
        // list. The fragment itself is passed as the OrderActionListener.
        return new MyOrderListAdapter(orderList, this);
    }

    @Override
    protected void onDataLoaded(List<CartGoodsItemBean> data, int tag) {
        // An empty or null page is handled by tag. Tag 1 (a reload) clears any old rows and shows
        // the empty state. Any other tag only marks that there is no more data. For example, a
        // reload that returns [] while 3 rows are shown leaves 0 rows and the empty message.
        if (data == null || data.size() == 0) {
            if (tag == 1) {
                // Guards against a result arriving before requestData has created the list.
                if (orderList != null) {
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                }
                showEmpty("您还没有相关的订单");
                return;
            }
            showNoMore();
        } else {
            // A non-empty page on tag 1 replaces the current rows, and on other tags it is
            // appended. For example, a reload returning 10 items leaves exactly those 10.
            if (tag == 1) orderList.clear();
            // The inherited page counter advances only on non-empty results, so an empty load-more
            // does not skip a page.
            page++;
            orderList.addAll(data);
            adapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public static MyOrderListFragment newInstance(String type) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void requestData() {
        // The type is set on the presenter before reload, so even the first request is filtered.
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderType = arguments.getString("type");
            ((StoreCartPresenter)presenter).setType(orderType);
        }
        // A new list and a new adapter are built on every call, with the list first, because
        // createAdapter reads orderList.
        orderList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = createAdapter();
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        reload();
    }

    @Override
    protected void onError(Throwable error) {
    }

    @Override
    public void showListError(Throwable error) {
        super.showListError(error);
        showToast(error.getMessage());
    }

    @Override
    public void cancelOrder(CartGoodsItemBean cartGoodsItemBean) {
        // The meaning of the "cancel" action depends on the order state. WAIT_PAY asks for
        // confirmation, WAIT_RECEIVE opens service selection, and WAIT_COMMENT opens the review
        // preview. Any other code does nothing.
        String type = cartGoodsItemBean.getOrder_type_code();
        if ("WAIT_PAY".equals(type)) { //待付款
            final CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setText("取消订单？")
                    .setNegative(getString(R.string.dialog_btn_cancel), null)
                    .setPositive(getString(R.string.dialog_btn_sure), new OrderListCancelClickListener(this,cartGoodsItemBean))
                    .setNegative(getString(R.string.dialog_btn_cancel), null)
                    .show(activity.getSupportFragmentManager());
        } else if ("WAIT_RECEIVE".equals(type)) { //待收货
            startServiceSelect(cartGoodsItemBean,type);
        } else if ("WAIT_COMMENT".equals(type)) { //待评论
            Intent intent = new Intent();
            intent.setClass(activity, GoodsEvalPreviewActivity.class);
            // Here the order id is converted to a String. startServiceSelect puts the raw
            // getOrder_id() value instead.
            intent.putExtra("order_id", String.valueOf(cartGoodsItemBean.getOrder_id()));
            startActivity(intent);
        }
    }

    @Override
    public void payOrder(CartGoodsItemBean cartGoodsItemBean) {
        // WAIT_PAY submits payment by store order number, WAIT_RECEIVE asks to confirm receipt,
        // and WAIT_SEND or WAIT_COMMENT open service selection. Any other code is ignored.
        String type = cartGoodsItemBean.getOrder_type_code();
        if ("WAIT_PAY".equals(type)) {  //待付款订单

            // The progress shown here is hidden in showOrderSubmitted.
            showProgress("");
            ((StoreCartPresenter)presenter).updateCartGoods(cartGoodsItemBean.getStore_order_sn(),"store_order_sn");

        } else if ("WAIT_RECEIVE".equals(type)) { //待收货
            final CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setText("确认收货？")
                    .setNegative(getString(R.string.dialog_btn_cancel), null)
                    .setPositive(getString(R.string.dialog_btn_sure), new OrderListConfirmClickListener(this,cartGoodsItemBean))
                    .setNegative(getString(R.string.dialog_btn_cancel), null)
                    .show(activity.getSupportFragmentManager());
        } else if ("WAIT_SEND".equals(type)||"WAIT_COMMENT".equals(type)) { //待发货、待评论
            startServiceSelect(cartGoodsItemBean,type);
        }
    }

    /**
     * Passes order id, order number and the type code that led here: WAIT_RECEIVE from
     * cancelOrder, or WAIT_SEND or WAIT_COMMENT from payOrder.
     */
    private void startServiceSelect(CartGoodsItemBean cartGoodsItemBean,String type) {
        Intent intent = new Intent();
        intent.setClass(activity,ServiceSelectListActivity.class);
        intent.putExtra("order_id",cartGoodsItemBean.getOrder_id());
        intent.putExtra("order_sn",cartGoodsItemBean.getOrder_sn());
        intent.putExtra("type",type);
        startActivity(intent);
    }


    @Override
    public void showClearSuccess() {
        // Ends the loading state and shows the cancel-success toast before posting the event.
        finishLoading();
        showToast("取消成功");
        // Cancel and confirm-receipt success both post the same 5001 event.
        OperaController.getInstance().doPost(5001,null);
    }

    @Override
    public void showCheckoutSuccess() {
        // Same event as showClearSuccess but with no toast.
        finishLoading();
        OperaController.getInstance().doPost(5001,null);
    }

    @Override
    public void showOrderSubmitted(String param) {
        // An empty or null param goes straight to PaySuccessActivity. Any other value opens
        // PayConfirmActivity with that param. For example, "" leads to PaySuccessActivity. Both
        // paths send fromType "TAG".
        hideProgress();
        Intent intent = new Intent();
        if(TextUtils.isEmpty(param)){
            intent.setClass(activity,PaySuccessActivity.class);
        }else{
            intent.setClass(activity,PayConfirmActivity.class);
            intent.putExtra("param", param);
        }
        intent.putExtra("fromType","TAG");
        startActivity(intent);
    }

    /**
     * Gives code outside the fragment a way to call the inherited reload.
     */
    public void reloadOrders(){
        reload();
    }
}
