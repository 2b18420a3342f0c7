/* Stand-in for the Hyphenate IM SDK's EMClient. The IM cloud and the SDK's native code are not
 * available here, so it works in this process's memory: an account is created by its first login
 * (its password is kept for the later ones), one account is logged in at a time, and messages go
 * through EMChatManager. */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final int INVALID_APP_KEY = 1;
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;
    private static final int USER_ALREADY_LOGIN = 200;
    private static final int USER_AUTHENTICATION_FAILED = 202;

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final Map<String, String> passwords = new HashMap<>();
    private Context context;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public void changeAppkey(String appkey) throws HyphenateException {
        if (TextUtils.isEmpty(appkey)) throw new HyphenateException(INVALID_APP_KEY, "app key is empty");
        if (currentUser != null) throw new HyphenateException(USER_ALREADY_LOGIN, "log out before changing the app key");
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        int error = 0;
        String message = null;
        synchronized (passwords) {
            if (TextUtils.isEmpty(username)) {
                error = INVALID_USER_NAME;
                message = "user name is empty";
            } else if (TextUtils.isEmpty(password)) {
                error = INVALID_PASSWORD;
                message = "password is empty";
            } else if (currentUser != null && !currentUser.equals(username)) {
                error = USER_ALREADY_LOGIN;
                message = "another user is logged in";
            } else if (passwords.containsKey(username) && !passwords.get(username).equals(password)) {
                error = USER_AUTHENTICATION_FAILED;
                message = "wrong user name or password";
            } else {
                passwords.put(username, password);
                currentUser = username;
            }
        }
        if (error != 0) {
            callback.onError(error, message);
            return;
        }
        chatManager.onLogin();
        callback.onSuccess();
        chatManager.deliverPending(username);
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }
}
