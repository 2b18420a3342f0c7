package com.talleza.utilslibrary.mvp.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * Shows the soft keyboard for editText. openKeyBoard posts it to editText after focus is requested,
 * so run executes on the main thread.
 */
class OpenKeyboardTask extends TimerTask {

    final BaseActivity activity;
    final EditText editText;

    OpenKeyboardTask(BaseActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
