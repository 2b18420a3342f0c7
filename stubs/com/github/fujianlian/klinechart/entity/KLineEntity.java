/* Stand-in for KLineChart, customised (com.github.fujianlian.klinechart.entity.KLineEntity): one candle as the
 * server sends it (t time, o/h/l/c prices, v volume, s time text) plus the moving averages the app works out. */
package com.github.fujianlian.klinechart.entity;

public class KLineEntity {
    public long t;
    public String o;
    public String h;
    public String l;
    public String c;
    public String v;
    public String s;

    public String MA5Price;
    public String MA10Price;
    public String MA20Price;
    public String MA30Price;
    public String MA60Price;
    public String MA5Volume;
    public String MA10Volume;
    public String MA30Volume;

    public long getT() {
        return t;
    }

    public String getO() {
        return o;
    }

    public String getH() {
        return h;
    }

    public String getL() {
        return l;
    }

    public String getC() {
        return c;
    }

    public String getS() {
        return s;
    }

    public String getClosePrice() {
        return c;
    }

    public String getVolume() {
        return v;
    }
}
