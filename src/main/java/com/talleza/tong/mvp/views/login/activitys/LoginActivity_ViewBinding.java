/*
 * Connects LoginActivity to its layout: the constructor looks up each view by id, assigns it to
 * the activity's bound fields and attaches a click listener to each of the twelve clickable views.
 * It keeps its own references to those clickable views so that unbind can later detach their
 * listeners. unbind clears both the activity's fields and these references, and may run only once
 * per binding.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null and uses that to refuse a second call.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and its description string
        // names the field in that error. The AsType and castView variants also check that the view
        // has the expected class.
        target.lyTop = Utils.findRequiredView(source, R.id.login_top, "field 'lyTop'");
        target.loginEtName = Utils.findRequiredViewAsType(source, R.id.login_et_name, "field 'loginEtName'", EditText.class);
        target.loginEtPassWord = Utils.findRequiredViewAsType(source, R.id.login_et_passWord, "field 'loginEtPassWord'",
                EditText.class);
        target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
        // Clickable views follow one pattern: look up the view, cast it into the field if the
        // activity has one, keep a reference here, then attach a listener built with this binding
        // and the target.
        view = Utils.findRequiredView(source, R.id.login_bt_getCode, "field 'loginBtGetCode' and method 'onViewClicked'");
        target.loginBtGetCode = Utils.castView(view, R.id.login_bt_getCode, "field 'loginBtGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new LoginViewClick5(this, target));
        target.registerAreaCode = Utils.findRequiredViewAsType(source, R.id.register_area_code, "field 'registerAreaCode'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.login_bt_startLogin, "field 'mLogin' and method 'onViewClicked'");
        target.mLogin = Utils.castView(view, R.id.login_bt_startLogin, "field 'mLogin'", TextView.class);
        startLoginView = view;
        view.setOnClickListener(new LoginViewClick4(this, target));
        target.mReadContact = Utils.findRequiredViewAsType(source, R.id.tv_login_read_contact, "field 'mReadContact'", TextView.class);
        target.lyPwdInputContainer = Utils.findRequiredViewAsType(source, R.id.ly_pwd_login, "field 'lyPwdInputContainer'",
                LinearLayout.class);
        target.lyCodeInputContainer = Utils.findRequiredViewAsType(source, R.id.ly_code_login, "field 'lyCodeInputContainer'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_login_clear, "field 'imgClearName' and method 'onViewClicked'");
        target.imgClearName = Utils.castView(view, R.id.img_login_clear, "field 'imgClearName'", ImageView.class);
        clearNameView = view;
        view.setOnClickListener(new LoginViewClick3(this, target));
        view = Utils.findRequiredView(source, R.id.img_login_clean_pwd, "field 'imgCleanPwd' and method 'onViewClicked'");
        target.imgCleanPwd = Utils.castView(view, R.id.img_login_clean_pwd, "field 'imgCleanPwd'", ImageView.class);
        cleanPwdView = view;
        view.setOnClickListener(new LoginViewClickListenerFirst(this, target));
        view = Utils.findRequiredView(source, R.id.img_login_pwd_visible, "field 'imgPwdVisible' and method 'onViewClicked'");
        target.imgPwdVisible = Utils.castView(view, R.id.img_login_pwd_visible, "field 'imgPwdVisible'", ImageView.class);
        pwdVisibleView = view;
        view.setOnClickListener(new LoginViewClickListenerThird(this, target));
        target.lyNameInput = Utils.findRequiredViewAsType(source, R.id.ly_login_name_input, "field 'lyNameInput'",
                LinearLayout.class);
        target.lyPwdInput = Utils.findRequiredViewAsType(source, R.id.ly_login_pwd_input, "field 'lyPwdInput'",
                LinearLayout.class);
        target.lyCodeInput = Utils.findRequiredViewAsType(source, R.id.ly_login_code_input, "field 'lyCodeInput'",
                LinearLayout.class);
        target.iconName = Utils.findRequiredViewAsType(source, R.id.login_name_icon, "field 'iconName'", ImageView.class);
        target.iconPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd_icon, "field 'iconPwd'", ImageView.class);
        target.iconCode = Utils.findRequiredViewAsType(source, R.id.login_code_icon, "field 'iconCode'", ImageView.class);

        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbAgree'", CheckBox.class);
        // These clickable views have no activity field; this binding's own reference is the only
        // handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.login_bt_forger, "method 'onViewClicked'");
        forgetView = view;
        view.setOnClickListener(new LoginViewClickListenerSecond(this, target));
        view = Utils.findRequiredView(source, R.id.login_bt_goRegister, "method 'onViewClicked'");
        goRegisterView = view;
        view.setOnClickListener(new LoginViewClick2(this, target));
        view = Utils.findRequiredView(source, R.id.login_by_code, "method 'onViewClicked'");
        loginByCodeView = view;
        view.setOnClickListener(new LoginViewClickListenerFourth(this, target));
        view = Utils.findRequiredView(source, R.id.login_by_pwd, "method 'onViewClicked'");
        loginByPwdView = view;
        view.setOnClickListener(new LoginViewClickListenerSixth(this, target));
        view = Utils.findRequiredView(source, R.id.login_bt_changeAreaCode, "method 'onViewClicked'");
        changeAreaCodeView = view;
        view.setOnClickListener(new LoginViewClick1(this, target));
        view = Utils.findRequiredView(source, R.id.btn_login_wechat, "method 'onViewClicked'");
        wechatLoginView = view;
        view.setOnClickListener(new LoginViewClickListenerFifth(this, target));
        view = Utils.findRequiredView(source, R.id.btn_login_alipay, "method 'onViewClicked'");
        alipayLoginView = view;
        view.setOnClickListener(new LoginViewClickListenerSeventh(this, target));
    }

    /**
     * Kept only so unbind can remove the listeners that the constructor set.
     */
    private View getCodeView;
    private View startLoginView;
    private View clearNameView;
    private View cleanPwdView;
    private View pwdVisibleView;
    private View forgetView;
    private View goRegisterView;
    private View loginByCodeView;
    private View loginByPwdView;
    private View changeAreaCodeView;
    private View wechatLoginView;
    private View alipayLoginView;

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails immediately, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the activity's fields to null stops it from reaching views after unbinding.
        target.lyTop = null;
        target.loginEtName = null;
        target.loginEtPassWord = null;
        target.loginEtCode = null;
        target.loginBtGetCode = null;
        target.registerAreaCode = null;
        target.mLogin = null;
        target.mReadContact = null;
        target.lyPwdInputContainer = null;
        target.lyCodeInputContainer = null;
        target.imgClearName = null;
        target.imgCleanPwd = null;
        target.imgPwdVisible = null;
        target.lyNameInput = null;
        target.lyPwdInput = null;
        target.lyCodeInput = null;
        target.iconName = null;
        target.iconPwd = null;
        target.iconCode = null;
        target.cbAgree = null;

        // Removing each listener drops the view's link to the listener and, through it, to the
        // activity; the references are then cleared.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        startLoginView.setOnClickListener(null);
        startLoginView = null;
        clearNameView.setOnClickListener(null);
        clearNameView = null;
        cleanPwdView.setOnClickListener(null);
        cleanPwdView = null;
        pwdVisibleView.setOnClickListener(null);
        pwdVisibleView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        goRegisterView.setOnClickListener(null);
        goRegisterView = null;
        loginByCodeView.setOnClickListener(null);
        loginByCodeView = null;
        loginByPwdView.setOnClickListener(null);
        loginByPwdView = null;
        changeAreaCodeView.setOnClickListener(null);
        changeAreaCodeView = null;
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
        alipayLoginView.setOnClickListener(null);
        alipayLoginView = null;
    }
}
