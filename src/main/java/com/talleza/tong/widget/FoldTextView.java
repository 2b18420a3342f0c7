/*
 * Shows text folded to three lines with a coloured expand tip, or in full with a coloured fold
 * tip, and switches between the two on click. Before the first draw, setText shows the raw text
 * and passes the text and buffer type to a pre-draw listener. After that, setText calls formatText
 * directly. formatText stores the original text and buffer type, then sets the raw text to get a
 * layout. translateText, run at once or from a global-layout listener when there is no layout yet,
 * counts the lines and rebuilds the displayed text. onClick flips expanded and runs formatText
 * again on the stored text.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;

/**
 * 可折叠文本：超过 3 行时只显示 3 行，末尾加“…展开”；点击展开全文，末尾加“收起”
 */
public class FoldTextView extends TextView implements View.OnClickListener {

    private static final int SHOW_MAX_LINE = 3;
    private static final String ELLIPSIS = "…";
    private static final int TIP_COLOR = Color.parseColor("#2078F4");

    /**
     * Package-visible so code elsewhere in the package can set it; this class only reads it to
     * choose between deferring and formatting at once.
     */
    boolean hasPreDrawn;
    /**
     * False while the TextView super constructor runs, which can call setText before expandTip and
     * foldTip are assigned; that early call passes the text straight through.
     */
    private boolean initialized;
    private boolean expanded;
    private boolean overMaxLine;
    private CharSequence originalText;
    private BufferType bufferType = BufferType.NORMAL;
    private final String expandTip;
    private final String foldTip;

    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        expandTip = context.getString(R.string.fold_text_expand);
        foldTip = context.getString(R.string.fold_text_fold);
        initialized = true;
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!initialized || TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        // Any newly set text starts folded, whatever state the previous text was in.
        expanded = false;
        if (!hasPreDrawn) {
            // 首次绘制前宽度未定，等绘制前再折叠
            super.setText(text, type);
            getViewTreeObserver().addOnPreDrawListener(new PreDrawSetTextListener(this, text, type));
        } else {
            formatText(text, type);
        }
    }

    /**
     * Package-level entry points into the private formatText and translateText.
     */
    static void formatTextFor(FoldTextView view, CharSequence text, BufferType type) {
        view.formatText(text, type);
    }

    static void translateTextFor(FoldTextView view, Layout layout, BufferType type) {
        view.translateText(layout, type);
    }

    private void formatText(CharSequence text, BufferType type) {
        originalText = text;
        bufferType = type;
        super.setText(text, type);
        Layout layout = getLayout();
        if (layout == null) {
            getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutSetTextListener(this, type));
        } else {
            translateText(layout, type);
        }
    }

    private void translateText(Layout layout, BufferType type) {
        if (layout == null || originalText == null) {
            return;
        }
        // Line count of the raw text at the current width decides folding; with three lines or
        // fewer overMaxLine stays false, so onClick ignores taps.
        overMaxLine = layout.getLineCount() > SHOW_MAX_LINE;
        if (!overMaxLine) {
            super.setText(originalText, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String tip;
        if (expanded) {
            builder.append(originalText).append(' ');
            tip = foldTip;
        } else {
            int end = layout.getLineEnd(SHOW_MAX_LINE - 1);
            // 给“…展开”留出位置
            int cut = Math.max(0, end - ELLIPSIS.length() - expandTip.length() - 1);
            // Example: if the third line ends at offset 90 and expandTip is two characters, cut =
            // 90 - 1 - 2 - 1 = 86, leaving room for the ellipsis, the tip and one spare character;
            // Math.max keeps cut at zero for very short text.
            CharSequence shown = originalText.subSequence(0, cut);
            // A trailing newline is dropped so the ellipsis and tip stay on the last shown line
            // instead of starting a new one.
            if (shown.length() > 0 && shown.charAt(shown.length() - 1) == '\n') {
                shown = shown.subSequence(0, shown.length() - 1);
            }
            builder.append(shown).append(ELLIPSIS);
            tip = expandTip;
        }
        int start = builder.length();
        builder.append(tip);
        // Only the tip characters are coloured; the span starts where the body plus ellipsis or
        // trailing space ends.
        builder.setSpan(new ForegroundColorSpan(TIP_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(builder, type);
    }

    @Override
    public void onClick(View v) {
        if (!overMaxLine) {
            return;
        }
        expanded = !expanded;
        // Formats again from the stored original text, not from the folded text now on screen.
        formatText(originalText, bufferType);
    }
}
