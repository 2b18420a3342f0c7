/*
 * Task screen: every onResume asks TaskPresenter to load tasks, and the answer arrives in loadData
 * with tag 3. loadData flattens the task groups into one list, records each group's name,
 * refreshes the RecyclerView and binds the sign-in status. The sign button opens a Weex app whose
 * id comes from AppConfig.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.TaskListAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.TaskBean;
import com.talleza.tong.mvp.model.mine.TaskGroup;
import com.talleza.tong.mvp.model.mine.TaskItem;
import com.talleza.tong.mvp.model.mine.TaskSign;
import com.talleza.tong.mvp.presenter.TaskPresenter;
import com.talleza.tong.util.webexpand.weexexpand.WeexExpandActivity;
import com.talleza.utilslibrary.config.AppConfig;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TasksActivity extends BaseAppActivity implements View.OnClickListener {
    private  TaskListAdapter adapter;
    private  TaskPresenter presenter;

    private TextView signButton;
    private TextView statusText;
    private ImageView signStatusIcon;


    private RecyclerView taskList;

    /**
     * Flat list of every group's items in order. The adapter holds this same list object, so it is
     * cleared and refilled rather than replaced.
     */
    List<TaskItem> taskItems=new ArrayList<>();
    /**
     * Maps the id of each group's first item to that group's name, and is handed to the adapter
     * together with taskItems.
     */
    private Map<Integer,String> groupNames=new HashMap<>();
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_tasks);
    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        presenter=new TaskPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initViewsAndListener()
    {
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(false).fitsSystemWindows(true).init();
        TextView title = findViewById(R.id.top_normal_centerName);
        signStatusIcon = findViewById(R.id.img_sign_status);


        title.setText(R.string.user_task);

        statusText = findViewById(R.id.tv_sign_tatus);
        signButton = findViewById(R.id.tv_btn_sign);

        taskList = findViewById(R.id.recyclerView_task);

        signButton.setOnClickListener(this);
        findViewById(R.id.iv_top_back).setOnClickListener(this);

    }

    @Override
    public void loadData(int tag, Object object) {

        // Only tag 3 is handled; other tags are ignored. Both collections are cleared first, so
        // each load fully replaces the previous one. The object is cast to TaskBean.
        if (tag == 3){
            taskItems.clear();
            groupNames.clear();
            TaskBean bean = (TaskBean) object;
            List<TaskGroup> list = bean.getTask();
            if (list!=null){
                for (TaskGroup group: list){
                    List<TaskItem> items = group.getList();
                    // A group with a null or empty item list adds nothing, not even its name.
                    // Example: groups A with 2 items, B with none and C with 1 item give 3 entries
                    // and names for A's and C's first ids. If two groups start with the same id,
                    // the later name overwrites the earlier.
                    if (items!=null&&items.size()>0){
                        TaskItem item=items.get(0);
                        groupNames.put(item.getId(),group.getName());
                        taskItems.addAll(items);
                    }
                }
            }

            refreshTaskList();
            bindSignStatus(bean);
        }

    }



    @Override
    public void loadMoreData(int tag, Object object) {

    }

    @Override
    public void loadNoData(int tag) {

    }
    private  void refreshTaskList(){
        // The adapter, click listener and layout manager are created on the first load only. Later
        // loads just notify the existing adapter.
        if (adapter==null){
            adapter=new TaskListAdapter(R.layout.item_task,taskItems,groupNames);
            adapter.setOnItemChildClickListener(new TaskItemChildClickListener(this));
            taskList.setLayoutManager(new LinearLayoutManager(this));
            taskList.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_btn_sign:
                WeexExpandActivity.startWeexAppById(this, AppConfig.getSignAppId(this),"");
                break;
        }
    }


    private void bindSignStatus(TaskBean taskBean) {
        if (taskBean != null) {
            TaskSign taskSign = taskBean.getActivitySign();
            if (taskSign != null) {
                int status = taskSign.getStatus();
                // Status 1 means signed with a reward: the icon is hidden, the button is disabled
                // and relabelled, and the reward amount is shown with its asset code. Status 2
                // means signed without a reward and shows the sad icon. Any other status leaves
                // these views as laid out.
                if (status == 1) {
                    signStatusIcon.setVisibility(View.GONE);
                    signButton.setText(R.string.signed);
                    signButton.setEnabled(false);
                    statusText.setTextColor(getResources().getColor(R.color.color_32BEBB));
                    String amount = String.valueOf(taskSign.getAmount());
                    // formatBalance is given the amount string's own length as its second
                    // argument.
                    amount = FormatUtils.formatBalance(amount, amount.length(), true);
                    statusText.setText(String.format(getString(R.string.signed_with_reward), amount, taskSign.getAsset_code()));
                } else if (status == 2) {
                    signButton.setText(R.string.signed);
                    signButton.setEnabled(false);
                    statusText.setText(R.string.signed_whitout_reward);
                    signStatusIcon.setImageResource(R.drawable.ic_sad);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the tasks and the sign state each time the screen
        // comes back to the front, such as after the sign-in app.
        presenter.loadTasks();
    }
}
