/* Stand-in for KLineChart (com.github.fujianlian.klinechart.draw.Status): what the main chart draws over the
 * prices: the moving-average lines or nothing. */
package com.github.fujianlian.klinechart.draw;

public enum Status {
    MA, NONE
}
