package com.talleza.tong.mvp.model.mine;

import java.util.List;

/**
 * One group of tasks on the task page.
 */
public class TaskGroup {

    private String name;
    private List<TaskItem> list;

    public String getName() {
        return name;
    }

    public List<TaskItem> getList() {
        return list;
    }
}
