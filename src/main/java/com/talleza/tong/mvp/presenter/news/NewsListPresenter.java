/*
 * Drives a paged news list and its share sheet. buildPageRequest fetches pages of ten for the list
 * id set through setListId, and requestTipTask sends a like and reports it per tab.
 * showShareDialog3 opens a bottom sheet whose buttons call back into handleShareAction. Slow share
 * paths run loadLogoBitmap on a new thread and hand the result to the handler as a message, while
 * QQ sharing is posted to the UI thread. showShareDialog3 also stores the news id that
 * loadNewsDetail later reports, so it has to be called first.
 */
package com.talleza.tong.mvp.presenter.news;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;

import com.bumptech.glide.Glide;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.news.NewsListBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.mylhyl.circledialog.CircleDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.concurrent.ExecutionException;

/**
 * 新闻资讯列表与分享
 */
public class NewsListPresenter extends PagedPresenter<NewsListBean>{

    private ClipboardManager clipboardManager;
    /**
     * Sent with every page request; it stays null until setListId is called.
     */
    private String listId;

    /**
     * Set by showShareDialog3; loadNewsDetail sends nothing while it is null or empty.
     */
    String newsId;

    public NewsListPresenter(Activity activity) {
        super(activity);
        // Field initializers such as handler and wxApi have already run by this point, after
        // super(activity) returned.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new ShareHandler(this);

    @Override
    public io.reactivex.Observable<ResponseBean<NewsListBean>> buildPageRequest(int pageNo) {
        // The page size is fixed at 10; pageNo comes from PagedPresenter.
        return getServerApi(mContext).getNewsList(listId,pageNo,10);
    }

    public void loadNewsDetail() {
        if(!TextUtils.isEmpty(this.newsId)) {
            convert(getServerApi(mContext).shareNews(this.newsId),new TipTaskCallback(this),false);
        }
    }

    public void requestTipTask(int tabIndex,String newsId){
        // The tab index travels with the subscriber, so the view can tell which tab's item the
        // like result belongs to.
        convert(getServerApi(mContext).likeNews(newsId),new NewsListSubscriber(this,tabIndex),false);
    }

    final Tencent tencent;

    final IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, width, height);
        // Opaque drawables get RGB_565 at 2 bytes per pixel and others ARGB_8888 at 4, so a
        // 150×150 translucent logo takes 90,000 bytes. Width and height must be positive, because
        // Bitmap.createBitmap rejects anything else.
        Bitmap bitmap =Bitmap.createBitmap(width, height,drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    private Bitmap loadLogoBitmap(NewsBean bean){
        Bitmap bitmap;
        // With no logo URL, the launcher icon is decoded instead and nothing is fetched.
        if(TextUtils.isEmpty(bean.getLogo())) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        }else{
            Drawable drawable = null;
            try {
                //阻塞加载，在子线程中调用
                drawable = Glide.with(mContext)
                        .load(bean.getLogo())
                        .submit(150, 150)
                        .get();


            } catch (ExecutionException| InterruptedException e) {
                // On failure drawable stays null, so drawableToBitmap returns null and callers
                // receive a null bitmap.
                e.printStackTrace();
            }
            bitmap = drawableToBitmap(drawable);
        }
        return bitmap;
    }

    static Bitmap loadLogoBitmapOf(NewsListPresenter presenter, NewsBean bean){
        // Lets the share tasks in this package reach the private loader.
        return presenter.loadLogoBitmap(bean);
    }

    DialogFragment shareDialog;
    public void showShareDialog3(RxAppCompatActivity activity, NewsBean bean){
        // Remembered so that loadNewsDetail can report the share of this item.
        this.newsId = bean.getId();
        final String[] SHARE_LABEL = new String[]{
                activity.getString(R.string.share_dialog_bnt1),
                activity.getString(R.string.friend_list)
        };
        // Must keep the same order and length as SHARE_LABEL, because button i gets icon i, label
        // i and action index i.
        final int[] SHARE_ICON = new int[]{
                R.mipmap.ic_share_link,
                R.mipmap.ic_share_friend
        };
        // Closes any sheet still open, so shareDialog refers to the newest sheet, which the item
        // and cancel listeners dismiss.
        if(shareDialog !=null){
            shareDialog.dismiss();
            shareDialog=null;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder()
                .setCancelable(true)
                .setBodyView(R.layout.dialog_share_ways,new ShareDialogBodyListener2(this,SHARE_LABEL,activity,SHARE_ICON,bean))
                .setGravity(Gravity.BOTTOM)
                .setWidth(1f);
        shareDialog = builder.show(activity.getSupportFragmentManager());
    }
    /**
     * 处理分享动作
     */
    private void handleShareAction(int actionIndex,NewsBean bean){
        Thread thread;
        // An index outside 0 to 4 matches no case and does nothing.
        switch (actionIndex){
            case 0:
                //复制
                if(TextUtils.isEmpty(bean.getLinkurl())){
                    // When the item has no link, nothing is copied and no toast is shown.
                    return;
                }
                clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, bean.getLinkurl());
                this.clipboardManager.setPrimaryClip(clipData);
                this.view.showToast(this.mContext.getString(R.string.news_copty_succ));
                break;
            case 1:
                //好友
                FriendContactActivity.startShareNews(activity,bean);
                break;
            case 2:
                // Loads the logo off the UI thread, because the Glide call blocks; the task then
                // posts a what=1 message to handler.
                thread = new Thread(new TimelineShareCodeFromPresenterTask(this,bean));
                thread.start();
                break;
            case 3:
                thread = new Thread(new ShareCodeTask(this, bean));
                thread.start();
                break;
            // The cast requires activity to be a MainActivity; the two storage permissions are
            // requested with AnalyzeSuccessListener as the callback.
            case 4:
                ((MainActivity)activity).applyPermission(activity.getString(R.string.kyc_cert_photo_hint_title), activity.getString(R.string.apply_permission_storage),   new AnalyzeSuccessListener(this,bean), Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    static void handleShareActionOf(NewsListPresenter presenter, int actionIndex, NewsBean bean){
        presenter.handleShareAction(actionIndex, bean);
    }

    public void shareToQq(final Activity activity,String title,String summary, String target, String imageUrl,final Tencent tencent) {

        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);// 标题
        bundle.putString("summary", summary);
        if (!TextUtils.isEmpty(target)) {
            // Keys are added only for non-empty values, so an empty target or image is left out of
            // the bundle.
            bundle.putString("targetUrl", target);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            bundle.putString("imageUrl", imageUrl);
        } else if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("/storage")) {
            bundle.putString("imageLocalUrl", imageUrl);
        }
        bundle.putString("cflag", "智慧链");
        // The share call is posted to the UI thread, so a worker thread can call this method.
        activity.runOnUiThread(new QqShareTask2(this,tencent,activity,bundle));
    }

    public void setListId(String listId){
        // Must be called before the first page request.
        this.listId = listId;
    }
}
