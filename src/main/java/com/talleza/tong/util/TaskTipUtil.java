/*
 * When the task code equals 1, shows a centered custom toast that fills the task's title and
 * message into the dialog_task_tip layout.
 */
package com.talleza.tong.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.model.news.TipTaskBean.TaskBeanDetail;

public class TaskTipUtil {
    public static void showHint(Activity activity, TipTaskBean taskBean){
        TaskBeanDetail task = taskBean.getTask();
        // A null task returns silently. taskBean itself must be non-null.
        if(null ==task){
            return;
        }
        if(task.getCode()==1){
            View taskTip = View.inflate(activity, R.layout.dialog_task_tip, null);
            // The toast is built on the application context. The activity is only used to inflate
            // the view and to check that it is not finishing.
            Toast toast = new Toast(activity.getApplicationContext());

            toast.setGravity(Gravity.CENTER, 0, 0);

            toast.setView(taskTip);

            TextView tvTitle = taskTip.findViewById(R.id.tv_title);
            TextView tvTip1 = taskTip.findViewById(R.id.tv_tip_1);
            TextView tvTip2 = taskTip.findViewById(R.id.tv_tip_2);

            tvTitle.setText(task.getTitle());
            tvTip1.setText(task.getMsg());

            if(!activity.isFinishing()){
                toast.show();
            }
        }
    }
}
