/*
 * Loads a news item's logo on a worker thread and posts it, together with the item, to the
 * presenter's handler.
 */
package com.talleza.tong.mvp.presenter.news;

import android.os.Bundle;
import android.os.Message;

import com.talleza.tong.mvp.model.home.NewsBean;

class SessionShareCodeTask implements Runnable{

    final NewsBean bean;

    final NewsDetailPresenter presenter;

    SessionShareCodeTask(NewsDetailPresenter presenter, NewsBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void run() {
        Bundle data;
        Message msg = new Message();
        data = msg.getData();
        // loadLogoBitmap may block on a network fetch, and it may yield null.
        data.putParcelable("codeBitmap",this.presenter.loadLogoBitmap(bean));
        // ShareResultHandler treats what=2 as a WeChat web-page share with 0 as the share
        // argument.
        msg.what = 2;
        msg.obj = bean;
        this.presenter.handler.sendMessage(msg);
    }
}
