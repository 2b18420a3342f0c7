package com.talleza.tong.mvp.model.crowd;

/**
 * One release period of a DTO project: type 1 daily, 2 monthly; the period and the share (a fraction) released.
 */
public class ReleaseRulesBean {
    private int type;
    private String begin;
    private String end;
    private double rate;

    public int getType() {
        return type;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public double getRate() {
        return rate;
    }
}
