/*
 * A compound search bar: the constructor inflates include_friend_search_bar into this LinearLayout
 * and then initViews looks up its child views by id. initViews has to run after inflation, since
 * the lookups only find views that are already children. Text changes and taps on clear, cancel
 * and area are each handed to a listener object built with this bar. Callers set the callback
 * fields and alwaysShowClear through the setters.
 */
package com.talleza.tong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;

public class FriendSearchBar extends LinearLayout {

    private LinearLayout searchView;
    private TextView addFriendArea;
    EditText searchContent;
    private TextView cancelButton;
    ImageView clearButton;

    OnCancelCallback searchListener;
    OnClearListener areaSelectListener;
    OnQueryListener contentChangeListener;
    OnActionListener addFriendListener;

    boolean alwaysShowClear = false;

    public FriendSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this bar as the root attaches the layout's views as children of the bar,
        // which is why findViewById in initViews can reach them.
        LayoutInflater.from(context).inflate(R.layout.include_friend_search_bar, this);
        initViews();
    }

    private void initViews() {
        searchView = findViewById(R.id.search_view);
        addFriendArea = findViewById(R.id.add_friend_area);
        searchContent = findViewById(R.id.search_content);
        clearButton = findViewById(R.id.search_btn_clear);
        cancelButton = findViewById(R.id.search_cancel);

        //搜索内容变化
        searchContent.addTextChangedListener(new FriendSearchTextWatcher(this));
        //清空搜索内容
        clearButton.setOnClickListener(new ClearClickListener(this));
        //取消
        cancelButton.setOnClickListener(new CancelClickListener(this));
        //选择地区
        addFriendArea.setOnClickListener(new SearchClickListener(this));
    }

    public EditText getSearchContent() {
        return searchContent;
    }

    /**
     * Each of the three listener setters returns the bar so calls can be chained, e.g.
     * bar.setSearchListener(a).setContentChangeListener(b).
     */
    public FriendSearchBar setSearchListener(OnCancelCallback searchListener) {
        this.searchListener = searchListener;
        return this;
    }

    public FriendSearchBar setAreaSelectListener(OnClearListener areaSelectListener) {
        this.areaSelectListener = areaSelectListener;
        return this;
    }

    public FriendSearchBar setContentChangeListener(OnQueryListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
        return this;
    }

    public void setAlwaysShowClear(boolean alwaysShowClear) {
        this.alwaysShowClear = alwaysShowClear;
    }

    /**
     * Prefixes a plus sign, so an area of 86 is shown as +86 and a null area as +null.
     */
    public void setAresCode(String area) {
        this.addFriendArea.setText("+" + area);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button gives its space back to the rest of the
     * row; setSelectAreaEnable below works the same way.
     */
    public void setCancelEnable(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setContent(String phone) {
        this.searchContent.setText(phone);
    }

    public void setInputType(int type) {
        this.searchContent.setInputType(type);
    }

    public void setSelectAreaEnable(boolean visible) {
        addFriendArea.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
