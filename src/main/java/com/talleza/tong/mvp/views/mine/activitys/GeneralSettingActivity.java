/*
 * Shows a general-settings screen with one voice switch stored per user. The switch starts from
 * the current user's open_voice preference, false if unset. Tapping the voice row flips it and
 * writes the new value back.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseActivity;

public class GeneralSettingActivity extends BaseActivity {
    private Switch voiceSwitch;
    private PreferenceHelper store;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_general_setting);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, findViewById(R.id.titleBarGroup));
        TextView titleName = findViewById(R.id.top_normal_centerName);
        titleName.setText("通用设置");
        voiceSwitch = findViewById(R.id.switch_open_voice);
        // Empty string is the fallback user id when none is stored; onClick reads the id again on
        // every tap.
        store = new PreferenceHelper(this);
        String userId = store.getString("id", "");
        boolean isVoice = store.getUserBoolean(userId, "open_voice", false);
        voiceSwitch.setChecked(isVoice);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ly_open_voice) {
            // The new state is computed from the switch, not read from preferences, so the shown
            // and stored values change together; other view ids are ignored.
            boolean openVoice = !voiceSwitch.isChecked();
            voiceSwitch.setChecked(openVoice);
            String userId = store.getString("id", "");
            store.putUserValue(userId, "open_voice", openVoice);
        }
    }
}
