package com.talleza.tong.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.a.a.a.a.c_2;
import com.a.a.a.a.q;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.usercenter.UserKycType;

import java.util.List;

/**
 * Lists certificate types by cert_name, with the one equal to selectedName in red and the rest in
 * black.
 */
public class KycTypeAdapter extends c_2<UserKycType, q> {
    private String selectedName;
    public KycTypeAdapter(int layoutResId, String item, List<UserKycType> data) {
        super(layoutResId, data);
        this.selectedName = item;
    }

    @Override
    protected void a(q helper, UserKycType item) {
        TextView tv = (TextView) helper.b(R.id.tv);
        helper.a(R.id.tv,item.getCert_name());
        // TextUtils.equals treats two nulls as equal, so a null selectedName turns rows with a
        // null cert_name red.
        tv.setTextColor(TextUtils.equals(item.getCert_name(),this.selectedName)?Color.RED:Color.BLACK);
    }
}
