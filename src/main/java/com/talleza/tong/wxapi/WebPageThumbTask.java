/*
 * Background job for the thumbnail-URL overload of shareWebPageByNetWork. It receives a message
 * that already holds the page URL, title and description. It loads the thumbnail through Glide at
 * 150x150, stores its JPEG bytes in the message, and sends the request. Failures are caught and
 * printed, leaving the request unsent. Whenever a Glide target was created, it is cleared in
 * finally.
 */
package com.talleza.tong.wxapi;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

class WebPageThumbTask implements Runnable {
    final WeChatShareUtil outer;

    final BaseActivity activity;

    final String thumbUrl;

    final WXMediaMessage message;

    final int sendWay;

    final IWXAPI api;

    WebPageThumbTask(WeChatShareUtil outer, BaseActivity activity, String thumbUrl, WXMediaMessage message, int sendWay, IWXAPI api){
        this.outer = outer;
        this.activity = activity;
        this.thumbUrl = thumbUrl;
        this.message = message;
        this.sendWay = sendWay;
        this.api = api;
    }

    @Override
    public void run() {
        FutureTarget<Bitmap> target = null;
        try {
            // get blocks until Glide finishes the load, so this must run on a background thread,
            // as the new Thread in WeChatShareUtil provides.
            target = Glide.with(activity).asBitmap().load(thumbUrl).submit(150, 150);
            Bitmap thumb = target.get();
            // needRecycle is false because the bitmap belongs to Glide's target and is released by
            // the clear below. A 150x100 result would be cropped to 100x100.
            message.thumbData = WeChatShareUtil.bmpToByteArray(thumb, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = outer.buildTransaction("webpage");
            req.message = message;
            req.scene = sendWay == WeChatShareUtil.SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (target != null) {
                // Clearing after the bytes have been copied into thumbData lets Glide release the
                // bitmap without affecting the message.
                Glide.with(activity).clear(target);
            }
        }
    }
}
