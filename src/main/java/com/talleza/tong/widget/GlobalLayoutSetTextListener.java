/*
 * One-shot layout listener that, once the FoldTextView has laid out, removes itself and passes the
 * view's Layout and the buffer type to FoldTextView.translateTextFor.
 */
package com.talleza.tong.widget;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class GlobalLayoutSetTextListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TextView.BufferType bufferType;
    final FoldTextView view;
    
    GlobalLayoutSetTextListener(FoldTextView view, TextView.BufferType bufferType) {
        this.view = view;
        this.bufferType = bufferType;
    }
    
    public void onGlobalLayout() {
        // Removing itself first stops later layout passes from running the translation again.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FoldTextView.translateTextFor(this.view, this.view.getLayout(), this.bufferType);
    }
}
