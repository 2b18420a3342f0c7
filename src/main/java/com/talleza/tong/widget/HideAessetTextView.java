/*
 * Shows an amount kept in the view's tag, and replaces any text with a fixed mask whenever the
 * asset_hide flag in the walletSetting preferences is true. setText applies the mask, and setTag
 * and refresh push the tag's text through setText. While attached, the view listens for preference
 * changes, so a change to that key re-renders it.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可隐藏的资产金额：金额存在 tag 里，设置项 asset_hide（walletSetting）为 true 时显示 "****"；
 * 点击切换显示/隐藏，所有此类视图随设置一起变化
 */
public class HideAessetTextView extends TextView implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String KEY_ASSET_HIDE = "asset_hide";
    private static final String HIDDEN_TEXT = "****";

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public HideAessetTextView(Context context) {
        this(context, null);
    }

    public HideAessetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preferences = context.getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        editor = preferences.edit();
        setOnClickListener(new AssetHideClickListener(this));
        refresh();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // preferences is still null when the TextView super constructor calls setText, so this
        // check lets that early call through unmasked.
        if (preferences != null && preferences.getBoolean(KEY_ASSET_HIDE, false)) {
            text = HIDDEN_TEXT;
        }
        super.setText(text, type);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        refresh();
    }

    private void refresh() {
        Object amount = getTag();
        if (amount != null) {
            // Goes through the overridden setText, so the mask decision lives in one place; with
            // no tag and the flag off, the current text is left unchanged.
            setText(amount.toString());
        } else if (preferences.getBoolean(KEY_ASSET_HIDE, false)) {
            setText(HIDDEN_TEXT);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and unregistered on detach, so preference changes reach
        // this view only while it is in a window.
        preferences.registerOnSharedPreferenceChangeListener(this);
        // Refreshes on attach so a flag change made while detached is picked up.
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (KEY_ASSET_HIDE.equals(key)) {
            refresh();
        }
    }
}
