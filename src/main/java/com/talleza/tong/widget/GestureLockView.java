/*
 * Draws a drag-to-unlock puzzle: a ring bitmap at a grid cell or random spot, plus a smaller key
 * bitmap at a random spot that does not overlap the ring. Construction reads three drawable ids
 * from attributes and decodes them. onMeasure then reads the bitmap and view sizes and calls
 * updateAnchor, which places the ring and the key once and keeps them across later measures.
 * onTouchEvent drags the key under the finger and highlights the ring while the two overlap. When
 * the key's centre comes within half its width of the ring's centre, the key snaps into the ring,
 * the device vibrates and the unlock listener is called, after which touches no longer drag;
 * resetToPosition clears this state for another round.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.Styleables;

public class GestureLockView extends View {

    /**
     * 圆环在 4x4 网格中的位置索引，-1 表示随机放置
     */
    private int position = -1;

    private Point anchorPoint;   // 锚点（圆环的位置）
    private Point keyPoint;             // 内部锁点（内部锁的位置）
    private Point touchPoint;           // 触摸点

    private int keyHeight, keyWidth;
    /**
     * Offset of the finger from the key's top-left at ACTION_DOWN, kept so the dragged key stays
     * under the same spot of the finger instead of its corner jumping to the finger.
     */
    private int touchOffsetX;
    private int touchOffsetY;

    int padding = 20;
    int timeout = 800;

    private boolean highlighted;       // 圆环 是否高亮圆环
    private boolean touchingKey;       // 用户是否正在触摸内部锁
    boolean selected;             // 是否选择了内部锁

    private int keyResId;
    private int circleResId;
    private int rangeResId;

    private Bitmap keyBitmap;    // 内部锁
    private Bitmap circleBitmap; // 外部圆环，包括无效果，选中效果
    private Bitmap rangeBitmap;  //移动到内部锁的范围内的外部圆环的效果

    private Vibrator vibrator;

    private OnFinishListener unlockListener;

    /**
     * View 的测量高度和宽度
     */
    private int height, width;
    /**
     * Counter left behind by randomPointAwayFrom; it is zero after that method gives up.
     */
    private int attempts;    // 尝试次数
    private int circleHeight, circleWidth;

    /**
     * Destination rect for scaling the ring in onDraw; it starts empty because the bitmap sizes
     * are still zero at construction, and updateBounds sizes it around the anchor.
     */
    private Rect bounds;  // 圆环边界
    private Context context;
    private AnimationHandler handler;


    public GestureLockView(Context context) {
        super(context);
        readAttributes(context, null);
        initBitmaps(context);
    }

    public GestureLockView(Context context, AttributeSet attr) {
        super(context, attr);
        readAttributes(context, attr);
        initBitmaps(context);
    }

    public GestureLockView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        readAttributes(context, attr);
        initBitmaps(context);
    }

    /**
     * Distance between centres minus the two radii (half the summed heights); a positive result
     * means the images do not overlap, e.g. a 200-pixel ring and a 100-pixel key give radii
     * totalling 150, so centres 160 apart leave a gap of 10.
     */
    private double gapBetween(Point anchorPoint, Point keyPoint) {
        double distance = centerDistance(anchorPoint, keyPoint);
        int circleHalf = circleHeight + keyHeight; // 两个图片高度之和
        return distance - circleHalf / 2.0;  // 计算间距
    }

    /**
     * Picks a random top-left in [0, width - w) by [0, height - h), so an object of that size
     * stays inside the view.
     */
    private Point randomPoint(int w, int h) {
        Point p = new Point();
        p.x = (int) (Math.random() * (width - w)); // 宽
        p.y = (int) (Math.random() * (height - h));  // 高
        return p;
    }

    /**
     * Tries up to 10 random top-lefts and returns the first whose gap to the anchor is positive. A
     * success breaks before the decrement, so attempts stays nonzero, and only 10 misses return
     * null. A null key is neither drawn nor touchable, and updateAnchor tries again on the next
     * measure.
     */
    private Point randomPointAwayFrom(Point anchor) {
        attempts = 10;
        Point pos = new Point();
        while (attempts != 0) {
            pos.x = (int) (Math.random() * (width - circleWidth));
            pos.y = (int) (Math.random() * (height - circleHeight));

            if (gapBetween(anchor, pos) > 0) { // 重叠检测
                break;
            }
            attempts--;
        }

        if (attempts == 0) {
            return null;
        }
        return pos;
    }

    private void updateAnchor() {
        // Nothing is placed until the view is larger than the ring and key side by side in both
        // directions; until then both stay null and the next onMeasure tries again.
        if (height > keyHeight + circleHeight && width > keyWidth + circleWidth) {
            // An existing anchor is kept, so re-measures and setPosition alone never move it.
            if (anchorPoint == null) {

                // 移动到指定位置
                if (position != -1) {
                    anchorPoint = new Point();
                    // Converts the cell index to a column and row: zero-based position 6 gives
                    // column 2, row 1, so in an 800x800 view the anchor's top-left is (400, 200).
                    int x = position % 4;   // 0,1,2,3
                    int y = position / 4;
                    // x * width ,  y * height
                    anchorPoint.x = (int) (x * width / 4.0); // 计算圆环的位置
                    anchorPoint.y = (int) (y * height / 4.0);
                    // Clamps the ring to stay padding pixels inside each edge: with width 800,
                    // ring width 200 and padding 20, column 3 gives x 600, and because 600+200+20
                    // > 800 the ring is pulled back to 580.
                    if (anchorPoint.x < padding) {
                        anchorPoint.x = padding;
                    }
                    if (anchorPoint.x + circleWidth + padding > width) {
                        anchorPoint.x = width - padding - circleWidth;
                    }
                    if (anchorPoint.y < padding) {
                        anchorPoint.y = padding;
                    }
                    if (anchorPoint.y + circleHeight + padding > height) {
                        anchorPoint.y = height - padding - circleHeight;
                    }

                } else {
                    anchorPoint = randomPoint(circleHeight + padding, circleWidth + padding);  // 将锚点放置在View内的一个随机点
                }

                if (anchorPoint != null)
                    handler.sendEmptyMessage(0);
            }

            // The key is placed after the anchor because its placement measures the gap against
            // the anchor.
            if (keyPoint == null) {
                keyPoint = randomPointAwayFrom(anchorPoint); // 将内部按钮放置在锚点周围
            }
        }
    }

    /*
     * 以下方法用于配置初始状态
     */

    private void initBitmaps(Context context) {
        this.context = context;
        // Decoding uses the ids set by readAttributes, which is why every constructor calls
        // readAttributes first.
        keyBitmap = BitmapFactory.decodeResource(getResources(), keyResId);
        circleBitmap = BitmapFactory.decodeResource(getResources(), circleResId);
        rangeBitmap = BitmapFactory.decodeResource(getResources(), rangeResId);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        bounds = new Rect(0, 0, circleWidth, circleHeight);
        handler = new AnimationHandler(GestureLockView.this);
    }

    private void readAttributes(Context context, AttributeSet attr) {
        TypedArray array = context.obtainStyledAttributes(attr, Styleables.GestureLockView);

        // Each drawable falls back to a default mipmap when its attribute is not set.
        keyResId = array.getResourceId(2, R.mipmap.ic_gesture_lock_key_defaul);
        circleResId = array.getResourceId(0, R.mipmap.ic_gesture_lock_circle_default);
        rangeResId = array.getResourceId(1, R.mipmap.ic_gesture_lock_circle_range);
        array.recycle();
    }

    /**
     * The test is inclusive on all four edges, and a null touch point counts as outside.
     */
    private boolean isPointInside(Point touch, Point keyPoint, int keyHeight, int keyWidth) {
        return touch != null &&
                keyPoint.x <= touch.x && touch.x <= keyPoint.x + keyWidth &&
                keyPoint.y <= touch.y && touch.y <= keyPoint.y + keyHeight;
    }

    /**
     * Finds each centre by adding half of that image's height to both x and y of its top-left,
     * then returns the Euclidean distance.
     */
    private double centerDistance(Point anchor, Point key) {
        int circleHalf = circleHeight / 2;
        int x1 = anchor.x + circleHalf;
        int y1 = anchor.y + circleHalf;

        int keyHalf = keyHeight / 2;
        int x2 = key.x + keyHalf;
        int y2 = key.y + keyHalf;
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /*
     * 按偏移量更新圆环边界
     */

    final void updateBounds(int offset) {
        // Grows the ring rect by offset pixels on every side around the anchor, e.g. anchor
        // (100,100), a 200-pixel ring and offset 10 give (90,90)-(310,310); anchorPoint must
        // already be set.
        bounds.set(anchorPoint.x - offset, anchorPoint.y - offset,
                anchorPoint.x + circleWidth + offset,
                anchorPoint.y + circleHeight + offset );
    }

    public void resetToPosition(int position) {
        // Out-of-range values leave all state untouched. An in-range value clears the anchor, key,
        // touch point and flags, so updateAnchor places both anew using the current size.
        if (position > 0 && position <= 16) {
            this.position = position - 1;
            anchorPoint = null;
            keyPoint = null;
            touchPoint = null;

            highlighted = false;
            touchingKey = false;
            selected = false;

            updateAnchor();
            invalidate();
        }
    }

    //未选定时绘制圆环和内部锁并持续调用invalidate重绘
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!selected) {   //如果没有选定状态

            if (anchorPoint != null) { //有定位点，画下半径大的圆
                canvas.drawBitmap(highlighted ? rangeBitmap : circleBitmap, null, bounds, null);
            }

            // While dragging, the key follows the finger minus the grab offset; the stored
            // keyPoint stays put, so on release the key is drawn back where it started.
            if (touchingKey) {
                if (touchPoint != null) { //手指有按下的点，则画下半径小的圆,也就是可动的内部锁
                    canvas.drawBitmap(keyBitmap, touchPoint.x - touchOffsetX, touchPoint.y - touchOffsetY, null);
                }
            } else if (keyPoint != null) {
                canvas.drawBitmap(keyBitmap, keyPoint.x, keyPoint.y, null);  //默认位置
            }
            invalidate();   //刷新界面，执行上面的onDraw

        } else {
            //如果选定状态，则画下选定的大圆圈、小圆圈
            canvas.drawBitmap(rangeBitmap, anchorPoint.x, anchorPoint.y, null);
            canvas.drawBitmap(keyBitmap, keyPoint.x - 3, keyPoint.y + 12, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 绘制之前的初始化工作
        height = getMeasuredHeight();
        width = getMeasuredWidth();

        // Bitmap sizes are read here rather than at construction, and updateAnchor relies on them
        // and on the view size being current.
        keyHeight = keyBitmap.getHeight();
        keyWidth = keyBitmap.getWidth();

        circleHeight = circleBitmap.getHeight();
        circleWidth = circleBitmap.getWidth();

        updateAnchor();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once snapped, touches go to View's default handling, so no further drag or listener call
        // happens until resetToPosition.
        if (selected) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches before the key is placed are ignored and leave touchingKey unchanged.
                if (keyPoint != null) {
                    int keyHeight = keyBitmap.getHeight();
                    int keyWidth = keyBitmap.getWidth();
                    touchPoint = new Point();
                    touchPoint.x = (int) event.getX();
                    touchPoint.y = (int) event.getY();

                    // 判断触摸点是否在内部锁内
                    touchingKey = isPointInside(touchPoint, keyPoint, keyHeight, keyWidth);
                    if (touchingKey) {  //记录触摸点相对内部锁的偏移
                        touchOffsetX = touchPoint.x - keyPoint.x;
                        touchOffsetY = touchPoint.y - keyPoint.y;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchingKey) {
                    touchPoint.x = (int) event.getX();
                    touchPoint.y = (int) event.getY();
                    // This is the top-left the dragged key would have; centerDistance turns it
                    // into a centre.
                    Point center = new Point(touchPoint.x - touchOffsetX, touchPoint.y - touchOffsetY);
                    double distance = centerDistance(anchorPoint, center);  // 计算两个中心的距离
                    int half = circleHeight + keyHeight;
                    // The ring lights up while the two images overlap, that is, while the centre
                    // distance is at most the sum of the radii.
                    highlighted = distance - half / 2.0 <= 0.0; // 重叠检测

                    // 判定是否吸附到上面
                    selected = false;  // 是否选择了内部锁
                    // Snaps when the centres are within half the key width, using integer
                    // division, so the limit is 50 px for a 100 px key; the key is then moved to
                    // the ring's centre.
                    if (Math.abs(distance) <= keyWidth / 2) {
                        selected = true;
                        vibrator.vibrate(100L);
                        keyPoint.x = anchorPoint.x + circleHeight / 2 - keyHeight / 2;    // 说明拖到中心点
                        keyPoint.y = anchorPoint.y + circleWidth / 2 - keyHeight / 2;
                        if (unlockListener != null)
                            unlockListener.onFinish();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing touchingKey makes onDraw show the key at keyPoint again, and later
                // ACTION_MOVE events are ignored until a new ACTION_DOWN lands on the key.
                touchingKey = false;
                highlighted = false;
                break;
            default:
                break;
        }
        // Returning true keeps MOVE and UP events arriving after a DOWN, even when that DOWN was
        // outside the key.
        return true;
    }

    /**
     * Accepts 1..16 and stores it zero-based. It only applies when the anchor is next placed,
     * because an existing anchor is kept.
     */
    public void setPosition(int position) {
        if (position > 0 && position <= 16) {
            this.position = position - 1;
        }
    }

    public void setUnLockListener(OnFinishListener unlockListener) {
        this.unlockListener = unlockListener;
    }
}
