/*
 * Acts on the text decoded from a QR code for the hosting activity. In feedback mode the raw text
 * is handed back as the activity result. Otherwise, text that matches the URL pattern opens a web
 * view. Any other text is parsed as JSON into a ScanBaseBean, and its integer type picks a
 * handler; the handler turns the generic data payload into a concrete bean and starts the matching
 * screen. Group and person lookups finish asynchronously through helper listeners, after the
 * activity has already been told to finish.
 */
package com.talleza.tong.util.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.ScanBaseBean;
import com.talleza.tong.mvp.model.friend.GroupDetailBean;
import com.talleza.tong.mvp.model.friend.SimpleGroupData;
import com.talleza.tong.mvp.presenter.friend.FriendPresenter;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.friend.activity.JoinGroupActivity;
import com.talleza.tong.mvp.views.friend.activity.ProfileActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.mvp.views.wallet.activitys.HelpActivateActivity;
import com.talleza.tong.mvp.views.wallet.activitys.PayExterMerchantActivity;
import com.talleza.tong.mvp.views.webview.WebViewActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.friend.GroupHelper;
import com.talleza.tong.util.friend.GroupHelper.GroupHelperListener;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.util.webexpand.weexexpand.WeexExpandActivity;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.walletlib.mvp.model.CommercCodeBean;
import com.talleza.walletlib.mvp.model.ExterMerchantCodeBean;
import com.talleza.walletlib.mvp.model.ReceiptCodeBean;
import com.talleza.walletlib.mvp.model.WeexScanBean;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils.AnalyzeCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.talleza.tong.util.scan.ScanCreateTypes.ACCEPT_SCAN_TYPE_COMMERC;
import static com.talleza.tong.util.scan.ScanCreateTypes.CREATE_SCAN_TYPE_EXTER_MERCHANT;
import static com.talleza.tong.util.scan.ScanCreateTypes.CREATE_SCAN_TYPE_GROUP;
import static com.talleza.tong.util.scan.ScanCreateTypes.CREATE_SCAN_TYPE_PC_MERCHANT;
import static com.talleza.tong.util.scan.ScanCreateTypes.CREATE_SCAN_TYPE_PRESON;
import static com.talleza.tong.util.scan.ScanCreateTypes.CREATE_SCAN_TYPE_TRANSFER;
import static com.talleza.tong.util.scan.ScanCreateTypes.CREATE_SCAN_TYPE_WEEX;
import static com.talleza.tong.util.scan.ScanCreateTypes.RECHARGE_ACTIVATE;

/**
 * describe  业务的扫描callback
 */
public class MyScanCallBack implements AnalyzeCallback {
    /**
     * Host screen used to start follow-up screens, show toasts and set results; most scan paths
     * end by finishing it.
     */
    Activity activity;
    /**
     * When true, the scan is not acted on here, and the decoded text is passed back to whoever
     * started the activity.
     */
    private boolean feedback=false;

    public MyScanCallBack(Activity activity,boolean feedback) {
        this.activity = activity;
        this.feedback = feedback;
    }


    /**
     * The bitmap is not used; only the decoded text drives the outcome. The URL test runs before
     * JSON parsing, so link text never reaches the typed dispatch, and in that branch the scanning
     * activity is left open.
     */
    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        if (feedback) {
            // The caller reads the raw text from the "scan_result" extra.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("scan_result", result));
            activity.finish();
        } else {
            if (isHttpUrl(result)) {
                Intent intent = new Intent(activity,WebViewActivity.class);
                intent.putExtra("url",result);
                activity.startActivity(intent);
                return;
            }
            jiexi(result);
        }
    }

    /**
     * Wraps the single result in an Observable so it is parsed on the main thread after an io hop.
     * Observable.just emits once and then completes, so onComplete finishes the activity right
     * after onNext has handled the text.
     */
    private void jiexi(String result) {
        Observable.just(result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String content) {
                        try {
                            // Gson returns null for empty content, and jumpWhithScanResult turns a
                            // null bean into a plain toast. Text that is not JSON throws instead
                            // and lands in the catch below.
                            Type type = new TypeToken<ScanBaseBean>(){}.getType();
                            ScanBaseBean baseBean = new Gson().fromJson(content,type);
                            jumpWhithScanResult(content,baseBean);
                        } catch (Exception e) {
                            // Shows the hint string followed by the raw text, so a non-JSON code
                            // is at least displayed to the user.
                            showToast(activity.getString(R.string.hint_scan_result) +content);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.finish();
                    }

                    @Override
                    public void onComplete() {
                        activity.finish();
                    }
                });
    }

    /**
     * 根据类型跳转到页面
     *
     * @param result
     * @param baseBean
     */
    final void jumpWhithScanResult(String result, ScanBaseBean baseBean) {
        // A payload with no data field is treated like an unrecognised code, and its raw text is
        // shown.
        Object obj = baseBean != null ? baseBean.getData() : null;
        if (obj == null) {
            showToast(result);
        } else {
            try {
                // Each handler re-serializes the generic data object into its own bean type. A
                // type with no matching case falls through silently, and only the activity is
                // finished.
                switch (baseBean.getType()) {
                    case CREATE_SCAN_TYPE_TRANSFER:
                        transfer(obj, baseBean.getMsg());
                        break;
                    case CREATE_SCAN_TYPE_PRESON:
                        showPersonInfo(obj);
                        break;
                    case ACCEPT_SCAN_TYPE_COMMERC:
                        payForCommerc(obj);
                        break;
                    case CREATE_SCAN_TYPE_WEEX:
                        toWeex(obj);
                        break;
                    case RECHARGE_ACTIVATE:
                        activateWallet(obj);
                        break;
                    case CREATE_SCAN_TYPE_GROUP:
                        showGourpInfo(obj);
                        break;
                    case CREATE_SCAN_TYPE_EXTER_MERCHANT:
                        payToExterMarchant(obj);
                        break;
                    case CREATE_SCAN_TYPE_PC_MERCHANT:
                        payToPCMarchant(obj);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Errors from any handler are caught here and shown as a toast, so a bad payload
                // still finishes the activity below. These include a payload of the wrong shape, a
                // non-numeric stored wallet id, and missing fields.
                showToast(e.getMessage());
            }
        }
        // Runs even when a group or person lookup is still pending; those callbacks therefore use
        // showAppToast, which does not depend on the activity being alive.
        activity.finish();
    }

    /**
     * PC支付
     *
     * @param obj
     */
    private void payToPCMarchant(Object obj) {
        // Expects the data field to be a JSON string. For example, data "abc" serializes to the
        // quoted string and parses back to abc. An object payload makes the String parse throw,
        // and jumpWhithScanResult catches that.
        Gson gson = new Gson();
        String content = gson.toJson(obj);
        String param = gson.fromJson(content, String.class);
        if (!TextUtils.isEmpty(param)) {
            Intent intent = new Intent(activity, PayConfirmActivity.class);
            intent.putExtra("param", param);
            // Marks the confirm screen as opened from a PC merchant code rather than from the
            // in-app store flow.
            intent.putExtra("fromPC", true);
            activity.startActivity(intent);
        }
    }

    /**
     * @param obj
     */
    private void payToExterMarchant(Object obj) {
        // The round trip converts the map Gson built for the untyped data field into a typed
        // ExterMerchantCodeBean. putExtra requires that bean to be Serializable or Parcelable.
        Gson gson = new Gson();
        String content = gson.toJson(obj);
        ExterMerchantCodeBean exterMerchantCodeBean = gson.fromJson(content, ExterMerchantCodeBean.class);
        if (exterMerchantCodeBean != null) {
            Intent intent = new Intent(activity, PayExterMerchantActivity.class);
            intent.putExtra("merchantCodeBean", exterMerchantCodeBean);
            activity.startActivity(intent);
        }
    }

    private void showGourpInfo(Object obj) {
        Gson gson = new Gson();
        String content = gson.toJson(obj);
        final SimpleGroupData data = gson.fromJson(content, SimpleGroupData.class);
        if (data == null) {
            showToast(activity.getString(R.string.toast_data_error));
            return;
        }
        // GroupHelper is a shared instance, so the listener is registered before the request is
        // sent. It must remove itself once its own answer arrives, or it keeps receiving later
        // events.
        final GroupHelper instance = GroupHelper.getInstance();
        GroupHelperListener listener = new GroupHelperListener() {
            @Override
            public void onError(Throwable error, int flag) {
                // Only errors reported with flag 1 are handled here; the listener unregisters and
                // shows a toast through the application context.
                if (flag == 1) {
                    instance.removeListener(this);
                    showAppToast(activity.getString(R.string.get_data_failed));
                }
            }

            @Override
            public void onGetMembers(String groupCode, List<PersonEntity> membersEntity, int totalCount, int selfCount) {
                // 不关注
            }

            @Override
            public void onGetGroupDetail(GroupDetailBean bean) {
                // Other group requests on the same helper can also report details, so only the
                // group whose code matches the scanned one is acted on.
                if (bean != null && bean.getGroup_code().equals(data.getGroup_code())) {
                    instance.removeListener(this);
                    Intent intent = null;
                    if (bean.isInGroup()) {
                        //自己在群聊
                        intent = new Intent(activity, ChatActivity.class);
                        // Chat type 2 with the group code as conversation id opens the existing
                        // group chat; non-members are sent to the join screen with the group data
                        // instead.
                        intent.putExtra("extra_chat_type", 2);
                        intent.putExtra("extra_chat_convesation_id", bean.getGroup_code());
                    } else {
                        intent = new Intent(activity, JoinGroupActivity.class);
                        intent.putExtra("extra_group", bean.getGroupData());
                    }
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        };
        instance.addListener(listener);
        instance.getGroupDetail(activity, data.getGroup_code());
    }

    private void activateWallet(Object obj) {
        Gson gson = new Gson();
        String content = gson.toJson(obj);
        ReceiptCodeBean codeBean = gson.fromJson(content, ReceiptCodeBean.class);
        // The current account id comes from the "walletSetting" preferences, with "0" when it is
        // absent. Integer.valueOf throws on non-numeric text, and the dispatcher catches that.
        SharedPreferences spWallet = activity.getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        String accountId = spWallet.getString("id", "0");
        LogUtil.debug("activate", "initData:id "+codeBean.getUser_id());
        // Scanning your own code is refused with a toast. Any other user id is handed to the
        // activation-help screen as a string.
        if (codeBean.getUser_id() == Integer.valueOf(accountId)) {
            showToast(activity.getString(R.string.act_capture_text1));
        } else {
            Intent intent = new Intent(activity, HelpActivateActivity.class);
            intent.putExtra(HelpActivateActivity.EXTRA_HELP_USER_ID, String.valueOf(codeBean.getUser_id()));
            activity.startActivity(intent);
        }
    }

    private void showPersonInfo(Object obj) {
        UserInfoHelper helper = UserInfoHelper.getInstance(activity);
        // Requires locally stored user data, so a user with no saved profile only sees a toast.
        final UserDataEntity userDataEntity = helper.getUserData();
        if (userDataEntity == null) {
            showToast(activity.getString(R.string.act_capture_text2));
        } else {
            Gson gson = new Gson();
            final PersonEntity entity = gson.fromJson(gson.toJson(obj), PersonEntity.class);
            final String selfTel = userDataEntity.getTel();
            // Matching is by phone number, so scanning your own card is refused before any network
            // lookup.
            if (entity.getTel().equals(selfTel)) {
                showToast(activity.getString(R.string.unable_add_self));
            } else {
                final FriendPresenter friendPresenter = new FriendPresenter();
                // A throwaway view receives the presenter's result. Both callbacks detach it so
                // the presenter drops its reference after one answer.
                EmptyPfofileView view = new EmptyPfofileView() {
                    @Override
                    public void showGetPresonFailed(String message) {
                        showAppToast(message);
                        friendPresenter.detachView();
                    }

                    @Override
                    public void showPerson(List<PersonEntity> persons) {
                        if (entity != null) {
                            if (persons != null && persons.size() > 0) {
                                Intent intent = new Intent(activity, ProfileActivity.class);
                                // Opens the profile by the tel of the first person the server
                                // returned, not the tel taken from the scanned code.
                                intent.putExtra("extra_profile_tel", persons.get(0).getTel());
                                activity.startActivity(intent);
                            } else {
                                showAppToast(activity.getString(R.string.empty_user_data));
                            }
                            friendPresenter.detachView();
                        }
                    }
                };
                friendPresenter.attachView(view);
                friendPresenter.loadFriendDetail(activity, entity.getTel());
            }
        }
    }

    /**
     * 支持Weex
     *
     * @param obj
     */
    private void toWeex(Object obj) {
        Gson gson = new Gson();
        String content = gson.toJson(obj);
        WeexScanBean weexScanBean = gson.fromJson(content, WeexScanBean.class);
        if (weexScanBean != null) {
            // The nested param object is passed on as a JSON string, together with the id that
            // selects what to launch.
            String param = gson.toJson(weexScanBean.getParam());
            WeexExpandActivity.startWeexAppById(activity, weexScanBean.getId(), param);
        } else {
            showToast("解析二维码数据失败");
        }
    }

    /**
     * 转账
     *
     * @param obj
     * @param msg
     */
    private void transfer(Object obj, String msg) {
        Gson gson = new Gson();
        String content = gson.toJson(obj);
        ReceiptCodeBean receiptCodeBean = gson.fromJson(content, ReceiptCodeBean.class);
        SharedPreferences spWallet = activity.getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        String accountId = spWallet.getString("id", "0");
        // Same self-check as activateWallet: a code carrying the current account id only produces
        // a toast.
        if (receiptCodeBean.getUser_id() == Integer.valueOf(accountId)) {
            showToast(activity.getString(R.string.act_capture_text1));
        } else {
            // Navigation happens only when AccountUtils.isShowCreateWalletDialog returns false.
            // The message from the outer scan bean travels with the receipt bean.
            if (!AccountUtils.isShowCreateWalletDialog(activity)) {
                Intent intent = new Intent(activity, TransferAccountActivity.class);
                intent.putExtra("receiptCodeBean", receiptCodeBean);
                intent.putExtra("msg", msg);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 转向商家支付
     *
     * @param obj
     */
    private void payForCommerc(Object obj) {
        Gson gson = new Gson();
        String content = gson.toJson(obj);
        CommercCodeBean commercCodeBean = gson.fromJson(content, CommercCodeBean.class);
        if (commercCodeBean != null) {
            // Merchant codes reuse the transfer screen and are distinguished by the
            // "commercCodeBean" extra key instead of "receiptCodeBean".
            Intent intent = new Intent(activity, TransferAccountActivity.class);
            intent.putExtra("commercCodeBean", commercCodeBean);
            activity.startActivity(intent);
        }
    }

    /**
     * 检测是否是网站
     *
     * @param url
     * @return 是否是网址
     */
    public boolean isHttpUrl(String url) {
        // matches() requires the whole trimmed text to fit. The scheme is optional, so host-like
        // text without a scheme also counts as a URL. The pattern is compiled again on every call.
        String reg = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)";

        Pattern p = Pattern.compile(reg.trim());
        Matcher m = p.matcher(url.trim());
        boolean isUrl = m.matches();
        if (isUrl) {
            return true;
        }
        return isUrl;
    }

    @Override
    public void onAnalyzeFailed() {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        // Failure is reported with RESULT_OK, so callers must read result_type 2 and the empty
        // result_data to tell it apart from a success.
        bundle.putInt("result_type", 2);
        bundle.putString("result_data", "");
        resultIntent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, resultIntent);

        activity.finish();
    }

    public void showToast(String msg){
        // Toasts are dropped once the activity is finishing. Any message that has to appear after
        // jumpWhithScanResult has run goes through showAppToast.
        if (!activity.isFinishing()) {
            Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    private void showAppToast(String msg) {
        // Uses the application context so the toast still appears after the scanning activity has
        // been finished.
        Toast toast = Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
