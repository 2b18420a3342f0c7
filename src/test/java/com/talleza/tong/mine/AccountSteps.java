package com.talleza.tong.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;

import org.robolectric.Robolectric;

import java.util.function.Supplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the mine and news tests do as a user: log in and open the main screen on a tab, tap a list
 * row, open the screen a tap started, read the views a screen or a dialog shows.
 */
final class AccountSteps {

    static final String NINA = "13800000014";
    static final String QUINN = "13800000017";
    static final String RUPERT = "13800000018";

    private AccountSteps() {
    }

    /** Logs in through the login screen and opens the main screen on the tab (0 home ... 3 mine). */
    static MainActivity main(String phone, int tab) {
        Intent intent = TestDevice.login(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_bar)).selectTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // what the main screen started on its own (the storage permission request) is behind the user
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** A tap (as TestDevice.tap) on a view found once the looper has run and the click filter lets a tap through (a list row bound again). */
    static void tapFound(Supplier<View> view) {
        TestDevice.tapFound(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at the position, laid out (on a tall screen) and scrolled to. */
    static View row(RecyclerView list, int position) {
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The dialog showing last once it shows this text. */
    static Dialog dialogShowing(String text) {
        Dialog dialog = TestDevice.runUntil(() -> {
            Dialog latest = TestDevice.latestDialog();
            return latest != null && Ui.find(latest.getWindow().getDecorView(), text) != null ? latest : null;
        });
        assertNotNull("no dialog shows " + text, dialog);
        return dialog;
    }

    /** The button of a share dialog (an icon over a label) with this label. */
    static View shareWay(String label) {
        return (View) Ui.find(dialogShowing(label).getWindow().getDecorView(), label).getParent();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
