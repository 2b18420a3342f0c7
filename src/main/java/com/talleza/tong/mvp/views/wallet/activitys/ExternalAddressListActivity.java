/*
 * Lists the external wallet addresses for one asset and lets the user add or delete them. The
 * asset code comes from the intent extra "asset_code". The presenter loads addresses for it and
 * answers through loadData: type 0 carries the list and type 1 carries the position of a deleted
 * row. Adding goes through AddExternalAddressActivity under request code 18, and a successful
 * result triggers a fresh load. A delete is confirmed in the dialog built by showDeleteDialog,
 * whose listeners get the dialog and the row position.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.wallet3.WalletAddressPresenter;
import com.talleza.tong.mvp.views.wallet.MineView;
import com.talleza.walletlib.adapter.ExternalRecordAdapter;
import com.talleza.walletlib.mvp.model.ExternalWalletAddress;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExternalAddressListActivity extends BaseAppActivity implements MineView {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.rc_address)
    RecyclerView rcAddress;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    @Inject
    WalletAddressPresenter presenter;

    private ExternalRecordAdapter adapter;
    /**
     * Handed to the adapter at construction; loadData changes this same object in place and then
     * notifies the adapter rather than passing a new list.
     */
    List<ExternalWalletAddress> addresses = new ArrayList<>();
    private String assetCode;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_external_address_list);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Uses assetCode, which is only set in initViewsAndListener, so the load targets the
        // intended asset only if that method has already run.
        presenter.loadAddresses(assetCode);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();

        topNormalCenterName.setText(getString(R.string.select_wallet_address));
        assetCode = getIntent().getStringExtra("asset_code");
        rcAddress.setLayoutManager(new LinearLayoutManager(this));
        // The history screen uses the same adapter class and passes 1 or 2 as the last argument
        // instead of 0.
        adapter = new ExternalRecordAdapter(R.layout.row_external_address, addresses, 0);
        rcAddress.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new ExternalAddressItemClickListener(this));
    }

    @Override
    public void loadData(int type, Object data) {
        // Type 0 replaces the whole list. A payload that is not a List leaves it empty, because
        // the cast failure is caught after the clear.
        if (type == 0) {
            addresses.clear();
            if (data != null) {
                try {
                    addresses.addAll((List<ExternalWalletAddress>) data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // With no rows the list is hidden and the empty layout shown instead; the adapter is
            // notified only when rows exist.
            if (addresses.size() > 0) {
                lyEmpty.setVisibility(View.GONE);
                rcAddress.setVisibility(View.VISIBLE);

                adapter.notifyDataSetChanged();
            } else {
                lyEmpty.setVisibility(View.VISIBLE);
                rcAddress.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            // the data is the position of the deleted address
            showToast(getString(R.string.toast_delete_succed));
            // Unboxes the payload, so it must be an Integer. For position 2 the third row is
            // removed and only that row is animated out; this branch never switches to the empty
            // layout, even when the last row goes.
            int position = (int) data;
            addresses.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void loadMoreData(int type, Object data) {

    }

    @Override
    public void loadNoData(int type) {
        if (type == 0) {
            lyEmpty.setVisibility(View.VISIBLE);
            rcAddress.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_btn_submit_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_btn_submit_address:
                Intent intent = new Intent(this, AddExternalAddressActivity.class);
                intent.putExtra("asset_code", assetCode);
                // Code 18 must match the check in onActivityResult, or the list will not refresh
                // after an add.
                startActivityForResult(intent, 18);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled add screen returns another result code and leaves the list as it is.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            presenter.loadAddresses(assetCode);
        }
    }

    /**
     * Package-private, so other classes in this package can open it for a row. The view is
     * inflated without a parent and the window background is made transparent. Both buttons get
     * listeners that hold this dialog; only the confirm listener also receives the position.
     */
    final void showDeleteDialog(final int position) {
        View dialog_view = getLayoutInflater()
                .inflate(R.layout.dialog_delete_address, null, false);
        final AlertDialog dialog = new Builder(this).setView(dialog_view).show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog_view.findViewById(R.id.btn_dialog_cancel)
                .setOnClickListener(new ExternalAddressDismissListener(ExternalAddressListActivity.this, dialog));
        dialog_view.findViewById(R.id.btn_dialog_sure_delete)
                .setOnClickListener(new ExternalAddressSelectListener(ExternalAddressListActivity.this, dialog, position));
    }
}
