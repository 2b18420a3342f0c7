package com.talleza.tong.wallet;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.TestDevice;

import static org.junit.Assert.assertNotNull;

/** The user's fingers on the app's pay-password dialog (BaseOperationPresenter's number keyboard). */
final class PayPwd {

    private PayPwd() {
    }

    /** Waits for the dialog and taps the password's digits on its keyboard. */
    static void enter(String pwd) {
        View keyboard = TestDevice.runUntil(() -> {
            Dialog dialog = TestDevice.latestDialog();
            return dialog == null ? null : dialog.findViewById(R.id.keyboard);
        });
        assertNotNull("no pay password dialog", keyboard);
        for (char digit : pwd.toCharArray()) {
            key((ViewGroup) keyboard, String.valueOf(digit)).performClick();
        }
    }

    private static View key(ViewGroup group, String digit) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child instanceof ViewGroup ? key((ViewGroup) child, digit)
                    : child instanceof TextView && digit.contentEquals(((TextView) child).getText()) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
