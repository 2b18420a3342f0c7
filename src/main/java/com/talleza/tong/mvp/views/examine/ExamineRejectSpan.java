/*
 * Clickable text span that, when tapped, sets result code 102 on the ExamineFinishActivity it
 * holds and then calls AppManager's finishCurrentActivity, so the result is set before that call.
 */
package com.talleza.tong.mvp.views.examine;

import android.text.style.ClickableSpan;
import android.view.View;

import com.talleza.utilslibrary.business.AppManager;

class ExamineRejectSpan extends ClickableSpan {
    final ExamineFinishActivity activity;

    ExamineRejectSpan(ExamineFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.setResult(102);
        AppManager.getInstance().finishCurrentActivity();
    }
}
