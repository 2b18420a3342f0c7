/* Stand-in for KLineChart (com.github.fujianlian.klinechart.BaseKLineChartView): draws the adapter's candles on its
 * Canvas: a price chart (candles, or a close-price line, with optional moving averages) over a volume chart, with
 * price and time labels; it scrolls and zooms by touch, and a long press selects a candle. Only the members the app
 * calls. */
package com.github.fujianlian.klinechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.entity.KLineEntity;
import com.github.fujianlian.klinechart.formatter.DateFormatter;

import java.math.BigDecimal;
import java.util.Date;

public class BaseKLineChartView extends View {

    /** Told when a long press selects a candle, and when the selection goes away. */
    public interface OnSelectedChangedListener {
        void onSelectedChanged(BaseKLineChartView view, Object point, int index);

        void onSelectedDisappear();
    }

    static final int COLOR_UP = 0xFF03C087;
    static final int COLOR_DOWN = 0xFFFF5442;
    static final int COLOR_TEXT = 0xFF8C9AA9;
    static final int COLOR_GRID = 0x33888888;
    static final int[] COLOR_MA = {0xFFF6DC93, 0xFF61D1C0, 0xFFCB92FE, 0xFF6495ED};

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    KLineChartAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }
    };
    private DateFormatter dateTimeFormatter = new DateFormatter();
    private OnSelectedChangedListener selectedListener;
    private boolean mainDrawLine;
    private Status status = Status.MA;
    private boolean scrollEnable = true;
    private boolean scaleEnable = true;

    /** Candle slot width in px before zoom. */
    private final float pointWidth;
    private float scale = 1f;
    /** How far the view is scrolled back from the newest candle, in px. */
    float scrollOffset;
    private int selectedIndex = -1;
    private float animationFraction = 1f;

    public BaseKLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        pointWidth = 8 * density;
        paint.setTextSize(10 * density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (selectedIndex >= 0) {
                    select(e2.getX());
                } else if (scrollEnable) {
                    scrollBy(-distanceX);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                select(e.getX());
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleEnable) {
                    scale = Math.max(0.5f, Math.min(3f, scale * detector.getScaleFactor()));
                    scrollBy(0);
                }
                return true;
            }
        });
    }

    public void setAdapter(KLineChartAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        onDataChanged();
    }

    void onDataChanged() {
        if (selectedIndex >= count()) {
            selectedIndex = -1;
        }
        scrollBy(0);
        invalidate();
    }

    public void setDateTimeFormatter(DateFormatter dateTimeFormatter) {
        this.dateTimeFormatter = dateTimeFormatter;
        invalidate();
    }

    /** true draws the close prices as one line (time sharing) instead of candles. */
    public void setMainDrawLine(boolean mainDrawLine) {
        this.mainDrawLine = mainDrawLine;
        invalidate();
    }

    public void changeMainDrawType(Status status) {
        this.status = status;
        invalidate();
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnable = scaleEnable;
    }

    public void setOnSelectedChangedListener(OnSelectedChangedListener listener) {
        this.selectedListener = listener;
    }

    /** Drops the selected candle without telling the listener. */
    public void hideSelectData() {
        selectedIndex = -1;
        invalidate();
    }

    /** Drops the selected candle and tells the listener at once. */
    public void onSelectedDisappearNow() {
        selectedIndex = -1;
        invalidate();
        if (selectedListener != null) {
            selectedListener.onSelectedDisappear();
        }
    }

    /** Draws the chart in, growing from the bottom. */
    public void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && selectedIndex >= 0) {
            onSelectedDisappearNow();
        }
        return true;
    }

    private void select(float x) {
        int index = indexAt(x);
        if (index < 0) {
            return;
        }
        if (index != selectedIndex) {
            selectedIndex = index;
            invalidate();
            if (selectedListener != null) {
                selectedListener.onSelectedChanged(this, adapter.getItem(index), index);
            }
        }
    }

    private void scrollBy(float dx) {
        float max = Math.max(0, count() * slot() - chartWidth());
        scrollOffset = Math.max(0, Math.min(max, scrollOffset + dx));
        invalidate();
        if (scrollOffset >= max && max > 0 && dx > 0) {
            onScrolledToOldest();
        }
    }

    /** Called when a scroll reaches the oldest candle. */
    void onScrolledToOldest() {
    }

    // ---- geometry ----

    int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private float slot() {
        return pointWidth * scale;
    }

    private float chartWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** x of the centre of candle i; the newest sits at the right edge when not scrolled. */
    private float xOf(int i) {
        return getPaddingLeft() + chartWidth() - (count() - i - 0.5f) * slot() + scrollOffset;
    }

    private int indexAt(float x) {
        int n = count();
        if (n == 0) {
            return -1;
        }
        int index = Math.round(n - 0.5f - (getPaddingLeft() + chartWidth() + scrollOffset - x) / slot());
        return Math.max(0, Math.min(n - 1, index));
    }

    private static float value(String text) {
        if (text == null || text.isEmpty()) {
            return Float.NaN;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        float textHeight = paint.getTextSize() * 1.5f;
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - textHeight;
        // The height is split 3:1 between price and volume. The library also keeps a third area
        // below for an indicator such as MACD or KDJ, which this stub never draws.
        float mainBottom = top + (bottom - top) * 0.75f;
        float volumeTop = mainBottom + textHeight;
        drawGrid(canvas, top, mainBottom, volumeTop, bottom);
        if (n == 0) {
            return;
        }
        int first = Math.max(0, indexAt(getPaddingLeft()) - 1);
        int last = Math.min(n - 1, indexAt(getPaddingLeft() + chartWidth()) + 1);

        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        float maxVolume = 0;
        for (int i = first; i <= last; i++) {
            KLineEntity e = adapter.getItem(i);
            float high = mainDrawLine ? value(e.getC()) : value(e.getH());
            float low = mainDrawLine ? value(e.getC()) : value(e.getL());
            if (!Float.isNaN(high)) {
                max = Math.max(max, high);
            }
            if (!Float.isNaN(low)) {
                min = Math.min(min, low);
            }
            float volume = value(e.getVolume());
            if (!Float.isNaN(volume)) {
                maxVolume = Math.max(maxVolume, volume);
            }
            if (status == Status.MA && !mainDrawLine) {
                for (String ma : new String[]{e.MA5Price, e.MA10Price, e.MA20Price, e.MA30Price}) {
                    float v = value(ma);
                    if (!Float.isNaN(v) && v > 0) {
                        max = Math.max(max, v);
                        min = Math.min(min, v);
                    }
                }
            }
        }
        if (min > max) {
            return;
        }
        if (max == min) {
            max += 1;
            min -= 1;
        }

        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + chartWidth(), getHeight() - getPaddingBottom());
        canvas.scale(1f, animationFraction, 0, bottom);
        Scale price = new Scale(max, min, top, mainBottom);
        Scale volume = new Scale(maxVolume, 0, volumeTop, bottom);
        if (mainDrawLine) {
            drawLine(canvas, first, last, price, 0, COLOR_MA[3]);
        } else {
            drawCandles(canvas, first, last, price);
            // Only MA adds lines here. Any other status draws no overlay, whereas the library
            // draws Bollinger bands for BOLL.
            if (status == Status.MA) {
                for (int k = 0; k < 4; k++) {
                    drawLine(canvas, first, last, price, k + 1, COLOR_MA[k]);
                }
            }
        }
        drawVolumes(canvas, first, last, volume);
        canvas.restore();

        drawLabels(canvas, first, last, price, top, mainBottom, bottom);
        if (selectedIndex >= first && selectedIndex <= last) {
            drawSelection(canvas, price, top, bottom);
        }
    }

    /** Maps values between max and min to y between top and bottom. */
    private static final class Scale {
        final float max;
        final float min;
        final float top;
        final float bottom;

        Scale(float max, float min, float top, float bottom) {
            this.max = max;
            this.min = min;
            this.top = top;
            this.bottom = bottom;
        }

        float y(float value) {
            return max == min ? bottom : top + (max - value) / (max - min) * (bottom - top);
        }
    }

    private void drawGrid(Canvas canvas, float top, float mainBottom, float volumeTop, float bottom) {
        paint.setColor(COLOR_GRID);
        paint.setStrokeWidth(1);
        for (int i = 0; i <= 4; i++) {
            float y = top + (mainBottom - top) * i / 4;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
        }
        canvas.drawLine(getPaddingLeft(), volumeTop, getWidth() - getPaddingRight(), volumeTop, paint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, paint);
    }

    private void drawCandles(Canvas canvas, int first, int last, Scale price) {
        float body = slot() * 0.7f;
        for (int i = first; i <= last; i++) {
            KLineEntity e = adapter.getItem(i);
            float open = value(e.getO());
            float close = value(e.getC());
            float high = value(e.getH());
            float low = value(e.getL());
            if (Float.isNaN(open) || Float.isNaN(close)) {
                continue;
            }
            float x = xOf(i);
            paint.setColor(close >= open ? COLOR_UP : COLOR_DOWN);
            paint.setStrokeWidth(Math.max(1, density));
            if (!Float.isNaN(high) && !Float.isNaN(low)) {
                canvas.drawLine(x, price.y(high), x, price.y(low), paint);
            }
            float yOpen = price.y(open);
            float yClose = price.y(close);
            canvas.drawRect(x - body / 2, Math.min(yOpen, yClose), x + body / 2,
                    Math.max(Math.max(yOpen, yClose), Math.min(yOpen, yClose) + 1), paint);
        }
    }

    /** which: 0 close price, 1-4 MA5/MA10/MA20/MA30. Points without a value (or an MA of 0) break nothing, they are skipped. */
    private void drawLine(Canvas canvas, int first, int last, Scale price, int which, int color) {
        path.reset();
        boolean started = false;
        for (int i = first; i <= last; i++) {
            KLineEntity e = adapter.getItem(i);
            String text = which == 0 ? e.getC() : which == 1 ? e.MA5Price : which == 2 ? e.MA10Price
                    : which == 3 ? e.MA20Price : e.MA30Price;
            float v = value(text);
            if (Float.isNaN(v) || (which > 0 && v <= 0)) {
                continue;
            }
            if (started) {
                path.lineTo(xOf(i), price.y(v));
            } else {
                path.moveTo(xOf(i), price.y(v));
                started = true;
            }
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, density));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawVolumes(Canvas canvas, int first, int last, Scale volume) {
        float body = slot() * 0.7f;
        for (int i = first; i <= last; i++) {
            KLineEntity e = adapter.getItem(i);
            float v = value(e.getVolume());
            if (Float.isNaN(v)) {
                continue;
            }
            float open = value(e.getO());
            float close = value(e.getC());
            paint.setColor(!(close < open) ? COLOR_UP : COLOR_DOWN);
            float x = xOf(i);
            canvas.drawRect(x - body / 2, volume.y(v), x + body / 2, volume.bottom, paint);
        }
    }

    private void drawLabels(Canvas canvas, int first, int last, Scale price, float top, float mainBottom, float bottom) {
        paint.setColor(COLOR_TEXT);
        paint.setTextAlign(Paint.Align.RIGHT);
        float right = getWidth() - getPaddingRight() - 2 * density;
        for (int i = 0; i <= 4; i++) {
            float v = price.max - (price.max - price.min) * i / 4;
            canvas.drawText(number(v), right, top + (mainBottom - top) * i / 4 - 2 * density, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom + paint.getTextSize() * 1.2f;
        int labels = Math.max(1, (int) (chartWidth() / (80 * density)));
        int step = Math.max(1, (last - first) / labels);
        for (int i = last; i >= first; i -= step) {
            float x = xOf(i);
            if (x > getPaddingLeft() + 30 * density && x < getWidth() - getPaddingRight() - 30 * density) {
                canvas.drawText(time(adapter.getItem(i)), x, textY, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * The library shows a box with the selected candle's time, prices and volume. This stub draws
     * only the crosshair and the close price beside it.
     */
    private void drawSelection(Canvas canvas, Scale price, float top, float bottom) {
        KLineEntity e = adapter.getItem(selectedIndex);
        float x = xOf(selectedIndex);
        paint.setColor(COLOR_TEXT);
        paint.setStrokeWidth(1);
        canvas.drawLine(x, top, x, bottom, paint);
        float close = value(e.getC());
        if (!Float.isNaN(close)) {
            float y = price.y(close);
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
            canvas.drawText(number(close), getPaddingLeft() + 2 * density, y - 2 * density, paint);
        }
    }

    private String time(KLineEntity e) {
        // Times in seconds are told from times in ms by their size.
        long t = e.getT() < 100000000000L ? e.getT() * 1000 : e.getT();
        return dateTimeFormatter != null ? dateTimeFormatter.format(new Date(t)) : "";
    }

    private static String number(float v) {
        return new BigDecimal(v).round(new java.math.MathContext(6)).stripTrailingZeros().toPlainString();
    }
}
