/*
 * Handles the refuse button by finishing every activity tracked by AppManager; unlike agree, it
 * records nothing.
 */
package com.talleza.tong.util;

import android.content.DialogInterface;

import com.talleza.utilslibrary.business.AppManager;

/**
 * 同意框的“不同意”按钮：关闭所有界面
 */
class DialogProtocolRefuseListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppManager.getInstance().finishAllActivity();
    }
}
