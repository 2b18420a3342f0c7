/*
 * Shows the outcome of either a transfer or a top-up, chosen in initData by the
 * "goTransferSucceedActivityType" extra: 0, which is also the default, for a transfer and 1 for a
 * top-up. The transfer case fills the recipient, time and fee from a TransferSucceedBean and the
 * per-asset lines from a MutilyTransferModel pay list. The top-up case hides the list, shows the
 * user's wallet address, the time and the summed amount, and relabels the shared text views.
 * ButterKnife binds the fields in onCreate, and both the back icon and the done button close the
 * screen.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.adapter.PayListAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.MutilyTransferModel;
import com.talleza.tong.util.AccountUtils;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 转账成功
 */
public class TransferSucceedActivity extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.transfer_succeed_person)
    TextView transferSucceedPerson;
    @BindView(R.id.transfer_succeed_time)
    TextView transferSucceedTime;

    @BindView(R.id.transfer_succeed_charge)
    TextView transferSucceedCharge;
    @BindView(R.id.rv_transfer_list)
    RecyclerView rv_transfer_list;
    @BindView(R.id.transfer_succeed_docs3)
    TextView transferSucceedDocs3;
    @BindView(R.id.transfer_succeed_docs1)
    TextView transferSucceedDocs1;
    @BindView(R.id.transfer_succeed_docs2)
    TextView transferSucceedDocs2;
    @BindView(R.id.transfer_succeed_docs5)
    TextView transferSucceedDocs5;
    @BindView(R.id.transfer_succeed_sum)
    TextView transferSucceedSum;
    @BindView(R.id.transfer_succeed_group1)
    LinearLayout transferSucceedGroup1;


    @Override
    public void loadData(int taskId, Object object) {

    }

    @Override
    public void loadMoreData(int taskId, Object object) {

    }

    @Override
    public void loadNoData(int taskId) {

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        int type = intent.getIntExtra("goTransferSucceedActivityType", 0);
        // Any type other than 0 or 1 matches neither case and leaves the layout's default texts
        // and visibilities.
        switch (type) {
            case 0://转账

                transferSucceedSum.setVisibility(View.GONE);
                rv_transfer_list.setVisibility(View.VISIBLE);
                topNormalCenterName.setText(R.string.transfer_succeed);
                TransferSucceedBean transferResult = (TransferSucceedBean) intent.getSerializableExtra("transferResult");
                MutilyTransferModel transferInfo = (MutilyTransferModel) intent.getSerializableExtra("transferInfo");
                // Each extra is checked on its own: a missing result leaves the person, time and
                // fee untouched, and a missing info leaves the list without an adapter.
                if (transferResult != null) {
                    transferSucceedPerson.setText(transferResult.getNickname());
                    transferSucceedTime.setText(FormatUtils.formatTime(transferResult.getDt()));
                    // The fee is rounded by FormatUtils.roundDecimal and joined to the fee asset
                    // with two spaces, giving text of the form "<rounded fee>  <asset>".
                    String assetFeeResults =  (String) FormatUtils.roundDecimal(-1, 7, 2,
                            new BigDecimal(transferResult.getFee()))+"  "+transferResult.getFee_asset();
                    transferSucceedCharge.setText(assetFeeResults);
                }

                if (transferInfo != null) {
                    List<MutilyTransferModel.PayListBean> pay_list = transferInfo.getPay_list();
                    PayListAdapter payListAdapter = new PayListAdapter(pay_list);
                    rv_transfer_list.setAdapter(payListAdapter);
                }

                break;
            case 1://充值

                rv_transfer_list.setVisibility(View.GONE);
                transferSucceedSum.setVisibility(View.VISIBLE);
                topNormalCenterName.setText(R.string.charge_succeed_docs3);

                // 获取时间，为空时取当前时间
                String time = intent.getStringExtra("goTransferSucceedActivityTime");
                // An empty time extra is replaced by the current time, written as yyyy-MM-dd
                // HH:mm:ss in the China locale.
                if(FormatUtils.isEmpty(time)){
                    time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                }
                //获取用户地址
                UserKeypairInfo userKeypairInfo = UserKeypairDao.getByUserId(new PreferenceHelper(this).getString("id", ""));
                if (userKeypairInfo == null) {
                    AccountUtils.errorKeyPairData(TransferSucceedActivity.this);
                    return;
                }
                String user_address = userKeypairInfo.getWalletAddress();

                // The shared labels are rewritten for a top-up: docs1 and docs3 receive the charge
                // strings 3 and 1 in swapped order, and docs2 and docs5 receive their matching
                // ones. The address shows left aligned in the person view, and group1 is hidden.
                transferSucceedDocs5.setText(getString(R.string.charge_succeed_docs5));
                transferSucceedPerson.setText(user_address);
                transferSucceedPerson.setGravity(Gravity.LEFT);
                transferSucceedTime.setText(time);
                transferSucceedDocs1.setText(getString(R.string.charge_succeed_docs3));
                transferSucceedDocs2.setText(getString(R.string.charge_succeed_docs2));
                transferSucceedDocs3.setText(getString(R.string.charge_succeed_docs1));
                transferSucceedGroup1.setVisibility(View.GONE);
               String transferSucceedActivitySum = intent.getStringExtra("goTransferSucceedActivitySum");
                // A missing sum shows as "0.0"; the text is the docs4 label, a space, then the
                // sum, so a sum of "25" reads "<docs4 label> 25".
                if(FormatUtils.isEmpty(transferSucceedActivitySum)){
                    transferSucceedActivitySum="0.0";
                }
                transferSucceedSum.setText(getString(R.string.charge_succeed_docs4)+" "+transferSucceedActivitySum);

                break;
        }

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViewsAndListener() {
        //设置布局管理器
        rv_transfer_list.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so anything the base class runs inside
        // super.onCreate still sees the @BindView fields as null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.transfer_successed_bt_done})
    public void onViewClicked(View view) {
        // Both ids share one branch, which closes the current activity through AppManager.
        switch (view.getId()) {
             case R.id.iv_top_back:
                 case R.id.transfer_successed_bt_done:
                AppManager.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    public void initDagger() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_transfer_succeed);
    }


}
