/*
 * Binds `AssetTrustActivity`'s views. The constructor looks up `rv`, `etSearch` and the back
 * button under the source view, and fails if one is missing or of the wrong type. It then wires
 * the back button to `AssetTrustClickListener`. `unbind` clears these references and the listener,
 * and can succeed only once.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talleza.tong.R;

public class AssetTrustActivity_ViewBinding implements Unbinder {
  private AssetTrustActivity target;

  private View backView;

  @UiThread
  public AssetTrustActivity_ViewBinding(AssetTrustActivity target) {
    // This constructor uses the window's decor view as the search root, so the whole layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetTrustActivity_ViewBinding(final AssetTrustActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_assetList, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.top_search_edit, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_top_search_back, "method 'onViewClicked'");
    // The back view is kept so that `unbind` can detach its click listener.
    backView = view;
    view.setOnClickListener(new AssetTrustClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetTrustActivity target = this.target;
    // `target` is nulled on the first call, so a second `unbind` throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSearch = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
