/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.params.TitleParams): the title line's settings. */
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class TitleParams {
    public String text;
    public int gravity = Gravity.CENTER;
    public int textColor = 0xFF000000;
}
