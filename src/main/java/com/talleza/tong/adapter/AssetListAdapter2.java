/*
 * Binds asset rows by casting each item to AssetItemData and showing its logo, code, name and four
 * formatted amounts. The mode fixed at construction sets the last flag of every
 * FormatUtils.formatBalance call. The transfer button appears only for one asset status. Taps on
 * the transfer and show/hide buttons are registered as child clicks, so they reach the item-child
 * click listener the owner sets on the adapter.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.widget.RoundImageView;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class AssetListAdapter2 extends BaseQuickAdapter<Object, BaseViewHolder> {
    private int mode;

    /**
     * The list is raw, so every element must be an AssetItemData or convert throws
     * ClassCastException at the cast.
     */
    public AssetListAdapter2(int layoutResId, List data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Mode 2 makes every formatBalance call get false as its third argument, and any other
        // mode gives true; the second argument is always 12.
        boolean useGDShow = mode == 2;
        AssetItemData data = (AssetItemData) item;
        RoundImageView iv_logo = helper.getView(R.id.my_asset_icon);
        String logo = data.getLogo();
        ImageLoader.with(mContext).load(logo).into(iv_logo);
        TextView my_asset_code = helper.getView(R.id.my_asset_code);
        my_asset_code.setText(data.getAsset_code());
        TextView my_asset_name = helper.getView(R.id.my_asset_name);
        my_asset_name.setText(data.getAsset_name());
        TextView my_asset_balance = helper.getView(R.id.my_asset_balance);
        String balance = data.getBalance();
        // Each amount view gets the same formatted string as both tag and text, so code that reads
        // the tag later sees the value on screen.
        my_asset_balance.setTag(FormatUtils.formatBalance(balance, 12, !useGDShow));
        my_asset_balance.setText(FormatUtils.formatBalance(balance, 12, !useGDShow));
        TextView my_asset_unableUse = helper.getView(R.id.my_asset_unableUse);
        String limit = data.getLimit();
        my_asset_unableUse.setTag(FormatUtils.formatBalance(limit, 12, !useGDShow));
        my_asset_unableUse.setText(FormatUtils.formatBalance(limit, 12, !useGDShow));
        TextView tv_walletUse = helper.getView(R.id.my_wallet_use);
        // Only the available balance goes through FormatUtils.toPlainString before it is
        // formatted.
        String available = FormatUtils.toPlainString(data.getAvailable_balance());
        tv_walletUse.setTag(FormatUtils.formatBalance(available, 12, !useGDShow));
        tv_walletUse.setText(FormatUtils.formatBalance(available, 12, !useGDShow));
        TextView my_asset_about = helper.getView(R.id.my_asset_about);
        String ssg_balance = data.getSsg_balance();
        my_asset_about.setText(FormatUtils.formatBalance(ssg_balance, 12, !useGDShow));
        my_asset_about.setTag(FormatUtils.formatBalance(ssg_balance, 12, !useGDShow));
        TextView iv_trans = helper.getView(R.id.item_asset_trans);

        // Status 3 is the only value that shows the transfer button; every other status uses GONE,
        // so the button takes no space.
        boolean isW = data.getAsset_status() == 3;
        iv_trans.setVisibility(isW ? View.VISIBLE : View.GONE);

        helper.addOnClickListener(R.id.item_asset_trans);
        helper.getView(R.id.my_asset_bnt_showHide);
        helper.addOnClickListener(R.id.my_asset_bnt_showHide);
    }
}
