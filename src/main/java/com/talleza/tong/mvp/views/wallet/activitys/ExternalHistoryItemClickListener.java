/*
 * Handles buttons inside rows of the external record history list. The check button opens a chat
 * screen, and the reapply button returns that record's external address to the caller; other child
 * views are ignored.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.walletlib.mvp.model.ExternalRecord;

class ExternalHistoryItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final ExternalHistoryActivity activity;

    ExternalHistoryItemClickListener(ExternalHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_btn_row_check) {
            Intent intent = new Intent(activity, ChatActivity.class);
            // The conversation id is a fixed literal and is not taken from the row, so every row
            // opens the same conversation.
            intent.putExtra("extra_chat_convesation_id", "008613000000000");
            intent.putExtra("extra_chat_type", 1);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.tv_btn_row_reapply) {
            Intent intent = new Intent();
            // position must be a valid index into activity.records. The result uses the same
            // "address" key and RESULT_OK as the address list screen, so a caller can read both
            // alike.
            intent.putExtra("address", ((ExternalRecord) activity.records.get(position)).getExternal_address());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
