/*
 * Shows one level of a four-level region picker: a four-column grid of hot cities above a list of
 * regions under parentId, with the row whose id equals selectedId checked. newInstance packs
 * level, parent and selection into arguments. requestData reads them, configures the presenter and
 * may start the first load, and onDataLoaded refills both lists. The host repoints the page with
 * loadChildren plus reload2, and taps from either list reach the AddressSelectListener tagged with
 * this page's level.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.AddressAdapter;
import com.talleza.tong.adapter.AddressListAdapter;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.mvp.model.store.AddressSelectListBean;
import com.talleza.tong.mvp.presenter.stroes.impl.AddressSelectPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListFragment;
import com.talleza.tong.util.OnAddressItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends ListFragment<AddressSelectListBean> implements OnAddressItemClickListener {

    private int level;//地址等级
    private int parentId;//父级地址id
    /**
     * -1 means no pick; at level 4 it matches the placeholder row added in onDataLoaded.
     */
    private int selectedId = -1;//当前选中项的id

    private AddressListAdapter addressAdapter;//地址adapter
    private RecyclerView hotCityView;//热门城市列表
    private AddressAdapter hotCityAdapter;//热门城市列表adapter

    List<AddressItemBean> generalItems;//地址列表
    List<AddressItemBean> hotCityItems;//热门城市列表
    private AddressSelectListener selectListener;//选择回调

    public AddressListFragment() {

    }

    /**
     * 创建地址选择界面
     *
     * @param currentLevel 地址等级
     * @param parentId     当前地址等级的父级地址id
     * @param selectId     当前地址等级的选中的地址id
     */
    public static AddressListFragment newInstance(int currentLevel, int parentId, int selectId) {
        AddressListFragment fragment = new AddressListFragment();

        // requestData reads these keys back; selectId -1 means nothing is chosen at this level.
        Bundle args = new Bundle();
        args.putInt("level", currentLevel);
        args.putInt("parent_id", parentId);
        args.putInt("select_id", selectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 刷新选中的条目
     */
    private void updateCheckedState() {
        // When selectedId is -1, only the level-4 placeholder (id -1) ends up checked.
        if (generalItems != null) {
            // Rewrites every row's flag, so the rows whose id equals selectedId are checked and
            // any earlier checks are cleared.
            for (AddressItemBean bean : generalItems) {
                bean.setChecked(bean.getId() == selectedId);
            }
        }
        if (addressAdapter != null) {
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected PagedPresenter<AddressSelectListBean> createPresenter() {
        return new AddressSelectPresenter(activity);
    }

    /**
     * 重设父级地址ID，供重新请求数据使用
     *
     * @param parentId 父级地址id
     */
    public void loadChildren(int parentId) {
        // Only retargets the page and fetches nothing, which is why the activity follows each call
        // with reload2.
        this.parentId = parentId;
        ((AddressSelectPresenter) presenter).setRegionIds(level, parentId);

    }

    @Override
    protected void onDataLoaded(AddressSelectListBean list, int page) {
        // A null result leaves both lists as they were.
        if (list != null) {

            List<AddressItemBean> general_data = list.getGeneral_data();
            List<AddressItemBean> hotCityLists = list.getHotCityLists();
            if (hotCityItems != null) {
                hotCityItems.clear();
            } else {
                hotCityItems = new ArrayList<>();
            }
            hotCityItems.addAll(hotCityLists);
            hotCityAdapter.notifyDataSetChanged();
            if (generalItems != null) {
                generalItems.clear();
            } else {
                generalItems = new ArrayList<>();
            }
            // At level 4 a placeholder row with id -1 is put first and is checked when selectedId
            // is -1, so the user can end the chain without a real level-4 region. It is inserted
            // into the loaded list itself.
            if (level == 4) {
                AddressItemBean item = new AddressItemBean();
                item.setId(-1);
                item.setChecked(selectedId == -1);
                item.setName("暂不选择");
                general_data.add(0, item);
            }
            generalItems.addAll(general_data);
            updateCheckedState();
        }
    }


    public void setSelectListener(AddressSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void onError(Throwable e) {
        // Only the region list is emptied; the hot-city grid keeps its earlier rows.
        showToast(e.getMessage());
        if (generalItems != null) {
            generalItems.clear();
            addressAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void requestData() {
        Bundle args = getArguments();
        if (args != null) {
            level = args.getInt("level", 0);
            parentId = args.getInt("parent_id", 0);
            selectedId = args.getInt("select_id", -1);
            ((AddressSelectPresenter) presenter).setRegionIds(level, parentId);
            // Level 1 has no parent and loads at once. A deeper page created with parent 0, such
            // as level 2 with nothing picked before, waits until loadChildren gives it a parent.
            if (level == 1 || parentId != 0) {
                reload();
            }

        }

        hotCityItems = new ArrayList<>();
        generalItems = new ArrayList<>();
        //加载热门城市列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        hotCityView.setLayoutManager(gridLayoutManager);
        // Both adapters report row taps to onAddressItemClick on this fragment.
        hotCityAdapter = new AddressAdapter(hotCityItems, this);
        hotCityView.setAdapter(hotCityAdapter);

        //加载地址列表
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        addressAdapter = new AddressListAdapter(generalItems, this);
        recyclerView.setAdapter(addressAdapter);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {

        // The base-class adapter is not used; requestData installs its own two adapters on
        // recyclerView and hotCityView.
        return null;
    }

    @Override
    public void reload() {
        // A call while loading is set does nothing; otherwise paging restarts at page 1 and the
        // presenter is asked for that page.
        if (!loading) {
            page = 1;
            loading = true;
            presenter.loadPage(page);
        }
    }

    /**
     * for AddressSelectActivity
     */
    public void reload2() {
        reload();
    }

    public void setSelectedId(int selectedId) {
        // Lets the host move the check mark without a reload, for example after a pick made on
        // another page.
        this.selectedId = selectedId;
        updateCheckedState();
        if (addressAdapter != null) {
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initChildViews() {

        hotCityView = (RecyclerView) findView(R.id.rv_list_hot);
        // Both pull gestures are off, so this page loads only through reload.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public int getLayoutRes() {
        // Also stores the host in the inherited activity field, which createPresenter and the
        // layout managers in requestData read.
        activity = getActivity();
        return R.layout.fragment_list_address;
    }


    @Override
    public void onAddressItemClick(AddressItemBean item, boolean isFirstLevel) {//行点击时的点击事件
        if (selectListener != null) {
            // Adds this page's level so the listener knows which step of the chain the tap belongs
            // to.
            selectListener.onAddressSelected(item, level, isFirstLevel);
        }
    }
}
