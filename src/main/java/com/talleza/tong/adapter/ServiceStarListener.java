/*
 * Stores the service star rating in the cart goods bean and shows it in the score label each time
 * the star bar reports progress.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.widget.OnProgressListener;

class ServiceStarListener implements OnProgressListener {
    final GoodsEvalPreviewAdapter2 adapter;
    final CartGoodsBean bean;
    final TextView scoreText;

    ServiceStarListener(GoodsEvalPreviewAdapter2 previewAdapter, CartGoodsBean item, TextView txt) {
        adapter = previewAdapter;
        bean = item;
        scoreText = txt;
    }

    @Override
    public void onProgress(float progress) {
        // Progress is truncated toward zero, so 2.9 stars is stored and shown as 2.
        int score = (int) progress;
        bean.setStart_service(score);
        scoreText.setText(adapter.mContext.getString(R.string.store_start_num, score));
        scoreText.setVisibility(View.VISIBLE);
    }
}
