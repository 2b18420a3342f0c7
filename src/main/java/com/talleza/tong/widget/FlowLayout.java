/*
 * Lays children out left to right and starts a new line when the next child plus its margins would
 * pass the width inside the padding. onMeasure builds the lines and their widths and heights in
 * the shared lists, and onLayout only reads them, so positions are valid only after a measure
 * pass. Each line is aligned left, centred or right by gravity, and setMaxLine caps how many lines
 * are built.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talleza.tong.Styleables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {
    /**
     * limitReached and lineCount are written by onMeasure; nothing in this class reads them.
     */
    private boolean limitReached;
    protected List<List<View>> lines = new ArrayList<>();
    protected List<Integer> lineHeights = new ArrayList<>();
    protected List<Integer> lineWidths = new ArrayList<>();
    protected List<View> currentLine = new ArrayList<>();
    /**
     * -1 left, 0 centre, 1 right, as the switch in onLayout uses them.
     */
    protected int gravity;
    /**
     * Zero or below means no line limit.
     */
    private int maxLine = -1;
    private int lineCount = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TagFlowLayout);
        gravity = a.getInt(1, -1);
        // Under a right-to-left locale left becomes right, and any other value, centre included,
        // becomes left.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            if (gravity == -1) {
                gravity = 1;
            } else {
                gravity = -1;
            }
        }
        a.recycle();
    }

    /**
     * get line count
     */
    public int getLineCount() {
        // With no visible children onMeasure still stores one empty line, so this returns 1 after
        // measuring.
        return lines.size();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int count = lines.size();
        int lineHeight, lineWidth;

        for (int i = 0; i < count; i++) {
            currentLine = lines.get(i);
            lineHeight = lineHeights.get(i);
            lineWidth = lineWidths.get(i);

            switch (gravity) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    left = width - lineWidth - getPaddingRight();
                    // Reverses a copy rather than the stored line, so repeated layouts don't keep
                    // flipping the order; the first child ends up rightmost.
                    currentLine = new ArrayList<>(currentLine);
                    Collections.reverse(currentLine);
                    break;
            }

            for (int j = 0; j < currentLine.size(); j++) {
                View child = currentLine.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // Line height already includes the tallest child's vertical margins.
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();

        int lineWidth = 0;
        int lineHeight = 0;

        int width2 = 0;
        int height2 = 0;
        int firstVisible = -1;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            if (firstVisible < 0) {
                firstVisible = i;
            }
            // Children are measured against the full parent spec; their margins are added to the
            // size afterwards.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //如果已经需要换行
            if (lineWidth + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                // With maxLine 2 the first wrap finds 0 stored lines and commits line one; the
                // second finds 1, so 1 + 1 >= 2 stops the loop, and the line in progress is stored
                // after the loop, giving two lines. Children after the stop belong to no line, so
                // onLayout does not place them.
                if (maxLine > 0 && lines.size() + 1 >= maxLine) {
                    limitReached = true;
                    lineCount = lines.size();
                    break;
                }
                // A first visible child too wide for any line gets a line of its own, committed at
                // once.
                if (i == firstVisible && width2 == 0 && lineWidth == 0 && height2 == 0 && lineHeight == 0) {
                    //满了（排除已经换行）记录当前行
                    width2 = childWidth;
                    lineWidth = childWidth;
                    height2 = childHeight;
                    lineHeight = childHeight;
                    currentLine.add(child);
                } else {//发生了换行
                    //记录当前行 最大宽度，高度累加
                    width2 = Math.max(width2, lineWidth);
                    height2 += lineHeight;
                }

                lineHeights.add(lineHeight);
                lineWidths.add(lineWidth);
                lines.add(currentLine);
                currentLine = new ArrayList<>();

                // Skips the normal add below, which would put this child into the next line as
                // well.
                if (i == firstVisible && width2 > 0 && height2 > 0) {
                    // the first child already fills its own line
                    lineWidth = 0;
                    lineHeight = 0;
                    continue;
                }
                lineWidth = 0;
                lineHeight = 0;
            }

            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            currentLine.add(child);
        }

        // The last line is never committed inside the loop, so it is stored here, even when empty.
        width2 = Math.max(lineWidth, width2);
        height2 += lineHeight;

        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lines.add(currentLine);

        lineCount = lines.size();//记录子视图行数

        int measuredWidth, measuredHeight;

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = width;
        } else {
            // Outside EXACTLY mode the size is the widest line and the summed line heights plus
            // padding, with no clamp to the spec size.
            measuredWidth = width2 + getPaddingLeft() + getPaddingRight();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = height;
        } else {
            measuredHeight = height2 + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        // requestLayout reruns onMeasure, which applies the new limit.
        requestLayout();
        invalidate();
    }
}
