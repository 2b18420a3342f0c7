/*
 * Background job for shareImageByNetWork: it downloads and decodes the image at imageUrl and
 * shares it as the image object. It builds a cropped JPEG thumbnail with
 * WeChatShareUtil.bmpToByteArray and sends the request, using a transaction from
 * outer.buildTransaction. Any exception, such as a failed connection, is caught and printed, so
 * the request just isn't sent and the caller is not told.
 */
package com.talleza.tong.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.InputStream;
import java.net.URL;

/**
 * All inputs are final fields, captured on the caller's thread before the thread starts.
 */
class WeChatShareUtilImageTask implements Runnable {
    final WeChatShareUtil outer;
    final String imageUrl;
    final WeChatShareUtil.bitmapOption bitmapOption;
    final int sendWay;
    final IWXAPI api;

    WeChatShareUtilImageTask(WeChatShareUtil outer, String imageUrl, WeChatShareUtil.bitmapOption bitmapOption, int sendWay, IWXAPI api){
        this.outer = outer;
        this.imageUrl = imageUrl;
        this.bitmapOption = bitmapOption;
        this.sendWay = sendWay;
        this.api = api;
    }

    @Override
    public void run() {
        try {
            WXMediaMessage msg = new WXMediaMessage();

            String imagePath = imageUrl;
            // The local URL variable shadows the imageUrl field, so the field's string is copied
            // into imagePath on the line above, before the shadowing declaration.
            URL imageUrl = new URL(imagePath);
            // openStream blocks on the network, which is why this runs off the calling thread.
            InputStream in = imageUrl.openStream();
            Bitmap bmp = BitmapFactory.decodeStream(in);
            WXImageObject imgObj = new WXImageObject(bmp);
            msg.mediaObject = imgObj;

            // Scaled to the bitmapOption size, then cropped square and recycled by bmpToByteArray.
            // The downloaded bitmap is recycled right after scaling, unless scaling returned it.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bitmapOption.getBitmapWith(), bitmapOption.getBitmapHeight(), true);
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            msg.thumbData = WeChatShareUtil.bmpToByteArray(thumbBmp, true);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Goes through outer because buildTransaction is an instance method.
            req.transaction = outer.buildTransaction("img");
            req.message = msg;
            req.scene = sendWay == WeChatShareUtil.SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
            //调用api接口发送数据到微信
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
