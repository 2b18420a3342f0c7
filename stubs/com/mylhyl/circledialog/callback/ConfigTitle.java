/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.callback.ConfigTitle): lets the caller change the
 * dialog's title (gravity, colour) before it is shown. */
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
