/*
 * Full-screen search entry that hands the typed text back to the caller and closes. initViewRx
 * connects the input to SearchEditorActionListener and SearchTextWatcher, each given this
 * activity. returnResult sends the text as the "searchText" extra with RESULT_OK. The screen
 * slides in with drawer_show_anim and fades out on finish. There is no presenter, and the data and
 * display hooks do nothing.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;

public class SearchActivity extends CustomActivity {

    private TextView searchInput;
    View clearButton;

    final void returnResult(String searchText) {
        // The caller reads the text from the "searchText" extra; finish follows right away, so the
        // overridden finish plays the fade-out.
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        intent.putExtra("searchText", searchText);
        setResult(RESULT_OK, intent);
        finish();
    }


    public void clearText(View view) {
        // Empties the input; the View argument is not used.
        searchInput.setText("");
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so this screen fades out and the screen beneath gets no enter
        // animation.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_search;
    }

    @Override
    protected StorePresenter getPresenter() {
        // No presenter, since this screen loads no data.
        return null;
    }

    @Override
    protected void initDataRx() {

    }

    @Override
    protected void initViewRx() {
        searchInput = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clear);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.drawer_show_anim, 0);
    }

    @Override
    protected void showInfo(Object data) {

    }

    @Override
    protected void showError(Throwable throwable) {

    }
}
