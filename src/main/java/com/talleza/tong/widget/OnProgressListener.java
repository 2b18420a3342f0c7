/*
 * Receives each progress update as a single float value.
 */
package com.talleza.tong.widget;

public interface OnProgressListener {

    void onProgress(float progress);
}
