/*
 * Shows an exported keystore (type 1) or seed (type 2) as a QR code. initViews reads the type from
 * the arguments and sets the labels; initData then reads the pay password and mnemonic from the
 * activity's intent, and for type 1 starts a keystore fetch at once. The presenter reports back
 * through loadData, where code 0 turns the returned string into an 800x800 QR image. The
 * show-image button fetches again for the current type, and the "what is" label opens
 * AgreementActivity with a page key.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.presenter.wallet3.KeystoreExportPresenter;
import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.util.QrCodeUtil;

import javax.inject.Inject;

public class ExportCodeImgFragment extends BaseAppFragment implements ListDataView {
    @BindView(R.id.export_codeGroup)
    RelativeLayout codeGroup;
    @BindView(R.id.export_code_Img)
    ImageView exportCodeImg;
    @BindView(R.id.export_code_showImg)
    TextView exportCodeShowImg;
    @BindView(R.id.export_code_whatIs)
    TextView exportCodeWhatIs;
    /**
     * 1 is keystore and 2 is seed; a missing key defaults to 1, but with no arguments bundle it
     * stays 0 and every switch falls to default.
     */
    private int exportType;
    private String mnemonic;
    private String payPwd;
    @Inject
    KeystoreExportPresenter presenter;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_export_code_img;
    }

    @Override
    public void initDagger() {
        this.mFragmentComponent.inject(this);
    }

    @Override
    public void initData() {
        this.payPwd = getActivity().getIntent().getStringExtra("goExportManageActivity_pay_pwd");
        this.mnemonic = getActivity().getIntent().getStringExtra("goCreateWalletMnemonic");
        // Depends on exportType already being set by initViews; at its initial value of 0, neither
        // case runs.
        switch (this.exportType) {
            case 1:
                // Passes null where ExportManageFragment passes its text view; the result here is
                // shown through loadData.
                this.presenter.fetchKeystore(null, this.payPwd, this.mnemonic);
                // Re-add the "what is" link pinned to the bottom of the group
                View whatIsView = this.codeGroup.findViewById(R.id.export_code_whatIs);
                this.codeGroup.removeView(whatIsView);
                // Adding the view back with these
                // params lays it out against the group's bottom edge.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) whatIsView.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                this.codeGroup.addView(whatIsView, layoutParams);
                return;
            case 2:
                this.exportCodeShowImg.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public void initPresenter() {
        this.presenter.attachView(this);
    }

    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.exportType = arguments.getInt("ExportCodeImgFragment_type", 1);
            switch (this.exportType) {
                case 1:
                    this.exportCodeWhatIs.setText(getActivity().getResources().getString(R.string.export_manage_docs8));
                    // Type 1 aligns the label text to the bottom, and initData then pins the view
                    // itself to the bottom of the group.
                    this.exportCodeWhatIs.setGravity(Gravity.BOTTOM);
                    return;
                case 2:
                    this.exportCodeWhatIs.setText(getActivity().getResources().getString(R.string.export_manage_code_docs2));
                    this.exportCodeShowImg.setVisibility(View.VISIBLE);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void loadData(int code, Object data) {
        // Only code 0 draws a QR code, and its data must be a String or the cast throws; every
        // other code is ignored.
        if (code == 0) {
            this.exportCodeImg.setImageBitmap(QrCodeUtil.createQrCode((String) data, 800, 800, null));
        }
    }

    @Override
    public void loadMoreData(int type, Object data) {
    }

    @Override
    public void loadNoData(int i) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.export_code_showImg, R.id.export_code_whatIs})
    public void onViewClicked(View view) {
        Intent intent;
        String agreementKey;
        switch (view.getId()) {
            case R.id.export_code_showImg:
                switch (this.exportType) {
                    case 1:
                        this.presenter.fetchKeystore(null, this.payPwd, this.mnemonic);
                        return;
                    case 2:
                        // Type 2 fetches the seed, and for type 1 the click repeats the keystore
                        // fetch that initData already started.
                        this.presenter.fetchSeed(this.payPwd, null);
                        return;
                    default:
                        return;
                }
            case R.id.export_code_whatIs:
                switch (this.exportType) {
                    case 1:
                        intent = new Intent(getActivity(), AgreementActivity.class);
                        agreementKey = "keystore";
                        break;
                    case 2:
                        intent = new Intent(getActivity(), AgreementActivity.class);
                        agreementKey = "privatekey";
                        break;
                    default:
                        return;
                }
                // AgreementActivity picks its page from this extra: "keystore" for type 1 and
                // "privatekey" for type 2.
                intent.putExtra("goAgreementUrl", agreementKey);
                startActivity(intent);
                return;
            default:
                return;
        }
    }
}
