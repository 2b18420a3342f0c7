/*
 * Checks each edit of a transfer amount field and writes the result to the item. More than seven
 * digits after the point restores the text from before the edit. A value above the available
 * balance is replaced by that balance with a toast; the balance and code are read once at
 * construction.
 */
package com.talleza.tong.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.util.ToastUtil;

import java.math.BigDecimal;

class TransferPriceWatcher implements TextWatcher {

    final TransferAssetAdapter adapter;

    private String availableBalance;
    private String assetCode;
    private EditText editText;

    private String previousText;
    private final AssetItemData data;

    public TransferPriceWatcher(TransferAssetAdapter adapter, AssetItemData item,EditText editText) {
        this.adapter=adapter;
        availableBalance = String.valueOf(item.getAvailable_balance());
        assetCode = String.valueOf(item.getAsset_code());
        this.editText = editText;
        this.data = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved so that an edit with too many decimals can be undone.
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String value = s.toString();
        if (!TextUtils.isEmpty(value)) {
            // 小数点后最多7位
            if (value.contains(".") && value.length() - value.indexOf(".") > 8) {
                value = previousText;
                // setText re-enters this watcher while it is attached, so the nested call checks
                // and stores the restored text too.
                editText.setText(value);
                editText.setSelection(value.length());
            }
            // 不能超过可用余额
            if (!TextUtils.isEmpty(value) && !(value.startsWith(".") && value.length() == 1)) {
                if (new BigDecimal(value).compareTo(new BigDecimal(availableBalance)) > 0) {
                    value = availableBalance;
                    editText.setText(value);
                    editText.setSelection(value.length());
                    ToastUtil.showShort(adapter.mContext, "不能超过" + assetCode + "可用余额");
                }
            }
        }
        // Runs on every edit, even when the field is empty, so the item always holds the field's
        // latest accepted text.
        data.setTransferPrice(value);
    }
}
