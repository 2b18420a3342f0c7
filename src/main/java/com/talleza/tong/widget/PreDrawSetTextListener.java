/*
 * One-shot pre-draw listener that delays formatting text on a FoldTextView until just before its
 * first draw. It sets hasPreDrawn before calling FoldTextView.formatTextFor.
 */
package com.talleza.tong.widget;

import android.view.ViewTreeObserver;
import android.widget.TextView;

class PreDrawSetTextListener implements ViewTreeObserver.OnPreDrawListener {
    final CharSequence text;
    final TextView.BufferType bufferType;
    final FoldTextView view;
    
    PreDrawSetTextListener(FoldTextView view, CharSequence text, TextView.BufferType bufferType) {
        this.view = view;
        this.text = text;
        this.bufferType = bufferType;
    }
    
    public boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.view.hasPreDrawn = true;
        FoldTextView.formatTextFor(this.view, this.text, this.bufferType);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
