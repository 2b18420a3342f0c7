/*
 * Holds up to six digits entered through addPassword and deletePassword rather than the soft
 * keyboard. Instead of the text, it draws six bordered cells with a dot for each entered
 * character. A length filter caps the input, and the cursor and background are removed.
 * addPassword calls the listener with the text once it reaches six characters.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位支付密码框：由自定义数字键盘输入（addPassword / deletePassword），每位画一个格子，已输入的位画圆点；
 * 输满 6 位时回调 OnPasswordFullListener
 */
public class PasswordEditText extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnPasswordFullListener passwordFullListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#D0D0D0"));
        dotPaint.setColor(Color.parseColor("#333333"));
        // Input filters also apply to setText, so text set on this view is cut to six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // 只用自定义键盘输入
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setShowSoftInputOnFocus needs API 21, so older devices skip this call.
            setShowSoftInputOnFocus(false);
        }
        setCursorVisible(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
    }

    public void setPasswordFullListener(OnPasswordFullListener listener) {
        this.passwordFullListener = listener;
    }

    public void addPassword(String number) {
        String password = getText().toString();
        // When the text is already full, further digits are ignored and the listener is not called
        // again.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password = password + number;
        setText(password);
        // The listener fires only on the call whose result is exactly six characters long.
        if (password.length() == PASSWORD_LENGTH && passwordFullListener != null) {
            passwordFullListener.passwordFull(password);
        }
    }

    public void deletePassword() {
        String password = getText().toString();
        if (password.length() > 0) {
            // Removes the last character; empty text is left unchanged.
            setText(password.substring(0, password.length() - 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw does not call the EditText drawing, so only cells and dots appear. Example: 600
        // px wide, 100 px tall, 2 px stroke gives 100 px cells, cell 0 outlined from x 1 to 99 so
        // the stroke stays inside it, and dots of radius min(100, 100) / 8 = 12.5 px.
        float cell = (float) getWidth() / PASSWORD_LENGTH;
        float half = borderPaint.getStrokeWidth() / 2;
        int length = getText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            rect.set(i * cell + half, half, (i + 1) * cell - half, getHeight() - half);
            canvas.drawRect(rect, borderPaint);
            if (i < length) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(cell, getHeight()) / 8, dotPaint);
            }
        }
    }
}
