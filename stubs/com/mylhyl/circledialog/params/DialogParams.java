/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.params.DialogParams): the dialog window's settings. */
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class DialogParams {
    /** Gravity of the window on the screen. */
    public int gravity = Gravity.CENTER;
    /** Window width as a fraction of the screen width. */
    public float width = 0.9f;
    /** Largest window height as a fraction of the screen height; 0 for no limit. */
    public float maxHeight;
    /** Window animation style, 0 for the default. */
    public int animStyle;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /** Hides the soft keyboard when the dialog goes away. */
    public boolean manualClose;
}
