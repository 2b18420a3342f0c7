/*
 * Connects WalletLogsActivity's layout to its fields in one constructor pass, and unbind undoes
 * it. Every lookup goes through butterknife's Utils, which throws when an id is missing or the
 * view has the wrong type, so each id here must exist in the activity's layout. Six views also get
 * their own click listener, built with this binding and the activity, that leads to onViewClicked.
 * Those views are kept in private fields: two of them have no field in the activity, and unbind
 * nulls the activity's fields before it removes the listeners.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talleza.tong.R;

/**
 * Binds WalletLogsActivity's views into its fields and routes the six clickable views to
 * onViewClicked through the numbered listeners.
 */
public class WalletLogsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and treats a null here as a second call.
   */
  private WalletLogsActivity target;

  /**
   * Views that have listeners, held here so that unbind can still reach them after it has cleared
   * the activity's fields.
   */
  private View ivFilterView;

  private View ivTopBackView;

  private View lyBillCodeView;

  private View lyBillTypeView;

  private View lyWalletLogsTimePickerView;

  private View tvPickerDefaultView;

  public WalletLogsActivity_ViewBinding(WalletLogsActivity target) {
    // Searches the window's decor view, so it only works once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public WalletLogsActivity_ViewBinding(final WalletLogsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the text argument only names the field in the
    // exception thrown for a missing id or a wrong type.
    target.walletLogsTimePicker = Utils.findRequiredViewAsType(source, R.id.wallet_logs_timePicker, "field 'walletLogsTimePicker'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and that
    // same object gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onViewClicked'");
    // castView throws if iv_filter is not an ImageView, before any listener is set on it.
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new WalletLogsActivityClickListener1(this, target));
    // Fields typed as a plain View need no cast, so only the id's presence is checked.
    target.layoutTop = Utils.findRequiredView(source, R.id.ly_top, "field 'layoutTop'");
    target.walletLogsList = Utils.findRequiredViewAsType(source, R.id.wallet_logs_list, "field 'walletLogsList'", RecyclerView.class);
    target.layoutDataFilter = Utils.findRequiredView(source, R.id.ly_data_filter, "field 'layoutDataFilter'");
    target.lyBillFilter = Utils.findRequiredView(source, R.id.ly_bill_filter, "field 'lyBillFilter'");
    target.topNormalCenterName = Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_loadmore, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleBarGroup = Utils.findRequiredView(source, R.id.title_bar_group, "field 'titleBarGroup'");
    target.topBackIcon = Utils.findRequiredViewAsType(source, R.id.top_back_icon, "field 'topBackIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_bill_code, "field 'lyBillCode' and method 'onViewClicked'");
    // Stored uncast because the activity's field takes a plain View.
    target.lyBillCode = view;
    lyBillCodeView = view;
    view.setOnClickListener(new WalletLogsActivityClickListener2(this, target));
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
    target.imgArrowBillCode = Utils.findRequiredViewAsType(source, R.id.img_arrow_bill_code, "field 'imgArrowBillCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_bill_type, "field 'lyBillType' and method 'onViewClicked'");
    target.lyBillType = view;
    lyBillTypeView = view;
    view.setOnClickListener(new WalletLogsActivityClickListener3(this, target));
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.imgArrowBillType = Utils.findRequiredViewAsType(source, R.id.img_arrow_bill_type, "field 'imgArrowBillType'", ImageView.class);
    target.lyBillPicker = Utils.findRequiredView(source, R.id.ly_bill_picker, "field 'lyBillPicker'");
    target.imgArrowTimePicker = Utils.findRequiredViewAsType(source, R.id.img_arrow_time_picker, "field 'imgArrowTimePicker'", ImageView.class);
    // The id and the field have different names here (tv_picker_default, tvBillDefault), so
    // renaming one side does not rename the other.
    view = Utils.findRequiredView(source, R.id.tv_picker_default, "field 'tvBillDefault' and method 'onViewClicked'");
    target.tvBillDefault = Utils.castView(view, R.id.tv_picker_default, "field 'tvBillDefault'", TextView.class);
    tvPickerDefaultView = view;
    view.setOnClickListener(new WalletLogsActivityClickListener4(this, target));
    target.recyclerViewBillPicker = Utils.findRequiredViewAsType(source, R.id.recyclerView_bill_picker, "field 'recyclerViewBillPicker'", RecyclerView.class);
    // The empty view is bound like any other field; showing or hiding it is up to the activity.
    target.mEmptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyView'");
    target.lyMonthTotal = Utils.findRequiredView(source, R.id.ly_month_total, "field 'lyMonthTotal'");
    target.lyMonthTotalExpand = Utils.findRequiredView(source, R.id.ly_month_total_expand, "field 'lyMonthTotalExpand'");
    target.tvMonthTotalExpand = Utils.findRequiredViewAsType(source, R.id.tv_month_total_expand, "field 'tvMonthTotalExpand'", TextView.class);
    target.lyMonthTotalIncoming = Utils.findRequiredView(source, R.id.ly_month_total_incoming, "field 'lyMonthTotalIncoming'");
    target.tvMonthTotalIncoming = Utils.findRequiredViewAsType(source, R.id.tv_month_total_incoming, "field 'tvMonthTotalIncoming'", TextView.class);
    // The back icon and the time picker row only get listeners; the activity has no fields for
    // them, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    ivTopBackView = view;
    view.setOnClickListener(new WalletLogsActivityClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.ly_wallet_logs_timePicker, "method 'onViewClicked'");
    lyWalletLogsTimePickerView = view;
    view.setOnClickListener(new WalletLogsActivityClickListener6(this, target));
  }

  @Override
  public void unbind() {
    WalletLogsActivity target = this.target;
    // unbind may run once, and a second call throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the binding no longer reaches the activity once unbind has
    // started.
    this.target = null;

    // All 26 fields bound in the constructor are reset to null, so any later use of one of these
    // views by the activity raises a NullPointerException.
    target.walletLogsTimePicker = null;
    target.iv_filter = null;
    target.layoutTop = null;
    target.walletLogsList = null;
    target.layoutDataFilter = null;
    target.lyBillFilter = null;
    target.topNormalCenterName = null;
    target.refreshLayout = null;
    target.titleBarGroup = null;
    target.topBackIcon = null;
    target.lyBillCode = null;
    target.tvBillCode = null;
    target.imgArrowBillCode = null;
    target.lyBillType = null;
    target.tvBillType = null;
    target.imgArrowBillType = null;
    target.lyBillPicker = null;
    target.imgArrowTimePicker = null;
    target.tvBillDefault = null;
    target.recyclerViewBillPicker = null;
    target.mEmptyView = null;
    target.lyMonthTotal = null;
    target.lyMonthTotalExpand = null;
    target.tvMonthTotalExpand = null;
    target.lyMonthTotalIncoming = null;
    target.tvMonthTotalIncoming = null;

    // Each of the six listeners is removed in the order it was set, which drops the views'
    // references to listener objects that hold this binding and the activity.
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    lyBillCodeView.setOnClickListener(null);
    lyBillCodeView = null;
    lyBillTypeView.setOnClickListener(null);
    lyBillTypeView = null;
    tvPickerDefaultView.setOnClickListener(null);
    tvPickerDefaultView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    lyWalletLogsTimePickerView.setOnClickListener(null);
    // After this the binding holds no views; binding again needs a new binding object, since only
    // the constructor binds.
    lyWalletLogsTimePickerView = null;
  }
}
