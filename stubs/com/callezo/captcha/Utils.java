/* Stand-in for the slide-puzzle Captcha library (com.callezo.captcha.Utils): unit conversion. */
package com.callezo.captcha;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
