/*
 * Robolectric tests of the tasks screen for the QUINN account, reached from the fourth tab of
 * MainActivity. The first test reads the task rows and taps the news-like task, which sends a new
 * intent back to the same MainActivity. It then likes a news row and pauses and resumes the tasks
 * screen until the task's progress shows the like. The second test checks that the sign-in button
 * does not read as signed and that tapping it starts WeexExpandActivity with id 1. Since
 * Robolectric starts no activity by itself, each next screen is built from the intent the previous
 * one started.
 */
package com.talleza.tong.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.TasksActivity;
import com.talleza.tong.mvp.views.news.views.NewsListFragment;
import com.talleza.tong.util.webexpand.weexexpand.WeexExpandActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static com.talleza.tong.mine.AccountSteps.QUINN;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The tasks with today's rewards, a task's button to where it is done, and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class TasksTest {

    /**
     * JUnit makes a new test instance for each test method, so each test runs with its own
     * TestDevice applied as a rule.
     */
    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Positions count every adapter item, group headers included: in the loaded list, 0 and 3 are
     * group titles and 1 is the like-news task.
     */
    private static View task(TasksActivity tasks, int position) {
        return AccountSteps.row(tasks.findViewById(R.id.recyclerView_task), position);
    }

    @Test
    public void aTaskLeadsToTheNewsWhereALikeCountsTowardsTodaysRewards() {
        // The controller is kept, not just the activity, so the intent that the tasks screen later
        // sends to MainActivity can be delivered to this same instance through newIntent.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, TestDevice.login(QUINN, "123456")).setup();
        MainActivity main = mainController.get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_bar)).selectTab(3);
        // Runs the queued tab switch so that the mine page's views exist before ll_mine_task is
        // looked up.
        ShadowLooper.idleMainLooper();
        tap(main.findViewById(R.id.ll_mine_task));
        Intent open = MePage.nextIntent(main, TasksActivity.class);
        ActivityController<TasksActivity> tasksController = Robolectric.buildActivity(TasksActivity.class, open).setup();
        TasksActivity tasks = tasksController.get();
        RecyclerView list = tasks.findViewById(R.id.recyclerView_task);
        // The list fills after an asynchronous load, so the test waits for an adapter holding
        // exactly four items, two headers and their tasks, before it reads any row.
        TestDevice.waitFor("the tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("每日任务", AccountSteps.text(task(tasks, 0), R.id.tv_task_group_title));
        assertEquals("点赞资讯", AccountSteps.text(task(tasks, 1), R.id.tv_task_content));
        // Before any like, the limit text reads 0 of 3, which the last step of the test expects to
        // become 1 of 3.
        assertEquals("每天最多3次奖励,已奖励0/3", AccountSteps.text(task(tasks, 1), R.id.tv_limit));
        assertEquals("邀请任务", AccountSteps.text(task(tasks, 3), R.id.tv_task_group_title));

        // The button is passed as a supplier, so it is looked up when the tap happens rather than
        // captured now.
        AccountSteps.tapFound(() -> task(tasks, 1).findViewById(R.id.tv_task_btn));
        Intent toNews = MePage.nextIntent(tasks, MainActivity.class);
        // Hands the task's intent to the running MainActivity instead of building a second one, so
        // the same activity has to switch to the news column.
        mainController.newIntent(toNews);
        NewsListFragment industry = NewsTest.column(main, "2");
        AccountSteps.tapFound(() -> AccountSteps.row(NewsTest.list(industry), 4).findViewById(R.id.tv_news_like));
        // Waits for the fifth row's data to show the like, so the server has recorded it before
        // the tasks screen reloads.
        TestDevice.waitFor("the like", () -> NewsTest.rows(industry).get(4).getIs_liked() == 1);

        // Pausing and resuming the tasks screen makes it fetch the tasks again; the test then
        // waits for the limit text to change from 0/3 to 1/3.
        tasksController.pause().resume();
        TestDevice.waitFor("the task's progress", () -> "每天最多3次奖励,已奖励1/3".equals(AccountSteps.text(task(tasks, 1), R.id.tv_limit)));
    }

    @Test
    public void theSignInOpensTheSignInMiniProgram() {
        // AccountSteps.main gives the main screen for QUINN on tab 3, where ll_mine_task sits.
        MainActivity main = AccountSteps.main(QUINN, 3);
        tap(main.findViewById(R.id.ll_mine_task));
        TasksActivity tasks = MePage.next(main, TasksActivity.class);
        RecyclerView list = tasks.findViewById(R.id.recyclerView_task);
        // Same wait as in the first test: the sign-in button is read only once the four task items
        // have loaded.
        TestDevice.waitFor("the tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // contentEquals compares the signed string with the button's CharSequence text, so QUINN
        // must not show as signed in yet, or a tap might not lead on to the sign-in page.
        assertFalse("not signed in today", tasks.getString(R.string.signed).contentEquals(AccountSteps.text(tasks.getWindow().getDecorView(), R.id.tv_btn_sign)));

        tap(tasks.findViewById(R.id.tv_btn_sign));
        Intent signIn = MePage.nextIntent(tasks, WeexExpandActivity.class);
        // The default of 0 makes a missing EXTRA_ID fail the assertion instead of passing by
        // accident.
        assertEquals(1, signIn.getIntExtra(WeexExpandActivity.EXTRA_ID, 0));
    }
}
