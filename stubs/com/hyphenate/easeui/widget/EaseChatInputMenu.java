/*
 * Stand-in for the forked EaseUI kit's EaseChatInputMenu: the chat input bar (voice/keyboard
 * switch, text field or press-to-speak button, "+" for the extend menu, send button), the extend
 * menu grid, and a strip of big expressions when some are given to init.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.List;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        void onTyping(CharSequence s, int start, int before, int count);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    public interface ChatInputModelChangeListener {
        void onToggleInputModle(boolean isVoiceInput);
    }

    private static final String[] DEFAULT_EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE2D", "\uD83D\uDC4D", "\uD83D\uDE4F", "\uD83C\uDF89", "\u2764\uFE0F"};

    private final EditText editText;
    private final Button modeButton;
    private final Button speakButton;
    private final LinearLayout expressionStrip;
    private final EaseChatExtendMenu extendMenu;
    private ChatInputMenuListener listener;
    private ChatInputModelChangeListener modelChangeListener;
    private boolean voiceInput;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        modeButton = (Button) findViewById(R.id.btn_set_mode_voice);
        speakButton = (Button) findViewById(R.id.btn_press_to_speak);
        expressionStrip = (LinearLayout) findViewById(R.id.emojicon_strip);
        extendMenu = (EaseChatExtendMenu) findViewById(R.id.extend_menu);

        findViewById(R.id.btn_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content.trim())) return;
                editText.setText("");
                if (listener != null) listener.onSendMessage(content);
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        modeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                taggleInportType(!voiceInput);
                if (modelChangeListener != null) modelChangeListener.onToggleInputModle(voiceInput);
            }
        });
        speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onTyping(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * emojicons: big expressions offered above the input bar (each sent as a message); null for the
     * kit's default emoji, which go into the text.
     */
    public void init(List<EaseEmojicon> emojicons) {
        expressionStrip.removeAllViews();
        if (emojicons == null) {
            for (final String emoji : DEFAULT_EMOJI) {
                TextView view = new TextView(getContext());
                view.setText(emoji);
                view.setTextSize(22);
                view.setPadding(16, 8, 16, 8);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        insertText(emoji);
                    }
                });
                expressionStrip.addView(view);
            }
            expressionStrip.setVisibility(VISIBLE);
            return;
        }
        for (final EaseEmojicon emojicon : emojicons) {
            TextView view = new TextView(getContext());
            view.setText(emojicon.getName());
            view.setPadding(16, 8, 16, 8);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onBigExpressionClicked(emojicon);
                }
            });
            expressionStrip.addView(view);
        }
        expressionStrip.setVisibility(emojicons.isEmpty() ? GONE : VISIBLE);
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    public void insertText(String text) {
        editText.getText().insert(Math.max(0, editText.getSelectionStart()), text);
    }

    /** Switches between voice input (press-to-speak button) and text input. */
    public void taggleInportType(boolean voice) {
        voiceInput = voice;
        speakButton.setVisibility(voice ? VISIBLE : GONE);
        editText.setVisibility(voice ? GONE : VISIBLE);
        modeButton.setText(voice ? R.string.ease_keyboard_mode : R.string.ease_voice_mode);
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(GONE);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void setInputModelChangeListener(ChatInputModelChangeListener listener) {
        this.modelChangeListener = listener;
    }
}
