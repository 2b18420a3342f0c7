/*
 * Slider that draws the normal seek bar and then paints a fixed prompt string over it, centred
 * horizontally and vertically, with a paint set up once in the constructor.
 */
package com.callezo.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

class TextSeekBar extends AppCompatSeekBar {

    private Paint paint;

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.MySeekBarStyle);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.dp2px(context, 16));
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(Color.parseColor("#A3ADAD"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        // Centres the glyph box between top and bottom on the view's midline; e.g. height 100, top
        // -20, bottom 5 gives 50 + 10 - 2.5 = 57.5, truncated to 57.
        int baseLineY = (int) (getHeight() / 2 - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText("滑动拼图以完成验证", (getWidth()/2), baseLineY, paint);
    }
}
