/*
 * Draws a market depth chart. setData turns two order lists into running totals, and onDraw plots
 * the first list as a filled curve across the left half and the second across the right half, then
 * prints amount and price labels. Both halves share one vertical scale, maxAmount. Each plotted
 * point's integer x is recorded in two maps, which touch handling reads to find the order under
 * the finger. In every frame drawAsks must run before drawBids and drawAxis, because only drawAsks
 * clears those maps.
 */
package com.talleza.tong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.Styleables;
import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.utilslibrary.util.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 深度图
 */
public class DepthMapView extends View {
    /**
     * bottomOffset is the strip in pixels kept below the chart for price labels; baseY is the y of
     * a zero amount, set in onSizeChanged as height minus that strip.
     */
    private int bottomOffset, baseY;
    private int gridCount;//Y轴等分个数
    /**
     * touchX is the raw x of the latest touch event; selectedX keeps the last x that matched a
     * plotted point, so the selection stays put while the finger is between points.
     */
    private int selectedX, touchX;
    private int backgroundColor;

    private Paint textPaint;
    private Paint buyLinePaint, sellLinePaint;
    private Paint buyPathPaint, sellPathPaint;
    private Paint tooltipPaint;

    private Path buyPath = new Path(), sellPath = new Path();
    private int dotRadius = 2, haloRadius = 8;
    private Paint dotPaint;

    /**
     * midX splits the view into the two halves; xStep is the pixel gap between neighbouring points
     * and is recomputed by each draw method for its own list.
     */
    private int midX = 0, viewWidth;
    private float xStep;

    /**
     * Both maps are keyed by the truncated x of each plotted point and are filled and cleared
     * together, so a key in one is always in the other.
     */
    private HashMap<Integer, OrderBooksBean.Order> orderByPixelX;
    private HashMap<Integer, Float> pointYByPixelX;
    //买卖单的最低和最高价
    private Float[] summaryPrices;
    private float maxAmount, amountStep;

    /**
     * Hold running totals built by setData, not single order amounts.
     */
    private List<OrderBooksBean.Order> asks;
    private List<OrderBooksBean.Order> bids;
    private GestureDetector gestureDetector;
    /**
     * Only formatPrice uses this; amounts always show four decimals.
     */
    public int decimalPlaces = 4;//显示小数位数
    public boolean showAll = true;//X轴全部坐标显示控制

    public DepthMapView(Context context) {
        this(context, null);
    }

    public DepthMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepthMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Linear scale with 0 at baseY and maxAmount at the top: baseY 300, maxAmount 50 and amount 20
     * give 300 - 6000/50 = 180.
     */
    private float yForAmount(float amount) {
        return (baseY - (baseY * amount) / maxAmount);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 1.5dp at density 3 gives 4.5 + 0.5
     * = 5.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void drawAsks(Canvas canvas) {
        // Points span 0..midX, so n points need n - 1 gaps; one point would give zero gaps, so one
        // gap is used and the point sits at x 0.
        xStep = midX * 1.0f / (asks.size() - 1 == 0 ? 1 : asks.size() - 1);

        buyPath.reset();
        orderByPixelX.clear();
        pointYByPixelX.clear();

        for (int i = 0; i < asks.size(); i++) {
            if (i == 0) {
                buyPath.moveTo(0, yForAmount(asks.get(0).getAmount().floatValue()));
            }

            // The outline is straight segments to the previous point; the path uses a quadratic
            // whose control is the current point and which ends at the next one, and is only used
            // for the fill.
            float ay = yForAmount(asks.get(i).getAmount().floatValue());
            if (i >= 1) {
                canvas.drawLine(xStep * (i - 1), yForAmount(asks.get(i - 1).getAmount().floatValue()), xStep * i, ay, buyLinePaint);
            }
            if (!(i == asks.size() - 1)) {
                buyPath.quadTo(xStep * i, ay, xStep * (i + 1), yForAmount(asks.get(i + 1).getAmount().floatValue()));
            }

            orderByPixelX.put((int) (xStep * i), asks.get(i));
            pointYByPixelX.put((int) (xStep * i), ay);

            // After the last point the path drops to baseY and runs back to x 0 before closing, so
            // the fill covers the area under the curve.
            if (i == asks.size() - 1) {
                buyPath.quadTo(xStep * i, ay, xStep * i, baseY);
                buyPath.quadTo(xStep * i, baseY, 0, baseY);
                buyPath.close();
            }
        }

        canvas.drawPath(buyPath, buyPathPaint);
    }

    /**
     * selectionDrawn is set before the lookup, so it records an attempt rather than a drawn box;
     * no stored point at atXPixel means nothing is drawn.
     */
    private void drawTooltip(Canvas canvas, int atXPixel) {
        selectionDrawn = true;
        Float aPoint = pointYByPixelX.get(atXPixel);
        if (aPoint == null) {
            return;
        }
        // Points left of midX come from the first list and take its line colour; midX and beyond
        // take the other.
        if (atXPixel < midX) {
            canvas.drawCircle(atXPixel, aPoint, haloRadius, buyLinePaint);
            dotPaint.setColor(getResources().getColor(R.color.depth_buy_line));
        } else {
            canvas.drawCircle(atXPixel, aPoint, haloRadius, sellLinePaint);
            dotPaint.setColor(getResources().getColor(R.color.depth_sell_line));
        }
        canvas.drawCircle(atXPixel, aPoint, dotRadius, dotPaint);

        String dataStrA = getContext().getString(R.string.trust_quantity) + ": " + formatAmount(orderByPixelX.get(atXPixel).getAmount().floatValue());
        String dataStrB = getContext().getString(R.string.trust_price) + ": " + formatPrice(orderByPixelX.get(atXPixel).getPrice().floatValue());
        float dataWidthA = textPaint.measureText(dataStrA);
        float dataWidthB = textPaint.measureText(dataStrB);
        float tsWidth = Math.max(dataWidthA, dataWidthB);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float tsHeight = (fontMetrics.descent - fontMetrics.ascent);

        int padding = dpToPx(getContext(), 5);
        // Box width is the wider row plus padding, with one extra padding on the right; its height
        // fits two text rows.
        RectF rf = new RectF(midX - tsWidth / 2 - padding, 0, midX + tsWidth / 2 + 2 * padding, tsHeight * 2 + 2 * padding);

        canvas.drawRoundRect(rf, 10, 10, tooltipPaint);

        String ltsA = getContext().getString(R.string.trust_quantity) + ": ";
        // textPaint is right-aligned, so each x here is where the text ends; values end one
        // padding inside the box's right edge.
        canvas.drawText(ltsA, midX - tsWidth / 2 + padding + textPaint.measureText(getContext().getString(R.string.trust_quantity)), tsHeight + 2, textPaint);
        String amountText = formatAmount(orderByPixelX.get(atXPixel).getAmount().floatValue());
        canvas.drawText(amountText, midX + tsWidth / 2 + padding, tsHeight + 2, textPaint);

        String ltsB = getContext().getString(R.string.trust_price) + ": ";
        canvas.drawText(ltsB, midX - tsWidth / 2 + padding + textPaint.measureText(getContext().getString(R.string.trust_price)), tsHeight * 2 + padding, textPaint);
        String priceText = formatPrice(orderByPixelX.get(atXPixel).getPrice().floatValue());
        canvas.drawText(priceText, midX + tsWidth / 2 + padding, tsHeight * 2 + padding, textPaint);
    }

    @SuppressLint("UseSparseArrays")
    private void initAttributes(AttributeSet attrs) {
        bottomOffset = 40;
        orderByPixelX = new HashMap<>();//  x像素坐标 和 bid/ask Order 对象的映射
        pointYByPixelX = new HashMap<>();
        summaryPrices = new Float[4];//买单和卖单的最低和最高
        asks = new ArrayList<>();
        bids = new ArrayList<>();

        gestureDetector = new GestureDetector(getContext(), new DepthMapGestureListener(this));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.RIGHT);

        buyLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        buyLinePaint.setStyle(Paint.Style.STROKE);
        buyLinePaint.setTextAlign(Paint.Align.CENTER);

        buyPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        sellLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sellLinePaint.setStyle(Paint.Style.STROKE);
        sellLinePaint.setTextAlign(Paint.Align.CENTER);

        sellPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setTextAlign(Paint.Align.CENTER);

        tooltipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Attributes are read by position within Styleables.DepthMapView, so each index must match
        // that array's order; radius defaults are the field values converted from dp, and the text
        // size default of 10 is in pixels.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleables.DepthMapView);
        if (typedArray != null) {
            try {
                gridCount = typedArray.getInt(5, 4);
                dotRadius = typedArray.getDimensionPixelSize(4, dpToPx(getContext(), dotRadius));
                haloRadius = typedArray.getDimensionPixelSize(3, dpToPx(getContext(), haloRadius));
                backgroundColor = typedArray.getColor(0, getResources().getColor(R.color.depth_background));
                buyLinePaint.setStrokeWidth(typedArray.getDimensionPixelSize(6, dpToPx(getContext(), 1.5f)));
                sellLinePaint.setStrokeWidth(typedArray.getDimensionPixelSize(6, dpToPx(getContext(), 1.5f)));
                textPaint.setColor(typedArray.getColor(10, getResources().getColor(R.color.depth_text_color)));
                textPaint.setTextSize(typedArray.getDimension(11, 10));
                buyLinePaint.setColor(typedArray.getColor(1, getResources().getColor(R.color.depth_buy_line)));
                sellLinePaint.setColor(typedArray.getColor(8, getResources().getColor(R.color.depth_sell_line)));
                buyPathPaint.setColor(typedArray.getColor(2, getResources().getColor(R.color.depth_buy_path)));
                sellPathPaint.setColor(typedArray.getColor(9, getResources().getColor(R.color.depth_sell_path)));
                tooltipPaint.setColor(typedArray.getColor(7, getResources().getColor(R.color.depth_selector)));
            } finally {
                typedArray.recycle();
            }
        }
    }

    //格式化价格
    private String formatPrice(float amount) {
        // decimalPlaces 4 builds "%.4f", so 1.23456 prints as 1.2346; no Locale is passed, so the
        // default locale's decimal separator is used.
        return String.format("%." + decimalPlaces + "f", amount);
    }

    /**
     * Same scheme as drawAsks for the right half, offset by midX; it does not clear the x maps and
     * relies on drawAsks having done so this frame.
     */
    private void drawBids(Canvas canvas) {
        xStep = midX * 1.0f / (bids.size() - 1 == 0 ? 1 : bids.size() - 1);

        sellPath.reset();

        for (int i = 0; i < bids.size(); i++) {
            if (i == 0) {
                sellPath.moveTo(midX, yForAmount(bids.get(0).getAmount().floatValue()));
            }

            float ay = yForAmount(bids.get(i).getAmount().floatValue());
            if (i >= 1) {
                canvas.drawLine(midX + xStep * (i - 1), yForAmount(bids.get(i - 1).getAmount().floatValue()), xStep * i + midX, ay, sellLinePaint);
            }
            if (!(i == bids.size() - 1)) {
                sellPath.quadTo(xStep * i + midX, ay, xStep * (i + 1) + midX, yForAmount(bids.get(i + 1).getAmount().floatValue()));
            }

            // Bids are stored after asks, so a bid on the same integer x as an ask replaces it in
            // both maps.
            orderByPixelX.put((int) (xStep * i + midX), bids.get(i));
            pointYByPixelX.put((int) (xStep * i + midX), ay);

            if (i == bids.size() - 1) {
                // The closing curve uses the view's right edge as control before dropping to baseY
                // and returning to midX, so the fill sits under the whole curve.
                sellPath.quadTo(viewWidth, ay, xStep * i + midX, baseY);
                sellPath.quadTo(xStep * i + midX, baseY, midX, baseY);
                sellPath.close();
            }
        }

        canvas.drawPath(sellPath, sellPathPaint);
    }

    //格式化数量 不能用%f 否则默认6位小数
    @SuppressLint("DefaultLocale")
    private String formatAmount(float amount) {
        return String.format("%.4f", amount);
    }

    private void drawAxis(Canvas canvas) {
        //竖轴刻度个数 默认gridCount=4 个,
        for (int i = 0; i < gridCount; i++) {
            // Labels end at the right edge; y uses integer division, so baseY 300 and gridCount 4
            // put rows at 30, 105, 180 and 255, reading max, 0.75, 0.5 and 0.25 of maxAmount. Zero
            // gets no label.
            canvas.drawText(formatAmount(maxAmount - amountStep * i), viewWidth, baseY / gridCount * i + 30, textPaint);
        }
        // summaryPrices always has four slots, so both count checks pass; the null checks tell
        // whether setData has filled a side.
        int count = summaryPrices.length;
        // Price labels sit 30 px under baseY, inside the 40 px bottom strip.
        int bottomY = baseY + bottomOffset / 2 + 10;
        String label;
        if (count > 0) {
            if (summaryPrices[0] != null) {
                //卖单第一个坐标点数值  从竖轴 0点。开始 向右
                label = formatLabel(summaryPrices[0]);
                // x equal to the label's own width makes the right-aligned text start at 0; with
                // showAll false only the two labels beside midX are drawn.
                if (showAll)
                    canvas.drawText(label, textPaint.measureText(label),  bottomY, textPaint);
                //卖单最后一个坐标点数值  即最高价
                label = formatLabel(summaryPrices[1]);
                canvas.drawText(label, midX - 10, bottomY, textPaint);

                if (count > 3) {
                    if (summaryPrices[2] != null && summaryPrices[3] != null) {
                        //买单第一个坐标点数值（卖单换行过来的第一个坐标）
                        label = formatLabel(summaryPrices[2]);
                        canvas.drawText(label, midX + textPaint.measureText(label) + 10,  bottomY, textPaint);
                        //买单最后一个坐标点数值
                        if (showAll) {
                            label = formatLabel(summaryPrices[3]);
                            canvas.drawText(label, viewWidth, bottomY, textPaint);
                        }
                    }
                }
            }
        }

        // Keys are whole pixels xStep apart, so most touches miss; a miss redraws the box at the
        // previous selectedX, which starts at 0.
        if (touching) {
            selectionDrawn = false;
            for (int atX : orderByPixelX.keySet()) {
                if (atX == touchX) {
                    selectedX = touchX;
                    drawTooltip(canvas, atX);
                    break;
                }
            }
            if (!selectionDrawn) {
                drawTooltip(canvas, selectedX);
            }
        }
    }

    //格式化坐标数值
    private String formatLabel(float amount) {
        return FormatUtils.formatNumber(String.valueOf(amount), 12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);
        canvas.save();
        // drawAsks goes first because it clears the maps that drawBids fills and drawAxis reads.
        drawAsks(canvas);
        drawBids(canvas);
        drawAxis(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // Width 1080 gives midX 539, so the last bid lands near 2 * 539 = 1078.
        midX = viewWidth / 2 - 1;
        baseY = h - bottomOffset;
    }

    /**
     * Set on down and kept after release so the selection stays visible; cleared only on cancel
     * here.
     */
    boolean touching;

    private boolean selectionDrawn;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = (int) event.getX();
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors from intercepting, so a drag across the chart is not taken as a
                // scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getPointerCount() == 1) {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The view redraws once on release; a DepthMapResetTask for this view is posted
                // 3000 ms later on a Handler bound to the calling thread's looper.
                touching = true;
                invalidate();
                //3秒后取消点击效果
                Handler handler = new Handler();
                handler.postDelayed(new DepthMapResetTask(this), 3000);
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                break;
            default:

                break;
        }
        gestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so every later event of it reaches this view.
        return true;
    }

    /**
     * 设置卖(买)单数据
     *
     * @param data 卖单信息
     */
    public void setData(List<OrderBooksBean.Order> data, List<OrderBooksBean.Order> data2) {
        // An empty list leaves that side's data and summary prices as they were. Both caller lists
        // are sorted in place.
        if (data.size() > 0) {
            asks.clear();
            Collections.sort(data, new OrderPriceComparator(this));
            OrderBooksBean.Order order;
            float sum = 0;
            OrderBooksBean.Order tempO;
            //倒序
            for (int i = data.size() - 1; i >= 0; i--) {
                order = data.get(i);
                tempO = OrderBooksBean.Order.copyValue();
                sum += order.getAmount().floatValue();
                tempO.setPrice_r(order.getPrice_r());
                tempO.setPrice(order.getPrice());
                // sum is a float, so the BigDecimal keeps its binary value, e.g. 0.1f becomes
                // 0.100000001490116...
                tempO.setAmount(new BigDecimal(sum));
                asks.add(0, tempO);
            }
            summaryPrices[0] = asks.get(0).getPrice().floatValue();
            summaryPrices[1] = asks.get(asks.size() > 1 ? asks.size() - 1 : 0).getPrice().floatValue();
            maxAmount = asks.get(0).getAmount().floatValue();
        }
        if (data2.size() > 0) {
            bids.clear();
            Collections.sort(data2, new OrderPriceComparator(this));
            OrderBooksBean.Order order;
            OrderBooksBean.Order tempO;
            float sum2 = 0;
            // Forward running totals: 1, 2, 3 become 1, 3, 6, so the last bid holds the total.
            for (OrderBooksBean.Order aData : data2) {
                order = aData;
                tempO = OrderBooksBean.Order.copyValue();
                sum2 += order.getAmount().floatValue();
                tempO.setPrice_r(order.getPrice_r());
                tempO.setPrice(order.getPrice());
                tempO.setAmount(new BigDecimal(sum2));
                bids.add(tempO);
            }
            summaryPrices[2] = bids.get(0).getPrice().floatValue();
            summaryPrices[3] = bids.get(bids.size() > 1 ? bids.size() - 1 : 0).getPrice().floatValue();
            // With an empty first list, maxAmount keeps its value from an earlier call before this
            // comparison.
            maxAmount = Math.max(maxAmount, bids.get(bids.size() - 1).getAmount().floatValue());
        }
        // gridCount 4 and maxAmount 6 give a step of 1.5 between axis labels.
        amountStep = maxAmount / gridCount;// 竖轴 最大值/刻度
        invalidate();
    }

    /**
     * Takes effect on the next redraw; this setter does not invalidate.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
