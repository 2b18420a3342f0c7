package com.talleza.tong.mvp.views.crowd.fragment;

import android.view.View;

import com.a.a.a.a.c_2;
import com.a.a.a.a.l;

/**
 * Set on the assets adapter in CrowdMineFragment.requestData().
 */
class MineItemClickListener implements l {
  final CrowdMineFragment fragment;

  MineItemClickListener(CrowdMineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(c_2 adapter, View view, int position) {

  }
}
