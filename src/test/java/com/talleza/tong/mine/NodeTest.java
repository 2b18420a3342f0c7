/*
 * Applies to be a service node from the Me tab's level screen. application follows Me, level and
 * service node to ApplyServiceActivity, then waits until its WebView has received agreement HTML
 * through loadDataWithBaseURL. The two tests tap confirm with and without the rb_applyService box,
 * then check the toast and the server table mine.node_applications, keyed by user id.
 */
package com.talleza.tong.mine;

import android.webkit.WebView;

import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.ApplyServiceActivity;
import com.talleza.tong.mvp.views.mine.activitys.LevelUpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static com.talleza.tong.mine.AccountSteps.QUINN;
import static com.talleza.tong.mine.AccountSteps.RUPERT;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying to be a service node (the agreement read and accepted; only after buying the node goods). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class NodeTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** Mine, level, "apply to be a service node": the agreement screen once the agreement shows. */
    private static ApplyServiceActivity application(String phone) {
        MainActivity main = AccountSteps.main(phone, 3);
        tap(main.findViewById(R.id.ll_mine_level));
        LevelUpActivity level = MePage.next(main, LevelUpActivity.class);
        tap(level.findViewById(R.id.ll_levelUp_service));
        ApplyServiceActivity apply = MePage.next(level, ApplyServiceActivity.class);
        ShadowWebView agreement = shadowOf((WebView) apply.findViewById(R.id.applyService_webView));
        TestDevice.waitFor("the agreement", () -> agreement.getLastLoadDataWithBaseURL() != null);
        // The agreement may arrive in either language, so the check accepts the node term in
        // Chinese or in English.
        assertTrue(agreement.getLastLoadDataWithBaseURL().data.contains("服务节点") || agreement.getLastLoadDataWithBaseURL().data.contains("Service node"));
        return apply;
    }

    @Test
    public void aBuyerOfTheNodeGoodsAppliesOnceTheAgreementIsAccepted() {
        ApplyServiceActivity apply = application(QUINN);
        tap(apply.findViewById(R.id.tv_applyService_confirm));
        // Without the box ticked, the toast is already there right after the tap, with no wait,
        // and nothing is written under key "17".
        assertEquals("请阅读并同意以上协议", ShadowToast.getTextOfLatestToast());
        assertFalse(StandInServer.state().table("mine.node_applications").containsKey("17"));

        tap(apply.findViewById(R.id.rb_applyService));
        tap(apply.findViewById(R.id.tv_applyService_confirm));
        TestDevice.waitFor("the application", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // After acceptance the server's record for key "17" stores level 2.
        assertEquals(2, StandInServer.state().table("mine.node_applications").get("17").get("level").getAsInt());
    }

    @Test
    public void withoutTheNodeGoodsTheApplicationIsRefused() {
        // The same steps for an account expected to lack the node goods: with the box ticked, the
        // server refuses with a toast and no record exists for key "18".
        ApplyServiceActivity apply = application(RUPERT);
        tap(apply.findViewById(R.id.rb_applyService));
        tap(apply.findViewById(R.id.tv_applyService_confirm));
        TestDevice.waitFor("the refusal", () -> "暂无申请权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(StandInServer.state().table("mine.node_applications").containsKey("18"));
    }
}
