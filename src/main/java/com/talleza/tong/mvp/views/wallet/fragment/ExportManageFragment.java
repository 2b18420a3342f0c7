/*
 * Shows an exported keystore (type 1) or seed (type 2) as text and offers copy, save and "what is"
 * actions. initViews reads the type, sizes the copy and save buttons, and sets the labels, hiding
 * save for type 2; initData reads the pay password and mnemonic from the activity's intent and
 * asks the presenter to fetch into the shown text view. Copy puts the text on the clipboard, save
 * opens ChooseFileActivity to pick a directory, and onDirectoryChosen exports the keystore text
 * there for type 1.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.presenter.wallet3.KeystoreExportPresenter;
import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;
import com.talleza.tong.mvp.views.wallet.ResultView;
import com.talleza.tong.mvp.views.wallet.activitys.ExportManageActivity;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.filedirchoose.ChooseFileActivity;

import javax.inject.Inject;

public class ExportManageFragment extends BaseAppFragment implements ResultView {
    @BindView(R.id.export_text_copyKeyStore)
    TextView exportTextCopyKeyStore;
    @BindView(R.id.export_text_saveKeyStore)
    TextView exportTextSaveKeyStore;
    @BindView(R.id.export_text_showKeyStore)
    TextView exportTextShowKeyStore;
    @BindView(R.id.export_text_whatIs)
    TextView exportTextWhatIs;
    /**
     * Same meaning as in the QR screen: 1 keystore, 2 seed, default 1 when the key is missing, and
     * 0 when there are no arguments.
     */
    private int exportType;
    private String mnemonic;
    @Inject
    KeystoreExportPresenter presenter;
    /**
     * This is the request code for ChooseFileActivity, which the save click passes.
     */
    private final int saveRequestCode = 5;

    /**
     * Only type 1 exports. The keystore text currently on screen is sent along with the directory
     * picked in ChooseFileActivity.
     */
    public void onDirectoryChosen(String dirPath) {
        // Any other type ignores the path; type 2 never shows the save button anyway.
        if (this.exportType == 1) {
            this.presenter.exportKeystore(dirPath, this.exportTextShowKeyStore.getText().toString());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_export_text;
    }

    @Override
    public void initDagger() {
        this.mFragmentComponent.inject(this);
    }

    @Override
    public void initData() {
        // These come from the activity's intent, not the fragment arguments, so the activity must
        // be launched with both extras.
        String payPwd = getActivity().getIntent().getStringExtra("goExportManageActivity_pay_pwd");
        this.mnemonic = getActivity().getIntent().getStringExtra("goCreateWalletMnemonic");
        switch (this.exportType) {
            case 1:
                // The presenter receives the text view, and copy and save later read their text
                // from it.
                this.presenter.fetchKeystore(this.exportTextShowKeyStore, payPwd, this.mnemonic);
                return;
            case 2:
                this.presenter.fetchSeed(payPwd, this.exportTextShowKeyStore);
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
            this.exportType = arguments.getInt("ExportManageFragment_type", 1);
            // Copy and save buttons share the screen width minus margins
            int buttonsWidth = MeasureUtils.getDisplayMetrics(getActivity()).widthPixels - 180;
            ViewGroup.LayoutParams layoutParams = this.exportTextSaveKeyStore.getLayoutParams();
            layoutParams.width = buttonsWidth / 2;
            // Both buttons now hold the same params object, the save button's own, so a later
            // width change to one also changes the other.
            this.exportTextCopyKeyStore.setLayoutParams(layoutParams);
            this.exportTextSaveKeyStore.setLayoutParams(layoutParams);
            switch (this.exportType) {
                case 1:
                    this.exportTextWhatIs.setText(getActivity().getResources().getString(R.string.export_manage_docs8));
                    this.exportTextCopyKeyStore.setText(getActivity().getResources().getString(R.string.export_manage_docs17));
                    return;
                case 2:
                    this.exportTextWhatIs.setText(getActivity().getResources().getString(R.string.export_manage_code_docs2));
                    this.exportTextCopyKeyStore.setText(getActivity().getResources().getString(R.string.export_manage_code_docs4));
                    // Type 2 has nothing to save to a file, so only copy stays visible.
                    this.exportTextSaveKeyStore.setVisibility(View.GONE);
                    this.exportTextShowKeyStore.setTextSize(12.0f);
                    // The padding is in raw pixels, while the text size of 12 is in scaled pixels.
                    this.exportTextShowKeyStore.setPadding(24, 24, 24, 24);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void loadData(int type, Object data) {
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

    @TargetApi(26)
    @OnClick({R.id.export_text_copyKeyStore, R.id.export_text_saveKeyStore, R.id.export_text_whatIs})
    public void onViewClicked(View view) {
        Intent intent;
        String agreementKey;
        switch (view.getId()) {
            case R.id.export_text_copyKeyStore:
                switch (this.exportType) {
                    case 1:
                    case 2:
                        ((ClipboardManager) ((ExportManageActivity) getActivity()).getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, this.exportTextShowKeyStore.getText().toString()));
                        showToast(getString(R.string.news_copty_succ));
                        return;
                    default:
                        return;
                }
            case R.id.export_text_saveKeyStore:
                // The chosen directory is returned with request code 5, which is the value
                // saveRequestCode holds.
                startActivityForResult(new Intent(getActivity(), ChooseFileActivity.class), saveRequestCode);
                return;
            case R.id.export_text_whatIs:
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
                // The same extra key and values as in the QR screen, so both screens open the same
                // agreement pages.
                intent.putExtra("goAgreementUrl", agreementKey);
                startActivity(intent);
                return;
            default:
                return;
        }
    }
}
