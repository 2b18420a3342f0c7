/*
 * Turns keypad taps into edits of a PasswordEditText. A TextView key adds its trimmed text, and an
 * ImageView key calls deletePassword.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.widget.PasswordEditText;

// Repeated clicks are filtered by ClickFilterHook.
final class PasswordKeyClickListener implements View.OnClickListener {


    final PasswordEditText passwordView;

    PasswordKeyClickListener(PasswordEditText passwordEditText) {
        this.passwordView = passwordEditText;
    }

    @Override
    public void onClick(View v) {
        // TextView and ImageView are unrelated classes, so at most one of the two checks matches.
        // A view of any other type does nothing.
        if (v instanceof TextView) {
            TextView key = (TextView) v;
            String keyText = key.getText().toString().trim();
            passwordView.addPassword(keyText);
        }

        if (v instanceof ImageView) {
            passwordView.deletePassword();
        }
    }

}
