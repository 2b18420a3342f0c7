/*
 * Lists KYC certificate types by name and colors the entry whose name matches the name given at
 * construction red, all others black.
 */
package com.talleza.tong.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.usercenter.UserKycType;

import java.util.List;

public class KycTypeAdapter extends BaseQuickAdapter<UserKycType, BaseViewHolder> {
    private String selectedName;
    public KycTypeAdapter(int layoutResId, String item, List<UserKycType> data) {
        super(layoutResId, data);
        this.selectedName = item;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserKycType item) {
        TextView tv = helper.getView(R.id.tv);
        helper.setText(R.id.tv,item.getCert_name());
        // TextUtils.equals treats two nulls as equal, so with no selected name an entry without a
        // name is red too.
        tv.setTextColor(TextUtils.equals(item.getCert_name(),this.selectedName)?Color.RED:Color.BLACK);
    }
}
