/*
 * Background job that loads the news item's logo bitmap and posts it, with the bean, to the
 * presenter's handler as message 2. Unlike SaveCodeTask, it writes no file.
 */
package com.talleza.tong.mvp.presenter.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.talleza.tong.mvp.model.home.NewsBean;

class ShareCodeTask implements Runnable {
    final NewsListPresenter presenter;
    final NewsBean newsBean;

    ShareCodeTask(NewsListPresenter presenter, NewsBean newsBean) {
        this.presenter = presenter;
        this.newsBean = newsBean;
    }

    @Override
    public void run() {
        Message msg = new Message();
        Bundle bundle = msg.getData();
        Bitmap bitmap = NewsListPresenter.loadLogoBitmapOf(presenter, newsBean);
        bundle.putParcelable("codeBitmap", bitmap);
        // ShareHandler turns what 2 into a WeChat web page share, passing 0 after the subtitle.
        msg.what = 2;
        msg.obj = newsBean;
        presenter.handler.sendMessage(msg);
    }
}
