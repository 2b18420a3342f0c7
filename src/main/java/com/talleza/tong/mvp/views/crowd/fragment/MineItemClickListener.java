/*
 * Receives item clicks that CrowdMineFragment registers on its adapter; onItemClick has an empty
 * body, so a click does nothing here.
 */
package com.talleza.tong.mvp.views.crowd.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

class MineItemClickListener implements OnItemClickListener {
  final CrowdMineFragment fragment;

  MineItemClickListener(CrowdMineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

  }
}
