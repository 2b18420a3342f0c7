/*
 * Stand-in for the Hyphenate IM SDK's EMClient, the client of one process of the app: one account
 * logged in at a time, its password checked by the IM cloud stand-in (IMCloud); messages go through
 * EMChatManager. A new process starts with a new instance (nothing logged in), while the cloud
 * keeps the accounts' messages. An account is logged in on one client at a time: a login on
 * another client logs this one out (its connection listeners hear error 206).
 */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final int INVALID_APP_KEY = 1;
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;
    private static final int USER_ALREADY_LOGIN = 200;
    private static final int USER_AUTHENTICATION_FAILED = 202;
    private static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private volatile String currentUser;
    /** The account whose messages this device holds: the last one logged in here, kicked off or not. */
    private volatile String localUser;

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
                localUser = username;
            }
        }
        if (error != 0) {
            callback.onError(error, message);
            return;
        }
        IMCloud.signIn(username, this);
        // the conversations stand for the running process's store: only its client's login reloads them
        if (this == current()) chatManager.onLogin();
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        chatManager.deliverPending(username);
    }

    public int logout(boolean unbindToken) {
        IMCloud.signOut(currentUser, this);
        currentUser = null;
        return 0;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** The account logged in on another client: this one is logged out and told (when it is the running process's). */
    void kickedOff(boolean tell) {
        currentUser = null;
        if (!tell) return;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(USER_LOGIN_ANOTHER_DEVICE);
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    String getLocalUser() {
        return localUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }
}
