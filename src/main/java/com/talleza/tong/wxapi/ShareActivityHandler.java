/*
 * Runs the main-thread half of ShareActivity's background work. Message 1 carries a saved file
 * path and shows it in a toast. Messages 2 and 3 carry a QR code bitmap and share the activity's
 * link with it through WeChatShareUtil: 2 to the WeChat timeline and 3 to a single chat. It reads
 * shareLinkUrl and api directly from the activity, so both must be set by the time a share message
 * is handled.
 */
package com.talleza.tong.wxapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.talleza.tong.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

class ShareActivityHandler extends Handler {

    /**
     * A strong reference, so queued messages keep the activity reachable until they are handled.
     */
    final ShareActivity shareActivity;

    ShareActivityHandler( ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: // 保存二维码提示
                String saveCodePath = msg.getData().getString("saveCodePath");
                shareActivity.showToast(String.format(shareActivity.getString(R.string.hint_file_save_to), saveCodePath));
                break;
            case 2:
                Bitmap bitmap = msg.getData().getParcelable("codeBitmap");
                // 朋友圈分享
                WeChatShareUtil.getInstance().shareWebPageByNetWork(shareActivity,
                        shareActivity.shareLinkUrl,
                        bitmap,
                        shareActivity.getString(R.string.share_title),
                        shareActivity.getString(R.string.share_content),
                        SendMessageToWX.Req.WXSceneTimeline, shareActivity.api);// 微信WebPage网络分享
                break;
            case 3: // 好友分享
                Bitmap bitmap1 = msg.getData().getParcelable("codeBitmap");
                WeChatShareUtil.getInstance().shareWebPageByNetWork(shareActivity,
                        shareActivity.shareLinkUrl,
                        bitmap1,
                        shareActivity.getString(R.string.share_title),
                        shareActivity.getString(R.string.share_content),
                        SendMessageToWX.Req.WXSceneSession, shareActivity.api);// 微信WebPage网络分享
                break;
        }
    }

}
