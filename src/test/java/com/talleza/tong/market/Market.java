package com.talleza.tong.market;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the market tests share: the screens they open, the server's market records, the user's drag. */
final class Market {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Market() {
    }

    /** The screen started with the intent, as the app starts it. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller;
    }

    /** Pauses the screens the test opened, as leaving them does: their refresh timers stop. */
    static void leaveAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause();
        }
        OPEN.clear();
    }

    /** The price of the pair's latest trade on the server. */
    static BigDecimal lastPrice(String pair) {
        JsonObject last = null;
        for (JsonObject trade : StandInServer.state().table("market_trades").values()) {
            if (trade.get("pair").getAsString().equals(pair) && (last == null
                    || trade.get("id").getAsLong() > last.get("id").getAsLong())) {
                last = trade;
            }
        }
        return last.get("price").getAsBigDecimal();
    }

    /** The best open price on the server: the lowest of the pair's sells or the highest of its buys. */
    static BigDecimal best(String pair, String side) {
        BigDecimal best = null;
        for (JsonObject offer : StandInServer.state().table("market_offers").values()) {
            if (offer.get("pair").getAsString().equals(pair) && offer.get("side").getAsString().equals(side)) {
                BigDecimal price = offer.get("price").getAsBigDecimal();
                if (best == null || ("sell".equals(side) ? price.compareTo(best) < 0 : price.compareTo(best) > 0)) {
                    best = price;
                }
            }
        }
        return best;
    }

    static boolean favourite(int user, String pair) {
        return StandInServer.state().table("market_collects").containsKey(user + "#" + pair);
    }

    /** The candles the screen hands its chart (its field klineData or dataList). */
    static List<?> candles(Activity activity, String field) {
        try {
            Field f = activity.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (List<?>) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger put down on the view and moved right by dx in steps of 50 px, then lifted. */
    static void dragRight(View view, int dx) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float x = 10;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int moved = 0; moved < dx; moved += 50) {
            x += 50;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + moved + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + dx + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    static BigDecimal balance(int user, String asset) {
        return StandInServer.state().balance(user, "market", asset);
    }
}
