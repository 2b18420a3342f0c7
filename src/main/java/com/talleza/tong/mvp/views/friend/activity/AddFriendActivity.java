/*
 * Searches for a person by phone number with a selectable country code and opens that person's
 * profile when one is found. The typed number appears in a tappable result row. Tapping it sends
 * "00", the country code and the trimmed number to FriendPresenter, which answers through
 * showPerson. A non-empty answer opens ProfileActivity with the first person's phone number, while
 * an empty or null one shows the error view. The country code starts as "86" and is replaced by
 * the picker result handled in onActivityResult.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.friend.FriendPresenter;
import com.talleza.tong.mvp.views.friend.PersonListView;
import com.talleza.tong.widget.FriendSearchBar;
import com.talleza.utilslibrary.mvp.view.BaseActivity;

import java.util.List;

//按手机号搜索
public class AddFriendActivity extends BaseActivity implements PersonListView {

    private TextView searchTelView;
    private TextView areaCodeView;
    private View searchResultView;
    private View errorResultView;

    FriendSearchBar searchBar;

    /**
     * Holds digits only, without "+" or "00"; onClick adds the "00" prefix when it builds the
     * query.
     */
    private String countryCode = "86";

    FriendPresenter presenter;

    /**
     * Shows value in the result row, or hides the row when value is empty or null; the error view
     * is hidden in both cases.
     */
    public void showSearchResult(String value) {
        errorResultView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(value)) {
            searchResultView.setVisibility(View.GONE);
        } else {
            searchResultView.setVisibility(View.VISIBLE);
            searchTelView.setText(value);
        }
    }

    /**
     * Toasts value and swaps the result row for the error view; showPerson passes an empty string
     * here.
     */
    public void showSearchError(String value) {
        showToast(value);
        searchResultView.setVisibility(View.GONE);
        errorResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_add_friend);
        presenter = new FriendPresenter();
        // The presenter keeps this view attached until onDestroy detaches it.
        presenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initViewsAndListener() {

        View titleBarGroup = findViewById(R.id.titleBarGroup);
        TextView titleTextView = findViewById(R.id.top_normal_centerName);
        searchTelView = findViewById(R.id.add_friend_search_tel);
        searchResultView = findViewById(R.id.add_friend_search_view);
        errorResultView = findViewById(R.id.add_frien_error_result_view);
        areaCodeView = findViewById(R.id.add_friend_area);
        searchBar = findViewById(R.id.friend_search_bar);

        areaCodeView.setOnClickListener(new AddFriendClickListener(this));

        mImmersionBar.statusBarColor(R.color.bg_market)
                .statusBarDarkFont(true).fitsSystemWindows(true).init();

        titleBarGroup.setVisibility(View.GONE);
        titleTextView.setText(R.string.add_friend);
        titleTextView.setTextColor(Color.BLACK);
        areaCodeView.setVisibility(View.VISIBLE);
        searchBar.setInputType(InputType.TYPE_CLASS_TEXT);
        searchBar.setCancelEnable(true);

        searchBar.setSearchListener(new AddFriendCancelListener(this))
                .setAreaSelectListener(new AddFriendHideImmListener(this))
                .setContentChangeListener(new AddFriendTextListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // area code picker result, formatted as "<name>-<code>"
        if (requestCode == 999
                && resultCode == 1000) {
            String area = data.getStringExtra("selectAreaCode");
            // Only the part after the first "-" is used, so "Name-44" sets countryCode to "44" and
            // the label to "+44". An extra without "-" has no element 1, and reading it throws.
            String[] areaArr = area.split("-");
            countryCode = areaArr[1];
            areaCodeView.setText("+" + areaArr[1]);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_friend_search_view:

                String tel = searchTelView.getText().toString().trim();
                // With the default code and "123456" typed, the query is "0086123456".
                presenter.loadFriendDetail(this, "00" + countryCode + tel);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showPerson(List<PersonEntity> entityList) {
        if (entityList != null && entityList.size() > 0) {
            //查询成功
            Intent intent = new Intent(this, ProfileActivity.class);
            // Only the first match is used, and the profile screen receives its stored phone
            // number rather than the typed text.
            intent.putExtra("extra_profile_tel", entityList.get(0).getTel());
            startActivity(intent);

        } else {
            showSearchError("");
        }
    }
}
