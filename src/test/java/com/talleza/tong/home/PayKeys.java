package com.talleza.tong.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.TestDevice;

import static org.junit.Assert.assertNotNull;

/** The user's taps on the pay-password dialog's number keys (BaseOperationPresenter). */
final class PayKeys {

    private PayKeys() {
    }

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
