/*
 * Opens the goods detail screen when the goods image inside an evaluation row is tapped, passing
 * that row's goods id as the "goods_id" extra.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;

class EvalItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyEvalListActivity activity;

    EvalItemClickListener(MyEvalListActivity act) {
        activity = act;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Other child views of the row may also report clicks here, and they are ignored.
        if (view.getId() == R.id.iv_goods_img) {
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            // The position indexes activity.evalDetails, so that list must match the adapter's
            // rows.
            intent.putExtra("goods_id", activity.evalDetails.get(position).getGoods_id());
            activity.startActivity(intent);
        }
    }
}
