/*
 * Opens the help centre from the Me tab (index 3) as Nina. The test checks that the title bar
 * shows the help-centre label and that a view carries the contact label, then taps the back arrow
 * and expects the screen to be finishing.
 */
package com.talleza.tong.mine;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.HelpCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.talleza.tong.mine.AccountSteps.NINA;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The help centre, from its entry on the "me" page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class HelpTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Test
    public void theHelpCentreOpensFromTheMePageAndBackCloses() {
        MainActivity main = AccountSteps.main(NINA, 3);
        tap(main.findViewById(R.id.ly_help_center));
        // MePage.next returns the HelpCenterActivity that the tap on the Me page's entry started.
        HelpCenterActivity help = MePage.next(main, HelpCenterActivity.class);
        assertEquals(help.getString(R.string.mine_bnt_help_center), AccountSteps.text(help.getWindow().getDecorView(), R.id.top_normal_centerName));
        assertNotNull(Ui.find(help.getWindow().getDecorView(), help.getString(R.string.mine_lbl_help_contact)));
        tap(help.findViewById(R.id.iv_top_back));
        // isFinishing is read right after the tap, so the back arrow has to start finishing the
        // screen within the tap itself.
        assertTrue(help.isFinishing());
    }
}
