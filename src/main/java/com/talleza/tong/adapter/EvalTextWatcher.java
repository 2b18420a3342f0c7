/*
 * Writes the evaluation field's text to the goods bean in afterTextChanged; the other two
 * callbacks do nothing.
 */
package com.talleza.tong.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.talleza.tong.mvp.model.store.CartGoodsBean;

/**
 * Keeps the evaluation text typed for one goods on that goods' bean.
 */
class EvalTextWatcher implements TextWatcher {
    final GoodsEvalPreviewAdapter2 adapter;
    final CartGoodsBean goods;

    EvalTextWatcher(GoodsEvalPreviewAdapter2 adapter, CartGoodsBean goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, so the bean always holds the field's full current text,
        // including the empty string once the field is cleared.
        goods.setEval_detail(s.toString());
    }
}
