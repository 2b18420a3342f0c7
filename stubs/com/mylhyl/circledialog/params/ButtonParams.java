/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.params.ButtonParams): one button's settings. */
package com.mylhyl.circledialog.params;

public class ButtonParams {
    public String text;
    public int textColor = 0xFF007AFF;
}
