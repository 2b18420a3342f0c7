/*
 * Binds one editable row per asset being transferred: balance labels, the code, and an amount
 * field filled from the amount kept on the item. A bound amount above the available balance is cut
 * to that balance with a toast. Each bind builds a TransferPriceWatcher for the item, and a
 * TransferPriceFocusListener attaches it only while the field has focus, so typing writes back
 * through setTransferPrice.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.util.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

public class TransferAssetAdapter extends BaseQuickAdapter<AssetItemData, BaseViewHolder> {

    private final List<AssetItemData> assets;

    public TransferAssetAdapter(List<AssetItemData> itemDatas) {
        super(R.layout.transfer_item, itemDatas);
        this.assets = itemDatas;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetItemData item) {

        final EditText et_price = helper.getView(R.id.et_price);
        TextView tv_code = helper.getView(R.id.tv_code);
        TextView tv_balance = helper.getView(R.id.tv_balance);
        TextView tv_balance_available = helper.getView(R.id.tv_balance_available);
        helper.addOnClickListener(R.id.iv_del);

        tv_balance.setText("余额 "+item.getBalance());
        String available = String.valueOf(item.getAvailable_balance());
        tv_balance_available.setText("可用 "+available);

        String asset_code = item.getAsset_code();
        tv_code.setText(asset_code);

        String transferPrice = item.getTransferPrice();
        // Clearing focus first makes the previous binding's focus listener, if the field was
        // focused, remove the old item's watcher. Without that, the setText calls below would
        // write into the old item.
        et_price.clearFocus();
        if (!TextUtils.isEmpty(transferPrice)) {
            if(!TextUtils.isEmpty(transferPrice)){
                // The comparison uses BigDecimal, so "10.0" against "10" counts as equal and is
                // kept. With available 5, a stored 8 is replaced by 5 on both the item and the
                // field.
                if(new BigDecimal(transferPrice).compareTo(new BigDecimal(available))>0){
                    ToastUtil.showShort(mContext,"不能超过"+asset_code+"可用余额");
                    item.setTransferPrice(available);
                    et_price.setText(available);
                }else{
                    et_price.setText(transferPrice);
                }
            }
            // Puts the cursor at the end of the restored amount.
            et_price.setSelection(et_price.getText().length());
        } else {
            et_price.setText("");
        }


        // The watcher is not attached here; the focus listener adds it on focus, so text set
        // during binding never reaches it.
        TransferPriceWatcher listener = new TransferPriceWatcher(this, item, et_price);



        et_price.setOnFocusChangeListener(new TransferPriceFocusListener(this, et_price, listener));

    }

    @Override
    public long getItemId(int position) {
        // Uses the plain position as the id, unlike the hashed ids in the other adapters.
        return position;
    }


}
