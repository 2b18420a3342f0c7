/*
 * Base activity for pages whose web content calls into native code. In initData it creates the
 * WeChat and QQ APIs and a share presenter, then registers itself as the WebExpandHelper callback.
 * Web requests arrive through the callback methods and are turned into intents for pay, chat,
 * wallet, dialer, maps or photo picking. Photo results and cancellations go back to the web side
 * through onPhotoBack. Share choices come back through loadData, and WeChat and QQ results come
 * back through onResp, onActivityResult and the IUiListener methods.
 */
package com.talleza.tong.util.webexpand;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.widget.Toast;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.WebNavigationBean;
import com.talleza.tong.mvp.presenter.assettrust.ShareInfoPresenter;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;
import com.talleza.tong.mvp.views.mine.activitys.KycActivity;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.util.webexpand.weexexpand.bean.WebContentShareBean;
import com.talleza.tong.wxapi.QQShareUtil;
import com.talleza.tong.wxapi.WeChatShareUtil;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.mvp.view.PermissionCallback;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * @ClassName: BaseWebExpandActivity
 * @Description:有网页js交互的activity必须要继承此类，否则无法调用native方法
 */
public abstract class BaseWebExpandActivity extends BaseActivity implements WebExpandCallback, ListDataView, IWXAPIEventHandler, IUiListener {
    private ShareInfoPresenter shareActivityIml;
    /**
     * Link and content of the most recent share request; onShare sets both before opening the
     * dialog, and loadData reads them later.
     */
    private String shreLinkUrl;
    private WebContentShareBean mShareBean;
    // 用于记录拍照的图片地址
    protected String mPhotoPath;
    private Tencent mTencent;
    private IWXAPI api;

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        shareActivityIml = new ShareInfoPresenter(new PreferenceHelper(this));
        shareActivityIml.attachView(this);
        // Registers this activity with the singleton helper, so web calls are routed here.
        WebExpandHelper.getInstance().setWeexExpandCallBack(this);

    }

    @Override
    public void loadData(int requestCode, Object obj) {
        // Request code 1 matches the one passed to showShareDialog in onShare. The type is the
        // index of the chosen option, in the same order as the labels and icons built there.
        if (requestCode == 1) {
            int type = (int) obj;
            switch (type) {
                case 0:
                    // The first two options differ only in the int passed just before api: 1 for
                    // the first option, 0 for the second.
                    WeChatShareUtil.getInstance().shareWebPageByNetWork(this, shreLinkUrl, mShareBean.getShare_img(), mShareBean.getShare_title(), mShareBean.getShare_content(), 1, api);
                    break;
                case 1:
                    WeChatShareUtil.getInstance().shareWebPageByNetWork(this, shreLinkUrl, mShareBean.getShare_img(), mShareBean.getShare_title(), mShareBean.getShare_content(), 0, api);
                    break;
                case 2:
                    QQShareUtil.getInstance().shareImageTextMessageByQQ2(this, this, getString(R.string.share_title), getString(R.string.share_content), shreLinkUrl, mShareBean.getShare_img(), mTencent);
                    break;
                // The fourth option only shows a notice and shares nothing.
                case 3:
                    showToast(getString(R.string.be_updating));
                    break;

            }

        }
    }

    @Override
    public void loadMoreData(int requestCode, Object obj) {

    }

    @Override
    public void loadNoData(int requestCode) {

    }


    @Override
    public void onPay(String param) {
        // The extras tell the payment screen the request came from the web side and carry the raw
        // parameter string unchanged.
        Intent intent = new Intent(this, PayConfirmActivity.class);
        intent.putExtra("web_callback", true);
        intent.putExtra("param", param);
        intent.putExtra("fromSDK", true);
        startActivity(intent);
    }

    @Override
    public void onRouteNavigation(WebNavigationBean navigation) {
        if (navigation != null) {
            // For example, lat 31.2, lng 121.4 and name Cafe give "geo:31.2,121.4?q=Cafe", which
            // any installed map app may handle.
            Uri gmmIntentUri = Uri.parse("geo:" + navigation.getLat() + "," + navigation.getLng() + "?q=" + navigation.getName());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);
        }
    }

    @Override
    public void onCall(String phone) {
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onPage(String page) {
        // Page names not matched here are ignored. Both wallet targets open the same activity, and
        // "marketAssets" adds the extra that selects pager index 1.
        if ("userCenter".equals(page)) {
            finish();
        } else if ("walletAssets".equals(page)) {
            Intent intent = new Intent(this, MyWalletActivity.class);
            startActivity(intent);
        } else if ("userKyc".equals(page)) {
            Intent intent = new Intent(this, KycActivity.class);
            startActivity(intent);
        } else if ("marketAssets".equals(page)) {
            Intent intent = new Intent(this, MyWalletActivity.class);
            intent.putExtra("extra_intent_pager", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onChat(String chatId, int chatType) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("extra_chat_convesation_id", chatId);
        intent.putExtra("extra_chat_type", chatType);
        startActivity(intent);

    }

    //获取图片
    @Override
    public void onGetPhoto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Item 0 picks from the album and item 1 uses the camera. Each first requests permissions,
        // and the picker runs only once they are granted.
        builder.setItems(new String[]{"打开相册", "打开相机"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        applyPermission(getString(R.string.kyc_cert_photo_hint_title), getString(R.string.apply_permission_storage_chat), new PermissionCallback() {
                            @Override
                            public void onAnalyzeSuccess() {
                                //存储卡权限申请通过
                                selectPicFromLocal();
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                    case 1:
                        applyPermission(getString(R.string.kyc_cert_photo_hint_title), getString(R.string.apply_permission_camera), new PermissionCallback() {
                            @Override
                            public void onAnalyzeSuccess() {
                                //相机与存储卡权限申请通过
                                selectPicFromCamera();
                            }
                        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        break;
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Only back-press or outside-touch cancels land here. Choosing an item dismisses
                // the dialog without calling this.
                onPhotoBack(401, "取消图片选择", null);
            }
        });
        builder.create().show();
    }

    /**
     * Results are reported as code 200 with a path on success and 401 with no path on cancel.
     */
    public void onPhotoBack(int code, String message, String photoPath) {
        WebExpandHelper.getInstance().onPhtotSelected(code, message, photoPath);
    }

    @Override
    public void onShare(WebContentShareBean webContentShareBean) {
        if (webContentShareBean != null) {
            mShareBean = webContentShareBean;
            shreLinkUrl = webContentShareBean.getUrl();
            // The four labels must stay in step with the four icons and with the cases in
            // loadData.
            String[] save = new String[]{getString(R.string.share_dialog_bnt3), getString(R.string.share_dialog_bnt4), getString(R.string.share_dialog_bnt5), getString(R.string.share_dialog_bnt6)};
            shareActivityIml.showShareDialog(this, save, new int[]{
                    R.mipmap.ic_share_wet_friend, R.mipmap.ic_share_wet_circle,
                    R.mipmap.ic_share_bnt_qq, R.mipmap.ic_share_sina
            }, 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10100) {
            // Request 10100 is passed to the QQ SDK, which reports the result through this
            // activity's IUiListener methods.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);

            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, this);
            }


        } else {
            // Request 10 comes from selectPicFromLocal. Only the first selected path is reported,
            // and an OK result with an empty list sends no callback.
            if (requestCode == 10) {
                if (resultCode == RESULT_OK) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");

                    if (images != null && images.size() > 0) {
                        String path = images.get(0);
                        onPhotoBack(200, "success", path);
                    }
                } else {
                    onPhotoBack(401, "取消图片选择", null);
                }
            } else if (requestCode == 11) {
                //判断我们得到的resultCode 是否可用:如果等于0说明用户取消了
                if (resultCode == RESULT_OK) {
                    // 得到图片的全路径
                    File file = new File(mPhotoPath);
                    // If the camera left no file at mPhotoPath, the method returns without telling
                    // the web side.
                    if (!file.exists()) {
                        return;
                    }

                    String iconPath = file.getAbsolutePath();
                    onPhotoBack(200, "success", iconPath);

                } else {
                    onPhotoBack(401, "取消拍照", null);
                }
            }
        }
    }

    /**
     * The result returns through onActivityResult with request code 10 and the list under
     * "select_result".
     */
    public void selectPicFromLocal() {
        ImageSelector.builder()
                .useCamera(false) // 设置是否使用拍照
                .setSingle(true) //设置是否单选
                .setCrop(false)  // 设置是否使用图片剪切功能。
                .setViewImage(true)
                .setMaxSelectCount(1) // 图片的最大选择数量
                .setWithVideo(false)
                .start(this, 10); // 打开相册;
    }

    public void selectPicFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定存放拍摄照片的位置
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                mPhotoPath = photoFile.getAbsolutePath();
                // The camera app writes to a content URI from FileProvider. The authority must
                // match a provider declared with that name, or getUriForFile throws.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider",
                        photoFile));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 11);
            }


        }
    }

    /**
     * Returns null instead of a file when external storage is not mounted. Two calls within the
     * same second produce the same name and path.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = String.format("JPEG_%s.jpg", timeStamp);

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last directory level, and its result is not checked.
            storageDir.mkdir();
        }

        File tempFile = new File(storageDir, imageFileName);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }

        return tempFile;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebExpandHelper.getInstance().destory();

    }

    @Override
    public void onReq(BaseReq baseReq) {
        Toast.makeText(this, "openid = " + baseReq.openId, Toast.LENGTH_SHORT).show();
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCodeMessage returns a string resource id, which this Toast overload resolves to text.
        Toast.makeText(this, errCodeMessage(baseResp.errCode), Toast.LENGTH_LONG).show();
    }

    /**
     * The message shown for a WeChat response code (also used by WXEntryActivity).
     */
    public static int errCodeMessage(int errCode) {
        int result = 0;

        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.msg_errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.msg_errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.msg_errcode_deny;
                break;
            default:
                result = R.string.msg_errcode_unknown;
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. The WeChat API then
        // delivers any request or response in it to onReq or onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * This and the next two methods are the QQ SDK's result callbacks for shares started in
     * loadData.
     */
    @Override
    public void onComplete(Object values) {
        Toast.makeText(this, " QQ分享完成", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onError(UiError uiError) {
        Toast.makeText(this, " QQ分享功能在升级中...", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, "QQ分享取消", Toast.LENGTH_LONG).show();

    }


}
