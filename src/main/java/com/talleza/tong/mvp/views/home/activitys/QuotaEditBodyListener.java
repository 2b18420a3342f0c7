/*
 * Fills the body of the edit-quota dialog for one QuotaBean. It shows the asset code and prefills
 * the limit amount with the cursor after its last digit. It then attaches cancel and confirm
 * listeners, which reach the activity, bean and list position through this object.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.QuotaBean;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

/** Edit-quota dialog body */
class QuotaEditBodyListener implements OnCreateBodyViewListener {
    final QuotaSettingActivity activity;
    final QuotaBean bean;
    final int position;

    QuotaEditBodyListener(QuotaSettingActivity activity, QuotaBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onCreateBodyView(View view) {
        TextView tvCode = view.findViewById(R.id.tv_code);
        EditText etPrice = view.findViewById(R.id.et_price);
        tvCode.setText(bean.getAsset_code());
        // A limit of 5000 becomes the text "5000", and setSelection(4) places the cursor after the
        // final digit.
        String amount = String.valueOf(bean.getLimit_amount());
        etPrice.setText(amount);
        if (!TextUtils.isEmpty(amount)) {
            etPrice.setSelection(amount.length());
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new QuotaEditCancelListener(this));
        view.findViewById(R.id.tv_confirm).setOnClickListener(new QuotaEditConfirmListener(this, etPrice));
    }
}
