/*
 * Turns messages from the share tasks into WeChat or QQ shares on the handler's thread. Each
 * message carries the news item in obj and the logo under codeBitmap; QQ messages also carry the
 * saved image path.
 */
package com.talleza.tong.mvp.presenter.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.wxapi.WeChatShareUtil;
import com.talleza.utilslibrary.mvp.view.BaseActivity;

class ShareResultHandler extends Handler{

    final NewsDetailPresenter presenter;

    ShareResultHandler(NewsDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        // Read for every case; it is null when the message carries no logo, as after a failed
        // load.
        Bitmap bitmap = data.getParcelable("codeBitmap");
        // Every message must carry a NewsBean in obj, or this cast fails.
        NewsBean newsBean = (NewsBean) msg.obj;
        switch (msg.what) {
            case 1:
                // what=1 passes 1 as the WeChat share argument; presenter.activity must be a
                // BaseActivity.
                WeChatShareUtil.getInstance().shareWebPageByNetWork((BaseActivity) this.presenter.activity, newsBean.getLinkurl(), bitmap, newsBean.getTitle(), newsBean.getSubtitle(), 1, this.presenter.wxApi);
                break;
            case 2:
                // what=2 differs from what=1 only in passing 0.
                WeChatShareUtil.getInstance().shareWebPageByNetWork((BaseActivity) this.presenter.activity, newsBean.getLinkurl(), bitmap, newsBean.getTitle(), newsBean.getSubtitle(), 0, this.presenter.wxApi);
                break;
            case 3:
                String saveCodePath = data.getString("saveCodePath");
                // Shares to QQ using the file written by ShareCodeSaveTask; what values other than
                // 1, 2 and 3 are ignored.
                this.presenter.shareToQq(this.presenter.activity,newsBean.getTitle(),newsBean.getSubtitle(),newsBean.getLinkurl(),saveCodePath, this.presenter.tencent);
                break;
        }
    }
}
