/*
 * Binds each order card in the order list: the store header, a nested list of the order's goods, a
 * price area and action buttons that depend on the order's status code. Amounts are shown either
 * inline, when there is at most one, or in a collapsible breakdown backed by PriceListAdapter.
 * PriceExpandClickListener opens and closes that breakdown using a tag that convert resets on
 * every bind. Each click is wrapped in a small listener class. Those classes forward to the shared
 * OrderActionListener or to openStore, and they read the adapter's fields directly.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<CartGoodsItemBean,BaseViewHolder> {

    private final List<CartGoodsItemBean> orders;
    /**
     * Package-visible so the click wrapper classes can reach it. It may be null, and each wrapper
     * that uses it checks first.
     */
    final OrderActionListener listener;

    public MyOrderListAdapter(List<CartGoodsItemBean> orders, OrderActionListener listener) {
        super(R.layout.activity_list_my_order_item, orders);
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsItemBean item) {
        orders.indexOf(item);
        ImageView storeImg = helper.getView(R.id.iv_store_img);
        TextView tvStoreName = helper.getView(R.id.tv_store_name);
        TextView tvStatus = helper.getView(R.id.tv_status);
        RecyclerView mRecyclerView= helper.getView(R.id.rv_goods_list);
        // A new layout manager and a new nested adapter are built on every bind, so the goods list
        // always shows the item being bound, never a recycled row's order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //这不是最后得价格！！！
        TextView tvTotal = helper.getView(R.id.tv_total);
        View llSinglePrice = helper.getView(R.id.ll_single_price);
        TextView tvPrice = helper.getView(R.id.tv_price);
        View llMutilPrice = helper.getView(R.id.ll_multi_price);
        ImageView expand = helper.getView(R.id.iv_price_detail);
        TextView btnLeft = helper.getView(R.id.btn_left);
        TextView tvConfirm = helper.getView(R.id.tv_confirm);
        helper.getView(R.id.ll_content);
        helper.getView(R.id.ll_list_content);

        //商品列表
        PreviewItemAdapter previewAdapter = new PreviewItemAdapter(item.getGoods_list(),
                new OrderGoodsClickListener(this, item));
        // Goods taps in the nested list go through OrderGoodsClickListener, which reports this
        // card's order, not the tapped goods.
        previewAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(previewAdapter);

        List<PriceBean> prices = item.getTotal_amount();
        // Zero or one amount uses the inline single-price row, and two or more use the collapsible
        // multi-price row. Example: [A] shows A inline, while [A, B] shows the expandable row.
        if (prices == null || prices.size() == 0 || prices.size() == 1) {
            llMutilPrice.setVisibility(View.GONE);
            llSinglePrice.setVisibility(View.VISIBLE);
            // Cleared first because rows are recycled. Without this, a missing or incomplete
            // amount would leave the previous card's price on screen.
            tvPrice.setText("");
            if (prices != null && prices.size() != 0) {
                PriceBean price = prices.get(0);
                if (price != null) {
                    String pref = price.getPrice();
                    String value = price.getUnit();

                    if (!TextUtils.isEmpty(pref) && !TextUtils.isEmpty(value)) {
                        String priceStr = String.valueOf(value + " " + pref);
                        SpannableString ss = new SpannableString(priceStr);
                        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 11));//设置字体大小
                        // The span covers the unit plus the following space and draws that part at
                        // 11dp. Example: unit "USD" and price "9.90" give "USD 9.90", where
                        // indices 0 to 4 ("USD ") are smaller and the number keeps the view's own
                        // size.
                        ss.setSpan(ass, 0, price.getUnit().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvPrice.setText(ss);
                    }
                }
            }

        } else {
            llSinglePrice.setVisibility(View.GONE);
            llMutilPrice.setVisibility(View.VISIBLE);
        }
        RecyclerView mRecyclerViewPost = helper.getView(R.id.rv_item_post);

        mRecyclerViewPost.setLayoutManager(new LinearLayoutManager(mContext));
        // Bound with the full amount list in every case. It only becomes visible when the
        // multi-price row is expanded.
        PriceListAdapter adapter = new PriceListAdapter(item.getTotal_amount());
        adapter.setHasStableIds(true);
        mRecyclerViewPost.setAdapter(adapter);
        // Tag 0 marks the breakdown as collapsed. PriceExpandClickListener casts this tag to int
        // and flips it between 0 and 1, so it must be set before that listener can fire.
        llMutilPrice.setTag(0);
        llMutilPrice.setOnClickListener(new PriceExpandClickListener(this, llMutilPrice, mRecyclerViewPost, expand));

        String orderTypeCode = item.getOrder_type_code();
        String orderType = item.getOrder_type();
        // Both buttons are hidden before the status checks so a recycled row never keeps buttons
        // from another order. A status code that matches none of the branches leaves both hidden.
        btnLeft.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        // WAIT_PAY shows both cancel and pay. The later states show the after-sale service action
        // only while service_status is 0, and WAIT_COMMENT shows the review button only while
        // is_comment is 0.
        if ("WAIT_PAY".equals(orderTypeCode)) {   //待支付
            btnLeft.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            btnLeft.setText(mContext.getString(R.string.store_cancel_order));

            tvConfirm.setText(mContext.getString(R.string.store_pay_now));

        } else if ("WAIT_SEND".equals(orderTypeCode)) {  //待发货

            btnLeft.setVisibility(View.GONE);
            tvConfirm.setText(mContext.getString(R.string.store_order_service));
            tvConfirm.setVisibility(View.GONE);
            if (item.getService_status() == 0) {
                tvConfirm.setVisibility(View.VISIBLE);
            }

        } else if ("WAIT_RECEIVE".equals(orderTypeCode)) {  //待收货
            btnLeft.setText(mContext.getString(R.string.store_order_service));
            btnLeft.setVisibility(View.GONE);
            if (item.getService_status() == 0) {
                btnLeft.setVisibility(View.VISIBLE);
            }
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText(mContext.getString(R.string.store_order_confirm));

        } else if ("WAIT_COMMENT".equals(orderTypeCode)) {  //待评论
            tvConfirm.setText(mContext.getString(R.string.store_order_service));
            tvConfirm.setVisibility(View.GONE);
            if (item.getService_status() == 0) {
                tvConfirm.setVisibility(View.VISIBLE);
            }

            btnLeft.setText(mContext.getString(R.string.store_order_eval));
            btnLeft.setVisibility(View.GONE);

            if (item.getIs_comment() == 0) {    //0为未评论
                btnLeft.setVisibility(View.VISIBLE);
            }

        }

        tvStatus.setText(orderType);
        tvStoreName.setText(item.getStore_name());
        ImageLoader.with(mContext).load(item.getStore_logo()).placeholder(R.mipmap.ic_store_default_header)
                .error(R.mipmap.ic_store_default_header).into(storeImg);
        tvTotal.setText(mContext.getString(R.string.store_preview_goos_num, String.valueOf(item.getGoods_total())));
        // The right button always reports payOrder and the left button always reports cancelOrder,
        // whatever their text. The listener therefore has to work out the intended action itself,
        // for example from the order's type code.
        tvConfirm.setOnClickListener(new PayOrderClickListener(this, item));
        btnLeft.setOnClickListener(new CancelOrderClickListener(this,item));
        // The store name and the logo both open the store directly through openStore, bypassing
        // the listener.
        tvStoreName.setOnClickListener(new StoreNameClickListener(this,item));
        storeImg.setOnClickListener(new StoreLogoClickListener(this,item));
    }

    /**
     * Starts StoreMainActivity from the adapter's context and passes the order's store id under
     * the "store_id" extra.
     */
    public void openStore(CartGoodsItemBean goodsItemBean){
        Intent intent = new Intent();
        intent.setClass(mContext, StoreMainActivity.class);
        intent.putExtra("store_id",goodsItemBean.getStore_id());
        mContext.startActivity(intent);
    }

    @Override
    public long getItemId(int position) {
        // The id depends only on the position, not on the order. Example: position 5 gives
        // "5".hashCode(), which is 53, so a row keeps the same id even when a different order is
        // bound to it.
        return String.valueOf(position).hashCode();
    }

}
