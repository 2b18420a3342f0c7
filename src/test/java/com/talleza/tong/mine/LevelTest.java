package com.talleza.tong.mine;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.ApplyLevelUpActivity;
import com.talleza.tong.mvp.views.mine.activitys.LevelUpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.talleza.tong.mine.AccountSteps.RUPERT;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The level page and its level-up screen, which asks the server for the goods of the levels
 * above (the app shows none of it, and its confirm button has no action).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class LevelTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Test
    public void theLevelUpScreenOpensFromTheLevelPageAndCancelCloses() {
        MainActivity main = AccountSteps.main(RUPERT, 3);
        tap(main.findViewById(R.id.ll_mine_level));
        LevelUpActivity level = MePage.next(main, LevelUpActivity.class);
        tap(level.findViewById(R.id.ll_levelUp_level));
        ApplyLevelUpActivity levelUp = MePage.next(level, ApplyLevelUpActivity.class);

        tap(levelUp.findViewById(R.id.tv_applyLevelUp_confirm));
        assertFalse(levelUp.isFinishing());
        tap(levelUp.findViewById(R.id.tv_applyLevelUp_cancel));
        assertTrue(levelUp.isFinishing());
    }
}
