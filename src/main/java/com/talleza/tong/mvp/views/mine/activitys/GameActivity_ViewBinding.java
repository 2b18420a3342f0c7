/*
 * Fills GameActivity's annotated fields from views found in a source view and attaches the close
 * button's click handler through GameActivityClickListener. The one-argument constructor uses the
 * activity window's decor view as the source. Every lookup is required, so a missing view fails
 * during binding.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;
import com.talleza.tong.widget.JSBridgeWeb;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  /**
   * Kept so unbind can detach the close listener.
   */
  private View closeView;

  public GameActivity_ViewBinding(GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    target.gameTitle = Utils.findRequiredViewAsType(source, R.id.ic_game_title, "field 'gameTitle'", TextView.class);
    target.topUtils = Utils.findRequiredView(source, R.id.top_utils, "field 'topUtils'");
    target.progressGroup = Utils.findRequiredView(source, R.id.progress_group, "field 'progressGroup'");
    target.progressNumShow = Utils.findRequiredViewAsType(source, R.id.progressNumShow, "field 'progressNumShow'", TextView.class);
    target.contetnWab = Utils.findRequiredViewAsType(source, R.id.content_wab, "field 'contetnWab'", JSBridgeWeb.class);
    view = Utils.findRequiredView(source, R.id.ic_game_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new GameActivityClickListener(this, target));
  }

  @Override
  public void unbind() {
    GameActivity target = this.target;
    // unbind may run only once; a second call throws because target is already cleared. It nulls
    // every bound field and removes the listener so the activity is no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTitle = null;
    target.topUtils = null;
    target.progressGroup = null;
    target.progressNumShow = null;
    target.contetnWab = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
