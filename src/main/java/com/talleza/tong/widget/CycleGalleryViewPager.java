/*
 * Shows PagerAdapter pages side by side, each narrowFactor of the content width, with the current
 * page centered and its neighbors peeking in at the sides. Scroll position and page index are tied
 * by scrollX = item × pageWidth: onLayout places page 0 centered at scrollX 0 and each later page
 * one pageWidth further right. populate keeps only the pages near currentItem alive and links each
 * child view to its adapter position through LayoutParams. Dragging and flinging snap to a page
 * through setCurrentItem, and a Timer started by startAutoScroll drives autoplay. transformPages
 * rescales every page after each layout and scroll.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

/**
 * 循环画廊：每页宽度为视图宽度 × narrowFactor，当前页居中，左右露出相邻页的一部分（缩小显示）；
 * 可左右滑动，设置 playDelay 后自动轮播（到最后一页回到第一页）。页面由 PagerAdapter 提供。
 */
public class CycleGalleryViewPager extends ViewGroup {

    /**
     * Two pages on each side of the current one are kept, so at most five pages exist at once.
     */
    private static final int OFFSCREEN_PAGES = 2;
    private static final int SCROLL_DURATION = 600;
    private static final float SIDE_SCALE = 0.9f;

    PagerAdapter adapter;
    int currentItem;
    /**
     * AutoScrollHandler is created in the constructor.
     */
    Handler handler;

    private final ArrayList<PageItemInfo> items = new ArrayList<>();
    private final ArrayList<View> drawingOrder = new ArrayList<>();
    private final ChildViewComparator childComparator = new ChildViewComparator();
    private final ItemComparator itemComparator = new ItemComparator();
    private final CycleGalleryDataObserver dataObserver = new CycleGalleryDataObserver(this);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private PageTransformer pageTransformer;
    private float narrowFactor = 1f;
    /**
     * Delay in milliseconds; zero or less means no autoplay.
     */
    private int playDelay;
    private Timer timer;
    /**
     * 0 is idle, 1 is dragging and 2 is settling after a smooth scroll. computeScroll relies on 2
     * to learn that a smooth scroll has just ended.
     */
    private int scrollState;
    private float downX, downY, lastX;
    private boolean dragging;

    public CycleGalleryViewPager(Context context) {
        this(context, null);
    }

    public CycleGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drawing stays on, and the child drawing order is taken from getChildDrawingOrder.
        setWillNotDraw(false);
        setChildrenDrawingOrderEnabled(true);
        scroller = new Scroller(context, new QuintEaseOutInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        handler = new AutoScrollHandler(this);
        // Scale falls linearly from 1 at the center to SIDE_SCALE at one page away and stays
        // there. Position 0 gives 1, 0.5 gives 0.95, and 1 or 2 give 0.9.
        pageTransformer = (view, position) -> {
            // 离中间越远缩得越小，相邻页为 SIDE_SCALE
            float scale = 1 - (1 - SIDE_SCALE) * Math.min(1f, Math.abs(position));
            view.setScaleX(scale);
            view.setScaleY(scale);
        };
        ViewCompat.setAccessibilityDelegate(this, new CycleGalleryAccessibilityDelegate(this));
        ViewCompat.setOnApplyWindowInsetsListener(this, new CycleGalleryInsetsListener(this));
    }

    public void setAdapter(PagerAdapter newAdapter) {
        // The old pages are destroyed inside a startUpdate/finishUpdate pair, as the PagerAdapter
        // protocol requires, before the new adapter is attached.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
            adapter.startUpdate(this);
            for (PageItemInfo info : items) {
                adapter.destroyItem(this, info.position, info.object);
            }
            adapter.finishUpdate(this);
            items.clear();
            removeAllViews();
        }
        adapter = newAdapter;
        // A new adapter always starts at item 0 with the scroll reset.
        currentItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            populate();
        }
    }

    /**
     * @param factor 每页宽度占视图宽度的比例（0-1]
     */
    public void setNarrowFactor(float factor) {
        // The factor is clamped to [0.1, 1]: 1.5 becomes 1 and 0.05 becomes 0.1.
        narrowFactor = Math.max(0.1f, Math.min(1f, factor));
        requestLayout();
    }

    /**
     * 自动轮播间隔（毫秒），<=0 不轮播
     */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        startAutoScroll();
    }

    public void startAutoScroll() {
        // Cancelling first ensures that at most one timer runs, however often this is called.
        stopAutoScroll();
        if (playDelay > 0) {
            timer = new Timer();
            // The first tick comes after one full delay and repeats at that delay. Timer runs its
            // tasks on its own background thread.
            timer.schedule(new AutoScrollTask(this), playDelay, playDelay);
        }
    }

    public void stopAutoScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Scrolling is smooth only when the view has a width and the target is exactly one page
        // away. Bigger jumps happen instantly.
        setCurrentItem(item, getWidth() > 0 && Math.abs(item - currentItem) == 1);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Out-of-range items are clamped. With 5 pages, 7 becomes 4 and -1 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        currentItem = item;
        // Populating before scrolling makes sure the target page exists before it scrolls into
        // view.
        populate();
        // With pageWidth 800, item 3 means scrollX 2400.
        int targetX = item * pageWidth();
        if (smoothScroll) {
            setScrollState(2);
            scroller.startScroll(getScrollX(), 0, targetX - getScrollX(), 0, SCROLL_DURATION);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            scroller.abortAnimation();
            scrollTo(targetX, 0);
            setScrollState(0);
        }
    }

    void setScrollState(int state) {
        scrollState = state;
    }

    /**
     * 数据变化后按新的数量重建页面
     */
    void dataSetChanged() {
        if (adapter == null) {
            return;
        }
        adapter.startUpdate(this);
        for (PageItemInfo info : items) {
            adapter.destroyItem(this, info.position, info.object);
        }
        adapter.finishUpdate(this);
        items.clear();
        removeAllViews();
        // The current item is kept within the new count. If the count drops to 2 while on item 4,
        // it becomes 1. A count of 0 gives max(0, -1), which is 0.
        currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
        scrollTo(currentItem * pageWidth(), 0);
        post(new AutoScrollRunnable(this));
    }

    /**
     * 创建当前页前后 OFFSCREEN_PAGES 页，销毁其余的
     */
    void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // The window is clamped to the adapter's range. With 10 pages, current 0 keeps 0–2 and
        // current 5 keeps 3–7. A count of 0 makes end -1, so nothing is created and every page is
        // destroyed.
        int start = Math.max(0, currentItem - OFFSCREEN_PAGES);
        int end = Math.min(count - 1, currentItem + OFFSCREEN_PAGES);
        adapter.startUpdate(this);
        // Iterating backwards lets items.remove(i) run without skipping the next entry.
        for (int i = items.size() - 1; i >= 0; i--) {
            PageItemInfo info = items.get(i);
            if (info.position < start || info.position > end) {
                adapter.destroyItem(this, info.position, info.object);
                items.remove(i);
            }
        }
        for (int position = start; position <= end; position++) {
            if (findItem(position) == null) {
                PageItemInfo info = new PageItemInfo();
                info.position = position;
                info.widthFactor = narrowFactor;
                info.object = adapter.instantiateItem(this, position);
                items.add(info);
            }
        }
        Collections.sort(items, itemComparator);
        PageItemInfo current = findItem(currentItem);
        adapter.setPrimaryItem(this, currentItem, current == null ? null : current.object);
        adapter.finishUpdate(this);

        // Each child is matched to its page object with isViewFromObject and gets that page's
        // position, which onLayout and transformPages use. Decor children are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                continue;
            }
            for (PageItemInfo info : items) {
                if (adapter.isViewFromObject(child, info.object)) {
                    lp.position = info.position;
                    info.offset = info.position * narrowFactor;
                    break;
                }
            }
        }
        requestLayout();
    }

    private PageItemInfo findItem(int position) {
        for (PageItemInfo info : items) {
            if (info.position == position) {
                return info;
            }
        }
        return null;
    }

    private int pageWidth() {
        // The content width times narrowFactor, truncated. With width 1000, no padding and a
        // factor of 0.8, the result is 800.
        return (int) ((getWidth() - getPaddingLeft() - getPaddingRight()) * narrowFactor);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null) {
            return false;
        }
        // A negative direction asks about scrolling left, which is possible when not on the first
        // page. A positive one asks about the right, possible when not on the last.
        return direction < 0 ? currentItem > 0 : currentItem < adapter.getCount() - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int pageWidth = (int) ((width - getPaddingLeft() - getPaddingRight()) * narrowFactor);
        int pageHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is measured exactly one page wide and the full content height.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pageWidth = pageWidth();
        // page 0 is centered at scrollX 0. With width 1000 and pageWidth 800, firstLeft is 100 and
        // page 2 starts at 1700.
        int firstLeft = getPaddingLeft() + ((r - l - getPaddingLeft() - getPaddingRight()) - pageWidth) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = firstLeft + lp.position * pageWidth;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // After a size change the scroll snaps back to the current page, but not while an
        // animation is still running.
        if (changed && scroller.isFinished()) {
            scrollTo(currentItem * pageWidth, 0);
        }
        transformPages();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        transformPages();
    }

    private void transformPages() {
        int pageWidth = pageWidth();
        if (pageTransformer == null || pageWidth <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!lp.isDecor) {
                // A child's position counts pages from the view center. With scrollX 2400 and
                // pageWidth 800, page 3 gets 0, page 2 gets -1 and page 4 gets 1.
                pageTransformer.transformPage(child, (float) (lp.position * pageWidth - getScrollX()) / pageWidth);
            }
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // 按位置排序，当前页最后画（在最上面）
        drawingOrder.clear();
        for (int k = 0; k < childCount; k++) {
            drawingOrder.add(getChildAt(k));
        }
        Collections.sort(drawingOrder, childComparator);
        View current = null;
        for (View view : drawingOrder) {
            if (((LayoutParams) view.getLayoutParams()).position == currentItem) {
                current = view;
            }
        }
        // The current page is moved to the end, so it is drawn last and overlaps its shrunken
        // neighbors.
        if (current != null) {
            drawingOrder.remove(current);
            drawingOrder.add(current);
        }
        // The whole order is rebuilt on every call and mapped back to a child index.
        return indexOfChild(drawingOrder.get(i));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (scrollState == 2) {
            setScrollState(0);
            populate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // The gesture is taken only when horizontal travel passes the touch slop and
                // exceeds vertical travel, so vertical scrolling still reaches parents.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    scroller.abortAnimation();
                    stopAutoScroll();
                    setScrollState(1);
                    lastX = ev.getX();
                    // From here on the parent is asked not to steal the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                stopAutoScroll();
                lastX = ev.getX();
                setScrollState(1);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging is clamped between page 0 and the last page. With 5 pages of 800,
                // scrollX stays within 0–3200.
                int maxX = (adapter.getCount() - 1) * pageWidth();
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, maxX)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The width is floored at 1 to avoid dividing by zero before layout. Without a
                // fling, the drag snaps to the nearest page: scrollX 1300 at 800 rounds 1.625 up
                // to page 2.
                int pageWidth = Math.max(1, pageWidth());
                int target = Math.round((float) getScrollX() / pageWidth);
                if (Math.abs(velocity) > minimumVelocity) {
                    // A fast fling moves one page from currentItem, forward when the finger moved
                    // left (negative velocity). setCurrentItem clamps the result at either end.
                    target = velocity < 0 ? currentItem + 1 : currentItem - 1;
                }
                setCurrentItem(target, true);
                dragging = false;
                // Autoplay resumes after each release, because both drag paths stopped it.
                startAutoScroll();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer lives only while the view is attached, so a detached view leaves no timer
        // running.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Every child gets fresh LayoutParams and any params passed in are discarded. Position
        // starts at 0 and isDecor at false until populate sets the position.
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = currentItem;
        // The adapter state is saved only when an adapter is present; otherwise only the position
        // is kept.
        if (adapter != null) {
            state.adapterState = adapter.saveState();
        }
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // The restored state is used only when an adapter is already attached; otherwise it is
        // ignored.
        if (adapter != null) {
            adapter.restoreState(saved.adapterState, saved.loader);
            setCurrentItem(saved.position, false);
        }
    }

    /**
     * 页面的布局参数：position 为页面在适配器中的位置；isDecor 的子视图不是页面
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public boolean isDecor;
        int position;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }
    }

    public static class SavedState extends AbsSavedState {
        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Without a loader the class's own loader is used to read the adapter state.
            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            // Fields are read in the same order writeToParcel writes them, position first and
            // adapterState second, so the two methods must change together.
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
    }
}
