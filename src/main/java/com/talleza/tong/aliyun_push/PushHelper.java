/*
 * Wraps the push SDK's CloudPushService in a lazily created singleton that binds the signed-in
 * user's id as the push account. On construction it subscribes a UserDataBinder to UserData events
 * on RxBusHelper. Each non-null UserData arriving while initialized is false calls bindAccount.
 * The initialized flag is shared with the callbacks: InitChannelCallback sets it from the init
 * result and UnbindAccountCallback clears it when an unbind succeeds. release unbinds and then
 * ends the bus subscription. The remaining callback classes only log results.
 */
package com.talleza.tong.aliyun_push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.talleza.tong.mvp.model.logins.UserData;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.util.LogUtil;

import io.reactivex.functions.Consumer;

public class PushHelper {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads see
     * a fully constructed instance.
     */
    private static volatile PushHelper instance;

    /**
     * Always the application context, because getInstance converts the caller's context before
     * constructing.
     */
    private Context context;
    private CloudPushService cloudPushService;
    /**
     * The value "PushHelper", read by every nested callback through its helper field.
     */
    final String logTag = PushHelper.class.getSimpleName();
    /**
     * True after a successful channel init and false after a successful unbind. The binder binds
     * only while this is false.
     */
    boolean initialized = false;

    private PushHelper(Context context) {
        this.context = context;
        this.cloudPushService = PushServiceFactory.getCloudPushService();

        // Subscribes once, at construction, so that each later UserData event can start
        // bindAccount, until RxBusHelper.unSubcribe drops the subscription.
        RxBusHelper.getInstance().subscribe(context, UserData.class, new UserDataBinder(this));
    }

    /**
     * Double-checked locking: only the first caller's context is used, and contexts passed on
     * later calls are ignored.
     */
    public static PushHelper getInstance(final Context context) {
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    instance = new PushHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void bindAccount() {
        // 绑定用户ID
        String userId = String.valueOf(UserInfoHelper.getInstance(context).getUserData().getId());
        if(TextUtils.isEmpty(userId)) {
            LogUtil.debug(logTag, "bindAccount: 用户Id为空");
            return;
        }
        // Binding runs asynchronously, and its outcome is only logged by BindAccountCallback.
        this.cloudPushService.bindAccount(userId, new BindAccountCallback(this, userId));
    }

    public void unbindAccount() {
        // A successful unbind resets initialized, so the next UserData event binds again.
        this.cloudPushService.unbindAccount(new UnbindAccountCallback(this));
    }

    /**
     * Unbinds first and then ends the subscription. The singleton is not cleared, so a later
     * getInstance returns this same object without subscribing again.
     */
    public void release() {
        unbindAccount();
        RxBusHelper.getInstance().unSubcribe();
    }

    /**
     * A raw Consumer whose accept casts every event to UserData. It is registered for
     * UserData.class.
     */
    static class UserDataBinder implements Consumer {

        final PushHelper helper;

        UserDataBinder(PushHelper helper) {
            this.helper = helper;
        }

        /**
         * Null data is ignored. For example, after an init success sets initialized to true, later
         * UserData events do not bind until an unbind succeeds.
         */
        public void onUserDataChanged(UserData data) {
            if (data != null) {
                if (!helper.initialized) {
                    helper.bindAccount();
                }
            }
        }

        @Override
        public void accept(Object o) throws Exception {
            onUserDataChanged((UserData) o);
        }
    }

    /**
     * Init result sets initialized: true on success and false on failure. That flag gates binding in
     * UserDataBinder.
     */
    static class InitChannelCallback implements CommonCallback {
        /**
         * No constructor is declared, so helper must be assigned before either method runs,
         * because both methods read logTag through it.
         */
        PushHelper helper;

        @Override
        public void onFailed(String s, String s1) {
            helper.initialized = false;
            LogUtil.debug(helper.logTag, "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
        }

        @Override
        public void onSuccess(String s) {
            helper.initialized = true;
            LogUtil.debug(helper.logTag, "init cloudchannel success");

        }
    }

    static class BindAccountCallback implements CommonCallback {

        final PushHelper helper;
        /**
         * Used only to name the account in the log lines.
         */
        final String account;

        BindAccountCallback(PushHelper helper, String account) {
            this.helper = helper;
            this.account = account;
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: bind account " + account + " success\n");
        }

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: bind account " + account + " failed.errorCode: " + s + ", errorMsg:" + s1);
        }
    }

    static class UnbindAccountCallback implements CommonCallback {

        final PushHelper helper;

        UnbindAccountCallback(PushHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onSuccess(String s) {
            helper.initialized = false;
            LogUtil.debug(helper.logTag, "onSuccess: unbind account success\n");
        }

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: bind account failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
        }
    }

    /**
     * This and each callback class below only logs. Their fields are assigned directly by the
     * creator and must be set first, because every log line reads helper.logTag.
     */
    static class BindPhoneNumberCallback implements CommonCallback {
        PushHelper helper;
        String phoneNumber;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: bind phone number " + phoneNumber + " failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: bind phone number " + phoneNumber + " success\n");

        }
    }

    static class UnbindPhoneNumberCallback implements CommonCallback {
        PushHelper helper;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: bind phone number  failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: unbind phone number success\n");
        }
    }

    static class TurnOnPushChannelCallback implements CommonCallback {
        PushHelper helper;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: turn on push channel failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: turn on push channel success\n");
        }
    }

    static class TurnOffPushChannelCallback implements CommonCallback {
        PushHelper helper;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: turn off push channel failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: turn off push channel success\n");

        }
    }

    /**
     * The tag field appears only in the log text.
     */
    static class BindTagCallback implements CommonCallback {
        PushHelper helper;
        String tag;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: bind tag " + tag + " failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: bind tag " + tag + " success\n");

        }
    }

    static class UnbindTagCallback implements CommonCallback {
        PushHelper helper;
        String tag;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: unbind tag " + tag + " failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: nbind tag " + tag + " success\n");
        }
    }

    /**
     * On success the SDK's string is logged as the tag list.
     */
    static class ListTagsCallback implements CommonCallback {
        PushHelper helper;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: list tags failed. errorCode:" + s + " errorMsg:" + s1);

        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: tags:" + s + " \n");
        }
    }

    /**
     * The alias field appears only in the log text.
     */
    static class AddAliasCallback implements CommonCallback {
        PushHelper helper;
        String alias;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: add alias " + alias + " failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: add alias " + alias + " success\n");
        }
    }

    static class RemoveAliasCallback implements CommonCallback {
        PushHelper helper;
        String alias;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: remove alias " + alias + " failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: remove alias " + alias + " success\n");
        }
    }

    /**
     * On success the SDK's string is logged as the alias list.
     */
    static class ListAliasesCallback implements CommonCallback {
        PushHelper helper;

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug(helper.logTag, "onFailed: list aliases failed. errorCode:" + s + " errorMsg:" + s1);
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.debug(helper.logTag, "onSuccess: aliases:" + s + " \n");
        }
    }
}
