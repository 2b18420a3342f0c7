/*
 * Shows a payment-success summary built from the chat message passed under the "message" extra.
 * Attributes are read from the message, and the pay-list JSON is parsed into the list shown by
 * QuotaAdapter. The time and name are shown as text. Last, operation 20011 is posted through
 * OperaController with no payload.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.adapter.QuotaAdapter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatParams;

import java.util.List;

public class FKSuccessActivity extends CustomActivity {
    private RecyclerView recyclerView;
    private TextView timeText;
    private TextView nameText;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_fk_success;
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initViewRx() {
        recyclerView = findViewById(R.id.rv_list);
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void showError(Throwable throwable) {

    }

    @Override
    protected void showInfo(Object o) {

    }

    @Override
    protected void initDataRx() {
        // Each attribute read falls back to an empty string when the message lacks it.
        EMMessage msg = getIntent().getParcelableExtra("message");
        String name = msg.getStringAttribute(ChatParams.ARRT_APP_NAME,"");
        String type = msg.getStringAttribute(ChatParams.ARRT_PAY_LIST,"");
        String orderNo = msg.getStringAttribute(ChatParams.ARRT_OUT_TRADE_NO,"");
        String head = msg.getStringAttribute(ChatParams.ARRT_SEND_HEAD_IMG,"");
        String uName = msg.getStringAttribute(ChatParams.ARRT_SEND_NICK_NAME,"");
        String time = msg.getStringAttribute(ChatParams.ARRT_PAY_TIEM,"");
        Gson gson = new Gson();
        // The pay list is decoded with the element type supplied by FKSuccessQuotaListType; an
        // empty string makes Gson return null, which is passed straight to QuotaAdapter.
        List list = gson.fromJson(type,new FKSuccessQuotaListType(this).getType());
        QuotaAdapter adapter = new QuotaAdapter(list);
        recyclerView.setAdapter(adapter);
        timeText.setText(time);
        nameText.setText(name);
        // Posts 20011 with a null payload; the barcode and QR screens' handlers skip null
        // payloads, so they keep their current code.
        OperaController.getInstance().doPost(20011,null);
    }
}
