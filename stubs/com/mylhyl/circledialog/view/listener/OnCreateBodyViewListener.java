/* Stand-in for CircleDialog 3.x (com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener): handed the
 * inflated body view of setBodyView so the caller can fill it in. */
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnCreateBodyViewListener {
    void onCreateBodyView(View view);
}
