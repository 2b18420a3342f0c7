/*
 * Resets MainActivity's exitPending flag when the delayed message posted on the first back press
 * arrives, which closes the two-second window for exiting with a second press.
 */
package com.talleza.tong.mvp.views;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {
            final MainActivity activity;
            MainActivityHandler(MainActivity activity) {
            this.activity = activity;
            }

            //重置返回键退出标记
            @Override
            public void handleMessage(Message msg) {
            super.handleMessage(msg);
            this.activity.exitPending = false;
            }
            }
