/* Stand-in for the slide-puzzle Captcha library (com.callezo.captcha.Captcha): a picture with a square gap and its
 * missing piece, and below it the TextSeekBar that slides the piece along. Letting go with the piece over the gap
 * passes; elsewhere it is a miss, and max misses lock the slider. The CaptchaListener's answers are shown as
 * toasts. The first picture is the layout's captchaSrc. Only the members the app calls. */
package com.callezo.captcha;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.util.Random;

public class Captcha extends LinearLayout {

    private static final int MAX = 1000;

    private final PuzzleView puzzle;
    private final TextSeekBar seekBar;
    private final Random random = new Random();
    private CaptchaListener captchaListener;
    private int maxFailedCount = 3;
    private int failCount;
    private long startTime;

    public Captcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        puzzle = new PuzzleView(context);
        addView(puzzle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 160)));
        seekBar = new TextSeekBar(context, null, android.R.attr.seekBarStyle);
        seekBar.setMax(MAX);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(context, 48));
        params.topMargin = Utils.dp2px(context, 8);
        addView(seekBar, params);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                puzzle.setPieceFraction(progress / (float) MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check();
            }
        });
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Captcha);
        int picture = array.getResourceId(R.styleable.Captcha_captchaSrc, 0);
        array.recycle();
        if (picture != 0) {
            setBitmap(picture);
        }
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    public void setMaxFailedCount(int maxFailedCount) {
        this.maxFailedCount = maxFailedCount;
    }

    /** Shows a new picture with a new gap and starts over. */
    public void setBitmap(@DrawableRes int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        puzzle.setBitmap(bitmap, 0.5f + random.nextFloat() * 0.35f, 0.15f + random.nextFloat() * 0.5f);
        failCount = 0;
        seekBar.setEnabled(true);
        seekBar.setProgress(0);
    }

    private void check() {
        String message;
        if (puzzle.isPieceInGap()) {
            seekBar.setEnabled(false);
            message = captchaListener != null ? captchaListener.onAccess(System.currentTimeMillis() - startTime) : null;
        } else {
            failCount++;
            if (failCount >= maxFailedCount) {
                seekBar.setEnabled(false);
                message = captchaListener != null ? captchaListener.onMaxFailed() : null;
            } else {
                seekBar.setProgress(0);
                message = captchaListener != null ? captchaListener.onFailed(failCount) : null;
            }
        }
        if (message != null && !message.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Draws the picture with a dark gap and the cut-out piece at the slider's place. */
    private static class PuzzleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Bitmap bitmap;
        private float gapX;
        private float gapY;
        private float pieceFraction;

        PuzzleView(Context context) {
            super(context);
            setBackgroundColor(0xFFE0E0E0);
            gapPaint.setColor(0xAA000000);
            edgePaint.setStyle(Paint.Style.STROKE);
            edgePaint.setColor(0xFFFFFFFF);
            edgePaint.setStrokeWidth(Utils.dp2px(context, 1));
        }

        void setBitmap(Bitmap bitmap, float gapX, float gapY) {
            this.bitmap = bitmap;
            this.gapX = gapX;
            this.gapY = gapY;
            this.pieceFraction = 0;
            invalidate();
        }

        void setPieceFraction(float fraction) {
            this.pieceFraction = fraction;
            invalidate();
        }

        private float side() {
            return Math.min(getWidth(), getHeight()) * 0.25f;
        }

        private RectF gapRect() {
            float side = side();
            float left = gapX * (getWidth() - side);
            float top = gapY * (getHeight() - side);
            return new RectF(left, top, left + side, top + side);
        }

        /** Close enough when the piece's left edge is within a twentieth of the width of the gap's. */
        boolean isPieceInGap() {
            float pieceLeft = pieceFraction * (getWidth() - side());
            return bitmap != null && Math.abs(pieceLeft - gapRect().left) <= getWidth() / 20f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (bitmap == null) {
                return;
            }
            Rect whole = new Rect(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, null, whole, paint);
            RectF gap = gapRect();
            canvas.drawRect(gap, gapPaint);
            // The piece shows the part of the picture that fills the gap, moved to the slider's place.
            float scaleX = bitmap.getWidth() / (float) getWidth();
            float scaleY = bitmap.getHeight() / (float) getHeight();
            Rect source = new Rect((int) (gap.left * scaleX), (int) (gap.top * scaleY),
                    (int) (gap.right * scaleX), (int) (gap.bottom * scaleY));
            float left = pieceFraction * (getWidth() - gap.width());
            RectF piece = new RectF(left, gap.top, left + gap.width(), gap.bottom);
            canvas.drawBitmap(bitmap, source, piece, paint);
            canvas.drawRect(piece, edgePaint);
        }
    }
}
