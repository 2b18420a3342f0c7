/*
 * Tracks soft-keyboard visibility for one activity at a time through a global-layout listener on
 * that window's decor view. getKeyboardStateObserver first releases any earlier instance, which
 * unregisters it and drops its view and callback, so only the newest activity is observed. On each
 * layout pass the helper compares the view's height with the visible frame and calls back only
 * when the shown state flips.
 */
package com.talleza.tong.util.helpers;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出、收起：根视图可见高度比整个高度少出 1/4 以上时视为键盘弹出
 */
public class KeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private static KeyboardStateHelper instance;

    private View rootView;
    private boolean keyboardShown;
    private OnKeyboardVisibilityListener listener;

    private KeyboardStateHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardStateHelper getKeyboardStateObserver(Activity activity) {
        releaseKeyboardStateHelper();
        instance = new KeyboardStateHelper(activity);
        return instance;
    }

    public static void releaseKeyboardStateHelper() {
        if (instance != null) {
            instance.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(instance);
            instance.rootView = null;
            instance.listener = null;
            instance = null;
        }
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // Ignores a pass that arrives after release has cleared the view.
        if (rootView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getHeight();
        // For example, a 2000 px view with a 1200 px visible frame differs by 800, which is more
        // than 500, so it counts as shown. A height of 0 before layout never counts as shown.
        boolean shown = height > 0 && height - visible.height() > height / 4;
        // keyboardShown starts false, so a first layout with no keyboard reports nothing.
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (listener != null) {
            if (shown) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }
}
