/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.params.TextParams): the message text's settings. */
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class TextParams {
    public String text;
    public int gravity = Gravity.CENTER;
    public int textColor = 0xFF333333;
    /** Padding in px as {left, top, right, bottom}; null for the default. */
    public int[] padding;
}
