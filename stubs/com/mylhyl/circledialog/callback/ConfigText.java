/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.callback.ConfigText): lets the caller change the
 * dialog's message text (gravity, colour) before it is shown. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
