/*
 * Shows the quiz questions fetched from the server for topic "mnemonic". Once finishedCount
 * reaches 5, it hands the answered items to ExamineFinishActivity with request code 51.
 * initViewsAndListener resets the counter and the "(0/5)" label, and initData starts the request;
 * both are re-run together when the finish screen returns 102. A result of 119 from that screen
 * becomes this screen's result 68 before closing, and WecStudyActivity handles that code.
 */
package com.talleza.tong.mvp.views.examine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiTypeWalletAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.retrofit.RetrofitManager;
import com.talleza.walletlib.mvp.model.WecTestBean;

import java.util.ArrayList;
import java.util.List;

public class WecStudyTestList extends BaseAppActivity {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;

    @BindView(R.id.test_listFinish)
    TextView testListFinish;

    @BindView(R.id.test_listRecycler)
    RecyclerView testListRecycler;

    @BindView(R.id.empty)
    TextView empty;

    /**
     * Package-visible count of answered questions; shown in the label and compared with 5 before
     * moving on.
     */
    int finishedCount;


    @Override
    public void initDagger() {

    }


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_wec_study_test_list);
    }

    @Override
    public void initViewsAndListener() {
        this.finishedCount = 0;
        // At this point the label reads the wec_study_text12 string followed by "(0/5)".
        testListFinish.setText(getString(R.string.wec_study_text12) + "(" + finishedCount + "/"+ 5 +")");
        testListFinish.setBackgroundColor(getResources().getColor(R.color.text_color_tier_one));
        topNormalCenterName.setText(R.string.wec_study_text13);
        testListRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        loadTestList(RetrofitManager.getInstance(this));
    }

    private void loadTestList(RetrofitManager retrofitManager){
        io.reactivex.Observable observable = new BaseRequestPresenter().getServerApi(this)
                .getQuestions("mnemonic");
        // A progress message is shown before the request; WecStudyTestListObserver receives the
        // result through BaseRequestPresenter.convert.
        showProgress(getString(R.string.store_page_error3));
        BaseRequestPresenter.convert(observable,new WecStudyTestListObserver(this));
    }

    @Override
    public void loadData(int requestType, Object data) {
    }

    @Override
    public void loadMoreData(int requestType, Object data) {

    }

    @Override
    public void loadNoData(int requestType) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks require request code 51, the code used to start ExamineFinishActivity.
        if(requestCode == 51 && resultCode == 85){
            AppManager.getInstance().finishCurrentActivity();
        }
        // 重新学习
        if(requestCode == 51 && resultCode == 102){
            // Reset then reload, so the counter and label start again at 0/5 with a fresh question
            // list.
            initViewsAndListener();
            initData();
        }
        //创建钱包
        if(requestCode == 51 && resultCode == 119){
            setResult(68);
            AppManager.getInstance().finishCurrentActivity();
        }
    }

    /**
     * Package-visible; while it is null the finish button does nothing.
     */
    MultiTypeWalletAdapter adapter;

    @OnClick({R.id.iv_top_back, R.id.test_listFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.test_listFinish:
                if(adapter == null){
                    return;
                }
                // Any count other than exactly five shows a toast instead of moving on.
                if(finishedCount != 5){
                    showToast(getString(R.string.wec_study_text14));
                    return;
                }
                Intent intent = new Intent(this, ExamineFinishActivity.class);
                List<Object> dataList = this.adapter.getData();
                // Items are copied into an ArrayList of WecTestBean because
                // putParcelableArrayListExtra takes an ArrayList of Parcelable; an item of another
                // type throws ClassCastException at the cast.
                ArrayList<WecTestBean> dataList1 = new ArrayList<>();
                for(int index = 0; index < dataList.size(); index++){
                    dataList1.add((WecTestBean) dataList.get(index));
                }
                // The key must match the one read in ExamineFinishActivity.initData.
                intent.putParcelableArrayListExtra("wecTestBeanList", dataList1);
                startActivityForResult(intent, 51);
                break;
        }
    }
}
