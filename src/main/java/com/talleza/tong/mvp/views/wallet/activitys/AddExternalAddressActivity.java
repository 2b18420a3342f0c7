/*
 * Lets the user record an address for one asset, typed in or filled from a scan, plus a remark,
 * and sends both to AddAddressPresenter. The asset code comes from the intent extra "asset_code"
 * and sets the title, the default remark and the submit call. initDagger injects the presenter and
 * initPresenter attaches this view. onDestroy detaches it. The scan button starts CaptureActivity
 * for a result, and onActivityResult writes the returned text into the address field.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.wallet3.AddAddressPresenter;
import com.talleza.tong.mvp.views.wallet.ActivateView;
import com.talleza.tong.util.scan.CaptureActivity;

public class AddExternalAddressActivity extends BaseAppActivity implements ActivateView {
    @BindView(R.id.top_normal_centerName) TextView topNormalCenterName;
    @BindView(R.id.divide) View divide;
    @BindView(R.id.et_add_address) EditText etAddAddress;
    @BindView(R.id.img_scan_address) ImageView imgScanAddress;
    @BindView(R.id.tv_add_remark) EditText etAddRemark;
    @BindView(R.id.tv_btn_submit_address) TextView tvBtnSubmitAddress;
    /**
     * Injected in initDagger, attached in initPresenter and detached in onDestroy, so it serves
     * this screen only between those calls.
     */
    @Inject AddAddressPresenter presenter;

    /**
     * Read from the intent in initViewsAndListener. It is used for the title and the default
     * remark, and is passed unchanged to addAddress.
     */
    private String assetCode;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_add_external_address);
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
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // Registered here, before any scan result arrives, so text set by onActivityResult also
        // passes through this watcher.
        etAddAddress.addTextChangedListener(new AddressTextWatcher(this));
        assetCode = getIntent().getStringExtra("asset_code");
        topNormalCenterName.setText(String.format(getString(R.string.type_address_count), assetCode));
        // Pre-fills an editable remark. For example, asset code "ETH" gives "ETH-1".
        etAddRemark.setText(assetCode + "-1");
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

    @OnClick({R.id.iv_top_back, R.id.img_scan_address, R.id.tv_btn_submit_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                this.finish();
                break;
            case R.id.img_scan_address:
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("feedback", true);
                // Request code 20 is the one onActivityResult checks. Any other code or a
                // cancelled scan is ignored.
                startActivityForResult(intent, 20);
                break;
            case R.id.tv_btn_submit_address:
                // Sends the raw text of both fields with no local checks. Empty or malformed input
                // reaches the presenter as it is.
                presenter.addAddress(assetCode, etAddAddress.getText().toString(), etAddRemark.getText().toString());
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == RESULT_OK) {
            String address = data.getStringExtra("scan_result");
            // A successful scan always replaces the field, even with empty text. The cursor is
            // moved to the end only when there is text, e.g. a 34-character result leaves it at
            // position 34.
            etAddAddress.setText(address);
            if (!TextUtils.isEmpty(address)) {
                etAddAddress.setSelection(address.length());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this destroyed activity.
        presenter.detachView();
    }

}
