/* Stand-in for KLineChart (com.github.fujianlian.klinechart.formatter.DateFormatter): writes a candle's time on
 * the chart's time axis as year-month-day. */
package com.github.fujianlian.klinechart.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public String format(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
