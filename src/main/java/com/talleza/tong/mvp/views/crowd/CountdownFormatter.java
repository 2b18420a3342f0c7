/*
 * Turns a millisecond span into a zero-padded "HH:MM:SS" string, optionally led by a "DDd:" day
 * field, by reusing one static buffer that each call empties first.
 */
package com.talleza.tong.mvp.views.crowd;

public class CountdownFormatter {
  /**
   * This buffer is shared by every call and cleared at the start of format, so each call returns a
   * separate String copy.
   */
  private static StringBuffer buffer = new StringBuffer();

  public static String format(long diff, boolean withDays) {
    buffer.setLength(0);

    int ss = 1000;
    int mi  = ss * 60;
    int hh  = mi * 60;
    int dd  = hh * 24;

    // For example, 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second, giving
    // "01d:01:01:01" with days or "25:01:01" without.
    Long day = diff / dd;
    Long hour = (diff - day * dd) / hh;
    Long minute = (diff - day * dd - hour * hh) / mi;
    Long second = (diff - day * dd - hour * hh - minute * mi) / ss;

    if (withDays) {
      if (day > 0) {
        if (day < 10) {
          buffer.append("0");
        }
        buffer.append(day + "d:");
      }
    } else {
      // When without days, treat hours as total hour count.
      hour = diff / hh;
    }

    // A negative field matches neither this branch nor the zero branch and appends nothing, and
    // hours of 100 or more print every digit.
    if (hour > 0) {
      if (hour < 10) {
        buffer.append("0");
      }
      buffer.append(hour + ":");
    }
    if (0 == hour) {
      buffer.append("00:");
    }

    if (minute > 0) {
      if (minute < 10) {
        buffer.append("0");
      }
      buffer.append(minute + ":");
    }
    if (0 == minute) {
      buffer.append("00:");
    }

    if (second > 0) {
      if (second < 10) {
        buffer.append("0");
      }
      buffer.append(second);
    }
    if (0 == second) {
      buffer.append("00");
    }

    return buffer.toString();
  }
}
