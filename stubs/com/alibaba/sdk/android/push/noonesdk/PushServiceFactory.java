/* Stand-in for the Aliyun push SDK's PushServiceFactory. The push cloud is not reachable here, so
 * the service tells the bound account to the push cloud stand-in (PushCloud), from which pushed
 * messages reach the app's receivers as broadcasts (see MessageReceiver). */
package com.alibaba.sdk.android.push.noonesdk;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushCloud;

public class PushServiceFactory {
    private static final CloudPushService service = new CloudPushService() {
        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (TextUtils.isEmpty(account)) {
                callback.onFailed("INVALID_ACCOUNT", "account is empty");
                return;
            }
            PushCloud.bind(account);
            callback.onSuccess(account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            String unbound = PushCloud.unbind();
            if (unbound == null) {
                callback.onFailed("NOT_BOUND", "no account is bound");
                return;
            }
            callback.onSuccess(unbound);
        }
    };

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
