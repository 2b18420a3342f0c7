/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.CircleDialog): its Builder gathers a title, a text, a body
 * layout and two buttons and shows them as a BaseCircleDialog. Only the members the app calls. */
package com.mylhyl.circledialog;

import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        final DialogParams dialogParams = new DialogParams();
        final TitleParams titleParams = new TitleParams();
        final TextParams textParams = new TextParams();
        final ButtonParams positiveParams = new ButtonParams();
        final ButtonParams negativeParams = new ButtonParams();
        View.OnClickListener positiveListener;
        View.OnClickListener negativeListener;
        int bodyViewId;
        OnCreateBodyViewListener bodyViewListener;
        String progressText;
        DialogInterface.OnDismissListener dismissListener;
        private BaseCircleDialog dialog;

        public Builder setTitle(String text) {
            titleParams.text = text;
            return this;
        }

        public Builder setText(String text) {
            textParams.text = text;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveParams.text = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeParams.text = text;
            negativeListener = listener;
            return this;
        }

        /** The layout is inflated when the dialog is shown and handed to the listener (which may be null). */
        public Builder setBodyView(@LayoutRes int bodyViewId, OnCreateBodyViewListener listener) {
            this.bodyViewId = bodyViewId;
            this.bodyViewListener = listener;
            return this;
        }

        public Builder setProgressText(String text) {
            progressText = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialogParams.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setGravity(int gravity) {
            dialogParams.gravity = gravity;
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            dialogParams.width = width;
            return this;
        }

        /** Largest height as a fraction of the screen height. */
        public Builder setMaxHeight(float maxHeight) {
            dialogParams.maxHeight = maxHeight;
            return this;
        }

        public Builder setInputManualClose(boolean manualClose) {
            dialogParams.manualClose = manualClose;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(textParams);
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            config.onConfig(positiveParams);
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        /** The dialog this builder shows; it reads the builder's settings when shown, so later calls still count. */
        public DialogFragment create() {
            if (dialog == null) {
                dialog = BaseCircleDialog.newInstance(this);
            }
            return dialog;
        }

        public DialogFragment show(FragmentManager manager) {
            DialogFragment fragment = create();
            fragment.show(manager, "circleDialog");
            return fragment;
        }
    }
}
