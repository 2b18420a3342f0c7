/*
 * Screen for moving the account to a new phone number. The user requests a code for the old number
 * and another for the new number. An area code is picked on a separate screen, and its result
 * fills the area name and code views. Submit then sends the old code, payment password, area code,
 * new number and new code to the injected presenter. Countdowns on the two code buttons start on
 * click, and they can also be restarted with a given count through the two ShareTabListener
 * callbacks.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.assettrust.ResetPhonePresenter;
import com.talleza.tong.mvp.views.login.activitys.AreaCodeActivity;
import com.talleza.tong.mvp.views.mine.ShareTabListener;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

/**
 * 重置手机号码
 *
 */
public class ReSetPhoneActivity extends BaseAppActivity implements ShareTabListener{
    @Inject
    ResetPhonePresenter presenter;

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.reset_tel_oldCodeEt)
    EditText resetTelOldCodeEt;
    @BindView(R.id.reset_tel_newPhoneEt)
    EditText resetTelNewPhoneEt;
    @BindView(R.id.reset_tel_newCodeEt)
    EditText resetTelNewCodeEt;
    @BindView(R.id.reset_tel_bnt_getOldCode)
    TextView resetTelBntGetOldCode;
    @BindView(R.id.reset_tel_newCodeBnt)
    TextView resetTelBntGetNewCode;
    @BindView(R.id.reset_tel_payPwd)
    EditText resetTelPayPwd;
    @BindView(R.id.reset_tel_getAreaName)
    TextView resetTelGetAreaName;
    @BindView(R.id.reset_tel_AreaCode)
    TextView resetTelAreaCode;

    /**
     * Request code for the area picker. onActivityResult only reads results tagged with this code.
     */
    private final int rquestResetPhone=999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views it looks up must exist by then.
        ButterKnife.bind(this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_reset_phone);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        topNormalCenterName.setText(R.string.reset_phone_number);
        presenter.restoreCodeCountdown();
    }

    @Override
    public void loadData(int mode, Object o) {

    }

    @Override
    public void loadMoreData(int mode, Object o) {

    }

    @Override
    public void loadNoData(int i) {

    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        // showHideImm is given the old-code field before the activity is finished through
        // AppManager rather than through finish().
        showHideImm(resetTelOldCodeEt);
        AppManager.getInstance().finishCurrentActivity();
    }

    @OnClick({R.id.reset_tel_newCodeBnt,R.id.reset_tel_bnt_getAreaNameCode,R.id.reset_tel_submit,R.id.reset_tel_bnt_getOldCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_tel_bnt_getOldCode:
                // The old-number countdown starts before the request is sent and uses the two
                // colour arguments. The new-number button below uses the overload without colours.
                countTime(resetTelBntGetOldCode,60,getResources().getString(R.string.reset_phone_bnt_docs1), R.color.text_gray_one, R.color.color_2078F4);
                presenter.sendOldPhoneCode();
                break;
            case R.id.reset_tel_newCodeBnt:
                // An empty new number shows a hint toast and returns before any countdown starts
                // or request is sent.
                if(FormatUtils.isEmpty(resetTelNewPhoneEt.getText().toString())){
                    showToast(getString(R.string.register_hint_phone));
                    return;
                }
                countTime(resetTelBntGetNewCode,60,getResources().getString(R.string.reset_phone_bnt_docs1));
                presenter.sendNewPhoneCode(resetTelAreaCode.getText().toString(),resetTelNewPhoneEt.getText().toString());
                break;
            case R.id.reset_tel_bnt_getAreaNameCode:
                Intent intent = new Intent(ReSetPhoneActivity.this, AreaCodeActivity.class);
                startActivityForResult(intent,rquestResetPhone);
                break;
            case R.id.reset_tel_submit:
                presenter.resetPhone(resetTelOldCodeEt.getText().toString(), resetTelPayPwd.getText().toString(),
                        resetTelAreaCode.getText().toString(), resetTelNewPhoneEt.getText().toString(),
                        resetTelNewCodeEt.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the area picker that carry result code 1000 are used.
        if(requestCode==rquestResetPhone&&resultCode==1000){
            // The extra holds a name and a code joined by a dash. For "Area-44", the name view
            // gets "Area" and the code view gets "44", which submit later reads back as the area
            // code.
            String[] res = data.getStringExtra("selectAreaCode").split("-");
            resetTelGetAreaName.setText(res[0]);
            resetTelAreaCode.setText(res[1]);
        }
    }

    @Override
    public void onItemSelected(int count) {
        // Restarts the old-number countdown from the given count instead of 60, using the overload
        // without colours.
        countTime(resetTelBntGetOldCode, count, getResources().getString(R.string.reset_phone_bnt_docs1));
    }

    @Override
    public void onItemCleared(int count) {
        // Restarts the new-number countdown from the given count, matching how that button's
        // countdown is started on click.
        countTime(resetTelBntGetNewCode, count, getResources().getString(R.string.reset_phone_bnt_docs1));
    }
}
