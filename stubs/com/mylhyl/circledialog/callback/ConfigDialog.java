/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.callback.ConfigDialog): lets the caller change the
 * dialog's window (gravity, size, animation, cancel rules) before it is shown. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
