/*
 * Wires MineFragment's layout to its fields and click handling. The constructor looks up each view
 * by id in the given root, stores seven of them into the fragment's fields, and attaches a
 * debounced listener to fifteen clickable views that all end in onViewClicked. The binding keeps
 * its own references to those clickable views so unbind can detach the listeners and clear both
 * sets of references. unbind works once after construction; a second call throws.
 */
package com.talleza.tong.mvp.views.mine.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which doubles as the flag that makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * Clickable views are kept only so unbind can remove each one's listener.
   */
  private View viewKycState;

  private View viewMineSetting;

  private View viewImgMyWallet;

  private View viewImgUserSetting;

  private View viewMineBill;

  private View viewMineShare;

  private View viewTvMyWallet;

  private View viewMineTask;

  private View viewOnlineServer;

  private View viewTvUserSetting;

  private View viewStoreHelper;

  private View viewWalletServer;

  private View viewMsgCenter;

  private View viewHelpCenter;

  private View viewMineLevel;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup, because each such view is needed both for
    // setOnClickListener and for the stored reference.
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field or
    // method in that error.
    target.mineMainView = Utils.findRequiredView(source, R.id.frag_mine_main, "field 'mineMainView'");
    // findRequiredViewAsType also checks that the view has the given class, so swapping the widget
    // type in the layout fails here.
    target.tvNotifyCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_count, "field 'tvNotifyCount'", TextView.class);
    target.tvNotifyWithoutCount = Utils.findRequiredViewAsType(source, R.id.tv_notify_withoutcount, "field 'tvNotifyWithoutCount'", TextView.class);
    target.fragMineHeadImg = Utils.findRequiredViewAsType(source, R.id.frag_mine_headImg, "field 'fragMineHeadImg'", RoundImageView.class);
    target.fragMineNickName = Utils.findRequiredViewAsType(source, R.id.tv_frag_user_nick, "field 'fragMineNickName'", TextView.class);
    // kycState is both a field and a click target, so it is looked up once untyped, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_frag_kyc_state, "field 'kycState' and method 'onViewClicked'");
    target.kycState = Utils.castView(view, R.id.tv_frag_kyc_state, "field 'kycState'", TextView.class);
    viewKycState = view;
    view.setOnClickListener(new MineFragmentClickListener1(this,target));
    target.tvHost = Utils.findRequiredViewAsType(source, R.id.mine_tv_host, "field 'tvHost'", TextView.class);
    // From here on the views are click-only: no fragment field receives them, only a listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "method 'onViewClicked'");
    viewMineSetting = view;
    view.setOnClickListener(new MineFragmentClickListener7(this,target));
    view = Utils.findRequiredView(source, R.id.img_my_wallet, "method 'onViewClicked'");
    viewImgMyWallet = view;
    view.setOnClickListener(new MineFragmentClickListener8(this,target));
    view = Utils.findRequiredView(source, R.id.img_user_setting, "method 'onViewClicked'");
    viewImgUserSetting = view;
    view.setOnClickListener(new MineFragmentClickListener9(this,target));
    view = Utils.findRequiredView(source, R.id.tv_frag_mine_my_wallet, "method 'onViewClicked'");
    viewTvMyWallet = view;
    view.setOnClickListener(new MineFragmentClickListener10(this,target));
    view = Utils.findRequiredView(source, R.id.tv_frag_mine_user_setting, "method 'onViewClicked'");
    viewTvUserSetting = view;
    view.setOnClickListener(new MineFragmentClickListener11(this,target));
    view = Utils.findRequiredView(source, R.id.ll_mine_bill, "method 'onViewClicked'");
    viewMineBill = view;
    view.setOnClickListener(new MineFragmentClickListener12(this,target));
    view = Utils.findRequiredView(source, R.id.ll_mine_share, "method 'onViewClicked'");
    viewMineShare = view;
    view.setOnClickListener(new MineFragmentClickListener13(this,target));
    view = Utils.findRequiredView(source, R.id.ll_mine_task, "method 'onViewClicked'");
    viewMineTask = view;
    view.setOnClickListener(new MineFragmentClickListener14(this,target));
    view = Utils.findRequiredView(source, R.id.ly_online_server, "method 'onViewClicked'");
    viewOnlineServer = view;
    view.setOnClickListener(new MineFragmentClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.ly_store_helper, "method 'onViewClicked'");
    viewStoreHelper = view;
    view.setOnClickListener(new MineFragmentClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.ly_wallet_server, "method 'onViewClicked'");
    viewWalletServer = view;
    view.setOnClickListener(new MineFragmentClickListener4(this,target));
    view = Utils.findRequiredView(source, R.id.ly_msg_center, "method 'onViewClicked'");
    viewMsgCenter = view;
    view.setOnClickListener(new MineFragmentClickListener5(this,target));
    view = Utils.findRequiredView(source, R.id.ly_help_center, "method 'onViewClicked'");
    viewHelpCenter = view;
    // Uses the same listener class as ly_msg_center; onViewClicked still receives the
    // ly_help_center view itself.
    view.setOnClickListener(new MineFragmentClickListener5(this,target));
    view = Utils.findRequiredView(source, R.id.ll_mine_level, "method 'onViewClicked'");
    viewMineLevel = view;
    view.setOnClickListener(new MineFragmentClickListener6(this,target));
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a double unbind: target is cleared next, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views, so the fragment holds none of them after
    // unbind.
    target.mineMainView = null;
    target.tvNotifyCount = null;
    target.tvNotifyWithoutCount = null;
    target.fragMineHeadImg = null;
    target.fragMineNickName = null;
    target.kycState = null;
    target.tvHost = null;

    // Each clickable view loses its listener before its reference is dropped, so a later tap on a
    // still-attached view no longer reaches the fragment.
    viewKycState.setOnClickListener(null);
    viewKycState = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewImgMyWallet.setOnClickListener(null);
    viewImgMyWallet = null;
    viewImgUserSetting.setOnClickListener(null);
    viewImgUserSetting = null;
    viewTvMyWallet.setOnClickListener(null);
    viewTvMyWallet = null;
    viewTvUserSetting.setOnClickListener(null);
    viewTvUserSetting = null;
    viewMineBill.setOnClickListener(null);
    viewMineBill = null;
    viewMineShare.setOnClickListener(null);
    viewMineShare = null;
    viewMineTask.setOnClickListener(null);
    viewMineTask = null;
    viewOnlineServer.setOnClickListener(null);
    viewOnlineServer = null;
    viewStoreHelper.setOnClickListener(null);
    viewStoreHelper = null;
    viewWalletServer.setOnClickListener(null);
    viewWalletServer = null;
    viewMsgCenter.setOnClickListener(null);
    viewMsgCenter = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
    viewMineLevel.setOnClickListener(null);
    viewMineLevel = null;
  }
}
