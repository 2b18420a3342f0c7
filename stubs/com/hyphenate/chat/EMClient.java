/*
 * Stand-in for the Hyphenate IM SDK's EMClient, the client of one process of the app: one account
 * logged in at a time, its password checked by the IM cloud stand-in (IMCloud); messages go through
 * EMChatManager. A new process starts with a new instance (nothing logged in), while the cloud
 * keeps the accounts' messages.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {
    private static final int INVALID_APP_KEY = 1;
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;
    private static final int USER_ALREADY_LOGIN = 200;
    private static final int USER_AUTHENTICATION_FAILED = 202;

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager(this);
    private Context context;
    private volatile String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) instance = new EMClient();
        return instance;
    }

    /** The client of the running process, or null before any use. */
    static synchronized EMClient current() {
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
        synchronized (this) {
            if (TextUtils.isEmpty(username)) {
                error = INVALID_USER_NAME;
                message = "user name is empty";
            } else if (TextUtils.isEmpty(password)) {
                error = INVALID_PASSWORD;
                message = "password is empty";
            } else if (currentUser != null && !currentUser.equals(username)) {
                error = USER_ALREADY_LOGIN;
                message = "another user is logged in";
            } else if (!IMCloud.checkPassword(username, password)) {
                error = USER_AUTHENTICATION_FAILED;
                message = "wrong user name or password";
            } else {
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
