/*
 * Stand-in for the Hyphenate IM SDK's EMCallBack: result of an asynchronous IM call (login, logout,
 * message sending).
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
