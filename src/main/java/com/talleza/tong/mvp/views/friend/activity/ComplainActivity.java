/*
 * Lets the user pick a complaint reason from two radio buttons and confirm it. Choosing a reason
 * restyles the submit button and stores that button's label in commint. Submitting with nothing
 * chosen shows a prompt; otherwise a thank-you toast appears and the screen closes 3 seconds
 * later. The view fields are bound by ComplainActivity_ViewBinding.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;

public class ComplainActivity extends BaseAppActivity {
    @BindView(R.id.rg_complain)
    RadioGroup rb;
    @BindView(R.id.rb_complain_nick)
    RadioButton rbNick;
    @BindView(R.id.rb_complain_content)
    RadioButton rbContent;
    @BindView(R.id.btn_complain)
    Button btn;
    /**
     * Holds the label of the checked radio button and stays null until one is checked.
     */
    private String commint;
    private Handler handler = new Handler();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complain);
    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initViewsAndListener() {
        // The button is restyled on every check change, so it takes its active look only once a
        // reason is picked.
        rb.setOnCheckedChangeListener((group, checkedId) -> {
            btn.setBackground(getResources().getDrawable(R.color.color1984D1));
            btn.setTextColor(getResources().getColor(R.color.white));
            switch (checkedId) {
                case R.id.rb_complain_nick:
                    commint = rbNick.getText().toString();
                    break;
                case R.id.rb_complain_content:
                    commint = rbContent.getText().toString();
                    break;
            }
        });
    }


    @Override
    public void loadData(int code, Object o) {

    }

    @Override
    public void loadMoreData(int code, Object o) {

    }

    @Override
    public void loadNoData(int code) {

    }

    @OnClick({R.id.iv_complain_back, R.id.btn_complain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_complain_back:
                finish();
                break;
            case R.id.btn_complain:
                // An empty or null commint means no reason has been chosen yet.
                if (TextUtils.isEmpty(commint)) {
                    showToast("请选择举报内容！");
                    return;
                }
                showToast("举报成功，感谢您对平台做出的贡献！");
                // Posted on the handler created along with the activity, so the screen finishes
                // 3000 ms after the toast.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
                break;
        }
    }
}
