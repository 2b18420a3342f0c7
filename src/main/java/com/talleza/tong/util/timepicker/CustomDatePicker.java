/*
 * Shows a bottom dialog with five NumberPicker columns (year, month, day, hour, minute) whose
 * ranges stay inside the start and end times given to the constructor. The selected Calendar holds
 * the current choice. show clamps the initial time into range. Each wheel change runs readPickers,
 * which copies the columns into selected and clamps it, then refreshPickers, which rebuilds every
 * column's range from selected. Confirming reads the wheels once more, formats the time and
 * reports it to whichever callback was set. The dialog is built on the first show and reused
 * afterwards.
 */
package com.talleza.tong.util.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择框，范围为 [startDate, endDate]，格式 yyyy-MM-dd HH:mm。
 * 可只选年月（showSpecificDay(false)），或不选时分（showSpecificTime(false)）。
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    public interface Callback {
        void onTimeSelected(long timestamp, String selectTime);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * One pattern with Locale.CHINA is used to parse the bounds and show's argument and to format
     * the result, so input and output don't depend on the device locale.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private ResultHandler handler;
    private Callback callback;
    private OnDismissListener dismissListener;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();

    private Dialog dialog;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private boolean showDay = true;
    private boolean showTime = true;
    /**
     * Applied through setWrapSelectorWheel on every range update. When it is true, each column
     * wraps from its maximum back to its minimum.
     */
    private boolean loop = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this(context, startDate, endDate);
        this.handler = handler;
    }

    public CustomDatePicker(Context context, Callback callback, String startDate, String endDate) {
        this(context, startDate, endDate);
        this.callback = callback;
    }

    /**
     * parse turns a bad or null bound into the current time, so that side of the range collapses
     * to now.
     */
    private CustomDatePicker(Context context, String startDate, String endDate) {
        this.context = context;
        start.setTimeInMillis(parse(startDate));
        end.setTimeInMillis(parse(endDate));
    }

    /**
     * This takes effect at the next refresh. The hidden hour and minute columns still feed their
     * current values into the result, which is formatted with HH:mm either way.
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    public void showSpecificDay(boolean show) {
        showDay = show;
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * @param time 初始选中的时间，格式 yyyy-MM-dd HH:mm，超出范围时取边界
     */
    public void show(String time) {
        // For a range of 2020-01-01 00:00 to 2020-12-31 23:59, a requested 2021-05-01 10:00
        // becomes the end time. An unparsable string becomes now and is then clamped the same way.
        long millis = Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), parse(time)));
        selected.setTimeInMillis(millis);
        // Later calls reuse the same dialog and pickers and only refresh their ranges and values.
        if (dialog == null) {
            buildDialog();
        }
        refreshPickers();
        dialog.show();
    }

    private void buildDialog() {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        // Cancel calls neither result callback, but the dismiss listener set below still fires.
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> confirm());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        yearPicker = addPicker(pickers);
        monthPicker = addPicker(pickers);
        dayPicker = addPicker(pickers);
        hourPicker = addPicker(pickers);
        minutePicker = addPicker(pickers);
        root.addView(pickers);

        // A single listener serves all five columns. Changing an earlier column can narrow or
        // widen the later ones, so every range is rebuilt after the value is stored.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            readPickers();
            refreshPickers();
        };
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        hourPicker.setOnValueChangedListener(listener);
        minutePicker.setOnValueChangedListener(listener);

        dialog.setContentView(root);
        // getWindow may return null, and in that case the dialog keeps its default placement and
        // size.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    private NumberPicker addPicker(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so values are chosen only by
        // scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void readPickers() {
        // The day is first set to 1 so the month's length is known before the real day is applied.
        // Otherwise a day of 31 in a shorter month would roll over into the next month. For
        // example, February 2021 with day 31 gives a maxDay of 28, so the result is 28 February.
        selected.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1, hourPicker.getValue(), minutePicker.getValue(), 0);
        int maxDay = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), maxDay));
        // Clamping again matters when an earlier column moves past a bound. For example, with the
        // range ending in June 2020, switching to 2020 while December is selected lands exactly on
        // the end time.
        long millis = Math.max(start.getTimeInMillis(), Math.min(end.getTimeInMillis(), selected.getTimeInMillis()));
        selected.setTimeInMillis(millis);
    }

    /**
     * 每一列的范围随前面各列的值和起止时间变化
     */
    private void refreshPickers() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        int day = selected.get(Calendar.DAY_OF_MONTH);
        int hour = selected.get(Calendar.HOUR_OF_DAY);
        // Each flag also requires all the earlier columns to sit on that bound. So the hour column
        // starts at the start hour only on the start day of the start month of the start year.
        boolean startYear = year == start.get(Calendar.YEAR), endYear = year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        boolean startDay = startMonth && day == start.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == end.get(Calendar.DAY_OF_MONTH);
        boolean startHour = startDay && hour == start.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == end.get(Calendar.HOUR_OF_DAY);

        setRange(yearPicker, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        setRange(monthPicker, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, month);
        // The day maximum comes from selected's own month length unless the end month pins it.
        setRange(dayPicker, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setRange(hourPicker, startDay ? start.get(Calendar.HOUR_OF_DAY) : 0, endDay ? end.get(Calendar.HOUR_OF_DAY) : 23, hour);
        setRange(minutePicker, startHour ? start.get(Calendar.MINUTE) : 0, endHour ? end.get(Calendar.MINUTE) : 59,
                selected.get(Calendar.MINUTE));

        dayPicker.setVisibility(showDay ? View.VISIBLE : View.GONE);
        hourPicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears any custom labels so the raw numbers show. It then raises max to min if they cross
     * and clamps the value into the final range.
     */
    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(loop);
    }

    private void confirm() {
        readPickers();
        String time = new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime());
        // Each constructor sets only one of handler and callback, so at most one of these two
        // calls runs.
        if (handler != null) {
            handler.handle(time);
        }
        if (callback != null) {
            callback.onTimeSelected(selected.getTimeInMillis(), time);
        }
        // Dismissing here also triggers the dismiss listener.
        dialog.dismiss();
    }

    /**
     * A ParseException or a null string yields the current time instead of an error. A date
     * without its time part, such as 2020-05-01, fails this pattern and also becomes now.
     */
    private static long parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }
}
