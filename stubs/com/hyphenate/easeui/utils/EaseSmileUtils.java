/*
 * Stand-in for the EaseUI kit's EaseSmileUtils. The kit here has no smiley images, so emoji codes
 * stay as written.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text != null ? text : "");
    }
}
