/*
 * Settings hub that shows the current language and sends each row tap to another screen. onClick
 * switches on the tapped view's id. A UserCenterPresenter, built with a PreferenceHelper and
 * attached in initPresenter, handles logout. The OrderView callbacks are implemented but do
 * nothing.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.UserCenterPresenter;
import com.talleza.tong.mvp.views.mine.OrderView;
import com.talleza.utilslibrary.business.PreferenceHelper;

public class SettingMainActivity extends BaseAppActivity implements OrderView
{

    private TextView languageText;
    private UserCenterPresenter presenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_setting_main);
    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        // The presenter is attached to this activity as its view right after creation, before any
        // click can reach it.
        presenter = new UserCenterPresenter(this,new PreferenceHelper(this));
        presenter.attachView(this);
    }

    @Override
    protected void initViewsAndListener() {
        ((TextView) findViewById(R.id.top_normal_centerName)).setText(getString(R.string.my_setting));
        languageText = findViewById(R.id.tv_langue_type);
        currentLanguage();
    }

    private void currentLanguage() {
        // Reads "multi_language" from the private "walletSetting" preferences. Only the exact
        // value "zh" gives the Chinese label; any other value gives the English one. Example: with
        // the key unset the default "ch" is returned, which is not "zh", so English is shown.
        SharedPreferences sp = getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        String language = sp.getString("multi_language", "ch");
        languageText.setText("zh".equals(language) ? getString(R.string.language_chinese) :
            getString(R.string.language_english));
    }

    /**
     * Each listed id opens one destination or finishes the screen. Ids not listed fall through and
     * nothing happens.
     */
    public void onClick(View view)
    {
        Intent intent;
        switch (view.getId())
        {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ly_general_setting:
                intent = new Intent(this, GeneralSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_safe_setting:
                intent = new Intent(this, AccountManageActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_language_setting:
                intent = new Intent(this, SetLanguageActivity.class);
                intent.putExtra("goSetLanguageActivity", 1);
                startActivity(intent);
                break;
            case R.id.ly_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            // Both agreement rows open AgreementActivity and differ only in the goAgreementUrl
            // extra: "useragent" here and "privatepolicy" below.
            case R.id.ly_user_agreement:
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("goAgreementUrl", "useragent");
                startActivity(intent);
                break;
            case R.id.ly_privacy_agreement:
                intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("goAgreementUrl", "privatepolicy");
                startActivity(intent);
                break;

            case R.id.user_center_logOut:
                // Logout is left entirely to the presenter's showLogoutDialog; this screen does
                // nothing more.
                presenter.showLogoutDialog();
                break;
        }
    }

    @Override
    public void loadData(int tag, Object object) {

    }

    @Override
    public void loadMoreData(int tag, Object object) {

    }

    @Override
    public void loadNoData(int tag) {

    }

}
