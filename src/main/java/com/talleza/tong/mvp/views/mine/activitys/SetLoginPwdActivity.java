/*
 * Screen for setting a login password, with two password fields and an eye icon beside each. Each
 * icon's tag, 0 or 1, records whether its field's text is shown. On confirm the entry must be
 * non-empty, at least 6 characters long and equal to the confirmation field; it is then handed to
 * the CheckPhonePresenter built in getPresenter, and refreshData is called. The result comes back
 * through showInfo or showError. On success the cached user data is marked as having a password,
 * event 1001 is posted and the screen closes.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.assettrust.CheckPhonePresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.util.FormatUtils;

public class SetLoginPwdActivity extends CustomActivity implements View.OnClickListener
{

    private EditText etLoginPwd;
    private ImageView newPwdVisibleView;
    private EditText etConfirmPwd;
    private ImageView confirmVisibleView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_set_login_pwd;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new CheckPhonePresenter(this);
    }

    @Override
    protected void initViewRx() {
        etLoginPwd = findViewById(R.id.et_login_pwd);
        newPwdVisibleView = findViewById(R.id.img_new_pwd_visible);
        etConfirmPwd = findViewById(R.id.et_confirm);
        confirmVisibleView = findViewById(R.id.img_confirm_visible);

        // Both icons start at tag 0, meaning the text is masked. toggleVisibility unboxes the tag
        // as an Integer, so the tag must be set before the first tap.
        newPwdVisibleView.setTag(0);
        confirmVisibleView.setTag(0);
    }

    @Override
    protected void initDataRx() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.img_new_pwd_visible:
                toggleVisibility(etLoginPwd, newPwdVisibleView);
                break;
            case R.id.img_confirm_visible:
                toggleVisibility(etConfirmPwd, confirmVisibleView);
                break;
            case R.id.tv_confirm:
                String loginPwd = etLoginPwd.getText().toString();
                // Passes when the text is at least 6 characters long. Shorter input falls through
                // to the length toast.
                if (!FormatUtils.isEmpty(loginPwd) &&
                        loginPwd.length() >= 6)
                {
                    // This is an exact, case-sensitive comparison with the confirmation field. On
                    // a match the password goes to the presenter through setPhone, and refreshData
                    // starts the request; on a mismatch the toast says the confirmation differs.
                    if (loginPwd.equals(etConfirmPwd.getText().toString()))
                    {
                        ((CheckPhonePresenter) mPresenter).setPhone(loginPwd);
                        refreshData();
                    } else
                    {
                        showToast("确认密码不一致");
                    }
                }else{
                    // Reached for empty or too-short input, with a toast that the length must not
                    // be under 6.
                    showToast("密码长度不能小于6位");
                }
                break;
        }
    }

    private void toggleVisibility(EditText editText, ImageView imageView) {
        // Tag 1 means the text is shown and tag 0 means it is masked, and each tap flips it.
        // Example: with tag 0 the field switches to the visible-password type, the icon becomes
        // ic_visible and the tag is stored as 1.
        boolean visibility = (Integer) imageView.getTag() == 1;
        if (visibility)
        {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageView.setImageResource(R.drawable.ic_invisible);
            visibility = false;
        }else{
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageView.setImageResource(R.drawable.ic_visible);
            visibility = true;
        }

        imageView.setTag(visibility ? 1 : 0);
        // Puts the cursor back after the last character once the input type has changed.
        editText.setSelection(editText.getText().length());
    }

    @Override
    protected void showError(Throwable e) {
        hideProgress();
        showToast(e.getMessage());
    }

    @Override
    protected void showInfo(Object object) {
        // The result is cast to String, so any other type would throw ClassCastException here.
        onPwdSetSuccess((String) object);
    }

    protected void onPwdSetSuccess(String message) {
        hideProgress();
        showToast("设置密码成功");

        // Reads the cached user record, sets is_set_pwd to 1 and stores it back, all before event
        // 1001 is posted and the activity finishes.
        UserDataEntity userDataEntity = UserInfoHelper.getInstance(this).getUserData();
        userDataEntity.setIs_set_pwd(1);
        UserInfoHelper.getInstance(this).setUserData(userDataEntity);
        OperaController.getInstance().doPost(1001, null);
        finish();
    }
}
