/*
 * Lets the user choose, reorder and save home tabs. The catalogue of tab groups fills the main
 * list, and an inflated header holds the saved selection strip and an editable grid of the
 * selected tabs. Picking a catalogue item adds it to selectedTabs. reloadTabs then rebuilds the
 * catalogue from savedJson without the selected items. Edit, cancel and confirm clicks pass
 * through a click filter and switch between view and edit mode. Confirm submits the selected ids
 * through HomeTabPresenter, and showColumnsLoaded then makes the saved selection the new baseline
 * for cancel.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.adapter.HomeTabEditAdapter;
import com.talleza.tong.adapter.HomeTabEditAdapter2;
import com.talleza.tong.adapter.HomeTabSmallAdapter;
import com.talleza.tong.adapter.OnTabItemActionListener;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.tong.mvp.model.home.HomeTabListBean;
import com.talleza.tong.mvp.presenter.home.finance.HomeTabPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;
import com.talleza.tong.mvp.views.news.NewsTabView;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.tong.util.drag.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HomeTabEditActivity extends ListActivity<List<HomeTabListBean>> implements View.OnClickListener, OnTabItemActionListener, NewsTabView {
    private View defaultLayout;
    private View emptyLayout;
    private View editButton;
    private View titleEdit;
    /**
     * Placeholder entry with id -1 that sits at index 7 of selectedTabs once the list has more
     * than seven entries; it is skipped when ids are submitted and removed from originalTabs.
     */
    HomeTabItem addItem;
    /**
     * The first seven entries of selectedTabs in reversed order; because the strip's layout is
     * also reversed, the tabs read in selection order.
     */
    ArrayList<HomeTabItem> smallTabs;
    /**
     * Working selection, shared by reference with myAdapter; edits change it in place, and cancel
     * refills it from originalTabs.
     */
    ArrayList<HomeTabItem> selectedTabs;
    View line;
    private List<HomeTabListBean> myTabs;
    private HomeTabEditAdapter2 myAdapter;
    private RecyclerView smallList;
    private HomeTabSmallAdapter smallAdapter;
    private View smallListLayout;
    private RecyclerView myAppList;
    private View contentEdit;
    private View headerView;
    /**
     * JSON copy of the last loaded groups, taken before the selected tabs are removed, so
     * reloadTabs can rebuild the full catalogue and bring back tabs that were removed from the
     * selection.
     */
    private String savedJson;
    /**
     * Last saved selection without the placeholder: it is read from the MY_TAB extra and replaced
     * in showColumnsLoaded.
     */
    private ArrayList<HomeTabItem> originalTabs;


    @Override
    protected PagedPresenter<List<HomeTabListBean>> createPresenter() {
        return new HomeTabPresenter(this);
    }

    @Override
    public void onItemAction(int actionType, int pageIndex, HomeTabItem object) {
        // Appends the picked tab; if that pushes the list past seven entries, the placeholder goes
        // to index 7, e.g. adding an eighth tab to seven gives size 8, the placeholder is inserted
        // and the new tab moves to index 8.
        selectedTabs.add(object);
        if(selectedTabs.size()>7){
            if(!selectedTabs.contains(addItem)){
                selectedTabs.add(7,addItem);
            }
        }
        // Any selection shows the divider line; reloadTabs then drops the newly picked tab from
        // the catalogue.
        if(selectedTabs.size()>0){
            if(line.getVisibility()==View.GONE){
                line.setVisibility(View.VISIBLE);
            }
        }
        reloadTabs();
    }

    @Override
    public void onRequestError(Throwable throwable) {
        hideProgress();
        showToast(throwable.getMessage());
    }


    @Override
    protected void onDataLoaded(List<HomeTabListBean> data, int pageIndex) {
        // A null or empty result clears the catalogue and shows the empty message, leaving
        // savedJson unchanged.
        if(data==null||data.size()==0){
            if(myTabs!=null){
                myTabs.clear();
                loadMoreAdapter.notifyDataSetChanged();
            }
            showEmptyMessage("");
            return;
        }
        // Page 1 replaces the list; the page counter advances on each non-empty load.
        if(pageIndex==1){
            myTabs.clear();
        }
        this.pageIndex++;
        myTabs.addAll(data);
        // Serialized before removeSelectedFromAll runs, because the removals change these same
        // group objects in place.
        savedJson=new Gson().toJson(data);
        //精简掉已选的tab
        removeSelectedFromAll();
        // The header holds the selection strip and the edit grid, so they appear above the
        // catalogue rows.
        loadMoreAdapter.addHeaderView(headerView);
        loadMoreAdapter.notifyDataSetChanged();

    }

    @Override
    protected void fetchData() {
        showTitle(getString(R.string.more_program));
        // The lists are created before the adapters that hold them; smallAdapter, myAdapter and
        // the catalogue adapter keep these references, so later changes only need
        // notifyDataSetChanged.
        selectedTabs=new ArrayList<>();
        smallTabs=new ArrayList<>();
        originalTabs=(ArrayList<HomeTabItem>)getIntent().getSerializableExtra("MY_TAB");
        addItem=new HomeTabItem();
        addItem.setId(-1);
        if(originalTabs!=null){
            selectedTabs.addAll(originalTabs);
            // With more than seven tabs, the placeholder takes index 7 and the strip gets only the
            // first seven real tabs, e.g. ten tabs give a strip of tabs 0 to 6.
            if(selectedTabs.size()>7){
                selectedTabs.add(7,addItem);
                smallTabs.addAll(selectedTabs.subList(0,7));
            }else{
                smallTabs.addAll(selectedTabs);
            }
            Collections.reverse(smallTabs);
        }
        smallAdapter = new HomeTabSmallAdapter(smallTabs);
        smallList.setAdapter(smallAdapter);
        updateEmptyState();


        // myTabs must exist before createAdapter, which hands it to HomeTabEditAdapter.
        myTabs=new ArrayList<>();
        loadMoreAdapter = createAdapter();
        recyclerView.setAdapter(loadMoreAdapter);


        // Drag-to-reorder on the selected grid; the adapter receives the touch helper and a
        // listener built with the vibrator service.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(myAppList);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        myAdapter = new HomeTabEditAdapter2(this, itemTouchHelper, selectedTabs, new HomeTabDragVibrateListener(this, vibrator));
        myAdapter.setEditMode(true);
        myAdapter.setOnItemClickListener(new HomeTabRemoveClickListener(this));


        myAppList.setAdapter(myAdapter);

        // Called last, once all lists and adapters exist.
        reload();
    }

    @Override
    protected void setupViews() {
        // Finds the header views that fetchData and the click handlers use, so it must run before
        // them; refresh and load-more are disabled, leaving a single catalogue load.
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_main));
        headerView=getLayoutInflater().inflate(R.layout.activity_tab_edit_header,null,false);
        editButton = headerView.findViewById(R.id.iv_edit);
        defaultLayout=headerView.findViewById(R.id.ll_default);
        emptyLayout=headerView.findViewById(R.id.ll_empty);
        smallListLayout=headerView.findViewById(R.id.ll_small_list);
        myAppList= headerView.findViewById(R.id.rv_my_app_list);
        smallList= headerView.findViewById(R.id.rv_apps_small);
        contentEdit=headerView.findViewById(R.id.ll_content_edit);
        line=headerView.findViewById(R.id.line);
        myAppList.setLayoutManager(new GridLayoutManager(this,4));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(true);
        smallList.setLayoutManager(linearLayoutManager);
        contentEdit.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int padding= (int) getResources().getDimension(R.dimen.x15);
        recyclerView.setPadding(padding,padding,padding,0);
        editButton.setOnClickListener(this);
        emptyLayout.setOnClickListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        titleEdit = findViewById(R.id.ll_title_edit);
        smallList.addItemDecoration(new HomeTabItemDecoration(this));
    }
    @Override
    protected BaseQuickAdapter createAdapter() {
        return new HomeTabEditAdapter(myTabs,this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_list_app_edit;
    }

    @Override
    public void showColumnsLoaded() {
        hideProgress();
        titleEdit.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        defaultLayout.setVisibility(View.VISIBLE);
        contentEdit.setVisibility(View.GONE);
        ((HomeTabEditAdapter) loadMoreAdapter).setEditMode(false);
        loadMoreAdapter.notifyDataSetChanged();
        smallTabs.clear();
        if(selectedTabs.size()>7){
            smallTabs.addAll(selectedTabs.subList(0,7));
        }else{
            smallTabs.addAll(selectedTabs);
        }
        Collections.reverse(smallTabs);
        smallAdapter.notifyDataSetChanged();
        updateEmptyState();
        originalTabs=new ArrayList<>(selectedTabs);
        originalTabs.remove(addItem);
        showToast(getString(R.string.save_success));
        OperaController.getInstance().doPost(20007,null);
    }



    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    static {
        initPointcuts();
    }

    private static void initPointcuts(){
        org.aspectj.runtime.reflect.Factory factory=new org.aspectj.runtime.reflect.Factory("HomeTabEditActivity.java",HomeTabEditActivity.class);
        onClickStaticPart=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.talleza.tong.mvp.views.home.activitys.HomeTabEditActivity","android.view.View","v","","void"),284);
    }


    @Override
    public void onClick(View view) {
        // Each click goes through onClickAroundAdvice with a join point, and ClickFilterHook's
        // state decides whether onClickBody runs.
        org.aspectj.lang.JoinPoint joinPoint=org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart,this,this,view);
        onClickAroundAdvice(this,view,joinPoint,ClickFilterHook.aspectOf(),(org.aspectj.lang.ProceedingJoinPoint)joinPoint);
    }

    // 点击过滤：标记为 -100 的 View 不过滤，其余在过滤间隔内的重复点击被忽略
    private static final void onClickAroundAdvice(HomeTabEditActivity homeTabEditActivity, View view, org.aspectj.lang.JoinPoint joinPoint,
            ClickFilterHook hook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        // The clicked view comes from the join point's arguments; a view without an Integer tag
        // counts as tag 0 and is subject to the filter.
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object viewTag = clickedView.getTag();
            if (viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        if (-100 != tag) {
            // The last-click time is a static field of ClickFilterHook, so the interval applies to
            // every click routed through it; the time is updated only when a click passes, so
            // dropped clicks do not extend the wait.
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook",
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
                return;
            }
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        // Exceptions from the click body are printed and swallowed here.
        try {
            onClickBody(homeTabEditActivity, view, proceedingJoinPoint);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static final void onClickBody(HomeTabEditActivity homeTabEditActivity, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Cancel leaves edit mode and restores selectedTabs from the last saved selection,
        // re-adding the placeholder at index 7 when there are more than seven tabs.
        if(view.getId()== R.id.tv_cancel){
            homeTabEditActivity.titleEdit.setVisibility(View.GONE);
            homeTabEditActivity.titleBar.setVisibility(View.VISIBLE);
            homeTabEditActivity.defaultLayout.setVisibility(View.VISIBLE);
            homeTabEditActivity.contentEdit.setVisibility(View.GONE);
            homeTabEditActivity.selectedTabs.clear();
            homeTabEditActivity.selectedTabs.addAll(homeTabEditActivity.originalTabs);
            if(homeTabEditActivity.selectedTabs.size()>7&&!homeTabEditActivity.selectedTabs.contains(homeTabEditActivity.addItem)){
                homeTabEditActivity.selectedTabs.add(7,homeTabEditActivity.addItem);
            }
            homeTabEditActivity.myAdapter.notifyDataSetChanged();
            ((HomeTabEditAdapter) homeTabEditActivity.loadMoreAdapter).setEditMode(false);
            homeTabEditActivity.reloadTabs();
        }
        // Confirm joins the real tab ids with commas and skips the placeholder, e.g. ids 3, 8, -1,
        // 5 give "3,8,5"; the trailing comma is cut only when ids is non-empty, so an empty
        // selection submits an empty builder.
        if(view.getId()==R.id.tv_confirm){
            homeTabEditActivity.showProgress("");
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < homeTabEditActivity.selectedTabs.size(); i++) {
                HomeTabItem item = homeTabEditActivity.selectedTabs.get(i);
                if(item.getId()!=-1){
                    ids.append(item.getId()).append(",");
                }
            }
            if(ids.length()>1){
                ids.delete(ids.length()-1,ids.length());
            }
            ((HomeTabPresenter) homeTabEditActivity.presenter).submitTabs(ids);
        }
        // Edit, or a tap on the empty prompt, enters edit mode; the divider shows only when tabs
        // are selected.
        if(view.getId()==R.id.iv_edit
                ||view.getId()==R.id.ll_empty){
            homeTabEditActivity.titleEdit.setVisibility(View.VISIBLE);
            homeTabEditActivity.titleBar.setVisibility(View.INVISIBLE);
            homeTabEditActivity.defaultLayout.setVisibility(View.GONE);
            homeTabEditActivity.contentEdit.setVisibility(View.VISIBLE);
            homeTabEditActivity.line.setVisibility(homeTabEditActivity.selectedTabs.size()==0?View.GONE:View.VISIBLE);
            ((HomeTabEditAdapter) homeTabEditActivity.loadMoreAdapter).setEditMode(true);
            homeTabEditActivity.loadMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes every catalogue item whose id matches a selected entry, in all groups, and then
     * drops the groups left empty; the placeholder's id -1 is compared as well.
     */
    private void removeSelectedFromAll() {
        for (HomeTabItem selectedTab : selectedTabs) {
            for (HomeTabListBean tabListBean : myTabs) {
                Iterator<HomeTabItem> iterator= tabListBean.getList().iterator();
                while (iterator.hasNext()){
                    HomeTabItem item=iterator.next();
                    if(item.getId()==selectedTab.getId()){
                        iterator.remove();
                    }
                }
            }
        }
        removeEmptyGroups();
    }

    /**
     * A group whose list is null counts as empty and is removed too.
     */
    private void removeEmptyGroups() {
        Iterator<HomeTabListBean> iterator = myTabs.iterator();
        while (iterator.hasNext()) {
            HomeTabListBean group = iterator.next();
            if (group.getList() == null || group.getList().size() == 0) {
                iterator.remove();
            }
        }
    }

    private void updateEmptyState() {
        // The empty prompt replaces the strip when the strip has no tabs.
        if(smallTabs.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
            smallListLayout.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.GONE);
            smallListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the catalogue as fresh objects from savedJson, because earlier removals changed the
     * loaded groups, then removes the selected tabs and refreshes both adapters. Any exception is
     * swallowed; for example, with savedJson still null, Gson returns null, addAll throws and
     * myTabs stays empty.
     */
    final void reloadTabs() {
        try{
            myTabs.clear();
            List<HomeTabListBean> dataFromCache = new Gson().fromJson(savedJson, new HomeTabListType(this).getType());
            myTabs.addAll(dataFromCache);
            //精简掉已选的tab
            removeSelectedFromAll();
            //数据刷新
            myAdapter.notifyDataSetChanged();
            loadMoreAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }
}
