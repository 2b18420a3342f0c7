/*
 * Shows market pairs in scrollable tabs, with a custom tab for collected pairs and one tab per
 * counter asset code, each backed by a MarketFragment2. On init the presenter loads the collect
 * list, and showCollectList stores it and starts a Timer that runs MarketRefreshTask every 5
 * seconds. Status lists passed to showInfo go to showStatuses, which marks collected pairs,
 * regroups them by title, creates any missing tab and fragment and gives each fragment its list.
 * Each tab's chosen sort is kept in sortSettings and reapplied on every refresh and tab switch.
 * The timer stops on pause and destroy and restarts on resume.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.FragmentAdapter;
import com.talleza.tong.base.tab.TabActivity;
import com.talleza.tong.mvp.model.market.CollectBean;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.presenter.f.offer.MarketStatusPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.market.MarketCollectListView;
import com.talleza.tong.mvp.views.market.fragments.MarketFragment2;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.OperaController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class MarketMainActivity extends TabActivity implements MarketCollectListView, OperaController.OperaListener{
    /**
     * Stored under "SortOrder"; any stored value other than orderDesc, including null, is treated
     * as ascending when the comparators are built.
     */
    private final String orderDesc = "ORDER_DESC";
    private final String orderAsc = "ORDER_ASC";
    private ImageView assetIcon;
    private ImageView priceIcon;
    private ImageView rateIcon;

    /**
     * Kept index-aligned with titles: titles only grow by appending, and a fragment is appended in
     * the same loop pass that first meets its title, so fragments.get(i) belongs to titles.get(i),
     * which filter relies on.
     */
    private List<MarketFragment2> fragments;
    private Map<String, MarketFragment2> fragmentsByTitle;
    private TextView assetText;
    private TextView priceText;
    private TextView rateText;

    //每个Fragment所选的排序{title:{排序类型, 排序方式}}
    private Map<String, Map<String, String>> sortSettings;
    /**
     * Holds the custom title first, then counter codes in the order they first appear; entries are
     * never removed.
     */
    private List<String> titles;
    //不同title显示的不同的marketdata
    private Map<String, ArrayList<MarketStatusBean>> statusesByTitle;
    private FragmentAdapter adapter;

    /**
     * Refilled in place by showCollectList and sent whole to SearchCodeActivity as an intent
     * extra.
     */
    private ArrayList<CollectBean> collectList;

    /**
     * Non-null only while a refresh schedule is running; startTimer replaces it and stopTimer
     * nulls it.
     */
    private Timer timer;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_market_main;

    }

    @Override
    public void initViewRx() {
        // Scrollable because the number of tabs grows with the number of distinct counter assets
        // in the data.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        findViewById(R.id.frag_market_top_search).setOnClickListener(this);

        View assetLayout = findViewById(R.id.market_status_layout_asset);
        assetText = findViewById(R.id.market_status_tv_asset);
        assetIcon = findViewById(R.id.market_status_icon_asset);

        View priceLayout = findViewById(R.id.market_status_layout_price);
        priceText = findViewById(R.id.market_status_tv_price);
        priceIcon = findViewById(R.id.market_status_icon_price);

        View rateLayout = findViewById(R.id.market_status_layout_rate);
        rateText = findViewById(R.id.market_status_tv_rate);
        rateIcon = findViewById(R.id.market_status_icon_rate);

        assetLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);

        findViewById(R.id.market_change_history_order).setOnClickListener(this);
        findViewById(R.id.market_change_current_order).setOnClickListener(this);

    }

    @Override
    public void initDataRx() {
        OperaController.getInstance().registerOperaListener(this);
        // Index 1 is the first counter-asset tab, because the custom title is always added to
        // titles first; with titles [custom, X], the page for X opens.
        currentItem = 1;
        collectList = new ArrayList<>();
        // The spinner is hidden by showStatuses or by either error handler.
        showProgress("");
        ((MarketStatusPresenter) mPresenter).loadCollectList();
        sortSettings = new HashMap<>();
        //标题就是自定义+currency
        titles = new ArrayList<>();
        //每个fragment列表显示的数据
        statusesByTitle = new HashMap<>();
        fragments = new ArrayList<>();
        fragmentsByTitle = new HashMap<>();
    }

    @Override
    protected StorePresenter getPresenter() {
        return new MarketStatusPresenter(this);
    }

    @Override
    public void showError2(Throwable e) {
        hideProgress();
        showToast(e.getMessage());
    }

    @Override
    public void showCollectList(List<CollectBean> list) {
        // Clearing and refilling keeps the same list object; a null list leaves it empty, and the
        // timer still starts.
        collectList.clear();
        if (list != null)
            collectList.addAll(list);
        startTimer();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.market_status_layout_asset:
                filter("0");
                break;
            case R.id.market_status_layout_price:
                filter("1");
                break;
            case R.id.market_status_layout_rate:
                filter("2");
                break;
            case R.id.market_change_history_order:
                // Navigation is skipped when AccountUtils reports that it is showing the
                // create-wallet dialog.
                if (AccountUtils.isShowCreateWalletDialog(this)) return;
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("extra_list_type", "extra_history_orders");
                startActivity(intent);
                break;
            case R.id.market_change_current_order:
                if (AccountUtils.isShowCreateWalletDialog(this)) return;
                Intent intent1 = new Intent(this, OrderListActivity.class);
                intent1.putExtra("extra_list_type", "extra_current_orders");
                startActivity(intent1);
                break;
            case R.id.frag_market_top_search:

                Intent intent2 = new Intent(this, SearchCodeActivity.class);
                intent2.putExtra("CollectList", collectList);
                startActivity(intent2);
                overridePendingTransition(R.anim.search_into_anim, R.anim.default_anim);
                break;
        }
    }

    /**
     * Toggles the sort for the current tab: repeating the same column flips the order starting
     * with descending, and a new column starts ascending. Example: price ("1") clicked three times
     * gives ASC, DESC, ASC; then rate ("2") gives ASC.
     */
    private void filter(String sort) {
        // No tab exists until the first status list has arrived.
        if (titles.size() == 0)
            return;

        String title = titles.get(currentItem);
        Map<String, String> setting = sortSettings.get(title);
        ArrayList<MarketStatusBean> statuses = statusesByTitle.get(title);
        // A new setting map is only kept once it is put back into sortSettings below.
        if (setting == null)
            setting = new HashMap<>();
        String order = setting.get("SortOrder");
        String oldsort = setting.get("SortType");
        if (!TextUtils.isEmpty(oldsort)) {
            if (sort.equals(oldsort)) {
                if (!orderDesc.equals(order))
                    order = orderDesc;
                else
                    order = orderAsc;
            } else {
                order = orderAsc;
            }
        } else
            order = orderAsc;

        setting.put("SortType", sort);
        setting.put("SortOrder", order);
        boolean desc = orderDesc.equals(order);
        //新的指示符
        updateSortIndicators(desc, sort);

        // Sorting happens in place on the list held in statusesByTitle, so the tab's stored data
        // stays in the chosen order.
        if (statuses != null && "0".equals(sort)) {
            Collections.sort(statuses, new MarketStatusComparator(this, desc));
        }
        if (statuses != null && "1".equals(sort)) {
            Collections.sort(statuses, new MarketPriceComparator(this, desc));
        }
        if (statuses != null && "2".equals(sort)) {
            Collections.sort(statuses, new MarketRateComparator(this, desc));
        }

        sortSettings.put(title, setting);
        // Pushes the freshly sorted list to the visible fragment, found by the same index as its
        // title.
        fragments.get(currentItem).showListItem(statuses, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marked paused so a later onResume would restart the timer.
        paused = true;
        stopTimer();

        OperaController.getInstance().unRegisterOperaListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // paused starts false, so the first resume does not start the timer; the first start comes
        // from showCollectList after the collect list loads.
        if(paused) {
            stopTimer();
            startTimer();
            paused = false;
        }

        // Set by onReceiveData; reloading the collect list leads again to showCollectList and a
        // fresh timer.
        if (needsReload) {
            ((MarketStatusPresenter) mPresenter).loadCollectList();
            needsReload = false;
        }
    }

    /**
     * Recreated on every startTimer call.
     */
    MarketRefreshHandler refreshCallback;
    /**
     * True after onPause or onDestroy, cleared in onResume once the timer has been restarted.
     */
    boolean paused;

    private boolean needsReload;

    @Override
    public void onReceiveData(int operaCode, Object o) {
        switch (operaCode) {
            // This code only raises a flag, so the reload waits until the activity is resumed.
            case 20008:
                needsReload = true;
                break;

            default:
                break;
        }

    }

    private void startTimer() {
        refreshCallback = new MarketRefreshHandler(this);
        // Cancelling the previous Timer first keeps a single refresh schedule running instead of
        // stacking tasks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // refresh the market data every 5 seconds
        timer.schedule(new MarketRefreshTask(this), 0, 5 * 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void showError(Throwable e) {
        hideProgress();
        showToast(e.getMessage());
    }

    @Override
    protected void showInfo(Object o) {
        showStatuses((List<MarketStatusBean>) o);
    }

    /**
     * A null list only hides the progress. statusesByTitle is rebuilt from scratch each call,
     * while titles, fragments and sortSettings persist, so a counter code missing from a later
     * list keeps its tab but gets null data.
     */
    protected void showStatuses(List<MarketStatusBean> list) {
        hideProgress();
        if (list != null) {
            String customTitle = getString(R.string.status_tab_custom);
            if (!titles.contains(customTitle))
                titles.add(customTitle);
            statusesByTitle = new HashMap<>();

            for (int i = 0; i < list.size(); i++) {
                MarketStatusBean status = list.get(i);
                String currency = status.getCounterAssetCode();
                //add the label
                if (!titles.contains(currency))
                    titles.add(currency);

                // A pair counts as collected only when both base and counter codes match a collect
                // entry; the flag is set to 1 here and never reset.
                if (collectList != null) {
                    //Set isCollect
                    for (CollectBean collect : collectList) {
                        if (collect.getBaseCode().equals(status.getBaseAssetCode()) && collect.getCounterCode()
                                .equals(status.getCounterAssetCode())) {
                            status.setIsCollect(1);
                            break;
                        }
                    }
                }

                //分类,每个title对应一个list
                ArrayList<MarketStatusBean> statuses;
                if (currency.equals(status.getCounterAssetCode())) {
                    statuses = statusesByTitle.get(currency);
                    if (statuses == null) {
                        statuses = new ArrayList<>();
                    }
                    statuses.add(status);
                    statusesByTitle.put(currency, statuses);
                }

                // A collected pair is added to both its counter tab and the custom tab, so the
                // same object sits in two lists.
                if (status.getIsCollect() == 1) {
                    statuses = statusesByTitle.get(customTitle);
                    if (statuses == null)
                        statuses = new ArrayList<>();
                    statuses.add(status);
                    statusesByTitle.put(customTitle, statuses);
                }

            }

            for (int i = 0; i < titles.size(); i++) {
                String title = titles.get(i);
                // Reapplies the tab's saved sort so a periodic refresh does not undo the user's
                // ordering.
                ArrayList<MarketStatusBean> statuses = getSortedStatuses(title);
                MarketFragment2 fragment = fragmentsByTitle.get(title);
                if (fragment == null) {
                    fragment = new MarketFragment2();
                    fragments.add(fragment);

                    View customView = getLayoutInflater().inflate(R.layout.activity_market_tab_title, null);
                    TextView calendarTextView = customView.findViewById(R.id.tv_tab_title);
                    calendarTextView.setText(title);
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setCustomView(customView);
                    // Only the tab at currentItem is added as selected.
                    tabLayout.addTab(tab, i == currentItem);
                    fragmentsByTitle.put(title, fragment);
                }
                // Each refresh replaces the fragment's arguments with the title and its current
                // list.
                Bundle args = new Bundle();
                args.putString("title", title);
                args.putParcelableArrayList("datas", statuses);
                fragment.setArguments(args);
            }
            // The adapter is built once over the same fragments and titles lists, so tabs appended
            // later appear after notifyDataSetChanged.
            if (adapter == null) {
                adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
                viewpager.setAdapter(adapter);
            } else
                adapter.notifyDataSetChanged();

            viewpager.setCurrentItem(currentItem, true);
        }
    }

    /**
     * Sorts the title's list in place using its saved SortType (0 status, 1 price, 2 rate) and
     * order; with no saved setting the list is returned unsorted, and null when the title has no
     * list.
     */
    private ArrayList<MarketStatusBean> getSortedStatuses(String title) {
        Map<String, String> settings = sortSettings.get(title);
        ArrayList<MarketStatusBean> statuses = statusesByTitle.get(title);
        if (settings != null && statuses != null) {
            String sort = settings.get("SortType");
            String order = settings.get("SortOrder");
            int sortType = -1;
            if (!TextUtils.isEmpty(sort)) {
                sortType = Integer.parseInt(sort);
            }
            boolean desc = orderDesc.equals(order);
            if (sortType == 0) {
                Collections.sort(statuses, new MarketStatusComparator(this, desc));
            }
            if (sortType == 1) {
                Collections.sort(statuses, new MarketPriceComparator(this, desc));
            }
            if (sortType == 2) {
                Collections.sort(statuses, new MarketRateComparator(this, desc));
            }
        }
        return statuses;
    }

    @Override
    public List<Fragment> getFragments() {
        // Returns an empty list because tabs and fragments are created later in showStatuses, once
        // data exists.
        return new ArrayList<>();
    }


    @Override
    protected View getTitleView() {
        return null;
    }


    /**
     * Highlights the tab, then restores the sort header of the tab at currentItem: its saved
     * column and direction, or all three columns reset when it has none.
     */
    @Override
    public void onTabSelected(View view) {
        TextView calendarTextView = view.findViewById(R.id.tv_tab_title);
        View tabIndicator = view.findViewById(R.id.tab_indicator);
        calendarTextView.setTextColor(getResources().getColor(R.color.white));
        calendarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        calendarTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabIndicator.setVisibility(View.VISIBLE);

        // Tabs can be selected before initDataRx or the first data have filled these fields.
        if (titles == null || titles.size() == 0 || statusesByTitle == null || sortSettings == null)
            return;
        String title = titles.get(currentItem);
        Map<String, String> setting = sortSettings.get(title);
        if (setting != null) {
            ArrayList<MarketStatusBean> statuses = statusesByTitle.get(title);
            String sort = setting.get("SortType");
            String order = setting.get("SortOrder");
            int sortType = -1;
            if (!TextUtils.isEmpty(sort)) {
                sortType = Integer.parseInt(sort);
            }
            boolean desc = orderDesc.equals(order);
            if (statuses != null && sortType == 0) {
                Collections.sort(statuses, new MarketStatusComparator(this, desc));
            }
            if (statuses != null && sortType == 1) {
                Collections.sort(statuses, new MarketPriceComparator(this, desc));
            }
            if (statuses != null && sortType == 2) {
                Collections.sort(statuses, new MarketRateComparator(this, desc));
            }

            updateSortIndicators(desc, String.valueOf(sortType));
        } else {
            resetSortHeader(this.assetText, assetIcon);
            resetSortHeader(this.priceText, priceIcon);
            resetSortHeader(this.rateText, rateIcon);
        }
    }

    @Override
    public void onTabUnSelected(View view) {
        TextView calendarTextView = view.findViewById(R.id.tv_tab_title);
        View tabIndicator = view.findViewById(R.id.tab_indicator);
        calendarTextView.setTextColor(getResources().getColor(R.color.blue_market_tab_text));
        calendarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        calendarTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabIndicator.setVisibility(View.INVISIBLE);
    }

    private void resetSortHeader(TextView text, ImageView icon) {
        text.setTextColor(getResources().getColor(R.color.blue_market_leb_text));
        icon.setVisibility(View.INVISIBLE);
    }

    private void updateSortIndicators(boolean desc, String sort) {

        updateSortIndicator(desc, "0".equals(sort), assetText, assetIcon);

        updateSortIndicator(desc, "1".equals(sort), priceText, priceIcon);

        updateSortIndicator(desc, "2".equals(sort), rateText, rateIcon);

    }

    /**
     * The icon image follows desc for every column, but only the selected column shows its icon
     * and uses the highlight text colour.
     */
    private void updateSortIndicator(boolean desc, boolean selected, TextView text, ImageView icon) {
        icon.setImageResource(desc ? R.mipmap.market_icon_sort_default : R.mipmap.market_icon_sort_selected);
        text.setTextColor(getResources().getColor(selected ? R.color.blue_market_leb_text_select : R.color.blue_market_leb_text));
        icon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

}
