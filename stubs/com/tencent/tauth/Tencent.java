/* Stand-in for the QQ open SDK's Tencent entry point. QQ is not installed here (and cannot be), so
 * a share ends at once in the listener's onError ("QQ not installed") and a result handed back
 * from another activity, which never comes from QQ, ends in onCancel. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.open.utils.SdkUtils;

public class Tencent {
    /** The request code of QQ's share and login activities. */
    private static final int REQUEST_API = 10100;
    private static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        SdkUtils.setContext(context);
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "app id " + appId));
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_API) return false;
        return handleResultData(data, listener);
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener != null) listener.onCancel();
        return listener != null;
    }
}
