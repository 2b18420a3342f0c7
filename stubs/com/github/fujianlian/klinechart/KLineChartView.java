/* Stand-in for KLineChart (com.github.fujianlian.klinechart.KLineChartView): the candle chart plus loading: a
 * spinner while the first data or an older page is on its way, and a KChartRefreshListener asked for older
 * candles when the user scrolls back to the oldest one. Only the members the app calls. */
package com.github.fujianlian.klinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class KLineChartView extends BaseKLineChartView {

    /** Asked for candles older than the ones shown. */
    public interface KChartRefreshListener {
        void onLoadMoreBegin(KLineChartView chart);
    }

    private final Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF spinnerBounds = new RectF();
    private float spinnerAngle;
    private KChartRefreshListener refreshListener;
    private boolean loading;
    private boolean loadingMore;
    private boolean loadMoreEnd;

    public KLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        spinnerPaint.setColor(COLOR_TEXT);
    }

    public void setRefreshListener(KChartRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Shows the spinner until data arrives or loading is declared done. */
    public void justShowLoading() {
        loading = true;
        invalidate();
    }

    /** An older page has arrived: the chart may ask again. */
    public void refreshComplete() {
        loading = false;
        loadingMore = false;
        invalidate();
    }

    /** There are no older candles: the chart stops asking. */
    public void refreshEnd() {
        loadMoreEnd = true;
        refreshComplete();
    }

    /** There may be older candles again. */
    public void resetLoadMoreEnd() {
        loadMoreEnd = false;
    }

    @Override
    void onDataChanged() {
        if (count() > 0) {
            loading = false;
        }
        super.onDataChanged();
    }

    @Override
    void onScrolledToOldest() {
        if (refreshListener != null && !loadingMore && !loadMoreEnd) {
            loadingMore = true;
            invalidate();
            refreshListener.onLoadMoreBegin(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading && !loadingMore) {
            return;
        }
        // First load: in the middle. An older page: at the left, where it will appear.
        float radius = 12 * getResources().getDisplayMetrics().density;
        float cx = loading ? getWidth() / 2f : getPaddingLeft() + radius * 2;
        float cy = getHeight() / 2f;
        spinnerBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(spinnerBounds, spinnerAngle, 270, false, spinnerPaint);
        spinnerAngle = (spinnerAngle + 8) % 360;
        postInvalidateOnAnimation();
    }
}
