/*
 * Shared presenter helpers for payment-password dialogs with a custom numeric keypad, fee display,
 * a server-side password check, a share sheet, and decrypting the locally stored keypair. The
 * usual path is: a dialog's PasswordEditText fills, then checkAllPayPwd posts the password to the
 * server, then back.checkResult receives the result and the dialog held in dialogFragment is
 * dismissed. The seed variant continues into decSeed, which decrypts the keypair with the same
 * password and hands both seeds to OnDecSeedCallback. The dialogFragment field is shared state
 * that each show method overwrites and that close buttons and checks dismiss.
 */
package com.talleza.tong.base;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.widget.PasswordEditText;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.mylhyl.circledialog.CircleDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 此类只抽取重复操作
 */
@SuppressWarnings({"WeakerAccess"})
public class BaseOperationPresenter extends BaseRequestPresenter {
    // Holds the most recently shown dialog. Close buttons, share items and checkAllPayPwd dismiss
    // whatever this field holds at that moment.
    DialogFragment dialogFragment = null;

    /**
     * 解密本地助记词
     *
     * @param activity RxAppCompatActivity
     * @param view ListDataView
     * @param userId 用户ID
     * @param payPwd 支付密码
     * @param callback BaseOperationPresenter.OnDecSeedCallback
     */
    final void decSeed(RxAppCompatActivity activity, ListDataView view, String userId, String payPwd, BaseOperationPresenter.OnDecSeedCallback callback) {
        // Both seeds start empty, so a keypair list lacking type 1 or type 2 fails the emptiness
        // check further down.
        String seedTrust = "", seedPay = "";
        List<KeypairItem> keypairItems;
        String tempEnc;
        try {
            // No stored record for the user takes the same AccountUtils error path as a decryption
            // or parsing exception, and the method stops.
            UserKeypairInfo userKeypairInfo = UserKeypairDao.getByUserId(userId);
            if (userKeypairInfo == null) {
                AccountUtils.errorKeyPairData(activity);
                return;
            }
            // The stored keypair is decrypted with the payment password. Any exception from
            // decryption or JSON parsing is caught below and handled like a missing record.
            tempEnc = AESCoder.decrypt(userKeypairInfo.getKeypair(), payPwd);
            keypairItems = new Gson().fromJson(tempEnc, new TypeToken<List<KeypairItem>>() {
            }.getType());
        } catch (Exception e) {
            AccountUtils.errorKeyPairData(activity);
            return;
        }

        // Gson returns null for empty input, so empty decrypted text lands here and shows a toast
        // instead of the callback firing.
        if (keypairItems == null) {
            if (view != null)
                view.showToast(activity.getResources().getString(R.string.keypair_empty_toast1));
            return;
        }

        // Type 1 fills seedTrust and type 2 fills seedPay; later items of the same type overwrite
        // earlier ones. Example: items [type 1 "a", type 2 "b", type 1 "c"] give seedTrust "c" and
        // seedPay "b".
        for (KeypairItem keypairItem : keypairItems) {
            if (keypairItem.getType() == 1)
                seedTrust = keypairItem.getSeed();
            if (keypairItem.getType() == 2)
                seedPay = keypairItem.getSeed();
        }
        // Both seeds are required; if either is missing the view gets a toast and the callback is
        // skipped.
        if (TextUtils.isEmpty(seedTrust) || TextUtils.isEmpty(seedPay)) {
            if (view != null) {
                view.showToast(activity.getString(R.string.date_error_empty_asset));
            }
            return;
        }

        // The callback is reached only with both seeds non-empty.
        if (callback != null)
            callback.onDecSeed(seedTrust, seedPay);
    }

    /**
     * 自定数字键盘点击事件
     *
     * @param view            layout
     * @param passwordEditext view
     */
    private void setItemClickListener(View view, PasswordEditText passwordEditext) {
        // Walks the keypad layout recursively, so only leaf views receive listeners, however
        // deeply the keys are nested.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View childAt = group.getChildAt(i);
                setItemClickListener(childAt, passwordEditext);
            }
        } else {
            // Each leaf key's tag is overwritten with -100.
            view.setTag(Integer.valueOf(-100));
            view.setOnClickListener(v -> {
                // A TextView key appends its trimmed text to the password, and an ImageView key
                // deletes one entry. Leaves of any other type do nothing when clicked.
                if (v instanceof TextView) {
                    String text = ((TextView) v).getText().toString().trim();
                    passwordEditext.addPassword(text);
                }

                if (v instanceof ImageView) {
                    passwordEditext.deletePassword();
                }
            });
        }
    }

    /**
     * 显示手续费
     *
     * @param activity Activity
     * @param view TextView
     */
    private void showFeeCharge(Activity activity, TextView view) {
        // Uses the ChargeBean cached in WalletHelper when present. Otherwise it fetches wallet
        // settings from the server and fills the view when the response arrives; a failed fetch is
        // ignored and the view keeps its previous state.
        ChargeBean mChargeData = WalletHelper.getInstance(activity).getmChargeData();
        if (mChargeData == null) {
            convert(getServerApi(activity).getWalletSettings(), new ApiSubscriber<ChargeBean>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ChargeBean bean) {
                    if (bean != null) {
                        // The text is the fee-prefix string followed directly by the fee and the
                        // native asset code. Example: fee 0.5 and asset "ABC" append "0.5ABC" to
                        // the prefix.
                        String tradingTips = activity.getString(R.string.dialog_body_cost_charge) + (bean.getTransaction_fee()) + bean.getNative_asset();
                        view.setVisibility(View.VISIBLE);
                        view.setText(tradingTips);
                    }
                }
            });
        } else {
            String tradingTips = activity.getString(R.string.dialog_body_cost_charge) + (mChargeData.getTransaction_fee()) + mChargeData.getNative_asset();
            view.setVisibility(View.VISIBLE);
            view.setText(tradingTips);
        }
    }

    /**
     * 检验支付密码
     *
     * @param activity Activity
     * @param payPwd   用户输入密码
     * @param userId   用户id
     * @param back     校验结果回调
     */
    @SuppressWarnings({"rawtypes", "CheckResult"})
    protected void checkAllPayPwd(Activity activity, String payPwd, String userId, BaseOperationPresenter.CheckPayPwdCallBack back) {
        // The activity must implement ListDataView, or this cast throws ClassCastException.
        ListDataView mlistDataView = (ListDataView) activity;
        // An empty password only shows a toast; no request is sent and the callback is not called.
        if (FormatUtils.isEmpty(payPwd)) {
            mlistDataView.showToast(activity.getResources().getString(R.string.import_wallet_toast2));
            return;
        }
        // The progress indicator stays up until onError or onNext hides it.
        mlistDataView.showProgress(activity.getResources().getString(R.string.import_wallet_toast3));
        Map<String, String> params = new HashMap<>();
        params.put("pay_pwd", payPwd);
        // String.valueOf turns a null userId into the text "null" rather than failing.
        params.put("user_id", String.valueOf(userId));
        convert(
                getServerApi(activity).checkPayPassword(params),
                new ApiSubscriber<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides progress and toasts the error message. back is
                        // not called, and the dialog stays open.
                        super.onError(e);
                        mlistDataView.hideProgress();
                        mlistDataView.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Integer i) {
                        mlistDataView.hideProgress();
                        // The server's result code goes to the caller uninterpreted. The dialog in
                        // dialogFragment is dismissed only after the callback returns.
                        back.checkResult(i, payPwd);
                        if (dialogFragment != null)
                            dialogFragment.dismiss();
                    }
                }
        );
    }

    /**
     * 输入支付密码对话框
     *
     * @param activity   RxAppCompatActivity
     * @param modelCode  类型
     *                   1 不显示信息
     *                   2 只有手续费
     *                   3 类型、金额与手续费
     *                   4 金额与固定费率
     *                   5 类型、金额与手续费，隐藏操作类型
     * @param back       校验结果回调
     * @param datas      显示的信息:类型/金额
     *                   [0] uerId 用户id
     *                   [1] typeText(model) 类型
     *                   [2] sumText(model) 金额
     */
    public void showPayPwdInputDialog(RxAppCompatActivity activity, int modelCode, BaseOperationPresenter.CheckPayPwdCallBack back, String... datas) {
        // The dialog ignores touches outside it but can still be cancelled with the back key.
        dialogFragment = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setBodyView(R.layout.dialog_body_pay_pwd, dialogView -> {
                    LinearLayout conf = dialogView.findViewById(R.id.dialog_payPwd_InfoContainer);

                    TextView sumShow = dialogView.findViewById(R.id.dialog_payPwd_sumShow);
                    TextView typeName = dialogView.findViewById(R.id.dialog_payPwd_typeName);
                    TextView hintTex = dialogView.findViewById(R.id.dialog_payPwd_hint);

                    TextView delaType = dialogView.findViewById(R.id.dialog_payPwd_delaType);
                    TextView title = dialogView.findViewById(R.id.dialog_payPwd_title);
                    title.setText(activity.getResources().getString(R.string.asset_trust_dialog_title));

                    PasswordEditText passwordEditText = dialogView.findViewById(R.id.dialog_payPwd_editText);

                    LinearLayout layout = dialogView.findViewById(R.id.keyboard);
                    // Wires the on-screen keypad so its key presses go into passwordEditText.
                    setItemClickListener(layout, passwordEditText);

                    String typeText;
                    String sumText;
                    // modelCode selects which rows are filled. Any code outside 1 to 5 leaves the
                    // layout's defaults apart from the title and the keypad.
                    switch (modelCode) {
                        // Mode 1 hides both the info block and the fee hint, leaving only the
                        // password entry.
                        case 1:
                            conf.setVisibility(View.GONE);
                            hintTex.setVisibility(View.GONE);
                            break;
                        // Mode 2 hides the info block and fills the hint row with the fee.
                        case 2:
                            conf.setVisibility(View.GONE);
                            this.showFeeCharge(activity, hintTex);
                            break;
                        // Modes 3 to 5 read datas[1] and datas[2], so datas needs at least three
                        // entries or an ArrayIndexOutOfBoundsException is thrown. Empty strings
                        // keep whatever text the layout already has.
                        case 3:
                            typeText = datas[1];
                            sumText = datas[2];
                            if (!FormatUtils.isEmpty(typeText)) typeName.setText(typeText);
                            if (!FormatUtils.isEmpty(sumText)) sumShow.setText(sumText);
                            delaType.setText(activity.getString(R.string.transfer_doc_topName));

                            this.showFeeCharge(activity, hintTex);
                            break;
                        // Mode 4 keeps the type row hidden and shows the sum with a prefix.
                        case 4:
                            typeText = datas[1];
                            typeName.setVisibility(View.GONE);
                            sumText = datas[2];

                            if (!FormatUtils.isEmpty(typeText))
                                typeName.setText(typeText);

                            if (!FormatUtils.isEmpty(sumText))
                                sumShow.setText(String.format("%s%s", activity.getString(R.string.charge_succeed_docs4), sumText));

                            delaType.setText(activity.getString(R.string.refer_succeed_docs1));
                            // The hint is a fixed rate, not a fetched fee; "%%" produces a literal
                            // percent sign, so the result is the rate prefix followed by "0.01%".
                            hintTex.setText(String.format("%s0.01%%", activity.getString(R.string.dialog_body_cost_charge1)));
                            break;
                        case 5:
                            typeText = datas[1];
                            sumText = datas[2];

                            if (!FormatUtils.isEmpty(typeText)) typeName.setText(typeText);
                            if (!FormatUtils.isEmpty(sumText)) sumShow.setText(sumText);

                            // Mode 5 hides the operation-type label.
                            delaType.setVisibility(View.GONE);
                            delaType.setText(R.string.baseoperation_pay_toal);

                            this.showFeeCharge(activity, hintTex);
                            break;
                    }

                    // datas[0] is read only once the password fills, so calling with no datas
                    // fails at that point rather than when the dialog opens.
                    passwordEditText.setPasswordFullListener(pwd -> checkAllPayPwd(activity, pwd, datas[0], back));

                    // Dismisses the dialog held in the shared field, which is normally this one.
                    dialogView.findViewById(R.id.dialog_payPwd_closeBnt).setOnClickListener(v -> dialogFragment.dismiss());
                })
                .setOnDismissListener(v -> {
                    // back may be null for dismissal; this callback is then skipped.
                    if (back != null)
                        back.closeDialog();
                })
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 验证密码
     *
     * @param mActivity Activity
     * @param userId    用户id
     * @param title     标题
     * @param sumShow   金额
     * @param typeName  类型
     * @param hint      手续费
     * @param back      校验结果回调
     */
    public void showPwdInputDialog(RxAppCompatActivity mActivity, String userId,
                                   String title, String sumShow, String typeName, String hint,
                                   BaseOperationPresenter.CheckPayPwdCallBack back) {
        // Same layout as showPayPwdInputDialog, but the caller supplies the title, amount, type
        // and hint directly instead of picking a mode.
        dialogFragment = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setBodyView(R.layout.dialog_body_pay_pwd, dialogView -> {
                    TextView textView = dialogView.findViewById(R.id.dialog_payPwd_sumShow);
                    TextView textView1 = dialogView.findViewById(R.id.dialog_payPwd_typeName);
                    // The two rows are hidden only when both are empty. If either is given, both
                    // are shown, and the other may be blank.
                    if (TextUtils.isEmpty(sumShow) && TextUtils.isEmpty(typeName)) {
                        textView.setVisibility(View.GONE);
                        textView1.setVisibility(View.GONE);
                    } else {
                        textView.setText(sumShow);
                        textView.setVisibility(View.VISIBLE);
                        textView1.setText(typeName);
                        textView1.setVisibility(View.VISIBLE);
                    }

                    TextView hintTv = dialogView.findViewById(R.id.dialog_payPwd_hint);
                    hintTv.setVisibility(View.VISIBLE);
                    // A caller-supplied hint wins; otherwise the fee is shown or fetched.
                    if (!TextUtils.isEmpty(hint)) {
                        hintTv.setText(hint);
                    } else {
                        this.showFeeCharge(mActivity, hintTv);
                    }

                    TextView title1 = dialogView.findViewById(R.id.dialog_payPwd_title);
                    // An empty title falls back to the default dialog title string.
                    if (!TextUtils.isEmpty(title)) {
                        title1.setText(title);
                    } else {
                        title1.setText(mActivity.getResources().getString(R.string.asset_trust_dialog_title));
                    }

                    ((TextView) dialogView.findViewById(R.id.dialog_payPwd_delaType)).setVisibility(View.GONE);

                    PasswordEditText passwordEditText = dialogView.findViewById(R.id.dialog_payPwd_editText);
                    setItemClickListener((LinearLayout) dialogView.findViewById(R.id.keyboard), passwordEditText);
                    // The server check uses the userId passed in here.
                    passwordEditText.setPasswordFullListener(pwd -> checkAllPayPwd(mActivity, pwd, userId, back));

                    dialogView.findViewById(R.id.dialog_payPwd_closeBnt).setOnClickListener(view -> dialogFragment.dismiss());
                })
                .setOnDismissListener(view -> {
                    if (back != null)
                        back.closeDialog();
                })
                .show(mActivity.getSupportFragmentManager());
    }

    /**
     * 显示分享对话框
     *
     * @param activity   RxAppCompatActivity
     * @param strings    按钮文字
     * @param imgs       按钮图片资源
     * @param loadType   loadType
     */
    public void showShareDialog(RxAppCompatActivity activity, String[] strings, int[] imgs, int loadType) {
        // Unlike the other dialogs, this one first dismisses and clears any dialog still held,
        // before replacing it.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }

        dialogFragment = new CircleDialog.Builder()
                .setCancelable(true)
                .setBodyView(R.layout.dialog_share_ways, dialogView -> {
                    LinearLayout linearLayout = dialogView.findViewById(R.id.share_dialog_bntGroup);
                    linearLayout.removeAllViews();
                    LayoutInflater layoutInflater = LayoutInflater.from(activity);

                    int i = 0;
                    // One button is inflated per entry in strings, with icons taken from imgs by
                    // the same index, so imgs needs at least as many entries.
                    for (int itemCount = strings.length; i < itemCount; i++) {
                        View itemView = layoutInflater.inflate(R.layout.item_share_bnt_type, null);

                        ImageView imageView = itemView.findViewById(R.id.share_dialog_bntImg);
                        imageView.setImageResource(imgs[i]);

                        TextView textView = itemView.findViewById(R.id.share_dialog_bntTex);
                        textView.setText(strings[i]);

                        linearLayout.addView(itemView);
                        // Copies the loop index into a local the listener can capture. Clicking
                        // button i reports loadData(loadType, i) to the activity, which must
                        // implement ListDataView.
                        int tag = i;
                        itemView.setOnClickListener(baseShareView -> {
                            ((ListDataView)activity).loadData(loadType, tag);
                            this.dialogFragment.dismiss();
                        });
                    }

                    dialogView.findViewById(R.id.share_dialog_cancel).setOnClickListener(view -> dialogFragment.dismiss());
                })
                .setGravity(Gravity.BOTTOM)
                .setWidth(1.0F)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 简易支付密码输入对话框
     *
     * @param activity   RxAppCompatActivity
     * @param userId     用户id
     * @param back       校验结果回调
     */
    public void showSimplyPwdInputDialog(RxAppCompatActivity activity, String userId, CheckPayPwdCallBack back) {
        // A simpler password layout that always shows the fee and has no amount or type rows.
        dialogFragment = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setBodyView(R.layout.dialog_body_pay_pwd_simply, dialogView -> {
                    this.showFeeCharge(activity, (TextView) dialogView.findViewById(R.id.dialog_payPwd_hint));

                    PasswordEditText passwordEditText = dialogView.findViewById(R.id.dialog_payPwd_editText);
                    setItemClickListener((LinearLayout) dialogView.findViewById(R.id.keyboard), passwordEditText);
                    passwordEditText.setPasswordFullListener(pwd -> checkAllPayPwd(activity, pwd, userId, back));

                    // This layout names its close button dialog_payPwd_close rather than
                    // dialog_payPwd_closeBnt.
                    dialogView.findViewById(R.id.dialog_payPwd_close).setOnClickListener(view -> dialogFragment.dismiss());
                })
                .setOnDismissListener(view -> {
                    if (back != null)
                        back.closeDialog();
                })
                .show(activity.getSupportFragmentManager());
    }


    /**
     * showSimplyPwdInputDialog + 解密助记词
     *
     * @param activity   RxAppCompatActivity
     * @param view       ListDataView
     * @param userId     用户ID
     * @param callback   BaseOperationPresenter.OnDecSeedCallback
     */
    protected void showSimplyPwdInputDialogForSeed(RxAppCompatActivity activity, ListDataView view, String userId, BaseOperationPresenter.OnDecSeedCallback callback) {
        // Chains the simple password dialog into seed decryption, using the password that was just
        // checked.
        showSimplyPwdInputDialog(activity, userId, new CheckPayPwdCallBack() {
            // Dismissal needs no handling in this flow.
            @Override
            public void closeDialog() {

            }

            @Override
            public void checkResult(int res, String payPwd) {
                // Dismisses the dialog before decryption; checkAllPayPwd dismisses it again after
                // this callback returns.
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                // Decryption uses the current user's id from UserInfoHelper; the userId parameter
                // only feeds the server check.
                String userId = UserInfoHelper.getCurrentUser().getId();
                // res is not consulted here; whether callback fires depends only on decSeed's
                // lookup, decryption and seed checks.
                decSeed(activity, view, userId, payPwd, callback);
            }
        });
    }

    // checkResult receives the server result together with the entered password so callers can
    // reuse it, as the seed flow does; closeDialog reports dismissal.
    public interface CheckPayPwdCallBack {
        void checkResult(int res, String payPwd);

        void closeDialog();
    }

    // Called only from decSeed, with both seeds non-empty.
    public interface OnDecSeedCallback {
        void onDecSeed(String seedTrust, String seedPay);
    }
}
