/*
 * Lists one row per store of the cart's valid goods, each row holding a nested RecyclerView with a
 * CartGoodsAdapter for that store's goods. The adapter passes itself as the nested adapters'
 * callback, so a goods check change comes back here, becomes a store-level check and goes on to
 * CartListActivity, while price, stock and spec changes are forwarded unchanged. Store check taps
 * and the removal dialog's positive button share one onClick, told apart by view id.
 * removeConfirmAlert fills removeIds and removeList before the dialog shows, and onClick reads
 * them once it is confirmed.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mylhyl.circledialog.CircleDialog;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.views.megaStore.ui.CartListActivity;
import com.talleza.utilslibrary.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The valid goods of the cart, one row per store with its goods in a CartGoodsAdapter. Check,
 * quantity and spec changes of the rows go on to the cart screen with the store's index.
 */
public class CartEffectListAdapter extends BaseQuickAdapter<CartGoodsItemBean, BaseViewHolder> implements CartCheckCallback, View.OnClickListener {
    /**
     * The same list object as the adapter's data, used to turn a row's item back into its group
     * index and back again.
     */
    private final List<CartGoodsItemBean> groups;
    private final CartListActivity activity;
    // Cart ids of the store whose removal is being confirmed.
    private StringBuilder removeIds;
    /**
     * The same cart ids as integers; its size is the count shown in the dialog text.
     */
    private List<Integer> removeList;

    public CartEffectListAdapter(List<CartGoodsItemBean> data, CartListActivity activity) {
        super(R.layout.activity_list_cart_effect_item, data);
        this.groups = data;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsItemBean item) {
        // The index is taken when the row binds; indexOf compares with equals and returns the
        // first match.
        int groupIndex = groups.indexOf(item);
        ImageView checkView = helper.getView(R.id.iv_store_check);
        checkView.setImageResource(item.isCheckStatus() ? R.mipmap.ic_store_collect_all_select : R.mipmap.ic_address_un_select);
        // The tag lets the shared onClick find the group without a listener object per row.
        checkView.setTag(groupIndex);
        checkView.setOnClickListener(this);
        helper.setText(R.id.tv_store_name, item.getStore_name());
        ImageLoader.with(mContext).load(item.getStore_logo())
                .placeholder(R.mipmap.ic_store_default_header)
                .error(R.mipmap.ic_store_default_header)
                .into((ImageView) helper.getView(R.id.iv_store_logo));
        helper.getView(R.id.iv_store_del).setOnClickListener(new CartEffectRemoveClickListener(this, item));
        helper.getView(R.id.tv_store_del).setOnClickListener(new CartEffectSecondClickListener(this, item));
        RecyclerView goodsList = helper.getView(R.id.rv_cart_goods);
        // A new layout manager and CartGoodsAdapter are made on every bind, so the nested list
        // shows the current goods_list.
        goodsList.setLayoutManager(new LinearLayoutManager(mContext));
        goodsList.setAdapter(new CartGoodsAdapter(item.getGoods_list(), this, groupIndex));
    }

    /**
     * Asks before the store's goods are deleted from the cart.
     */
    public void removeConfirmAlert(CartGoodsItemBean item) {
        // Both holders are rebuilt on each call, so ids from an earlier dialog never carry over.
        removeIds = new StringBuilder();
        removeList = new ArrayList<>();
        for (CartGoodsBean goods : item.getGoods_list()) {
            // Each id is followed by "_", so ids 3 and 7 give "3_7_", with a trailing separator.
            removeIds.append(goods.getCart_id()).append("_");
            removeList.add(goods.getCart_id());
        }
        // Cancel has no listener and only closes the dialog; positive routes to this adapter's
        // onClick. Neither the back key nor an outside touch dismisses it.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText(activity.getString(R.string.store_del_cart_hint, String.valueOf(removeList.size())))
                .setNegative(activity.getString(R.string.dialog_btn_cancel), null)
                .setPositive(activity.getString(R.string.dialog_btn_sure), this)
                .show(activity.getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        // The positive button has a different id, so every view other than a store check lands in
        // the else branch.
        if (v.getId() == R.id.iv_store_check) {
            // The store's check is flipped and passed down to its goods.
            int groupIndex = (Integer) v.getTag();
            CartGoodsItemBean item = groups.get(groupIndex);
            boolean check = !item.isCheckStatus();
            for (CartGoodsBean goods : item.getGoods_list()) {
                goods.setCheckStatus(check);
            }
            // The two-argument call forwards the new value to the activity; the store bean's own
            // isCheckStatus is not set here.
            onCheckChanged(groupIndex, check);
        } else {
            // The positive button of the removal dialog.
            activity.deleteCartGoods(removeIds, removeList, true);
        }
    }

    @Override
    public void onCheckChanged(int groupIndex, int position, boolean check) {
        // The store counts as checked when all of its goods are.
        boolean allCheck = true;
        // The row's position and check are not read; all goods are rescanned, so 3 goods with one
        // unchecked give false, and an empty goods list gives true.
        for (CartGoodsBean goods : groups.get(groupIndex).getGoods_list()) {
            if (!goods.isCheckStatus()) {
                allCheck = false;
            }
        }
        onCheckChanged(groupIndex, allCheck);
    }

    @Override
    public void onCheckChanged(int position, boolean check) {
        // For the calls in this class, position is the group index.
        activity.onCheckChanged(position, check);
    }

    @Override
    public void onPositionChanged(int position, int selectTag) {
        activity.onPositionChanged(position, selectTag);
    }

    @Override
    public void onPriceChanged(int position, int num, long count, int type) {
        activity.onPriceChanged(position, num, count, type);
    }

    @Override
    public void onStockChanged(int position, int num, long count, boolean isAdd) {
        activity.onStockChanged(position, num, count, isAdd);
    }
}
