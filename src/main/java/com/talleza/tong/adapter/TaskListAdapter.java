/*
 * Binds each task row: an optional group heading looked up by the task id, the task name and its
 * action button, an optional daily reward-limit line, and an optional HTML remark. Button taps go
 * through the adapter's child click mechanism.
 */
package com.talleza.tong.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.TaskItem;

import java.util.List;
import java.util.Map;

/**
 * 任务列表适配器
 */
public class TaskListAdapter extends BaseQuickAdapter<TaskItem, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Maps a task id to the heading shown above that task. It must not be null, because convert
     * queries it for every item.
     */
    Map<Integer, String> groupTitles;

    public TaskListAdapter(int layoutResId, List<TaskItem> data, Map<Integer, String> groupTitles) {
        super(layoutResId, data);
        this.groupTitles = groupTitles;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final TaskItem item) {
        TextView groupTitle = helper.getView(R.id.tv_task_group_title);
        TextView taskContent = helper.getView(R.id.tv_task_content);
        TextView btn = helper.getView(R.id.tv_task_btn);
        TextView limit = helper.getView(R.id.tv_limit);
        // A null item leaves the recycled row's views as they were.
        if (item != null) {
            int type = item.getId();
            boolean hasGroup = groupTitles.containsKey(type);
            if (hasGroup){
                groupTitle.setVisibility(View.VISIBLE);
                groupTitle.setText(groupTitles.get(type));
            }else {
                groupTitle.setVisibility(View.GONE);
            }
            taskContent.setText(item.getName());
            btn.setText(item.getBtn_name());
            btn.setEnabled(item.getStatus() == 0);
            // A limit of 0 hides the line; otherwise, limit 3 with finish 1 reads 每天最多3次奖励,已奖励1/3.
            limit.setVisibility(item.getLimit() == 0 ? View.GONE : View.VISIBLE);
            limit.setText(String.format("每天最多%1$s次奖励,已奖励%2$s/%3$s",
                    String.valueOf(item.getLimit()),String.valueOf(item.getFinish()),String.valueOf(item.getLimit())));

            // Registers the button for BaseQuickAdapter's child click callback, so the host
            // handles the tap in its item child click listener.
            helper.addOnClickListener(R.id.tv_task_btn);
            View layout = helper.getView(R.id.ly_task_remark);
            TextView taskRemark =  helper.getView(R.id.tv_task_remark);
            String remark = item.getRemark();
            // A null or empty remark hides the whole remark container, not just the text.
            if (TextUtils.isEmpty(remark)){
                layout.setVisibility(View.GONE);
            }else{
                layout.setVisibility(View.VISIBLE);
                taskRemark.setText(Html.fromHtml(remark));
            }
        }
    }
}
