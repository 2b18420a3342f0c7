/*
 * Shows the result after a transfer: initViewRx binds the text views and gives the list a vertical
 * layout, and initDataRx fills them from the launching intent. initDataRx therefore depends on the
 * views bound in initViewRx. The remark extra goes to the message view, the transferResult bean
 * supplies the receiver name, formatted time and fee, and the transferInfo model supplies the pay
 * list shown through PayListAdapter. When a bean is missing, its views are left untouched.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.PayListAdapter;
import com.talleza.tong.mvp.model.MutilyTransferModel;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;

import java.math.BigDecimal;
import java.util.List;

public class TransferSuccessActivity extends CustomActivity {

    private RecyclerView transferList;
    private TextView feeText;
    private TextView receiverText;
    private TextView timeText;
    private TextView messageText;

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_transfer_success;
    }

    @Override
    protected void initViewRx() {
        transferList = findViewById(R.id.rv_transfer_list);
        feeText = findViewById(R.id.tv_pay_fee);
        receiverText = findViewById(R.id.tv_transfer_receiver);
        timeText = findViewById(R.id.tv_transfer_time);
        messageText = findViewById(R.id.tv_message);
        transferList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initDataRx() {
        Intent intent = getIntent();
        // Without an intent, nothing is filled and the screen keeps its layout defaults.
        if (intent != null) {
            TransferSucceedBean transSucBean = (TransferSucceedBean) intent.getSerializableExtra("transferResult");
            MutilyTransferModel transInfoBean = (MutilyTransferModel) intent.getSerializableExtra("transferInfo");
            String message = intent.getStringExtra("remark");
            // A missing remark extra yields null, which the TextView shows as empty text.
            messageText.setText(message);
            if (transSucBean != null) {
                receiverText.setText(transSucBean.getNickname());
                timeText.setText(FormatUtils.formatDate(transSucBean.getDt()));
                BigDecimal fee = new BigDecimal(transSucBean.getFee());
                // The text is the rounded fee, two spaces, then the fee asset name.
                String display = FormatUtils.roundDecimal(-1, 7, 2, fee) + "  " + transSucBean.getFee_asset();
                feeText.setText(display);
            }

            // The adapter is attached only when the transferInfo extra exists, so without it the
            // list stays empty.
            if(transInfoBean != null){
                List<MutilyTransferModel.PayListBean> mPayList = transInfoBean.getPay_list();
                PayListAdapter mPayListAdapter = new PayListAdapter(mPayList);
                transferList.setAdapter(mPayListAdapter);
            }
        }
    }

    @Override
    protected void showError(Throwable e) {
    }

    @Override
    protected void showInfo(Object o) {
    }
}
