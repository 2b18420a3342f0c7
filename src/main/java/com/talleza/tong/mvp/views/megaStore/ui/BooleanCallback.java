/*
 * Callback that hands a single boolean result back to its caller.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

public interface BooleanCallback {

    void onResult(boolean result);
}
