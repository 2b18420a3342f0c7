/* Stand-in for ViewPagerHelper (com.zhengsr.viewpagerlib.view.BannerViewPager): a banner pager that turns to the
 * next page every few seconds, back to the first after the last, and holds still while touched. */
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

public class BannerViewPager extends PageHelperViewPager {

    /**
     * The loop always runs here, every three seconds; the library's BannerViewPager lets XML
     * attributes set the loop time or turn looping off.
     */
    private static final long LOOP_TIME = 3000;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                int next = (getCurrentItem() + 1) % count;
                setCurrentItem(next, next != 0);
            }
            postDelayed(this, LOOP_TIME);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPageListener(PageBean bean, @LayoutRes int layoutId, PageHelperListener listener) {
        super.setPageListener(bean, layoutId, listener);
        startLoop();
    }

    private void startLoop() {
        removeCallbacks(turnPage);
        if (isAttachedToWindow()) {
            postDelayed(turnPage, LOOP_TIME);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
