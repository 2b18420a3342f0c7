package com.talleza.tong.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;

import static org.robolectric.Shadows.shadowOf;

/** A user's taps on list rows (as {@link TestDevice#tap}) and the screens they open. */
final class Taps {

    private Taps() {
    }

    /** Taps the view of the list's row at the position (0: the row itself), scrolled to as the user does. */
    static void tapRow(RecyclerView list, int position, int viewId) {
        TestDevice.tap(row(list, position, viewId));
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
        return dialog != null && Ui.find(dialog.getWindow().getDecorView(), text) != null;
    }
}
