/*
 * Builds a help-activation request. A QR code holds a JSON ScanBaseBean that wraps a
 * ReceiptCodeBean carrying the user's id and a "WEC" amount read from WalletHelper's charge data.
 * The user can also enter a phone number and, after a confirmation dialog, hand it to
 * ApplyActivateConfirmListener. The area code starts at "86" and is replaced by the result of
 * AreaCodeActivity. showSendSuccess switches the form to the sent layout, and the confirm and skip
 * buttons open MainActivity and close this screen.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.ScanBaseBean;
import com.talleza.tong.mvp.presenter.wallet3.ApplyActivatePresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.AreaCodeActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.QrCodeUtil;
import com.talleza.walletlib.mvp.model.CurrentAssetData;
import com.talleza.walletlib.mvp.model.ReceiptCodeBean;

public class ApplyActivateActivaty extends BaseAppActivity {

    /**
     * Wraps the same receiptCode object, so fields set on receiptCode after this object is built
     * still appear in the JSON produced later in initData.
     */
    private ScanBaseBean scanBean;
    private Bitmap qrBitmap;
    private Gson gson;
    /**
     * JSON text of scanBean. The QR bitmap is made from it.
     */
    private String json;

    @BindView(R.id.top_normal_centerName)
    TextView topName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView toprightBtn;
    @BindView(R.id.acitvate_fee)
    TextView tvActivateFee;
    @BindView(R.id.acitvate_code)
    TextView tvActivateCode;
    @BindView(R.id.img_help_activate_qrode)
    ImageView imgQrCode;
    @BindView(R.id.help_activate_tel)
    EditText helpActivateNumber;
    @Inject
    ApplyActivatePresenter presenter;

    @BindView(R.id.layout_help_activate)
    NestedScrollView layoutApply;
    @BindView(R.id.layout_sended)
    LinearLayout layoutSended;
    @BindView(R.id.help_activate_area_code)
    TextView tvAreaCode;
    /**
     * Digits only, with no plus sign. The label adds "+" and the confirmation dialog puts these
     * digits in front of the phone number.
     */
    String areaCode = "86";


    private ReceiptCodeBean receiptCode;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_help_activate_activaty);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        receiptCode = new ReceiptCodeBean();
        // receiptCode is still empty here. Its asset and user id are filled in below, before gson
        // serialises the wrapper.
        scanBean = new ScanBaseBean(0x04, receiptCode);
        gson = new Gson();
        WalletHelper.getInstance(this).getWalletAssetBean();
        CurrentAssetData currentAsset = new CurrentAssetData();
        currentAsset.setAsset("WEC");
        // The same charge-data amount is shown as the fee in initViewsAndListener, so the QR and
        // the label agree.
        currentAsset.setAmount(WalletHelper.getInstance(this).getmChargeData().getActive_wec_amt());
        receiptCode.setCurrent_asset(currentAsset);
        // Reads key "id" from the private "walletSetting" preferences, with default "0". A stored
        // value that is not a decimal integer makes Integer.valueOf throw.
        receiptCode.setUser_id(Integer.valueOf(
                getSharedPreferences("walletSetting", MODE_PRIVATE)
                        .getString("id", "0")));
        json = gson.toJson(scanBean);
        // Encodes the whole JSON string into a 600 by 600 bitmap that ImageLoader puts into the QR
        // view.
        qrBitmap = QrCodeUtil.createQrCode(json, 600, 600, null);
        ImageLoader.with(this).load(qrBitmap).into(imgQrCode);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        topName.setText(R.string.title_conduct_help_acitvate);
        toprightBtn.setText(getString(R.string.skip));
        toprightBtn.setTextColor(getResources().getColor(R.color.blue_two));
        toprightBtn.setVisibility(View.VISIBLE);
        tvActivateFee.setText(String.valueOf(WalletHelper.getInstance(this).getmChargeData().getActive_wec_amt()));
    }

    @Override
    public void loadData(int type, Object data) {
    }

    @Override
    public void loadMoreData(int type, Object data) {
    }

    @Override
    public void loadNoData(int type) {
    }

    /**
     * Hides the scrollable form and shows the sent layout under a success title. The form is not
     * reset.
     */
    public void showSendSuccess() {
        topName.setText(R.string.title_send_successful);
        layoutSended.setVisibility(View.VISIBLE);
        layoutApply.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_top_back, R.id.activate_bnt_send,
            R.id.activate_bnt_sure, R.id.top_normal_rightTextBnt, R.id.help_activate_area_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            // The confirm button and the top-right skip button both fall through to this branch:
            // MainActivity is opened, then this activity is finished.
            case R.id.activate_bnt_sure:
            case R.id.top_normal_rightTextBnt:
                startActivity(new Intent(this, MainActivity.class));

                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activate_bnt_send:
                String phoneNumber = helpActivateNumber.getText().toString().trim();
                // Surrounding spaces are trimmed first, so input made only of spaces counts as
                // empty: a toast is shown, focus returns to the field and no dialog opens.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(getString(R.string.base_request_empty_phone));
                    helpActivateNumber.requestFocus();
                    return;
                }


                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.title_send_confirm);
                // The area code and number are joined with no separator. For example, "86" and
                // "123456" are shown as "86123456".
                dialog.setMessage(areaCode + phoneNumber);
                // The positive button's listener gets the trimmed number. The negative button's
                // listener gets only the activity.
                dialog.setPositiveButton(getString(R.string.dialog_btn_sure), new ApplyActivateConfirmListener(this,phoneNumber));
                dialog.setNegativeButton(getString(R.string.cancel), new ApplyActivateCancelListener(this));
                dialog.show();

                break;
            case R.id.help_activate_area_code:
                // Request code 999 is the one onActivityResult checks.
                startActivityForResult(new Intent(ApplyActivateActivaty.this, AreaCodeActivity.class), 999);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only result code 1000, not RESULT_OK. Any other result leaves the current area
        // code unchanged.
        if (requestCode == 999 && resultCode == 1000) {
            String selectedArea = data.getStringExtra("selectAreaCode");
            // Takes the part after the first "-". For example, "X-44" sets areaCode to "44" and
            // the label to "+44".
            String[] result = selectedArea.split("-");
            areaCode = result[1];
            tvAreaCode.setText("+" + result[1]);
        }
    }
}
