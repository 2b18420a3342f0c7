/*
 * Drives the create-red-envelope screen. The watchers and the wallet listener write the chosen
 * asset, amount and count into its package-private fields; submit validates them, fetches the
 * transaction fee and opens the password dialog. bindActivityView must run before
 * showAssetSelectDialog, submit or detachView, because it sets walletHelper and activity. After
 * submit, the chain runs loadTransactionFee, then ChargeFeeObserver, then confirmSend, then the
 * password dialog with a DecryptSeedCallback. RedEnvelopeSeedListener, kept in sendListener,
 * builds and posts the envelope request from the same fields. detachView unregisters the wallet
 * listener added at bind time.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.friend.ContactView;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeCreateActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.assest.WalletListener;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.FormatUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.math.BigDecimal;
import java.util.List;

public class RedEnvelopeCreatePresenter extends BaseOperationPresenter implements ContactView{
    //activity
    RedEnvelopeCreateActivity activity;
    final PreferenceHelper business;
    final RxAppCompatActivity rxActivity;
    DialogFragment dialog;
    WalletHelper walletHelper;
    //当前选择的资产item
    AssetItemData selectedAsset;
    //红包额度
    double amount;
    //红包个数
    int count = 1;
    /**
     * Upper limit on count, checked in submit. The same number appears in the too-many toast.
     */
    private int maxCount = 2000;
    /**
     * Set by submit just before the fee request, so it carries the type, flag and memo of the
     * latest submit.
     */
    SeedCallback sendListener;
    /**
     * Created together with the presenter and registered in bindActivityView. The same instance
     * must be passed to removeListener in detachView.
     */
    private WalletListener walletListener = new CreatePresenterWalletListener(this);

    public RedEnvelopeCreatePresenter(PreferenceHelper business, Activity activity) {
        this.business = business;
        this.rxActivity = (RxAppCompatActivity) activity;
    }

    private void loadTransactionFee(int type) {
        convert(getServerApi(rxActivity).getWalletSettings(), new ChargeFeeObserver(this, type));
    }

    final void confirmSend(String transFee, int type) {
        // Type 1 means amount is per envelope, so amount 0.5 with count 10 gives 5.0; otherwise
        // amount is already the total. The total goes to the dialog as a string, together with the
        // stored user id or "0".
        double totalAmount = type == 1 ? amount * count : amount;
        showPwdInputDialog(rxActivity, business.getString("id", "0"), rxActivity.getString(R.string.send_red_envelope), totalAmount + "", selectedAsset.asset_code, transFee,
                new DecryptSeedCallback(this));
    }

    /**
     * 装载默认账户，只装载第一个
     */
    public void loadSelectedAsset() {
        // Needs bindActivityView first, since walletHelper is set there. Only the first asset is
        // taken; an empty list shows a toast instead.
        if (walletHelper.getWalletAssetBean() != null) {
            List<AssetItemData> items = walletHelper.getWalletAssetBean().getAssets();
            if (activity != null && items != null) {
                if (items.isEmpty()) {
                    activity.showToast(rxActivity.getString(R.string.toast_get_asset_failet));
                    return;
                }
                selectedAsset = items.get(0);
                activity.showAssetCode(selectedAsset);
            }
        } else {
            activity.showToast(rxActivity.getString(R.string.toast_waiting_for_loading_asset));
        }
    }

    public void bindActivityView(BaseView view) {
        this.activity = (RedEnvelopeCreateActivity) view;

        walletHelper = WalletHelper.getInstance(rxActivity);
        walletHelper.addListener(walletListener);
    }

    /**
     * 监听总金额和个数，改变对应的值
     */
    public void watchAmountInputs(String type, EditText etGEA, EditText etGEC) {
        // Each EditText gets its own watcher. The amount watcher also rewrites its own field, so
        // it needs that EditText.
        etGEA.addTextChangedListener(new AmountTextWatcher(this,etGEA));

        etGEC.addTextChangedListener(new CountTextWatcher(this));
    }

    public void submit(boolean isCommon, final EditText etAmount, EditText etCount, EditText etMsg, int type) {
        if (selectedAsset == null) {
            activity.showToast(rxActivity.getString(R.string.toast_waiting_for_loading_asset));
            return;
        }
        // The balance is rounded through FormatUtils before the comparison. The check uses <=, so
        // a balance exactly equal to the total is refused.
        double currentBalance = Double.valueOf((String) FormatUtils.roundDecimal(0, 0, -1, new BigDecimal(selectedAsset.getBalance())));
        //type为1时，额度为单个红包金额
        double totalAmount = type == 1 ? amount * count : amount;
        if (currentBalance <= totalAmount) {
            etAmount.requestFocus();
            activity.showToast(rxActivity.getString(R.string.asset_lack));
            return;
        }
        String strAmount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(strAmount)) {
            etAmount.requestFocus();
            activity.showToast(rxActivity.getString(R.string.toast_import_account));
            return;
        }
        // Average per envelope, refused below 0.01. For any type other than 1, amount 0.05 over
        // count 10 gives 0.005 and is rejected.
        double avgAmount = type == 1 ? amount : amount / count;
        if (avgAmount < 0.01) {
            etAmount.requestFocus();
            activity.showToast(rxActivity.getString(R.string.toast_red_enve_money_too_less));
            return;
        }
        if (count > maxCount) {
            etCount.requestFocus();
            activity.showToast(String.format(rxActivity.getString(R.string.toast_red_enve_count_too_large), String.valueOf(maxCount)));
            return;
        }
        // && binds tighter than ||, so this rejects any count of zero or less. It rejects an empty
        // count field only when isCommon is false.
        if (!isCommon && TextUtils.isEmpty(etCount.getText().toString().trim()) || count <= 0) {
            etCount.requestFocus();
            activity.showToast(rxActivity.getString(R.string.toast_impit_red_enve_amount));
            return;
        }
        String msg = etMsg.getText().toString().trim();
        // An empty message falls back to the default string resource; otherwise the text goes
        // through FormatUtils.formatText.
        final String memo = TextUtils.isEmpty(msg) ? rxActivity.getString(R.string.default_red_envelope_msg) : FormatUtils.formatText(msg);
        sendListener = new RedEnvelopeSeedListener(this, type, isCommon, memo);
        loadTransactionFee(type);
    }


    /**
     * While the wallet assets are still loading, getWalletAssetBean() is null and a toast is shown.
     */
    public void showAssetSelectDialog() {
        if (walletHelper.getWalletAssetBean() == null) {
            activity.showToast(rxActivity.getString(R.string.toast_waiting_for_loading_asset));
            return;
        }
        List<AssetItemData> items = walletHelper.getWalletAssetBean().getAssets();
        if (items == null) {
            activity.showToast(rxActivity.getString(R.string.toast_get_asset_failet));
            return;
        }
        // Any previous picker is dismissed and replaced. That way presenter.dialog refers to the
        // newly shown picker, which the item and back-button listeners close.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_body_myreceipt, new AssetSelectBodyListener(this ,items))
                .configDialog(new DialogConfigurator(this))
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)//dialog 是否可以消失
                .setInputManualClose(true)//是否手动关闭输入法
                .setGravity(Gravity.BOTTOM)
                .setMaxHeight(0.7f)
                .setWidth(1.0f)
                .show(rxActivity.getSupportFragmentManager());
    }


    @Override
    public void detachView() {
        // Otherwise the wallet helper would keep calling the listener, which holds this presenter,
        // after the screen is gone.
        walletHelper.removeListener(walletListener);
    }


}
