/*
 * Lets the user enter an amount and an optional remark and returns both to the calling activity as
 * a result. The amount field gets an AmountTextWatcher, and the clear icon empties it. The
 * add-remark link makes the remark area visible and hides itself. Confirming puts amount and
 * remark into the result Intent with RESULT_OK and closes, while back closes without setting a
 * result.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;

public class SetAmountActivity extends BaseAppActivity implements View.OnClickListener {

    private TextView backView;
    private RelativeLayout titleLayout;

    private EditText amountEdit;
    ImageView clearButton;
    private EditText remarkEdit;
    private LinearLayout remarkLayout;
    private TextView addRemarkView;
    TextView confirmView;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_set_amount);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true).init();

        backView = findViewById(R.id.tv_top_back);
        titleLayout = findViewById(R.id.ly_title);

        amountEdit = findViewById(R.id.et_amount);
        clearButton = findViewById(R.id.img_clear);

        remarkEdit = findViewById(R.id.et_remark);
        remarkLayout = findViewById(R.id.ly_remark);
        addRemarkView = findViewById(R.id.tv_add_remark);
        confirmView = findViewById(R.id.tv_btn_sure);

        backView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addRemarkView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(int to, Object data) {

    }

    @Override
    public void loadMoreData(int to, Object data) {

    }

    @Override
    public void loadNoData(int to) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_top_back:
                finish();
                break;
            case R.id.tv_btn_sure:
                // The amount text has to parse as a decimal number, so "12.50" becomes 12.5, which
                // goes into the result as a double.
                double amount = Double.valueOf(amountEdit.getText().toString());

                String remark = remarkEdit.getText().toString();

                // Remarks of up to 20 characters pass. With 21 or more, a toast appears and the
                // method returns before any result is set, leaving the screen open.
                if(remark != null && remark.length() > 20){
                    showToast("\u7406\u7531\u5b57\u7b26\u4e0d\u80fd\u8d85\u8fc720\u4e2a");
                    return;
                }

                Intent intent = new Intent();
                // Results go out under the keys "amount" as a double and "remark" as a String.
                intent.putExtra("amount",amount);
                intent.putExtra("remark",remark);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
            case R.id.img_clear:
                amountEdit.setText("");
                break;
            case R.id.tv_add_remark:
                // Showing the remark area and hiding the link means the link cannot be tapped a
                // second time.
                remarkLayout.setVisibility(View.VISIBLE);
                addRemarkView.setVisibility(View.GONE);
                break;
        }
    }
}
