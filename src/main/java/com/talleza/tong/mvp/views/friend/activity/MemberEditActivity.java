/*
 * Drives a screen that views, adds or removes members of one group, with the mode taken from the
 * starting intent. initViewsAndListener reads the mode, group code and members from the intent,
 * sets the title, the refresh options and the done button for that mode, then passes them with the
 * list and search views to the presenter. The presenter calls back through the FriendListView
 * methods: setSelectedCount updates the done button, showToast2 ends a successful add or delete,
 * and showError handles failures. Pressing done calls the presenter's add or delete, depending on
 * the mode.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.chat.MemberEditPresenter;
import com.talleza.tong.mvp.views.friend.FriendListView;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.hyphenate.easeui.widget.EaseContactList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MemberEditActivity extends BaseAppActivity implements FriendListView{
    /**
     * Intent extra keys read in initViewsAndListener: the mode, the group code and a parcelable
     * list of members.
     */
    public static String extraEditType = "extra_edit_type";
    public static String extraGroupCode = "extra_group_code";
    public static String extraMembers = "extra_members";
    /**
     * Values read from extraEditType. When the extra is missing, getIntExtra falls back to
     * modeRemove, which is also the default of editMode.
     */
    public static int modeView = 0;
    public static int modeRemove = 1;
    public static int modeAdd = 2;
    int editMode = modeRemove;
    private String groupCode;

    MemberEditPresenter presenter;
    @BindView(R.id.top_normal_centerName)
    TextView topCenterName;
    @BindView(R.id.contact_list)
    EaseContactList contactListLayout;
    @BindView(R.id.search_content)
    EditText query;
    @BindView(R.id.search_btn_clear)
    ImageView clearSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topRightAdd;
    /**
     * Taken from the intent and handed unchanged to presenter.init. It is null when the caller did
     * not supply extraMembers.
     */
    private List<PersonEntity> members;

    @Override
    public void setEmptyVisible(boolean empty){
        clearSearch.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setRefreshing(boolean refreshing){

    }

    @Override
    public void onLoadStart(){
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadFinish(){
        if (refreshLayout != null){
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setSelectedCount(int pro){
        topRightAdd.setEnabled(pro > 0);
        topRightAdd.setText(String.format("%s(%s)", getString(R.string.done), String.valueOf(pro)));
    }

    @Override
    public void setLoadingMore(boolean loading){
        if (refreshLayout != null){
            refreshLayout.setEnableLoadMore(loading);
        }
    }

    @Override
    public void showToast2(String result){
        hideProgress();
        showToast(result);
        finish();
    }

    @Override
    public void showError(String error){
        hideProgress();
        if (TextUtils.isEmpty(error)){
            finish();
        }else {
            showToast(error);
        }
    }

    @OnClick({R.id.iv_top_back, R.id.top_normal_rightTextBnt})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.top_normal_rightTextBnt:
                if (editMode == modeAdd){
                    presenter.addMembers();
                }else {
                    presenter.deleteMembers();
                }
                break;
        }
    }

    @Override
    public void initContentView(){
        setContentView(R.layout.activity_member_list);
    }

    @Override
    public void initDagger(){
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData(){
        presenter.reload();
    }

    @Override
    public void initPresenter(){
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener(){
        mImmersionBar.statusBarColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        contactListLayout.setShowSiderBar(false);

        // These must be read before the title and button set-up below and before presenter.init,
        // which all depend on them.
        editMode = getIntent().getIntExtra(extraEditType, modeRemove);
        members = getIntent().getParcelableArrayListExtra(extraMembers);
        groupCode = getIntent().getStringExtra(extraGroupCode);

        refreshLayout.setOnRefreshListener(new MemberEditRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MemberEditLoadMoreListener(this));

        // View mode shows the stored member count in the title, e.g. 12 formatted into
        // group_menbers. Without a stored group it shows the plain title. Refresh and load-more
        // stay as the layout has them, and no done button is set up.
        if (editMode == modeView){
            int count;
            GroupEntity g = GroupDao.queryGroup(groupCode);
            if (g != null){
                count = g.getAffiliations_count();
                topCenterName.setText(String.format(getString(R.string.group_menbers), count));
            }else {
                topCenterName.setText(getString(R.string.group_member));
            }

        }else {
            // Add mode keeps pull-to-refresh. Remove mode, including a missing extra, also turns
            // it off. Both modes turn off load-more.
            if (editMode == modeAdd){
                topCenterName.setText(R.string.add_member);
            }else {
                topCenterName.setText(R.string.remove_emember);
                refreshLayout.setEnableRefresh(false);
            }
            refreshLayout.setEnableLoadMore(false);
            // The button starts disabled showing "(0)" until setSelectedCount reports a selection.
            setupDoneButton(true);
        }

        clearSearch.setOnClickListener(new MemberEditClearClickListener(this));
        contactListLayout.getListView().setOnTouchListener(new MemberEditTouchListener(this));

        //注册本地广播
        RxBusHelper.getInstance().subscribe(this, PersonEntity.class, new MemberEditPersonConsumer(this));

        // Called last, so the presenter gets the final mode, the intent data and the bound list
        // and search views.
        presenter.init(editMode, groupCode, members, contactListLayout, query);
    }

    private void setupDoneButton(boolean show){
        if (show){
            topRightAdd.setEnabled(false);
            topRightAdd.setText(String.format("%s(0)", getString(R.string.done)));
            topRightAdd.setTextColor(getResources().getColor(R.color.white));
            topRightAdd.setBackground(getResources().getDrawable(R.drawable.selector_bg_member_edit_done));
            topRightAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy(){
        //解除本地广播
        RxBusHelper.getInstance().unSubcribe();
        // The bus subscription is dropped before super.onDestroy runs, and the presenter is
        // detached only after it returns.
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void loadData(int type, Object data){

    }

    @Override
    public void loadMoreData(int type, Object data){

    }

    @Override
    public void loadNoData(int type){

    }
}
