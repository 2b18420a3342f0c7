/*
 * Shows the user's bound bank cards and lets them add a card or unbind one. When the intent extra
 * "goBindAndUnBindActivityType" is 1, setup gives the screen a title, a right-hand button and a
 * list layout, and onResume reloads the list through BankBindPresenter into the RecyclerView and
 * the ll_bindBank view. loadData with tag 0 receives a UserBankBindData and asks for confirmation
 * before unbinding, and tag 1 reports success and reloads. Adding a card passes through
 * isKycAuthorized, which opens BankBindActivity only for some stored authorization values and
 * otherwise shows a prompt dialog.
 */
package com.talleza.tong.mvp.views.bank;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.bank.UserBankBindData;
import com.talleza.tong.mvp.presenter.bank.payee.BankBindPresenter;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.mylhyl.circledialog.CircleDialog;

/**
 * 获得银行卡列表
 */
public class BankManagerActivity extends BaseAppActivity {

    @BindView(R.id.topCapture_centerName)
    TextView tvTitle;

    @BindView(R.id.topCapture_rightBnt)
    ImageView ivRight;

    @BindView(R.id.ll_bindBank)
    LinearLayout llBindBank;

    @BindView(R.id.rv_bindBank)
    RecyclerView rvBankList;

    BankBindPresenter presenter;
    /**
     * Holds -1 when the extra is absent, and only the value 1 configures and loads the list.
     */
    private int bindType;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_bank_manager);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_main_bank_card).statusBarDarkFont(false).init();
        bindType = getIntent().getIntExtra("goBindAndUnBindActivityType", -1);
        // The layout manager is set only for type 1, and onResume loads the list only for the same
        // type.
        if (bindType == 1){
            tvTitle.setText(R.string.bank_bind_manage_text1);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.mipmap.ic_bank_top_right);
            rvBankList.setLayoutManager(new LinearLayoutManager(BankManagerActivity.this));
        }
    }

    @Override
    public void loadData(int tag, Object data) {
        switch (tag) {
            case 0:
                UserBankBindData bean = (UserBankBindData) data;
                if (bean == null) return;

                // The positive button hands the card to BankBindClickListener. Cancel, a touch
                // outside the dialog or the back key closes it with no listener.
                new CircleDialog.Builder()
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true)
                        .setTitle(getString(R.string.kyc_cert_photo_hint_title))
                        .setText(getString(R.string.unbind_card_affirm))
                        .setNegative(getString(R.string.cancel), null)
                        .setPositive(getString(R.string.dialog_btn_sure), new BankBindClickListener(this, bean))
                        .show(getSupportFragmentManager());
                break;
            case 1:
                showToast(getString(R.string.unbind_card_removesucc));
                // Reloads after the unbind succeeds so the removed card drops out of the list.
                presenter.loadBankList(rvBankList, llBindBank);
                break;
        }
    }

    @Override
    public void loadMoreData(int tag, Object data) {
    }

    @Override
    public void loadNoData(int tag) {
    }

    @OnClick({R.id.topCapture_backBnt, R.id.ll_bindBank,R.id.topCapture_rightBnt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topCapture_backBnt:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.topCapture_rightBnt:
            case R.id.ll_bindBank:
                // When the check fails, the method has already shown any needed dialog itself, so
                // the click simply returns here.
                if(!isKycAuthorized()){
                    return;
                }
                startActivity(new Intent(this, BankBindActivity.class));
                break;
        }
    }

    private boolean isKycAuthorized(){
        // Null user data skips the dialog and returns false, so the click does nothing visible.
        UserDataEntity userData = UserInfoHelper.getInstance(this).getUserData();
        if(userData !=null){
            int authorized = userData.getAuthorized();
            // Only the values 2 and 4 pass. Any other value, such as 3, shows the dialog and
            // returns false.
            if(2 == authorized || 4 == authorized){
                return true;
            }
            new CircleDialog.Builder()
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setTitle(getString(R.string.kyc_cert_photo_hint_title))
                    .setText(getString(R.string.unbind_card_unkyc))
                    .setNegative(getString(R.string.cancel), null)
                    .setPositive(getString(R.string.dialog_btn_sure), new KycClickListener(this))
                    .show(getSupportFragmentManager());
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delete key is consumed here: it shows a toast, returns false and does not reach
        // super. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            showToast("onKeyDown");
            return false;

        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs again each time the screen comes back into view, for example after returning from
        // BankBindActivity, so the list is reloaded each time.
        if (1 == bindType){
            presenter.loadBankList(rvBankList, llBindBank);
        }
    }
}
