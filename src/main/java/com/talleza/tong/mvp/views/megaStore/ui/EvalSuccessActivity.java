/*
 * Reuses the payment success screen to confirm a submitted evaluation. initViewRx looks up the
 * title, hint and button views after the base setup, initDataRx fills them with evaluation texts,
 * and the button opens the evaluation list and closes this screen.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.PaySuccessActivity;

public class EvalSuccessActivity extends PaySuccessActivity {
    private TextView titleView;
    private TextView hintView;
    private TextView orderListButton;

    /**
     * Writes to the views looked up in initViewRx, so that method must have run first.
     */
    @Override
    protected void initDataRx() {
        titleView.setText(getString(R.string.store_eval_success_title));
        hintView.setText(getString(R.string.store_eval_success_title));
        orderListButton.setText(getString(R.string.store_eval_browse));
    }

    @Override
    protected void initViewRx() {
        super.initViewRx();
        titleView = findViewById(R.id.tv_title);
        hintView = findViewById(R.id.tv_hint);
        orderListButton = findViewById(R.id.btn_order_list);
    }

    /**
     * Finishes after starting the list, so going back does not return to this screen.
     */
    @Override
    public void redirectActivity(View view) {
        Intent intent = new Intent(this, MyEvalListActivity.class);
        startActivity(intent);
        finish();
    }
}
