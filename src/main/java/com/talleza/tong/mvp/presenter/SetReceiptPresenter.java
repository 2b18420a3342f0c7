/*
 * Backs the receive-payment QR screen. submitEncryptedRequest RSA-encrypts a payload and fetches
 * the payment code, which QrCodeObserver sends to the FKQrView. showAssetTypeDialog opens a bottom
 * asset picker. The picker's listeners read activity, assetDialog and selectedAsset directly from
 * this object, and selectedAsset is public for callers to read.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.contract.ISetReceiptPresenter;
import com.talleza.tong.mvp.views.home.FKQrView;
import com.talleza.tong.util.RSAUtil;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.mylhyl.circledialog.CircleDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.List;

public class SetReceiptPresenter extends BaseOperationPresenter implements ISetReceiptPresenter {
    final RxAppCompatActivity activity;
    FKQrView view;
    private final PreferenceHelper business;
    DialogFragment assetDialog;
    /**
     * Overwritten by AssetItemClickListener on every tap, including taps on assets it then
     * refuses.
     */
    public AssetItemData selectedAsset;

    public SetReceiptPresenter(Activity activity, PreferenceHelper helper) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = helper;
    }

    public void setView(BaseView view) {
        this.view = (FKQrView) view;
    }

    public void submitEncryptedRequest(String accountId, String encrypted) {
        // Only the second argument is encrypted; accountId is sent as given.
        Observable obs = this.getServerApi(mContext).getPaymentCode(accountId, RSAUtil.encryptByPublicBase64(encrypted));
        // A null observable means no request is made and the view receives no callback.
        if (obs != null) {
            this.convert(obs, new QrCodeObserver(this), false);
        }

    }

    public void showAssetTypeDialog(List<AssetItemData> assets, AssetSelectListener listener) {
        // The dialog sits at the bottom at full width, takes at most 0.7 of the screen height, and
        // can be cancelled by back or by an outside touch. Each call replaces assetDialog with the
        // new dialog, which is the one the listeners dismiss.
        assetDialog = new CircleDialog.Builder().setBodyView(R.layout.dialog_body_myreceipt, new AssetTypeBodyView(this, assets, listener)).configDialog(new PopupAnimConfig(this)).setCanceledOnTouchOutside(true).setCancelable(true).setInputManualClose(true).setGravity(Gravity.BOTTOM).setMaxHeight(0.7F).setWidth(1.0F).show(this.activity.getSupportFragmentManager());
    }

    @Override
    public void detachView() {
    }
}
