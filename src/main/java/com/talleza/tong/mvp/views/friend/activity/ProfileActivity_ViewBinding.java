/*
 * Connects ProfileActivity's view fields and click handling to the views of a layout. The
 * constructor looks up each view by id under a root view, stores it in the activity's field, and
 * attaches a debounced click listener to nine clickable views. Every listener forwards to the
 * activity's single onViewClicked method. The private View fields keep those nine clickable views
 * so unbind can detach their listeners later. unbind clears every bound field and listener, and it
 * may run only once per binding.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.hyphenate.easeui.widget.EaseImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;
    /**
     * Raw references to the clickable views, held only so unbind can remove their listeners. Three
     * of them (top back, delete, complaints) have no matching field on the activity, so they are
     * reachable only from here.
     */
    private View viewProfileBtnChat;
    private View viewLayoutComplaints;
    private View viewLayoutMute;
    private View viewLayoutClearHistoryMsg;
    private View viewLayoutSetRemarkName;
    private View viewLayoutRedEnvelopeHistory;
    private View viewTopBack;
    private View viewProfileBtnApply;
    private View viewProfileBtnDelete;

    /**
     * Uses the window's decor view as the search root, so every required id must exist somewhere
     * in the activity's inflated hierarchy or the lookup fails.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time with an error quoting the given description when the
        // id is absent. A layout change that drops one of these ids therefore breaks the screen as
        // soon as it opens, not later on first use.
        target.topDivide = Utils.findRequiredView(source, R.id.divide, "field 'topDivide'");
        target.porfileNick = Utils.findRequiredViewAsType(source, R.id.profile_nick, "field 'porfileNick'", TextView.class);
        target.porfileTel = Utils.findRequiredViewAsType(source, R.id.profile_tel, "field 'porfileTel'", TextView.class);
        target.topNormalName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalName'", TextView.class);
        // Clickable views are found once as plain View and then cast for the typed field. The same
        // instance is kept in viewProfileBtnChat so the listener can be detached in unbind.
        view = Utils.findRequiredView(source, R.id.profile_btn_chat, "field 'profileBtnChat' and method 'onViewClicked'");
        target.profileBtnChat = Utils.castView(view, R.id.profile_btn_chat, "field 'profileBtnChat'", TextView.class);
        viewProfileBtnChat = view;
        // The debouncing listener collapses rapid repeat taps, so onViewClicked runs once for a
        // quick double tap instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls this same activity method, so the passed view is its
                // only way to tell which control was tapped.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_btn_apply, "field 'profileBtnApply' and method 'onViewClicked'");
        target.profileBtnApply = Utils.castView(view, R.id.profile_btn_apply, "field 'profileBtnApply'", TextView.class);
        viewProfileBtnApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.profileViewApply = Utils.findRequiredView(source, R.id.profile_apply_view, "field 'profileViewApply'");
        target.profileViewChatDelete = Utils.findRequiredView(source, R.id.profile_chat_delete_view, "field 'profileViewChatDelete'");
        target.layoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_intro, "field 'layoutIntro'", LinearLayout.class);
        target.tvFunctionIntro = Utils.findRequiredViewAsType(source, R.id.text_function_intro, "field 'tvFunctionIntro'", TextView.class);
        // layoutMute is the clickable row, while switchMute (bound further down) is a separate
        // view with no listener attached here.
        view = Utils.findRequiredView(source, R.id.layout_mute, "field 'layoutMute' and method 'onViewClicked'");
        target.layoutMute = Utils.castView(view, R.id.layout_mute, "field 'layoutMute'", LinearLayout.class);
        viewLayoutMute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_clear_history_msg, "field 'layoutClearHistoryMsg' and method 'onViewClicked'");
        target.layoutClearHistoryMsg = Utils.castView(view, R.id.layout_clear_history_msg, "field 'layoutClearHistoryMsg'", LinearLayout.class);
        viewLayoutClearHistoryMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.profileAvatar = Utils.findRequiredViewAsType(source, R.id.profile_avatar, "field 'profileAvatar'", EaseImageView.class);
        target.ivUserInfoBg = Utils.findRequiredViewAsType(source, R.id.img_user_info, "field 'ivUserInfoBg'", ImageView.class);
        target.layoutUserInfo = Utils.findRequiredView(source, R.id.user_info, "field 'layoutUserInfo'");
        target.remarkName = Utils.findRequiredViewAsType(source, R.id.remark_name, "field 'remarkName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_set_remark_name, "field 'layoutSetRemarkName' and method 'onViewClicked'");
        target.layoutSetRemarkName = Utils.castView(view, R.id.layout_set_remark_name, "field 'layoutSetRemarkName'", LinearLayout.class);
        viewLayoutSetRemarkName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_red_envelope_history, "field 'layoutRedEnvelopeHistory' and method 'onViewClicked'");
        target.layoutRedEnvelopeHistory = Utils.castView(view, R.id.layout_red_envelope_history, "field 'layoutRedEnvelopeHistory'", LinearLayout.class);
        viewLayoutRedEnvelopeHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutProfileFriendFuncs = Utils.findRequiredViewAsType(source, R.id.layout_profile_friend_funcs, "field 'layoutProfileFriendFuncs'", LinearLayout.class);
        target.switchMute = Utils.findRequiredViewAsType(source, R.id.switch_mute, "field 'switchMute'", Switch.class);
        target.profileFriendRemark = Utils.findRequiredViewAsType(source, R.id.profile_friend_remark, "field 'profileFriendRemark'", TextView.class);
        // This view has only a listener and no activity field, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
        viewTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_btn_delete, "method 'onViewClicked'");
        viewProfileBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_complaints, "method 'onViewClicked'");
        viewLayoutComplaints = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and the field cleared before anything else. A second call
        // then sees null and throws instead of clearing twice.
        ProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that touches any of these fields gets null, so it must not run
        // after unbind without its own null checks.
        target.topDivide = null;
        target.porfileNick = null;
        target.porfileTel = null;
        target.topNormalName = null;
        target.profileBtnChat = null;
        target.profileBtnApply = null;
        target.profileViewApply = null;
        target.profileViewChatDelete = null;
        target.layoutIntro = null;
        target.tvFunctionIntro = null;
        target.layoutMute = null;
        target.layoutClearHistoryMsg = null;
        target.profileAvatar = null;
        target.ivUserInfoBg = null;
        target.layoutUserInfo = null;
        target.remarkName = null;
        target.layoutSetRemarkName = null;
        target.layoutRedEnvelopeHistory = null;
        target.layoutProfileFriendFuncs = null;
        target.switchMute = null;
        target.profileFriendRemark = null;

        // The anonymous listeners captured the constructor's target parameter, not the field.
        // Clicks would still reach the activity after unbinding, and the views would keep it
        // referenced, unless the listeners are removed here.
        viewProfileBtnChat.setOnClickListener(null);
        viewProfileBtnChat = null;
        viewProfileBtnApply.setOnClickListener(null);
        viewProfileBtnApply = null;
        viewLayoutMute.setOnClickListener(null);
        viewLayoutMute = null;
        viewLayoutClearHistoryMsg.setOnClickListener(null);
        viewLayoutClearHistoryMsg = null;
        viewLayoutSetRemarkName.setOnClickListener(null);
        viewLayoutSetRemarkName = null;
        viewLayoutRedEnvelopeHistory.setOnClickListener(null);
        viewLayoutRedEnvelopeHistory = null;
        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
        viewProfileBtnDelete.setOnClickListener(null);
        viewProfileBtnDelete = null;
        viewLayoutComplaints.setOnClickListener(null);
        viewLayoutComplaints = null;
    }
}
