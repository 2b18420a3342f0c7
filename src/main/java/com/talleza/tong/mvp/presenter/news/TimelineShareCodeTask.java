/*
 * Worker-thread task that loads a news item's logo for NewsDetailPresenter and posts it, together
 * with the item, as a what=1 message.
 */
package com.talleza.tong.mvp.presenter.news;

import android.os.Bundle;
import android.os.Message;

import com.talleza.tong.mvp.model.home.NewsBean;

class TimelineShareCodeTask implements Runnable{


    final NewsBean bean;

    final NewsDetailPresenter presenter;

    TimelineShareCodeTask(NewsDetailPresenter presenter, NewsBean bean){
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void run() {
        Message msg = new Message();
        Bundle data = msg.getData();
        data.putParcelable("codeBitmap",this.presenter.loadLogoBitmap(bean));
        // ShareResultHandler treats what=1 as a WeChat web-page share with 1 as the share
        // argument.
        msg.what = 1;
        msg.obj = bean;
        this.presenter.handler.sendMessage(msg);
    }
}
