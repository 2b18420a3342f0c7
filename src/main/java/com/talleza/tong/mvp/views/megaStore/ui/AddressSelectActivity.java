/*
 * Runs a four-step region picker in which each level is an AddressListFragment page in a pager and
 * the picks are shown as a breadcrumb list above it. A map passed in as "selectMap" seeds the
 * breadcrumb, the parent and selection of each page, and the page that opens first.
 * onAddressSelected records a pick for its level, drops deeper picks, loads the next level and
 * moves the pager there. A level-4 pick returns the map with RESULT_OK and closes. Tapping a
 * breadcrumb moves the pager back to that level.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AddressSelectAdapter;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OnAddressItemClickListener;
import com.talleza.tong.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressSelectActivity extends CustomActivity implements AddressSelectListener, OnAddressItemClickListener {

    private RecyclerView selectedListView;//已经选中的地址列表
    private NoScrollViewPager viewPager;//地址列表，一个等级一个fragment

    private ArrayList<Fragment> fragments;
    private AddressSelectAdapter selectedAdapter;

    private ArrayList<AddressItemBean> selectedItems;//已经选中的地址
    /**
     * Picks keyed by level as the strings "1" to "4". This map is returned in the result intent,
     * and refreshSelectedItems rebuilds the breadcrumb from it.
     */
    private HashMap<String, AddressItemBean> selectedMap;


    /**
     * The same four pages as in fragments, so fragments.get(level - 1) is the page for that level.
     */
    AddressListFragment levelOneFragment;
    AddressListFragment levelTwoFragment;
    AddressListFragment levelThreeFragment;
    AddressListFragment levelFourFragment;

    @Override
    protected void showInfo(Object info) {

    }

    @Override
    protected void showError(Throwable e) {

    }

    @Override
    protected StorePresenter getPresenter() {
        // No presenter of its own; each AddressListFragment loads its own level.
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void initViewRx() {

        selectedListView = findViewById(R.id.rv_select_list);
        viewPager = findViewById(R.id.viewpager);
        fragments = new ArrayList<>();
        selectedItems = new ArrayList<>();

        //获取已选中的地址

        selectedMap = (HashMap<String, AddressItemBean>) getIntent().getSerializableExtra("selectMap");
        // -1 marks a level with no pick, and parent 0 keeps a deeper page from loading until
        // loadChildren is called.
        int currentItem = 0;
        int parent1 = 0;
        int parent2 = 0;
        int parent3 = 0;
        int select1 = -1;
        int select2 = -1;
        int select3 = -1;
        int select4 = -1;
        if (selectedMap == null) {
            selectedMap = new HashMap<>();

        } else {

            refreshSelectedItems();
            // refreshSelectedItems appends a placeholder after an incomplete chain, so the entry
            // at the next index may be that placeholder rather than a stored pick. For a map with
            // levels 1 and 2 the list has three rows, and currentItem ends at 2, the level-3 page.
            AddressItemBean item1 = selectedItems.size() > 0 ? selectedItems.get(0) : null;
            if (item1 != null) {
                select1 = item1.getId();
                // Each pick becomes the parent of the next page, so level 2 lists the children of
                // the level-1 pick.
                parent1 = item1.getId();
            }
            AddressItemBean item2 = selectedItems.size() > 1 ? selectedItems.get(1) : null;
            if (item2 != null) {
                select2 = item2.getId();
                parent2 = item2.getId();
                currentItem = 1;
            }
            AddressItemBean item3 = selectedItems.size() > 2 ? selectedItems.get(2) : null;
            if (item3 != null) {
                select3 = item3.getId();
                parent3 = item3.getId();
                currentItem = 2;
            }
            AddressItemBean item4 = selectedItems.size() > 3 ? selectedItems.get(3) : null;
            if (item4 != null) {
                select4 = item4.getId();
                currentItem = 3;
            }
        }

        //创建4个等级的Fragment，并设置上选中的地址和父级id
        levelOneFragment = AddressListFragment.newInstance(1, 0, select1);
        levelTwoFragment = AddressListFragment.newInstance(2, parent1, select2);
        levelThreeFragment = AddressListFragment.newInstance(3, parent2, select3);
        levelFourFragment = AddressListFragment.newInstance(4, parent3, select4);

        fragments.add(levelOneFragment);
        fragments.add(levelTwoFragment);
        fragments.add(levelThreeFragment);
        fragments.add(levelFourFragment);

        levelOneFragment.setSelectListener(this);
        levelTwoFragment.setSelectListener(this);
        levelThreeFragment.setSelectListener(this);
        levelFourFragment.setSelectListener(this);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(adapter);
        // Keeps all four pages alive, so setSelectedId and loadChildren calls reach pages that are
        // off screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(currentItem);

        selectedAdapter = new AddressSelectAdapter(selectedItems, this);
        selectedListView.setLayoutManager(new LinearLayoutManager(this));
        selectedListView.setAdapter(selectedAdapter);
    }

    @Override
    protected void initDataRx() {

    }

    @Override
    public void onAddressItemClick(AddressItemBean item, boolean isFirstLevel) {//地址等级选中列表的点击事件
        // A breadcrumb's index in selectedItems equals the pager index of its level, so the
        // trailing placeholder opens the first unfilled level. Only the tapped row stays checked.
        int currentItem = selectedItems.indexOf(item);
        for (int i = 0; i < selectedItems.size(); i++) {
            selectedItems.get(i).setChecked(currentItem == i);
        }
        selectedAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public void onAddressSelected(AddressItemBean item, int currentLevel, boolean isFirstLevel) {
        //选中第一级时清空已选；isFirstLevel 时以父级作为第一级、当前项作为第二级
        if (currentLevel == 1) {
            selectedMap.clear();
            selectedItems.clear();
        }
        // Builds a level-1 entry from the item's parent fields and checks it on the level-1 page.
        // It then stores the item as level 2, loads the level-2 page under that parent and marks
        // the item there. For example, a hot city tapped on page one gives the map {1: parent, 2:
        // city}, and the code goes on as for a level-2 pick: it loads level 3 under the city and
        // moves the pager to index 2.
        if (isFirstLevel) {
            AddressItemBean parentBean = new AddressItemBean();
            parentBean.setName(item.getParent_name());
            parentBean.setId(item.getParent_id());
            parentBean.setChecked(true);
            levelOneFragment.setSelectedId(parentBean.getId());
            selectedMap.put(String.valueOf(1), parentBean);
            selectedMap.put(String.valueOf(2), item);
            AddressListFragment fragment = (AddressListFragment) fragments.get(2 - 1);
            fragment.loadChildren(parentBean.getId());
            fragment.reload2();
            fragment.setSelectedId(item.getId());
            currentLevel = 2;

        } else {
            selectedMap.put(String.valueOf(currentLevel), item);
        }
        ((AddressListFragment) fragments.get(currentLevel - 1)).setSelectedId(item.getId());
        // A level-4 pick, including the placeholder with id -1, completes the chain. The map is
        // returned under the same "selectMap" key this activity reads at start, so the next launch
        // can restore the picks.
        if (currentLevel == 4) {
            //选择完成

            refreshSelectedItems();
            //执行完成回调
            Intent intent = new Intent();
            intent.putExtra("selectMap", selectedMap);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // A new pick at a shallower level makes deeper picks stale, so the map now ends at the
            // new pick; level 1 was already cleared above.
            if (currentLevel == 2) {
                selectedMap.remove(String.valueOf(3));
                selectedMap.remove(String.valueOf(4));
            }

            if (currentLevel == 3) {
                selectedMap.remove(String.valueOf(4));
            }
            //加载下一级地址
            AddressListFragment fragment = (AddressListFragment) fragments.get(currentLevel);
            fragment.loadChildren(item.getId());
            fragment.reload2();
            viewPager.setCurrentItem(currentLevel);
            refreshSelectedItems();


        }


    }


    /**
     * Copies the map entries from level 1 upward into selectedItems and stops at the first missing
     * level, so a gap hides every deeper pick. An entry with id -1 is shown checked under the
     * placeholder name, and the level-4 entry is always checked. The rows are new beans, so
     * changing their checked flags leaves the stored picks unchanged.
     */
    private void refreshSelectedItems() {
        selectedItems.clear();
        for (int i = 1; i <= 4; i++) {
            AddressItemBean selectedItem = selectedMap.get(String.valueOf(i));
            if (selectedItem == null) {
                break;
            }
            AddressItemBean item = new AddressItemBean();
            item.setChecked(false);
            item.setName(selectedItem.getName());
            item.setId(selectedItem.getId());
            if (selectedItem.getId() == -1) {
                item.setChecked(true);
                item.setName("请选择");
            }
            if (i == 4) {
                item.setChecked(true);
            }
            item.setParent_id(selectedItem.getParent_id());
            item.setParent_name(selectedItem.getParent_name());
            item.setLevel(selectedItem.getLevel());
            selectedItems.add(item);
        }
        // A chain of one to three levels gets a checked placeholder at its end for the level still
        // to pick; a full chain of four gets none.
        if (selectedItems.size() > 0 && selectedItems.size() != 4) {
            AddressItemBean item = new AddressItemBean();
            item.setChecked(true);
            item.setName("请选择");
            selectedItems.add(item);

        }
        selectedListView.setVisibility(selectedItems.size() > 0 ? View.VISIBLE : View.GONE);
        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every finish, including the one after a level-4 pick, so the exit animation
        // always plays.
        overridePendingTransition(R.anim.default_anim, R.anim.pop_win_hidden_anim);
    }

}
