/* Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout.SmartRefreshLayout): a layout holding its
 * content that is pulled down to refresh and pulled up (or scrolled to the end) to load more, shows a spinner in the
 * gap while busy, and calls OnRefreshListener / OnLoadMoreListener. Only the members the app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private int state = STATE_NONE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean noMoreData;
    private boolean enableOverScrollDrag = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private final float triggerDistance;
    private final float maxDistance;
    private float downX;
    private float downY;
    private int dragDirection;
    private float offset;
    private ValueAnimator animator;

    private final Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF spinnerBounds = new RectF();
    private float spinnerAngle;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Scrolling a filled list to its end loads more, as a pull-up would.
            View list = findList(SmartRefreshLayout.this);
            if (state == STATE_NONE && loadMoreListener != null && canLoadMore() && isShown() && list != null
                    && list.canScrollVertically(-1) && !list.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * density;
        maxDistance = 150 * density;
        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setStrokeWidth(3 * density);
        spinnerPaint.setColor(Color.GRAY);
        setWillNotDraw(false);
    }

    // ---- RefreshLayout ----

    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.manualLoadMore = true;
        this.enableLoadMore = enabled;
        return this;
    }

    /** Off: the layout takes no pull gesture at all, so the content keeps every drag. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        this.enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        this.enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Setting a listener turns load-more on, unless setEnableLoadMore was called before. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        // Unlike the library, which turns load-more on here only for a non-null listener, this
        // stub also turns it on when the listener is null, as long as setEnableLoadMore was never
        // called.
        this.enableLoadMore = enableLoadMore || !manualLoadMore;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_REFRESHING) {
                    state = STATE_NONE;
                    animateTo(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_LOADING) {
                    state = STATE_NONE;
                    animateTo(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    /**
     * The success flag is ignored here, so loading always ends as a success; in the library, false
     * shows a failed-load footer instead.
     */
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0);
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(0);
        noMoreData = true;
        return this;
    }

    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    public boolean autoLoadMore() {
        if (state != STATE_NONE || !canLoadMore()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    // ---- pulling ----

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        animateTo(triggerDistance);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        animateTo(-triggerDistance);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Decides, once the finger has moved past the slop, whether this drag pulls the layout. */
    private boolean startDragIfPulling(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // With enableOverScrollDrag off, this stub refuses every pull, refresh and load-more
        // included. In the library that flag only governs the extra over-scroll drag, and pulling
        // to refresh still works while it is off, which is its default.
        if (state != STATE_NONE || !enableOverScrollDrag || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && enableRefresh && !canScroll(this, -1, ev.getX(), ev.getY())) {
            dragDirection = 1;
        } else if (dy < 0 && canLoadMore() && !canScroll(this, 1, ev.getX(), ev.getY())
                && (enableLoadMoreWhenContentNotFull || canScroll(this, -1, ev.getX(), ev.getY()))) {
            dragDirection = -1;
        } else {
            return false;
        }
        downY = ev.getY() - dragDirection * touchSlop;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || startDragIfPulling(ev);
            default:
                return dragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDragIfPulling(ev)) {
                    return true;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                float pulled = (ev.getY() - downY) * 0.5f;
                pulled = dragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled);
                setOffset(Math.max(-maxDistance, Math.min(maxDistance, pulled)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection > 0 && offset >= triggerDistance) {
                    startRefresh();
                } else if (dragDirection < 0 && -offset >= triggerDistance) {
                    startLoadMore();
                } else if (dragDirection != 0) {
                    animateTo(0);
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /** Whether a view under (x, y), this one or a descendant, can still scroll that way. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first list (RecyclerView-like scrolling container or AbsListView) inside the content. */
    private static View findList(ViewGroup root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            queue.add(root.getChildAt(i));
        }
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof AbsListView || view instanceof android.support.v4.view.ScrollingView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        invalidate();
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // This stub draws only a grey arc in the gap the pull opens, whereas the library places a
        // header or footer view there.
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        // The spinner sits in the middle of the gap the pull opened, above or below the content.
        float radius = Math.min(triggerDistance / 4, Math.abs(offset) / 3);
        float cx = getWidth() / 2f;
        float cy = offset > 0 ? offset / 2 : getHeight() + offset / 2;
        spinnerBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = state == STATE_NONE ? 300 * Math.min(1f, Math.abs(offset) / triggerDistance) : 270;
        canvas.drawArc(spinnerBounds, spinnerAngle, sweep, false, spinnerPaint);
        if (state != STATE_NONE) {
            spinnerAngle = (spinnerAngle + 8) % 360;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
