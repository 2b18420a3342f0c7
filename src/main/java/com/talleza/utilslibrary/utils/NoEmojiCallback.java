package com.talleza.utilslibrary.utils;

/**
 * 输入框表情检查结果，hasEmoji 为 true 表示输入中含表情（已被过滤）
 */
public interface NoEmojiCallback {

    void onEmojiChecked(boolean hasEmoji);
}
