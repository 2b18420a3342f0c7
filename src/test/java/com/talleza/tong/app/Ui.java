package com.talleza.tong.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleza.standin.StandInServer;

import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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

    /** The visible view showing this text, or null. */
    public static View findShown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a user sees the view (or scrolls to it): it and its parents VISIBLE, with a size once its window laid it out. */
    public static boolean seen(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Whether a phone shows the view: it and its parents visible, and some of it inside the window. */
    public static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Whether a user can read the text: its colour against the first solid background behind it has a contrast of 3 or more (WCAG's floor for large text). */
    public static boolean readable(TextView text) {
        Integer back = null;
        for (Object view = text; back == null && view instanceof View; view = ((View) view).getParent()) {
            back = solid(((View) view).getBackground(), ((View) view).getDrawableState());
        }
        assertNotNull("no solid background behind " + text.getText(), back);
        int fore = text.getCurrentTextColor();
        float a = android.graphics.Color.alpha(fore) / 255f;
        int r = Math.round(android.graphics.Color.red(fore) * a + android.graphics.Color.red(back) * (1 - a));
        int g = Math.round(android.graphics.Color.green(fore) * a + android.graphics.Color.green(back) * (1 - a));
        int b = Math.round(android.graphics.Color.blue(fore) * a + android.graphics.Color.blue(back) * (1 - a));
        double l1 = luminance(android.graphics.Color.rgb(r, g, b)), l2 = luminance(back);
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05) >= 3;
    }

    /** The opaque colour a background paints in this state, or null when it paints none (or an image). */
    private static Integer solid(android.graphics.drawable.Drawable drawable, int[] state) {
        Integer color = null;
        if (drawable instanceof android.graphics.drawable.ColorDrawable) {
            color = ((android.graphics.drawable.ColorDrawable) drawable).getColor();
        } else if (drawable instanceof android.graphics.drawable.GradientDrawable) {
            android.content.res.ColorStateList colors = ((android.graphics.drawable.GradientDrawable) drawable).getColor();
            color = colors == null ? null : colors.getColorForState(state, colors.getDefaultColor());
        } else if (drawable instanceof android.graphics.drawable.LayerDrawable) {
            android.graphics.drawable.LayerDrawable layers = (android.graphics.drawable.LayerDrawable) drawable;
            for (int i = layers.getNumberOfLayers() - 1; color == null && i >= 0; i--) {
                color = solid(layers.getDrawable(i), state);
            }
        } else if (drawable instanceof android.graphics.drawable.DrawableWrapper) {
            color = solid(((android.graphics.drawable.DrawableWrapper) drawable).getDrawable(), state);
        } else if (drawable != null && drawable.getCurrent() != drawable) {
            drawable.setState(state);
            color = solid(drawable.getCurrent(), state);
        }
        return color != null && android.graphics.Color.alpha(color) == 255 ? color : null;
    }

    private static double luminance(int color) {
        double sum = 0;
        int[] parts = {android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = parts[i] / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    /** Whether the main screen's bottom bar shows the red dot on the tab at the position. */
    public static boolean badgeShown(android.app.Activity main, int position) {
        java.util.List<View> tabs = new java.util.ArrayList<>();
        tabs(main.findViewById(com.talleza.tong.R.id.main_bottom_bar), tabs);
        View badge = position < tabs.size() ? badge(tabs.get(position)) : null;
        return badge != null && badge.getVisibility() == View.VISIBLE;
    }

    /** The bar's tabs (the library's BottomNavigationTab views, not public) in their order. */
    private static void tabs(View view, java.util.List<View> tabs) {
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            if ("BottomNavigationTab".equals(c.getSimpleName())) {
                tabs.add(view);
                return;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tabs(((ViewGroup) view).getChildAt(i), tabs);
            }
        }
    }

    private static View badge(View view) {
        if ("BadgeTextView".equals(view.getClass().getSimpleName())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = badge(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the agreement screen's page shows the server's document (data "documents") of this key in this language ("zh", "en"). */
    public static boolean showsDocument(android.webkit.WebView page, String key, String language) {
        String html = StandInServer.state().data("documents").getAsJsonObject().getAsJsonObject(key).get(language).getAsString();
        return shadowOf(page).getLastLoadDataWithBaseURL() != null && html.equals(shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    /** The code in the last SMS the stand-in sent to this phone (with its area code, 0086...). */
    public static String smsCode(String phone) {
        assertNotNull("no SMS to " + phone, StandInServer.state().table("sms").get(phone));
        return StandInServer.state().table("sms").get(phone).get("code").getAsString();
    }
}
