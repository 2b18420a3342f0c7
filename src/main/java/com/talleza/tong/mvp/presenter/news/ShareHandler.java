/*
 * Completes shares prepared by the background tasks on the handler's thread. Each message carries
 * the news bean in obj, and may carry a bitmap under codeBitmap and a file path under
 * saveCodePath; what selects the target. Cases 1 and 2 share the item's link, bitmap, title and
 * subtitle through WeChatShareUtil, differing only in the 1 or 0 passed after the subtitle. Case 3
 * shares to QQ through the presenter.
 */
package com.talleza.tong.mvp.presenter.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.wxapi.WeChatShareUtil;
import com.talleza.utilslibrary.mvp.view.BaseActivity;

class ShareHandler extends Handler {
    final NewsListPresenter presenter;

    /**
     * Built without a Looper, so it binds to the Looper of the thread that creates it.
     */
    ShareHandler(NewsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        Bitmap bitmap = data.getParcelable("codeBitmap");
        NewsBean newsBean = (NewsBean) msg.obj;
        WeChatShareUtil util;
        switch (msg.what) {
            case 1:
                util = WeChatShareUtil.getInstance();
                util.shareWebPageByNetWork((BaseActivity) presenter.activity, newsBean.getLinkurl(), bitmap, newsBean.getTitle(), newsBean.getSubtitle(), 1, presenter.wxApi);
                break;
            case 2:
                util = WeChatShareUtil.getInstance();
                util.shareWebPageByNetWork((BaseActivity) presenter.activity, newsBean.getLinkurl(), bitmap, newsBean.getTitle(), newsBean.getSubtitle(), 0, presenter.wxApi);
                break;
            case 3:
                // Share to QQ using the image saved to the cache
                String saveLogoPath = data.getString("saveCodePath");

                presenter.shareToQq(presenter.activity, newsBean.getTitle(), newsBean.getSubtitle(), newsBean.getLinkurl(), saveLogoPath, presenter.tencent);
                break;
            // Any other what value is ignored.
            default:
                break;
        }
    }
}
