/* Stand-in for the Aliyun push SDK's PushServiceFactory. The push cloud is not reachable here, so
 * the service only keeps the bound account in memory; pushed messages reach the app's receivers as
 * broadcasts (see MessageReceiver). */
package com.alibaba.sdk.android.push.noonesdk;

import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    private static final CloudPushService service = new CloudPushService() {
        private String account;

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            if (TextUtils.isEmpty(account)) {
                callback.onFailed("INVALID_ACCOUNT", "account is empty");
                return;
            }
            this.account = account;
            callback.onSuccess(account);
        }

        @Override
        public synchronized void unbindAccount(CommonCallback callback) {
            if (account == null) {
                callback.onFailed("NOT_BOUND", "no account is bound");
                return;
            }
            String unbound = account;
            account = null;
            callback.onSuccess(unbound);
        }
    };

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
