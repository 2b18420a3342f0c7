/*
 * Single-method callback that hands back one String result through onResult.
 */
package com.talleza.tong.mvp.views.market.fragments;

public interface ResultCallback {
    void onResult(String value);
}
