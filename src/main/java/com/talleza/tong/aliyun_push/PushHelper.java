package com.talleza.tong.aliyun_push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.talleza.tong.mvp.model.logins.UserData;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.util.LogUtil;

/**
 * Process-wide wrapper around CloudPushService. It binds the logged-in user's id as the push
 * account.
 */
public class PushHelper {

    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile PushHelper instance;

    private Context context;
    private CloudPushService cloudPushService;
    final String logTag = PushHelper.class.getSimpleName();
    /**
     * Set by the init and unbind callbacks. UserData events trigger binding only while this is
     * false.
     */
    boolean initialized = false;

    private PushHelper(Context context) {
        this.context = context;
        this.cloudPushService = PushServiceFactory.getCloudPushService();

        // Subscribes once, at construction, so that each later UserData event can start
        // bindAccount.
        RxBusHelper.getInstance().subscribe(context, UserData.class, new PushHelper$1(this));
    }

    public static PushHelper getInstance(final Context context) {
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton holds no Activity.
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
        this.cloudPushService.bindAccount(userId, new PushHelper$3(this, userId));
    }

    public void unbindAccount() {
        this.cloudPushService.unbindAccount(new PushHelper$4(this));
    }

    public void release() {
        // Unbinds first, then drops the RxBus subscriptions.
        unbindAccount();
        RxBusHelper.getInstance().unSubcribe();
    }
}
