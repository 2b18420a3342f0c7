/*
 * Drives the main screen. Each load or action method starts a server request through convert and
 * passes the response to a small observer or listener class built with this presenter. Those
 * classes then read activity, helper, view and dialogFragment from it. The helper preferences hold
 * the current user id, the cached launch page JSON and the contact import flag. attachView must
 * run before loadLatestNotify, payWithUrl or initRxBus, since they call view directly. attachView
 * also runs the package check at once.
 */
package com.talleza.tong.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.LaunchPageModel;
import com.talleza.tong.mvp.model.friend.FriendRequestNotify;
import com.talleza.tong.mvp.model.home.ActivityBean;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.model.shopstore.TradeNoData;
import com.talleza.tong.mvp.presenter.exchange.IMainPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.helpers.UpDateHelper;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.config.AppConstants;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.ImageSaveUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BaseOperationPresenter implements IMainPresenter
{
	/**
	 * Set at construction for resources and requests. view points to the same screen only after
	 * attachView gets a MainActivity.
	 */
	final MainActivity activity;
	final PreferenceHelper helper; //shared data utils
	MainActivity view;
	/**
	 * Shared UpDateHelper instance, released in detachView.
	 */
	UpDateHelper updateHelper;
	//活动弹窗
	DialogFragment dialogFragment;


	/*
	创建自定义的Presenter
	 */
	MainPresenter(Activity activity, PreferenceHelper helper)
	{
		this.activity = (MainActivity) activity;
		this.helper = helper;
		updateHelper = UpDateHelper.getInstance();
	}


	//保存启动页的信息及相关url到本地
	void saveLaunchPageInfo(LaunchPageModel data)
	{
		// The whole model is stored as JSON first. cacheStartPage clears that value again when the
		// chosen picture url is empty.
		String gson = new Gson().toJson(data);	    //转成json字符串
		helper.putValue("KEY_START_PAGE_INFO", gson);
		int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

		String startPage = "";
		// This is integer division. A 1080x1920 screen gives 1920/1080 = 1, so the 16:9 picture is
		// used. A 1080x2340 screen gives 2, so the 19:9 picture is used.
		if (screenHeight / screenWidth <= 1) {
			startPage = data.getSize_16_9(); //用16：9图片版本
		} else {
			startPage = data.getSize_19_9(); //用19：9图片版本
		}
		cacheStartPage(startPage);//缓存到本地
	}

	void showActivityPopup(ActivityBean data) {
		// Without a popup picture no dialog is built, and dialogFragment keeps its earlier value.
		if(TextUtils.isEmpty(data.getPopups_pic())) return;

		// The dialog is kept in dialogFragment so the body listener and configurer, which get this
		// presenter, can reach it. Outside taps do not close it, but back does.
		dialogFragment = new CircleDialog.Builder()
				.setBodyView(R.layout.dialog_newest_activity, new ActivityDialogBodyListener(this,data))
				.configDialog(new DialogConfigurer(this))
				.setCanceledOnTouchOutside(false)
				.setCancelable(true)
				.setInputManualClose(true)
				.setGravity(Gravity.CENTER)
				.setWidth(1)
				.show(activity.getSupportFragmentManager());
	}


	/**
	 * 显示支付密码输入框
	 * @param tradeNoData 传递给服务器的支付信息数据
	 * @param subTitle 提现界面副标题
	 * @param addText 提现界面附加文本
	 */
	final void showPayPasswordDialog(TradeNoData tradeNoData, String subTitle, String addText)
	{
		// When no user id is stored, the dialog gets "-1".
		String userId = helper.getString("id", "-1");
		showPayPwdInputDialog(activity, 5,
				new TradePayPwdCallback(this, tradeNoData),
				userId, subTitle, addText);
	}

	/**
	 * 更新检查结束（无更新，或更新框已关闭）后再拉取活动弹窗，两个弹窗不叠在一起
	 */
	final void onUpdateCheckFinished()
	{
		// loadUnreadCount requests the activity recommendations, so this call fetches the activity
		// popup data.
		loadUnreadCount();
	}

	//下载开机启动页的图片和视频，无地址时删除本地缓存
	private void cacheStartPage(final String url)
	{
		if (TextUtils.isEmpty(url)) {
			// Both cached launcher media names are removed, since an earlier page may have left
			// either one.
			ImageSaveUtil.deleteFile(ImageSaveUtil.getStorageDir(activity) + File.separator + "cache", "launcher.png");
			ImageSaveUtil.deleteFile(ImageSaveUtil.getStorageDir(activity) + File.separator + "cache", "launcher.mp4");
			helper.putValue("KEY_START_PAGE_INFO", "");
		} else {
			// The download runs on a new plain thread, off the main thread. Each call starts
			// another thread.
			new Thread(new LaunchMediaDownloader(this, url)).start();
		}
	}

	/**
	 * 检测app程序包是否改变
	 */
	private void checkPackageChanged()
	{
		String preName = helper.getString(AppConstants.KEY_PACKAGE_NAME, "");
		String currentName = UpDateHelper.packageName(activity);
		// An empty stored name also counts as a change, so a first run with nothing stored reaches
		// showProtocolDialog. view must already be set.
		if (TextUtils.isEmpty(preName) || !preName.equals(currentName)) {
			view.showProtocolDialog();
		}
	}

	/**
	 * 导入通信录朋友手机号码
	 */
	final void importContacts()
	{
		// The flag is cleared before any contact is read. initRxBus then stops showing the
		// find-friends prompt, even when no numbers are found.
		helper.putValue("auto_import_friend", false);

		final String[] PHONES_PROJECTION = new String[]{
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER};
		Cursor phuoneCursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
		                                                          PHONES_PROJECTION, null, null,
		                                                          null);
		StringBuilder resultPhones = new StringBuilder();
		// With a null cursor nothing is sent.
		if (phuoneCursor != null) {
			for (int i1 = 0; i1 < phuoneCursor.getCount(); i1++) {
				phuoneCursor.moveToPosition(i1);
				String phone = phuoneCursor.getString(phuoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				if (!TextUtils.isEmpty(phone)) {
					// Only digits are kept, so "+86 138-0013" becomes "861380013". A number with
					// no digits still adds an empty entry between commas.
					for (char temp : phone.toCharArray()) {
						//去除字符串中的非数字字符
						if ("0123456789".contains(String.valueOf(temp))) {
							resultPhones.append(temp);
						}
					}
					resultPhones.append(",");
				}
			}
			phuoneCursor.close();
			String phone = resultPhones.toString();
			// Drops the trailing comma, so "123,456," becomes "123,456". No rows gives an empty
			// string and no request.
			String postPhone = phone.isEmpty() ? "" : phone.substring(0, phone.length() - 1);

			if (!TextUtils.isEmpty(postPhone)) {
				//请求数据
				convert(getServerApi(activity).autoImportFriend(postPhone), new StringObserver(this));
			}
		}
	}

	@Override
	public void checkUpdate() {
		// The platform name "android" is the only argument of the version query.
		convert(getServerApi(activity).getVersionTop("android"),new UpdateSubscriber(this));
	}

	@Override
	public void attachView(BaseView view) {
		if (view instanceof MainActivity) {
			this.view = (MainActivity) view;
		}
		// Runs even when view is not a MainActivity. In that case view keeps its previous value,
		// possibly null.
		checkPackageChanged();
	}

	@Override
	public void detachView() {
		// Only the update helper is released. view stays referenced.
		updateHelper.destory();
	}

	@Override
	public void loadUnreadCount() {
		convert(getServerApi(activity).getActivityRecommends(),new ActivitySubscriber(this));
	}

	@Override
	public void loadLatestNotify() {
		String key = helper.getString("id", "");
		String notifyContent = helper.getUserString(key, "NOTIFY_LATEST", "");
		// With no stored notify value for the current user, no request is sent and the tab is set
		// to -1.
		if (TextUtils.isEmpty(notifyContent)) {
			view.setCurrentTab(-1);
		} else {
			convert(getServerApi(activity).getMessageCount(notifyContent),new LatestNotifyObserver(this));
		}
	}

	@Override
	public void loadStoreConfig() {
		// Same request as loadStoreUrl. loadStoreUrl and loadHomeData also pass false as convert's
		// third argument.
		convert(getStoreUrl(activity).getMallConfig(),new StoreConfigObserver(this));
	}

	/**
	 * 拉去并显示首页数据
	 */
	@Override
	public void loadHomeData()
	{
		convert(getServerApi(activity).getLaunchPage(),new LaunchPageObserver(this),false);
	}

	@Override
	public void loadStoreUrl() {
		convert(getStoreUrl(activity).getMallConfig(),new StoreConfigObserver(this),false);
	}



	@Override
	public void payWithUrl(final String url)
	{
		//检查wallet 余额
		AccountAssetBean accountAssetBean = WalletHelper.getInstance(activity).getWalletAssetBean();
		// No request is made unless the wallet helper holds at least one asset. A null bean, a
		// null list and an empty list all give the same toast.
		if (null == accountAssetBean) {
			view.showToast(activity.getString(R.string.store_noasset_unpay));
			return;
		}
		List<AssetItemData> assetBeans = accountAssetBean.getAssets();
		if (null == assetBeans) {
			view.showToast(activity.getString(R.string.store_noasset_unpay));

			return;
		} else if (assetBeans.size() == 0) {
			view.showToast(activity.getString(R.string.store_noasset_unpay));
			return;
		}

		String p = "\\?";
		String[] payGroup = url.split(p);
		// Only the text after "?" is parsed, so "pay?a=1&b=x%20y" gives the query "a=1&b=x%20y"
		// and the map {a=1, b=x y}. A url without "?" is parsed whole.
		String queryString = 1 < payGroup.length ? payGroup[1] : url;
		String split = "&";
		String[] keySet = queryString.split(split);
		Map<String, String> paramMap = new HashMap<>();

		String splitEqual = "=";
		for (String tmp : keySet) {
			// Pieces without "=" are skipped. Each piece splits at its first "=", so "k=a=b" maps
			// k to "a=b". A repeated key keeps its last value.
			if (TextUtils.isEmpty(tmp) || !tmp.contains(splitEqual)) continue;
			int equalFlag = tmp.indexOf(splitEqual);
			try {
				paramMap.put(URLDecoder.decode(tmp.substring(0, equalFlag), "utf-8"), URLDecoder.decode(tmp.substring(equalFlag + 1), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				// A decoding failure ends the payment without progress, toast or request.
				return;
			}
		}
		view.showProgress(activity.getString(R.string.store_check_order));
		// The same decoded map goes to the request and to TradeNoSubscriber.
		convert(getServerApi(activity).createMerchantTradeNo(paramMap),new TradeNoSubscriber(this, paramMap));
	}

	@Override
	public void setContactImportEnabled(boolean isOpen)
	{
		// Turning this off only stores false. Turning it on stores nothing here and hands
		// READ_CONTACTS to PermissionGrantedListener and ContactPermissionDeniedListener.
		if (!isOpen) {
			helper.putValue("auto_import_friend", false);
		}else {
			com.yanzhenjie.permission.AndPermission.with(activity).onGranted(new PermissionGrantedListener(this)).onDenied(new ContactPermissionDeniedListener(this))
					.permission(Manifest.permission.READ_CONTACTS).start();
		}
	}

	@Override
	public void initRxBus()
	{
		// The flag defaults to true, so the prompt shows until importContacts or turning import
		// off stores false.
		if (helper.getBoolean("auto_import_friend", true)) {
			view.showFindMoreFriendDialog();
		}
		//接收隐式好友申请通知
		RxBusHelper.getInstance().subscribe(view, FriendRequestNotify.class,new UnreadNotifier(this));
		view.postUnreadBadgeRefresh();
	}
}
