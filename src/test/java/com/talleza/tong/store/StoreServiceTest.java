/*
 * Drives the store's evaluation and after-sale screens end to end under Robolectric, with a user
 * logged in at the start of each test. Each flow moves between screens the way the app does: a tap
 * makes an activity start another, next() takes that intent and checks its target, and open()
 * builds the new screen from it. Data arrives asynchronously, so each step first waits, through
 * TestDevice.waitFor, for a text or a row count showing the screen has loaded. The after-sale
 * tests share servicePreview and submit, and the request number that submit returns is the key
 * used later to find and reopen the request.
 */
package com.talleza.tong.store;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.views.megaStore.ui.EvalSuccessActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsEvalListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsEvalPreviewActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyEvalListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyOrderDetailActivity;
import com.talleza.tong.mvp.views.megaStore.ui.ServiceDetailActivity;
import com.talleza.tong.mvp.views.megaStore.ui.ServiceListActivity;
import com.talleza.tong.mvp.views.megaStore.ui.ServicePreviewActivity;
import com.talleza.tong.mvp.views.megaStore.ui.ServiceSelectListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.talleza.tong.store.StoreScreens.IVAN;
import static com.talleza.tong.store.StoreScreens.answer;
import static com.talleza.tong.store.StoreScreens.next;
import static com.talleza.tong.store.StoreScreens.open;
import static com.talleza.tong.store.StoreScreens.row;
import static com.talleza.tong.store.StoreScreens.rows;
import static com.talleza.tong.store.StoreScreens.tap;
import static com.talleza.tong.store.StoreScreens.tapRow;
import static com.talleza.tong.store.StoreScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Evaluations and after-sale service. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class StoreServiceTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Opens an order's detail by its number, passed as the order_id extra, and returns once the
     * order number text is filled in, which marks the order as loaded; a test reopens it this way
     * to see a changed status instead of reusing an older screen.
     */
    private static MyOrderDetailActivity order(String sn) {
        MyOrderDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("order_id", sn));
        TestDevice.waitFor("the order", () -> ((TextView) detail.findViewById(R.id.tv_order_num)).getText().length() > 0);
        return detail;
    }

    /** A finger drawn across a star bar to its end: full marks. */
    private static void fullMarks(View stars) {
        // Both events use the bar's measured width, so the bar must already be measured, as row()
        // does; x is its last pixel column, e.g. a width of 600 gives x = 599, and y = 1 lies on
        // its top row, with the up event 10 ms after the down at the same point.
        long now = SystemClock.uptimeMillis();
        float x = stars.getMeasuredWidth() - 1;
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** An order received is evaluated (text and stars) from its detail; the order is then completed. */
    @Test
    public void orderIsEvaluated() {
        TestDevice.login(IVAN, "123456");
        MyOrderDetailActivity detail = order("S2019060100005");
        // On this received order, the button with the cancel id is the one that leads to
        // evaluation, as the next() check that follows proves.
        tap(detail.findViewById(R.id.tv_cancel));
        GoodsEvalPreviewActivity eval = open(next(detail, GoodsEvalPreviewActivity.class));
        RecyclerView goods = eval.findViewById(R.id.rv_list);
        TestDevice.waitFor("the goods to evaluate", () -> rows(goods) == 1);
        View line = row(goods, 0);
        ((EditText) line.findViewById(R.id.et_eval)).setText("袋子结实。");
        // Text without stars is refused with the star-rating toast, and no screen opens.
        tap(eval.findViewById(R.id.tv_confirm));
        assertEquals("请选择星级评分", toast());
        // Fetching the row again runs row()'s measure and layout once more, which gives the star
        // bars the measured width that fullMarks needs.
        line = row(goods, 0);
        fullMarks(line.findViewById(R.id.start_eval_goods));
        fullMarks(line.findViewById(R.id.start_express_service));
        fullMarks(line.findViewById(R.id.start_service));
        tap(eval.findViewById(R.id.tv_confirm));
        next(eval, EvalSuccessActivity.class);
        assertEquals("已完成", order("S2019060100005").<TextView>findViewById(R.id.tv_order_status).getText().toString());
    }

    /** A goods' evaluations, all and by rank. */
    @Test
    public void evaluationsByRank() {
        TestDevice.login(IVAN, "123456");
        GoodsEvalListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), GoodsEvalListActivity.class).putExtra("goods_id", "101"));
        RecyclerView evals = list.findViewById(R.id.rv_list);
        TestDevice.waitFor("the evaluations", () -> rows(evals) == 3);
        ViewGroup tags = list.findViewById(R.id.eval_tag);
        // The rank tags sit in order inside eval_tag; the fourth child is the one that narrows the
        // list to the single bad evaluation. touch() clicks the innermost view under the tag that
        // listens for clicks.
        StoreScreens.touch(tags.getChildAt(3));
        TestDevice.waitFor("the bad ones", () -> rows(evals) == 1);
        assertTrue(StoreScreens.shows(row(evals, 0), "连接不稳定。"));
    }

    /** The user's own evaluations. */
    @Test
    public void myEvaluations() {
        TestDevice.login(IVAN, "123456");
        MyEvalListActivity mine = open(MyEvalListActivity.class);
        RecyclerView evals = mine.findViewById(R.id.rv_list);
        // One row is enough to go on; the text is then looked for in every row rather than at a
        // fixed index, and |= keeps found true once any row shows it.
        TestDevice.waitFor("my evaluations", () -> rows(evals) >= 1);
        boolean found = false;
        for (int i = 0; i < rows(evals); i++) {
            found |= StoreScreens.shows(row(evals, i), "手感很好。");
        }
        assertTrue(found);
    }

    /** The after-sale preview of all the goods of an order, opened from its detail's service button. */
    private static ServicePreviewActivity servicePreview(MyOrderDetailActivity detail, int button) {
        // The caller picks the button because the service entry differs with the order's state:
        // the received order uses the cancel id, the unshipped one the confirm id.
        tap(detail.findViewById(button));
        ServiceSelectListActivity select = open(next(detail, ServiceSelectListActivity.class));
        RecyclerView goods = select.findViewById(R.id.rv_list);
        TestDevice.waitFor("the goods", () -> rows(goods) > 0);
        tap(select.findViewById(R.id.iv_all_check));
        tap(select.findViewById(R.id.tv_confirm));
        ServicePreviewActivity preview = open(next(select, ServicePreviewActivity.class));
        TestDevice.waitFor("the preview", () -> ((TextView) preview.findViewById(R.id.tv_receiver_name)).getText().length() > 0);
        return preview;
    }

    /**
     * Fills in the reason, confirms, and accepts the dialog through its sure button; the returned
     * value is the return_sn extra of the detail screen that opens, the key the tests use to find
     * or reopen the request.
     */
    private static String submit(ServicePreviewActivity preview, String reason) {
        ((EditText) preview.findViewById(R.id.et_remark)).setText(reason);
        tap(preview.findViewById(R.id.tv_confirm));
        answer(preview.getString(R.string.dialog_btn_sure));
        return next(preview, ServiceDetailActivity.class).getStringExtra("return_sn");
    }

    /** Goods received are returned for a refund; the request shows its type and reason. */
    @Test
    public void returnIsApplied() {
        TestDevice.login(IVAN, "123456");
        ServicePreviewActivity preview = servicePreview(order("S2019060100004"), R.id.tv_cancel);
        tap(preview.findViewById(R.id.tv_confirm));
        assertEquals("请选择服务类型", toast());
        // The type comes from the list in the dialog that the type field opens; data row 1 is the
        // type the detail later shows as service_type_2.
        tap(preview.findViewById(R.id.tv_service_type));
        RecyclerView types = TestDevice.latestDialog().findViewById(R.id.dialog_list);
        tapRow(types, 1);
        String sn = submit(preview, "尺寸不合适");
        ServiceDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("return_sn", sn));
        TestDevice.waitFor("the request", () -> ((TextView) detail.findViewById(R.id.tv_service_id)).getText().length() > 0);
        assertEquals(detail.getString(R.string.service_type_2), ((TextView) detail.findViewById(R.id.tv_service_type)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());
    }

    /** An unshipped order's refund request is listed, opened and withdrawn. */
    @Test
    public void requestIsListedAndWithdrawn() {
        TestDevice.login(IVAN, "123456");
        ServicePreviewActivity preview = servicePreview(order("S2019060100002"), R.id.tv_confirm);
        assertEquals(preview.getString(R.string.service_type_1), ((TextView) preview.findViewById(R.id.tv_service_type)).getText().toString());
        String sn = submit(preview, "不想要了");

        ServiceListActivity list = open(ServiceListActivity.class);
        RecyclerView requests = list.findViewById(R.id.rv_list);
        TestDevice.waitFor("the requests", () -> rows(requests) > 0);
        // Looks for the submitted number in the listed requests' data; index stays -1 when it is
        // absent, and the last match wins.
        int index = -1;
        for (int i = 0; i < rows(requests); i++) {
            if (sn.equals(StoreScreens.<CartGoodsItemBean>data(requests).get(i).getReturn_sn())) {
                index = i;
            }
        }
        assertTrue(index >= 0);
        // Each request row holds its own inner list of goods; the tap goes to the rv_content view
        // of that inner list's first row, which opens the request's detail.
        tap(row(row(requests, index).findViewById(R.id.rv_goods_list), 0).findViewById(R.id.rv_content));
        ServiceDetailActivity detail = open(next(list, ServiceDetailActivity.class));
        TestDevice.waitFor("the request", () -> ((TextView) detail.findViewById(R.id.tv_service_id)).getText().length() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());
        tap(detail.findViewById(R.id.tv_cancel));
        // The cancel tap asks for confirmation; the dialog button labelled with the service_cancel
        // text confirms the withdrawal, after which the detail screen finishes.
        answer(detail.getString(R.string.service_cancel));
        TestDevice.waitFor("the request withdrawn", detail::isFinishing);
        // A fresh detail of the same request must hide the cancel button, showing that the
        // withdrawal was stored.
        ServiceDetailActivity again = open(new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class).putExtra("return_sn", sn));
        TestDevice.waitFor("withdrawn", () -> ((TextView) again.findViewById(R.id.tv_service_id)).getText().length() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.tv_cancel).getVisibility());
    }
}
