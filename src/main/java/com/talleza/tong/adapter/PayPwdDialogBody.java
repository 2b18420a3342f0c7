/*
 * Builds the body of the pay-password dialog. It binds the on-screen keypad to the password field,
 * sets the title, then fills or hides the payment details by type. When the field reports a full
 * password, PayPwdFullListener sends it for verification together with args[0], and the result
 * reaches the check callback. Every type needs args[0]; types 3 to 5 also read args[1] and
 * args[2].
 */
package com.talleza.tong.adapter;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.widget.PasswordEditText;
import com.talleza.utilslibrary.util.FormatUtils;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

final class PayPwdDialogBody implements OnCreateBodyViewListener {

    final RxAppCompatActivity activity;
    final int type;
    /**
     * args[0] is forwarded to verification once the password is complete.
     */
    final String[] args;
    final DialogFragment dialog;
    final BaseOperationPresenter.CheckPayPwdCallBack callback;

    PayPwdDialogBody(RxAppCompatActivity activity, int type, String[] args, DialogFragment dialog, BaseOperationPresenter.CheckPayPwdCallBack checkPayPwdCallBack) {
        this.activity = activity;
        this.type = type;
        this.args = args;
        this.dialog = dialog;
        this.callback = checkPayPwdCallBack;
    }

    @Override
    public void onCreateBodyView(View view) {
        PasswordEditText passwordEditText;
        LinearLayout info_Container = view.findViewById(R.id.dialog_payPwd_InfoContainer);
        TextView tv_assetAmount = view.findViewById(R.id.dialog_payPwd_sumShow);
        TextView assetName = view.findViewById(R.id.dialog_payPwd_typeName);
        TextView bottomTv = view.findViewById(R.id.dialog_payPwd_hint);
        TextView typePwdTv = view.findViewById(R.id.dialog_payPwd_delaType);
        TextView dialog_title = view.findViewById(R.id.dialog_payPwd_title);
        // The title is the same for every type.
        dialog_title.setText(activity.getResources().getString(R.string.asset_trust_dialog_title));
        passwordEditText = view.findViewById(R.id.dialog_payPwd_editText);
        LinearLayout keypadLayout = view.findViewById(R.id.keyboard);
        // The keypad is bound before the switch so that input works whatever the type.
        MultiItemAdapter.bindPasswordEditText(keypadLayout, passwordEditText);
        // type selects which payment details are shown; args[1] is the name, args[2] the amount
        switch (type) {
            // Type 1 leaves only the title, the password field and the keypad, hiding both the
            // info block and the hint line.
            case 1:
                info_Container.setVisibility(View.GONE);
                bottomTv.setVisibility(View.GONE);
                break;
            // Type 2, used by the crowd-buy detail flow, hides the info block but fills the hint
            // line with the fetched fee.
            case 2:
                info_Container.setVisibility(View.GONE);
                MultiItemAdapter.showTransactionFee(activity, bottomTv);
                break;
            case 3:
                String name = args[1];
                String amount = args[2];
                // An empty name or amount leaves the layout's default text in place instead of
                // overwriting it.
                if (!FormatUtils.isEmpty(name))
                    assetName.setText(name);
                if (!FormatUtils.isEmpty(amount))
                    tv_assetAmount.setText(amount);
                typePwdTv.setText(activity.getString(R.string.transfer_doc_topName));
                MultiItemAdapter.showTransactionFee(activity, bottomTv);
                break;
            // Type 4 prefixes the amount with a label and writes a fixed rate into the hint
            // instead of fetching the fee.
            case 4:
                name = args[1];
                assetName.setVisibility(View.GONE);
                amount = args[2];
                if (!FormatUtils.isEmpty(name)) {
                    assetName.setText(name);
                }
                if (!FormatUtils.isEmpty(amount))
                    tv_assetAmount.setText(activity.getString(R.string.charge_succeed_docs4) + amount);
                typePwdTv.setText(activity.getString(R.string.refer_succeed_docs1));
                bottomTv.setText(activity.getString(R.string.dialog_body_cost_charge1) + "0.01%");
                break;
            // Type 5 follows type 3 but sets a different label, passing the resource id straight
            // to setText.
            case 5:
                name = args[1];
                amount = args[2];
                if (!FormatUtils.isEmpty(name)) {
                    assetName.setText(name);
                }
                if (!FormatUtils.isEmpty(amount)) {
                    tv_assetAmount.setText(amount);
                }
                typePwdTv.setText(R.string.baseoperation_pay_toal);
                MultiItemAdapter.showTransactionFee(activity, bottomTv);
                // A type outside 1 to 5 matches no case and leaves every detail view as inflated.
                break;
        }
        // The listener is attached after the views are filled. Each time the field fills, it
        // triggers a verification request.
        passwordEditText.setPasswordFullListener(new PayPwdFullListener(this));
        View closeBtn = view.findViewById(R.id.dialog_payPwd_closeBnt);
        closeBtn.setOnClickListener(new PayPwdCloseClickListener(this));
    }

}
