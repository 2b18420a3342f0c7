/*
 * Presents one news item: the StorePresenter base loads it by id, and the presenter offers a share
 * dialog and sends the like, read and share requests. The constructor creates the WeChat and QQ
 * API objects that the share paths use. The share dialog's body and click listeners call back into
 * onShareWayClicked, which copies the link, opens the friend list, starts a share task on its own
 * thread, or asks for storage permission. Every request method and buildRequest use newsId, so
 * setNewsId must be called before them.
 */
package com.talleza.tong.mvp.presenter.news;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.mylhyl.circledialog.CircleDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.concurrent.ExecutionException;

import io.reactivex.Observable;

public class NewsDetailPresenter extends StorePresenter<NewsBean> {

	private String newsId;

	/**
	 * The share dialog that is currently open; ShareDialogClickListener dismisses it after a
	 * choice.
	 */
	DialogFragment dialog;
	@SuppressLint("HandlerLeak")
	Handler handler = new ShareResultHandler(this);

	/**
	 * Both share clients are built here, so they exist before any share choice runs.
	 */
	public NewsDetailPresenter(Activity activity) {
		super(activity);
		wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
	}

	/**
	 * The drawable must have a positive intrinsic size, because Bitmap.createBitmap rejects
	 * non-positive dimensions.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		// 取 drawable 的长宽
		int w = drawable.getIntrinsicWidth();
		// A non-opaque drawable needs an alpha channel and gets ARGB_8888; an opaque one uses
		// RGB_565 at half the memory per pixel.
		int h = drawable.getIntrinsicHeight();

		// 取 drawable 的颜色格式
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
				? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		// 建立对应 bitmap
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		Canvas canvas = new Canvas(bitmap);
		// Without bounds the drawable would not know how large to draw on the new canvas.
		drawable.setBounds(0, 0, w, h);
		// 把 drawable 内容画到画布中
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Loads the news logo at 150x150 for sharing. With no logo URL the launcher icon is decoded
	 * instead. If the load fails, drawable stays null and the method returns null.
	 */
	Bitmap loadLogoBitmap(NewsBean news) {
		Drawable drawable = null;
		if (!TextUtils.isEmpty(news.getLogo())) {
			try {
				// get() blocks until Glide finishes, so this call must not run on the main thread.
				drawable = (Drawable) Glide.with(mContext)
						.load(news.getLogo()).submit(150, 150).get();
			} catch (ExecutionException | InterruptedException e) {
				e.printStackTrace();
			}
		}else {
			return BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
		}
		return drawableToBitmap(drawable);
	}

	/**
	 * Positions 0 to 4 select copy link, friend list, the timeline task, the session task and
	 * storage permission. Any other value does nothing. showShareDialog2 builds two items, so it
	 * only sends 0 and 1.
	 */
	void onShareWayClicked(int position, NewsBean news) {
		switch (position) {
			case 0:
				// With no link URL there is nothing to copy, so no toast is shown.
				if (TextUtils.isEmpty(news.getLinkurl())) {
					return;
				}
				ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
				cmb.setPrimaryClip(ClipData.newPlainText(null, news.getLinkurl()));
				view.showToast(mContext.getString(R.string.news_copty_succ));
				break;
			case 1:
				FriendContactActivity.startShareNews(activity, news);
				break;
			case 2:
				// Runs on a new thread, which keeps blocking work such as loadLogoBitmap off the
				// main thread.
				Thread timeCodeThread = new Thread(new TimelineShareCodeTask(this, news));

				timeCodeThread.start();
				break;
			case 3:
				Thread scondCodeThread = new Thread(new SessionShareCodeTask(this, news));

				scondCodeThread.start();
				break;
			// Asks for read and write storage permission; ShareAnalyzeCallback receives the
			// result.
			case 4:
				((BaseActivity) activity).applyPermission(activity.getString(R.string.kyc_cert_photo_hint_title),
						activity.getString(R.string.apply_permission_storage),
						new ShareAnalyzeCallback(this, news),
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE);
				break;
		}
	}

	@Override
	public Observable<ResponseBean<NewsBean>> buildRequest() {
		return getServerApi(mContext).getNewsById(newsId);
	}

	@Override
	public Observable<ResponseBean<NewsBean>> buildExtraRequest() {
		return null;
	}

	/**
	 * Assigned once in the constructor.
	 */
	final IWXAPI wxApi;
	final Tencent tencent;

	/**
	 * Builds the QQ share parameters: title and summary always, targetUrl and imageUrl only when
	 * they are not empty. It then posts QqShareTask to the UI thread, so it can be called from a
	 * background thread.
	 */
	public void shareToQq(final Activity activity, String title,
						  String describe,
						  String path,
						  String imageUrl,
						  Tencent tencent) {
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", describe);
		if (!TextUtils.isEmpty(path)) {
			params.putString(
					"targetUrl",
					path);
		}
		if (!TextUtils.isEmpty(imageUrl)) {
			params.putString("imageUrl",
					imageUrl);
		}else if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("/storage")){
			params.putString("imageLocalUrl",
					imageUrl);
		}

		params.putString("cflag",
				"示例应用");
		activity.runOnUiThread(new QqShareTask(this, tencent, activity, params));
	}

	/**
	 * Opens a bottom dialog with two share choices, copy link and friend list; the labels and
	 * icons arrays are matched by index.
	 */
	public void showShareDialog2(RxAppCompatActivity activity, NewsBean news) {
		final String[] labels = new String[]{activity.getString(R.string.share_dialog_bnt1),
				activity.getString(R.string.friend_list)};
		int[] icons = new int[]{R.mipmap.ic_share_link, R.mipmap.ic_share_friend};
		// Closes any earlier dialog first, so only one share dialog is open at a time.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new CircleDialog.Builder()
				.setCancelable(true)
				.setBodyView(R.layout.dialog_share_ways, new ShareDialogBodyListener(this, labels, activity, icons, news))
				.setGravity(Gravity.BOTTOM)
				.setWidth(1)
				.show(activity.getSupportFragmentManager());
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	/**
	 * Sends a like request for this news item; NewsTipSubscriber passes the result to the view.
	 */
	public void loadTip() {
		convert(getServerApi(mContext).likeNews(newsId),
				new NewsTipSubscriber(this),
				false);
	}

	/**
	 * Marks the news item as read, with the result handled by TipTaskSubscriber.
	 */
	public void loadDetail() {
		convert(getServerApi(mContext).markNewsRead(newsId),
				new TipTaskSubscriber(this),
				false);
	}

	/**
	 * Sends the share request; this is the only request method that skips an empty newsId.
	 */
	public void loadRelated() {
		if (TextUtils.isEmpty(newsId)) return;
		convert(getServerApi(mContext).shareNews(newsId),
				new TipTaskCountSubscriber(this),
				false);
	}
}
