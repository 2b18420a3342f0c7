/*
 * Paged list screen over PersonEntity lists whose one hook with a body supplies a
 * FriendPagePresenter bound to this activity; setupViews, fetchData and onDataLoaded do nothing.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.mvp.presenter.chat.FriendPagePresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.ListActivity;

import java.util.List;

public class ShareFriendActivity extends ListActivity<List<PersonEntity>> {
    @Override
    protected void setupViews(){

    }

    @Override
    protected void fetchData(){

    }

    @Override
    protected void onDataLoaded(List<PersonEntity> items, int page){

    }

    @Override
    protected PagedPresenter<List<PersonEntity>> createPresenter(){
        return new FriendPagePresenter(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter(){
        // No adapter is provided, so the ListActivity base receives null here.
        return null;
    }

}
