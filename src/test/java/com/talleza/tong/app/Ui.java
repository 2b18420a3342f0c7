package com.talleza.tong.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleza.standin.StandInServer;
import com.talleza.tong.TestDevice;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;

/** What a user does on screens that name their buttons only by text, and reads on a phone. */
public final class Ui {

    private Ui() {
    }

    /** Taps the view showing this text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until a tap is half a second after the last one (the app's ClickFilterHook drops
     * taps that come sooner, on the system clock), the looper run (ButterKnife takes taps again).
     */
    public static void waitForClickFilter() {
        ShadowLooper.idleMainLooper();
        long last = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick();
        long filter = ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME();
        TestDevice.waitFor("the click filter's half second", () -> System.currentTimeMillis() - last > filter);
    }

    /** The view showing this text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The code in the last SMS the stand-in sent to this phone (with its area code, 0086...). */
    public static String smsCode(String phone) {
        assertNotNull("no SMS to " + phone, StandInServer.state().table("sms").get(phone));
        return StandInServer.state().table("sms").get(phone).get("code").getAsString();
    }
}
