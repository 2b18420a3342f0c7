/*
 * A compound view that inflates a layout of hour, minute and second TextViews with two dividers,
 * and starts a CountDownTicker on itself. The timer is created once, by whichever setCountDown
 * overload is called first; later calls leave the display and timer unchanged. The listener and
 * text views are package-visible fields.
 */
package com.talleza.view_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CountDownView extends LinearLayout {


    TextView hourView;
    TextView minView;
    TextView secView;
    CountDownFormatter listener;

    private TextView divider1, divider2;
    /**
     * Stays null until the first setCountDown; that null check is what blocks a second start.
     */
    private CountDownTicker timer;
    private Boolean running = false;


    public CountDownView(Context context) {
        super(context);
        inflateFields(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateFields(context);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateFields(context);
    }

    private void inflateFields(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.countdownlayout, this);
        hourView = findViewById(R.id.tv_hour);
        minView = findViewById(R.id.tv_min);
        secView = findViewById(R.id.tv_sec);
        divider1 = findViewById(R.id.tv_divider1);
        divider2 = findViewById(R.id.tv_divider2);
    }


    /**
     * Only the first setCountDown call takes effect, creating and starting the timer; later calls
     * are ignored once timer exists.
     */
    public void setCountDown(long hour, long min, long sec) {
        if (timer == null) {
            // The values are shown as given; passing min 90 displays "90".
            hourView.setText(hour + "");
            minView.setText(min + "");
            secView.setText(sec + "");
            // For example, 1 h, 2 min and 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms,
            // ticking every 1000 ms.
            long duration = hour * 60 * 60 * 1000 + min * 60 * 1000 + sec * 1000;
            timer = new CountDownTicker(this, duration, 1000);
            timer.start();
        }
    }

    public void setCountDown(long countDownInterval, long interval) {
        if (timer == null) {
            // Here countDownInterval is the total duration in ms. For 3,723,000 the display is 1
            // h, 3723000/60000 = 62 % 60 = 2 min, and 3723 % 60 = 3 s. Hours do not wrap, so
            // 90,000,000 ms shows 25.
            hourView.setText(countDownInterval / (60 * 60 * 1000) + "");
            minView.setText(countDownInterval / (60 * 1000) % 60 + "");
            secView.setText(countDownInterval / 1000 % 60 + "");
            // interval becomes the tick period instead of the fixed 1000 ms used by the other
            // overload.
            timer = new CountDownTicker(this, countDownInterval, interval);
            timer.start();
        }
    }

    public void setOnTimeChangeListener(CountDownFormatter countDownFormatter) {
        listener = countDownFormatter;
    }


    /**
     * TextView.setTextSize(float) takes sp units; the dividers are resized too, so they stay level
     * with the digits.
     */
    public void setTextSize(float size) {
        hourView.setTextSize(size);
        minView.setTextSize(size);
        secView.setTextSize(size);
        divider1.setTextSize(size);
        divider2.setTextSize(size);
    }
}
