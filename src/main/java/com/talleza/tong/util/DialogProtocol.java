/*
 * Builds a non-cancelable agreement dialog whose message ends with two clickable links, each a
 * DialogProtocolLinkSpan carrying an agreement key. The positive button's listener calls back into
 * agree, which records a value in preferences and, when fromSplash is set, moves on to the guide
 * screen. The negative button's listener closes every activity.
 */
package com.talleza.tong.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.views.login.activitys.GuideActivity;
import com.talleza.tong.util.helpers.UpDateHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.config.AppConstants;

/**
 * 用户协议及隐私政策的同意框（首次启动、版本更新后）。
 * 同意：记下已同意的版本；从启动页来时（fromSplash）进入引导页，关闭启动页。
 * 不同意：关闭所有界面。
 */
public class DialogProtocol {

    private final Activity activity;
    private final boolean fromSplash;

    public DialogProtocol(Activity activity, boolean fromSplash) {
        this.activity = activity;
        this.fromSplash = fromSplash;
    }

    public void show() {
        // Showing a dialog on a finishing activity can fail, so nothing is shown then.
        if (activity.isFinishing()) {
            return;
        }
        SpannableStringBuilder content = new SpannableStringBuilder(activity.getString(R.string.protocol_dialog_content));
        content.append("\n");
        appendLink(content, activity.getString(R.string.protocol_dialog_user_agreement), "useragent");
        // Two spaces keep the links apart; they are added after the first span, so they stay
        // outside it.
        content.append("  ");
        appendLink(content, activity.getString(R.string.protocol_dialog_privacy_policy), "privatepolicy");

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.protocol_dialog_title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_bnt_protocol1, new DialogProtocolAgreeListener(this))
                .setNegativeButton(R.string.dialog_bnt_protocol2, new DialogProtocolRefuseListener())
                .create();
        dialog.show();
        // The message view exists only after show(), so this lookup must come after it.
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            // 协议链接可点
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * The span covers exactly the text just appended, from the length before the append to the
     * length after it; SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends out of the link.
     */
    private void appendLink(SpannableStringBuilder builder, String text, String agreementKey) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new DialogProtocolLinkSpan(activity, agreementKey), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    void agree() {
        PreferenceHelper preferences = new PreferenceHelper(activity);
        // Stores whatever UpDateHelper.packageName returns under AppConstants.PACKAGE_NAME, using
        // a new PreferenceHelper each time.
        preferences.putValue(AppConstants.PACKAGE_NAME, UpDateHelper.packageName(activity));
        if (fromSplash) {
            activity.startActivity(new Intent(activity, GuideActivity.class));
            // Finishing this activity after starting the guide removes it from the back stack.
            activity.finish();
        }
    }
}
