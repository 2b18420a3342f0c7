/*
 * Base activity for a store search screen, built on a single layout. It finds the search box,
 * clear button and other views, and routes the keyboard search action to doSearch through
 * StoreEditorActionListener. StoreSearchWatcher toggles the clear button as the text changes.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.widget.TagFlowLayout;

public abstract class StoreSearchBaseActivity<T> extends CustomActivity<T> {
    protected EditText searchInput;
    protected ImageView clearButton;
    protected TextView titleView;
    protected TagFlowLayout tagLayout;
    protected View includeLayout;
    protected View container;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_store_seacrh;
    }

    @Override
    protected void initViewRx() {
        // Views are looked up before the listeners are attached, because StoreSearchWatcher reads
        // clearButton.
        searchInput = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clear);
        titleView = findViewById(R.id.tv_title);
        tagLayout = findViewById(R.id.tagflowlayput);
        includeLayout = findViewById(R.id.ll_include);
        includeLayout = findViewById(R.id.ll_include);
        container=findViewById(R.id.container);
        searchInput.setOnEditorActionListener(new StoreEditorActionListener(this));
        searchInput.addTextChangedListener(new StoreSearchWatcher(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires StoreSearchWatcher, which then hides the clear button.
                searchInput.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Receives the trimmed, non-empty keyword from the keyboard search action.
     */
    public abstract void doSearch(String text);
}
