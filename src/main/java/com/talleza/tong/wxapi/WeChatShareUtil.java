/*
 * Builds WeChat OpenSDK share requests for images, music, text, video, app-extend data and web
 * pages, then hands them to a caller-supplied IWXAPI. Each public share method checks some of its
 * input first; on a bad value most show a toast through the activity and return, and
 * shareMusicByNetWork throws on a null IWXAPI. A valid call fills a WXMediaMessage with a media
 * object, optional title and description, and thumbnail bytes. It wraps the message in a
 * SendMessageToWX.Req, with a transaction string from buildTransaction and a scene picked from
 * sendWay, and calls sendReq. Image downloads and web-page thumbnail loads run on new threads in
 * WeChatShareUtilImageTask and WebPageThumbTask, which call back into buildTransaction and
 * bmpToByteArray.
 */
package com.talleza.tong.wxapi;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.talleza.tong.base.BaseAppActivity;
import com.talleza.utilslibrary.util.ImageSaveUtil;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no instance fields; the instance exists only so that callers and the task classes can reach
 * the non-static buildTransaction.
 */
public class WeChatShareUtil {

    /**
     * Marker with no members and SOURCE retention, so it is dropped at compile time and nothing
     * checks sendWay values at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WXSendWay {
    }

    /**
     * Only this value selects WXSceneTimeline. Every other int falls through to WXSceneSession in
     * each scene ternary, including SHARE_PATH_WX_SCENESESSION and out-of-range values such as 5.
     */
    public static final int SHARE_PATH_WX_SCENETIMELINE = 0;  /**发送到朋友圈*/
    public static final int SHARE_PATH_WX_SCENESESSION = 1;    /**发送到聊天界面*/

    /**
     * 将想要压缩的图片转码成字节流-用以压缩图片
     * */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        /**取出图片宽高中较小的一边，作为目标压缩图片的边长*/
        int i;
        // The square side is the shorter edge. A 300x200 bitmap gives i = j = 200, and the draw
        // below copies its top-left 200x200 region, so the right 100 columns are cut off rather
        // than scaled.
        int j;
        if(bmp.getHeight() > bmp.getWidth()){
            i = bmp.getWidth();
            j = bmp.getWidth();
        }else{
            i = bmp.getHeight();
            j = bmp.getHeight();
        }
        // RGB_565 has no alpha channel, so any transparency in the source is lost in the
        // thumbnail.
        android.graphics.Bitmap localBitmap = Bitmap.createBitmap(i, j, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);
        while (true){
            // Source and destination rects are the same size, so pixels are copied one to one with
            // no scaling.
            localCanvas.drawBitmap(bmp, new Rect(0, 0, i, j), new Rect(0, 0, i, j), null);
            // When needRecycle is true the caller's bitmap is freed here, after its pixels are
            // already on localBitmap, so the caller must not use it again.
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG at quality 100, so the byte size depends only on the square's size and content.
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
            // localBitmap is created and freed within this call; the byte array is the only thing
            // returned.
            localBitmap.recycle();
            byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
            try
            {
                localByteArrayOutputStream.close();
                return arrayOfByte;
            }catch (Exception e){
                i = bmp.getHeight();
                j = bmp.getHeight();
            }
        }
    }
    /**
     * make transaction by type
     */
    final String buildTransaction(final String type) {
        // The transaction id is the type plus the current millis: "img" at millisecond 12345 gives
        // "img12345", and a null type gives just "12345". Two calls with the same type in the same
        // millisecond give equal ids.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Package-private, so only classes in this package can create more instances; getInstance
     * hands out the holder's one.
     */
    WeChatShareUtil() {
    }

    public static WeChatShareUtil getInstance(){
        // InstanceHolder's static field is set once, when the JVM initializes that class, and the
        // JVM makes that initialization thread-safe.
        return InstanceHolder.wechartShareUtil;
    }

    /**
     * @param bitmapOption:图片缩放的默认参数
     * @param sendWay:      只能发送到朋友圈或者聊天界面
     * @param imagePath:图片在本地的路径信息
     */
    public void shareImageByFilePath(final BaseAppActivity context, final String imagePath, final int sendWay,
                                 final bitmapOption bitmapOption, final IWXAPI iwxapi) {
        // The path must name an existing non-directory file. This check, the null-api check and
        // the decode check below each end with the same toast and send nothing.
        File file = new File(imagePath);
        if(!file.exists() || file.isDirectory()){
            context.showToast("分享失败");
            return;
        }
        if(iwxapi == null){
            context.showToast("分享失败");
            return;
        }
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject();
        // The full image is passed by path; only the thumbnail is built in memory here.
        imgObj.setImagePath(imagePath);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        if(bmp == null){
            context.showToast("分享失败");
            return;
        }
        // The default option scales to 150x150, so bmpToByteArray's square crop keeps all of it. A
        // 200x100 option would keep only the left 100x100.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bitmapOption.getBitmapWith(), bitmapOption.getBitmapHeight(), true);
        // needRecycle true frees thumbBmp inside bmpToByteArray. The decoded bmp is recycled on
        // the next line because createScaledBitmap may return a separate bitmap.
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        bmp.recycle();
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = sendWay == SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
    /**
     * @param context：当前持有该方法的activity最好是baseactivity
     * @param imageUrl:图片网络访问路径信息
     * @param sendWay:只能发送到朋友圈或者聊天界面
     * @param bitmapOption:图片缩放的默认参数
     */
    public void shareImageByNetWork(final BaseAppActivity context, final String imageUrl, final int sendWay,
                                    final bitmapOption bitmapOption, final IWXAPI iwxapi) {
        // Only the URL's scheme prefix is checked here. Download, decode and send happen on a new
        // thread, so this returns before anything is sent, and failures there show no toast.
        if(TextUtils.isEmpty(imageUrl) || (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://"))){
            context.showToast("分享失败");
            return;
        }
        if(iwxapi == null){
            context.showToast("分享失败");
            return;
        }
        new Thread(new WeChatShareUtilImageTask(this, imageUrl, bitmapOption, sendWay, iwxapi)).start();
    }
    /**
     * @param context：当前持有该方法的activity最好是baseactivity
     * @param sendWay:只能发送到朋友圈或者聊天界面
     * */
    public void shareImageByBinary(final BaseAppActivity context, final Bitmap bitmap, final int sendWay, final bitmapOption bitmapOption, final IWXAPI iwxapi) {
        // A bitmap whose getByteCount is 0 is treated like null and rejected.
        if(bitmap == null || bitmap.getByteCount() == 0){
            context.showToast("分享失败");
            return;
        }
        if(iwxapi == null){
            context.showToast("分享失败");
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, bitmapOption.getBitmapWith(), bitmapOption.getBitmapHeight(), true);
        // The caller's bitmap is recycled, so it cannot be reused after sharing. The
        // thumbnail is scaled from it before that.
        if(thumbBmp != bitmap){
            bitmap.recycle();
        }
        // thumbBmp is cropped to a square and recycled inside bmpToByteArray.
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = sendWay == SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    /**
     * 添加网络url分享
     * @param context：当前activity最好是baseactivity
     * @param musicUrl：文件资源网络地址
     * @param bmp：缩略图
     * @param title：音乐标题
     * @param description：音乐描述信息
     * */
    public void shareMusicByNetWork(final BaseAppActivity context, final String musicUrl, final Bitmap bmp, final String title, final String description, final int sendWay, final bitmapOption bitmapOption, final IWXAPI iwxapi){
        if(TextUtils.isEmpty(musicUrl) || (!musicUrl.startsWith("http://") && !musicUrl.startsWith("https://"))){
            context.showToast("分享失败");
            return;
        }
        // Empty or null title and description are replaced by fixed defaults rather than left
        // unset.
        String titleStr = TextUtils.isEmpty(title)?"歌曲名未知":title;
        String descriptionStr = TextUtils.isEmpty(description)?"描述内容未知":description;

        if(iwxapi == null){
            // Here a null IWXAPI throws instead of showing a toast, and only after the URL check
            // has passed.
            throw new NullPointerException("IWXAPI=null 非法空指针");
        }
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = musicUrl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;

        msg.title = titleStr;
        msg.description = descriptionStr;

        // The caller's thumbnail is cropped to its top-left square and recycled, so it must not be
        // used after this call.
        msg.thumbData = bmpToByteArray(bmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("music");
        req.message = msg;
        req.scene = sendWay == SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
    /**
     * 分享文本到微信
     * @param context：当前activity最好是baseactivity
     * @param text：要分享的文本内容
     * */
    public void shareTextMessageByWeChart(final BaseAppActivity context, final String text, final int sendWay, final IWXAPI iwxapi) throws IllegalArgumentException, NullPointerException {
        // Null or empty text ends with a toast before any message is built.
        if(text == null || text.length() == 0){
            context.showToast("分享失败");
            return;
        }
        if(iwxapi == null){
            context.showToast("分享失败");
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text fills both the text object and the message description.
        msg.description = text;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = sendWay == SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
    /**
     * 添加网络url分享
     * @param context：当前activity最好是baseactivity
     * @param videoUrl：文件资源网络地址
     * @param bmp：缩略图
     * @param title：视频标题
     * @param description：视频描述信息
     * */
    public void shareVideoByNetWork(final BaseAppActivity context, final String videoUrl, Bitmap bmp, final String title, final String description, final int sendWay, final IWXAPI iwxapi){
        if(TextUtils.isEmpty(videoUrl) || (!videoUrl.startsWith("http://") && !videoUrl.startsWith("https://"))){
            context.showToast("分享失败");
            return;
        }
        if(iwxapi == null){
            context.showToast("分享失败");
            return;
        }
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;

        // The media object is passed through the constructor here instead of being assigned to
        // mediaObject.
        WXMediaMessage msg = new WXMediaMessage(video);

        // Empty title or description is left unset rather than given a default.
        if(!TextUtils.isEmpty(title)){
            msg.title = title;
        }
        if(!TextUtils.isEmpty(description)){
            msg.description = description;
        }
        // The caller's bmp is cropped square and recycled here, so it must not be reused.
        msg.thumbData = bmpToByteArray(bmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = sendWay == SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
    /**
     * 分享本地文件到微信好友
     * @param context：当前activity最好是baseactivity
     * @param filePaths：文件资源路径
     * */
    public void shareAppInnerIncludeFileLocal(final BaseAppActivity context, final Bitmap bitmap, final String title, final String description, final String extInfo, String filePaths, final int sendWay, final IWXAPI iwxapi){
        // Only iwxapi is checked. An empty extInfo, title, description or filePaths simply skips
        // that assignment.
        if(iwxapi == null){
            context.showToast("分享失败");
            return;
        }

        WXAppExtendObject appdata = new WXAppExtendObject();
        if(!TextUtils.isEmpty(extInfo)){
            appdata.extInfo = extInfo;
        }

        final WXMediaMessage msg = new WXMediaMessage();
        // The bitmap goes straight to setThumbImage without bmpToByteArray, so it is neither
        // cropped nor recycled here.
        msg.setThumbImage(bitmap);

        if(!TextUtils.isEmpty(title)){
            msg.title = title;
        }
        if(!TextUtils.isEmpty(description)){
            msg.description = description;
        }
        if(!TextUtils.isEmpty(filePaths)){
            try {
                // If reading the file throws IOException, the trace is printed and the request is
                // still sent without fileData.
                appdata.fileData = ImageSaveUtil.fileToBytes(filePaths);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        msg.mediaObject = appdata;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("appdata");
        req.message = msg;
        req.scene = sendWay == SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
    /**
     * 分享不含本地文件的应用消息到微信
     * @param context：当前activity最好是baseactivity
     * */
    public void shareAppInnerNoLocationfile(final BaseAppActivity context, final String title, final String description, final String extInfo, final int sendWay, final IWXAPI iwxapi){
        if (iwxapi == null) {
            context.showToast("分享失败");
            return;
        }

        WXAppExtendObject appdata = new WXAppExtendObject();
        // extInfo, title and description are assigned as given, null or empty included; iwxapi is
        // the only value checked.
        appdata.extInfo = extInfo;

        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.description = description;
        msg.mediaObject = appdata;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("appdata");
        req.message = msg;
        req.scene = sendWay == SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    /**
     * 分享文件路径网络访问地址信息
     * @param context：当前activity最好是baseactivity
     * @param webpageUrl：网页地址信息
     * @param bmp：缩略图
     * @param title：网页文件标题
     * @param description：网页描述信息
     * */
    public void shareWebPageByNetWork(final BaseActivity context, final String webpageUrl, final Bitmap bmp, final String title, final String description, final int sendWay, final IWXAPI iwxapi){
        if(TextUtils.isEmpty(webpageUrl) || (!webpageUrl.startsWith("http://") && !webpageUrl.startsWith("https://"))){
            context.showToast("分享失败");
            return;
        }
        if(iwxapi == null){
            context.showToast("分享失败");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);

        if(!TextUtils.isEmpty(title)){
            msg.title = title;
        }
        if(!TextUtils.isEmpty(description)){
            msg.description = description;
        }
        // The caller's bmp is cropped square and recycled here, so it must not be reused.
        msg.thumbData = bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = sendWay == SHARE_PATH_WX_SCENETIMELINE?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    /**
     * This overload takes a thumbnail URL. It builds the message here, then WebPageThumbTask loads
     * the thumbnail and sends on a new thread, so the call returns before sending. thumbUrl itself
     * is not checked here.
     */
    @SuppressLint("CheckResult")
    public void shareWebPageByNetWork(final BaseActivity context, final String webpageUrl, final String thumbUrl, final String title, final String description, final int sendWay, final IWXAPI iwxapi){
        if(TextUtils.isEmpty(webpageUrl) || (!webpageUrl.startsWith("http://") && !webpageUrl.startsWith("https://"))){
            context.showToast("分享失败");
            return;
        }
        if(iwxapi == null){
            context.showToast("分享失败");
            return;
        }
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        final WXMediaMessage msg = new WXMediaMessage(webpage);

        if(!TextUtils.isEmpty(title)){
            msg.title = title;
        }
        if(!TextUtils.isEmpty(description)) {
            msg.description = description;
        }
        //在子线程加载网络缩略图后再发送
        new Thread(new WebPageThumbTask(this, context, thumbUrl, msg, sendWay, iwxapi)).start();
    }

    /**
     * Target size for createScaledBitmap in the image share paths, 150x150 by default. Both values
     * must be positive, because createScaledBitmap rejects zero or negative sizes. Unequal values
     * lose part of the thumbnail to bmpToByteArray's square crop.
     */
    public static class bitmapOption {
        //默认宽高
        private int bitmapWith = 150;
        //默认宽高
        private int bitmapHeight = 150;

        public int getBitmapHeight() {
            return bitmapHeight;
        }

        public int getBitmapWith() {
            return bitmapWith;
        }

        public void setBitmapHeight(int bitmapHeight) {
            this.bitmapHeight = bitmapHeight;
        }

        public void setBitmapWith(int bitmapWith) {
            this.bitmapWith = bitmapWith;
        }
    }

    static class InstanceHolder{
        static WeChatShareUtil wechartShareUtil = new WeChatShareUtil();

        private InstanceHolder(){}
    }
}
