/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.callback.ConfigButton): lets the caller change the
 * dialog's button (text colour) before it is shown. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}
