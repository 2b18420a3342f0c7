/* Stand-in for ViewPagerHelper (com.zhengsr.viewpagerlib.indicator): the part TransIndicator and ZoomIndicator
 * share: one dot per page, drawn in a row, following a ViewPager. */
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhengsr.viewpagerlib.bean.PageBean;

abstract class DotIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float radius;
    final float gap;
    int count;
    int position;
    float offset;
    private ViewPager viewPager;

    DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot radius and gap are fixed here from screen density, and the attributes are only
        // handed to LinearLayout; the library's dot indicators read their sizes and spacing from
        // their own XML attributes.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 8 * density;
        setWillNotDraw(false);
    }

    /** Shows one dot per page of bean and follows viewPager. */
    public void addPagerData(PageBean bean, ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        count = bean.datas == null ? 0 : bean.datas.size();
        position = 0;
        offset = 0;
        viewPager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * gap + radius * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** x of the centre of dot i, the row centred in the view. */
    float dotX(float i) {
        float rowWidth = count * radius * 2 + Math.max(0, count - 1) * gap;
        return (getWidth() - rowWidth) / 2 + radius + i * (radius * 2 + gap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count > 1) {
            drawDots(canvas, getHeight() / 2f);
        }
    }

    abstract void drawDots(Canvas canvas, float cy);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = count == 0 ? 0 : position % count;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
