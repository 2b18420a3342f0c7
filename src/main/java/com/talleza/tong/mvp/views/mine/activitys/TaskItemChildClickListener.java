/*
 * Handles taps on child views inside TasksActivity's list rows. Only tv_task_btn acts: it routes
 * through RouterUtil.jump using the row's jump type, jump value and authorized flag. Taps on any
 * other child are ignored.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.TaskItem;
import com.talleza.tong.util.RouterUtil;

class TaskItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final TasksActivity activity;

    TaskItemChildClickListener(TasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_task_btn:
                // The row comes from the activity's taskItems, not the adapter, so the two must
                // share order and position must be in range.
                TaskItem item = (TaskItem) this.activity.taskItems.get(position);
                Log.e("========", "type:" + item.getJump_type());
                // The fourth argument is passed as null.
                RouterUtil.jump(this.activity, item.getJump_type(), item.getJump_val(), null, item.getAuthorized());
                return;
            default:
                return;
        }
    }
}
