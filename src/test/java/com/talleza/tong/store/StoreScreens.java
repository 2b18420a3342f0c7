package com.talleza.tong.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the store's tests share: opening a screen as the app does, the rows of a list, a tap on a row. */
final class StoreScreens {

    static final String IVAN = "13800000009";
    static final String JUDY = "13800000010";

    private StoreScreens() {
    }

    /** The screen built from the intent the app sends, set up and showing. */
    static <T extends Activity> T open(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) classOf(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen an activity opened next (waiting for it), which must be of the given type (null: any, e.g. another app's). */
    static Intent next(Activity from, Class<?> type) {
        Intent next = TestDevice.runUntil(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        if (type != null && !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName() + " instead of " + type.getName());
        }
        return next;
    }

    /** The items a list's adapter holds (0 while it has none). */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter == null ? 0 : adapter.getItemCount();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        return (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The view of the item at a data index, laid out as on a tall screen (header, footer and empty rows skipped). */
    static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        int seen = -1;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            int type = list.getAdapter().getItemViewType(position);
            if (list.getAdapter() instanceof BaseQuickAdapter && (type < 0 || type == 0x111 || type == 0x333 || type == 0x555)) {
                continue;
            }
            if (++seen == index) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                assertNotNull("row " + index + " laid out", holder);
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + index);
    }

    /** True when a TextView under the view shows the text. */
    static boolean shows(View view, String text) {
        return Ui.find(view, text) != null;
    }

    /** A touch on a view lands on the innermost view under it that listens for clicks. */
    static void touch(View view) {
        View target = innermostClickable(view);
        (target == null ? view : target).performClick();
    }

    private static View innermostClickable(View view) {
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = innermostClickable(group.getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return view.hasOnClickListeners() ? view : null;
    }

    /** Taps the button of the showing dialog that reads the given text. */
    static void answer(String button) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = TestDevice.latestDialog();
        assertNotNull("a dialog", dialog);
        View target = labelled(dialog.getWindow().getDecorView(), button);
        assertNotNull("a button " + button, target);
        target.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View labelled(View view, String text) {
        if (view instanceof android.widget.TextView && view.hasOnClickListeners()
                && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = labelled(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the first fragment of the activity that matches. */
    static RecyclerView fragmentList(android.support.v4.app.FragmentActivity activity, java.util.function.Predicate<android.support.v4.app.Fragment> which) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (which.test(f) && f.getView() != null) {
                return f.getView().findViewById(com.talleza.tong.R.id.rv_list);
            }
        }
        throw new AssertionError("no such fragment");
    }

    /**
     * Pays the order shown on the pay page with the pay password, once the order and the wallet's
     * assets have loaded; the screen it opens next.
     */
    static Intent pay(com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity page, String payPwd) {
        android.widget.TextView merchant = page.findViewById(com.talleza.tong.R.id.tv_merchant);
        TestDevice.waitFor("the order to pay", () -> merchant.getText().length() > 0);
        TestDevice.waitFor("the wallet's assets", () -> com.talleza.tong.util.assest.WalletHelper.getInstance(page).getWalletAssetBean() != null);
        page.findViewById(com.talleza.tong.R.id.tv_confirm).performClick();
        TestDevice.enterPayPassword(payPwd);
        Intent next = TestDevice.runUntil(() -> shadowOf(page).getNextStartedActivity());
        assertNotNull("the payment opened nothing", next);
        return next;
    }

    /** The text of the last toast shown. */
    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * A tap as a user makes it ({@link TestDevice#tap}), on the view or, when it doesn't listen, the
     * innermost one that does; the looper runs after it.
     */
    static void tap(View view) {
        View target = view.hasOnClickListeners() ? view : innermostClickable(view);
        TestDevice.tap(target == null ? view : target);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the item at a data index of a list. */
    static void tapRow(RecyclerView list, int index) {
        row(list, index).performClick();
    }
}
