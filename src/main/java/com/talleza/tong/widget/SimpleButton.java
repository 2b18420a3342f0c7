/*
 * Gives the splash screen's skip button its look: centred, clickable text on a rounded,
 * translucent dark background with white text, unless the layout already supplies a background.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆角半透明底的文字按钮（启动页“跳过”）；在布局里设置了背景时用布局的背景
 */
public class SimpleButton extends TextView {

    public SimpleButton(Context context) {
        this(context, null);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // The super constructor has already applied any layout background, so null here means none
        // was set; a layout background also keeps its own text colour.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            // ARGB value: alpha 0x66 (about 40% opacity) over black.
            background.setColor(0x66000000);
            background.setCornerRadius(100f);
            setBackground(background);
            setTextColor(Color.WHITE);
        }
    }
}
