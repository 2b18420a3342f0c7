package com.talleza.tong.mvp.model.mine;

import java.util.List;

/**
 * The task page (GET /v2/task): task groups and the daily sign-in.
 */
public class TaskBean {

    private List<TaskGroup> task;
    private TaskSign activitySign;

    public List<TaskGroup> getTask() {
        return task;
    }

    public TaskSign getActivitySign() {
        return activitySign;
    }
}
