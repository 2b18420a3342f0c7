/* Stand-in for the fingerprint helper library (com.shanjing.fingerprint.FingerprintDialog): a dialog asking for a
 * finger while its FingerprintHelper listens; a miss says to try again, and closing it cancels the check. */
package com.shanjing.fingerprint;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;

public class FingerprintDialog extends Dialog {

    private final FingerprintCallback callback;
    private final FingerprintHelper helper;
    private final TextView message;

    FingerprintDialog(Activity activity, final FingerprintCallback callback) {
        super(activity);
        this.callback = callback;
        this.helper = new FingerprintHelper(callback, this);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);
        message = new TextView(activity);
        message.setText(R.string.stub_fingerprint_prompt);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        TextView cancel = new TextView(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, padding, 0, padding / 2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                helper.cancel();
                callback.onDialogDismissed(FingerprintDialog.this);
            }
        });
    }

    void start() {
        if (helper.start(getContext())) {
            show();
            callback.onDialogCreated(this);
        }
    }

    void showRetry() {
        message.setText(R.string.stub_fingerprint_retry);
    }
}
