package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's IUiListener: result of a QQ share or login.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
