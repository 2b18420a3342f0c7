/*
 * Process-wide event bus. Components register an OperaListener on the lazily created shared
 * instance, and doPost hands an int key and an untyped payload to each listener synchronously on
 * the caller's thread. Listeners stay referenced until they are unregistered, so their owner
 * should unregister them when it goes away. doPostDelay defers the same dispatch through a
 * Handler.
 */
package com.talleza.tong.util;

import android.os.Handler;

import java.util.LinkedList;
import java.util.List;

public class OperaController {
    static OperaController mControll;

    /**
     * Keeps registration order; doPost walks it from newest to oldest.
     */
    List<OperaListener> mListeners = new LinkedList<>();

    public class OperaKey {

        /**
         * Keys identify the event; receivers compare against these values to decide how to read
         * obj.
         */
        public static final int BACK_TOP = 0X2711;
        public static final int LOGIN_SUCCESS = 0X3E9;
        public static final int PAY_SUCCESS = 0X1771;
        public static final int REFRESH_ORDER = 0X1389;
        public static final int EDIT_COLLECT = 0xBB9;
        public static final int EDIT_ADDRESS = 0xFA1;
        public static final int REFRESH_ACCOUNT = 0X3E9;
        public static final int EDIT_CART = 0X1B59;
        public static final int EDIT_FOLLOW = 0X1F41;
        public static final int SEARCH_EMPTY = 0X2329;
        public static final int SERVICE_SUCCESS = 0X4E21;

        public static final int CANCEL_SERVICE = 0X4E22;
        public static final int EVAL_SUCCESS = 0X4E23;
        public static final int EDIT_NEWS = 0X4E24;
        public static final int SHARE_SUCCESS = 0x4E25;
        public static final int SHARE_COMPLETE = 0x4E26;

        public static final int LOGIN_WECHAT_SUCCESS = 0X30D54;
        public static final int EDIT_TABS = 0x4E27;

        public static final int MARKET_COLLECT_EDIT = 0x4E28;

        public static final int CHANGE_LANGUAGE = 0x4E29;
        public static final int REFRESH_QRCODE = 0x4e2b;
        public static final int REFRESH_QRCODE_NOTIFY = 0x4e2c;

        public static final int TRANSFER_SUCCESS = 0x4e2a;

    }

    public static OperaController getInstance() {
        if (mControll == null) {
            mControll = new OperaController();
        }
        return mControll;
    }

    public void doPost(int key, Object obj) {
        if (mListeners == null) {
            return;
        }
        // Walking backwards means a listener that unregisters itself during its callback only
        // shifts entries already visited. Example: with A registered before B, B is called first,
        // then A, and B removing itself leaves A still at index 0.
        for (int i = mListeners.size() - 1; i >= 0; --i) {
            OperaListener listener = mListeners.get(i);
            if (listener != null) {
                // A failing listener is logged and the loop continues with the remaining
                // listeners.
                try {
                    listener.onReceiveData(key, obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void doPostDelay(final int key, final Object obj, long delayed) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. doPost then runs on that thread after the delay in milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doPost(key,obj);
            }
        },delayed);
    }

    public void registerOperaListener(OperaListener listener) {
        // contains uses equals, so registering the same listener twice keeps one entry, and it is
        // called once per post.
        if (!this.mListeners.contains(listener)) {
            this.mListeners.add(listener);
        }
    }

    public void unRegisterOperaListener(OperaListener listener) {
        if (this.mListeners.contains(listener)) {
            this.mListeners.remove(listener);
        }
    }

    public interface OperaListener {
        void onReceiveData(int key, Object obj);
    }

}
