/*
 * No-argument tick callback; how often it fires is up to the caller.
 */
package com.talleza.tong.widget;

/**
 * 滴答监听器.
 */
public interface OnTickListener {
    void onTick();
}
