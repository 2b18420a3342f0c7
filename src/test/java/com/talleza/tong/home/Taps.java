package com.talleza.tong.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talleza.tong.TestDevice;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** A user's taps (each one more than the half second after the last that the app's click filter drops) and the screens they open. */
final class Taps {

    private Taps() {
    }

    static void tap(View view) {
        longAfterTheLast();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next tap once the looper has run
        view.performClick();
    }

    /**
     * Also at the start of a test, as in a new process: the click filter's last click and
     * ButterKnife's "enabled" (cleared by a tap, set again by a message the ended test's looper never ran).
     */
    static void longAfterTheLast() {
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(0L);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view of the list's row at the position (0: the row itself), scrolled to as the user does. */
    static void tapRow(RecyclerView list, int position, int viewId) {
        tap(row(list, position, viewId));
    }

    /** The view of the list's row at the position, the list laid out and scrolled to it. */
    static View row(RecyclerView list, int position, int viewId) {
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId);
    }

    /** Lays the list out on a tall screen, so its rows exist. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The next screen the activity opened (an intent for one of the app's activities), waiting for it. */
    static Intent nextScreen(Activity activity) {
        return TestDevice.runUntil(() -> {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    return next;
                }
            }
            return null;
        });
    }

    /** The class name of a screen the activity opened already, or null. */
    static String nextScreenNow(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    /** True when the dialog (showing) has a view with this text. */
    static boolean shows(android.app.Dialog dialog, String text) {
        return dialog != null && shows(dialog.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
