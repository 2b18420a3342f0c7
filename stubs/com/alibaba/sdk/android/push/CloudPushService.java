/* Stand-in for the Aliyun push SDK's CloudPushService: ties this device to an app account, to
 * which the push server addresses messages. */
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
