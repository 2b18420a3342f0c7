/*
 * Formats an EditText into groups of four characters as the user types. bind keeps at most one
 * watcher per field through a weak map. afterTextChanged rewrites the whole text and then puts the
 * cursor back after the same number of characters.
 */
package com.talleza.tong.util.bank;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 银行卡号输入：每 4 位加一个空格，如 "6222 0212 3456 7890"
 */
public class BankCardTextWatcher implements TextWatcher {

    /**
     * Values are weak because each watcher holds its EditText, and a strong value would keep the
     * weak key reachable forever. The field's own listener list keeps the watcher alive.
     */
    private static final Map<EditText, WeakReference<BankCardTextWatcher>> BOUND = new WeakHashMap<>();

    private final EditText editText;
    /**
     * Set while the text is rewritten, because s.replace triggers afterTextChanged again.
     */
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * 给输入框加上卡号格式化；同一输入框重复调用只保留一个
     */
    public static void bind(EditText editText) {
        // Removing the old watcher first stops two watchers from formatting the same text.
        WeakReference<BankCardTextWatcher> oldRef = BOUND.remove(editText);
        BankCardTextWatcher old = oldRef != null ? oldRef.get() : null;
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        BankCardTextWatcher watcher = new BankCardTextWatcher(editText);
        editText.addTextChangedListener(watcher);
        BOUND.put(editText, new WeakReference<>(watcher));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Only spaces are removed; any other character counts as a digit and is grouped too.
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // Already formatted text returns here, which ends the re-entry and leaves the cursor
        // alone.
        if (formatted.toString().equals(s.toString())) {
            return;
        }
        formatting = true;
        int cursor = editText.getSelectionEnd();
        // Counts digits before the cursor in the old text, since the replace below moves the
        // cursor.
        int digitsBeforeCursor = s.subSequence(0, Math.min(cursor, s.length())).toString().replace(" ", "").length();
        s.replace(0, s.length(), formatted);
        // Adds one space for each full group before the cursor: 5 digits give 5 + 1 = 6, just
        // after "1234 5", while 4 digits give 4, before the space.
        int position = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / 4 : 0);
        // Capped at the new length so the cursor cannot go past the end.
        editText.setSelection(Math.min(position, s.length()));
        formatting = false;
    }
}
