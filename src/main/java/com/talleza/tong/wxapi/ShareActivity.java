/*
 * Shows the user's share link as a QR code with the avatar as its icon, along with the recommend
 * code and recommend count, and offers copying, saving and WeChat sharing. loadData(0, ShareBean)
 * sets shareLinkUrl and builds the QR code. loadData(1, code) runs an action: 0 copies the link, 1
 * saves the image, and 2 or 3 share to WeChat. Slow work such as loading the avatar, turning views
 * into bitmaps and writing files runs on new threads. Results come back to the main thread through
 * a ShareActivityHandler, using message codes 1, 2 and 3 that match the action codes.
 */
package com.talleza.tong.wxapi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.ShareBean;
import com.talleza.tong.mvp.presenter.assettrust.ShareInfoPresenter;
import com.talleza.tong.mvp.views.mine.dialogs.ShareDialog;
import com.talleza.tong.mvp.views.mine.activitys.ShareDetailListActivity;
import com.talleza.tong.util.BitmapFromViewUtils;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.ImageSaveUtil;
import com.talleza.utilslibrary.util.QrCodeUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Implements IWXAPIEventHandler so api.handleIntent can deliver WeChat requests and responses to
 * onReq and onResp.
 */
public class ShareActivity extends BaseAppActivity implements IWXAPIEventHandler {
    @BindView(R.id.top_normal_centerName)
    TextView tvTitle;
    @BindView(R.id.top_normal_rightBnt)
    ImageView ivTopRight;
    @BindView(R.id.tv_share_name)
    TextView tvName;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;

    @BindView(R.id.tv_share_recommendCode)
    TextView tvRecommendCode;

    @BindView(R.id.iv_mine_qrCode)
    ImageView ivQrCode;
    @BindView(R.id.fl_share_bg) // 默认二维码布局
    FrameLayout flDefault;
    private ClipboardManager clipboard;

    /**
     * Created in initData, then used again by onNewIntent and by the WeChat share messages in
     * ShareActivityHandler.
     */
    IWXAPI api;
    @Inject
    ShareInfoPresenter shareActivityIml;
    /**
     * Null until loadData(0) sets it. The QR code encodes it, the copy action copies it, and the
     * WeChat shares link to it.
     */
    String shareLinkUrl;

    /**
     * Created while the activity is constructed on the main thread, so this Handler is bound to
     * the main looper. The worker threads here send messages and posts to it to get back to the
     * UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new ShareActivityHandler(this);

    /**
     * 创建二维码，设置图标，用户头像等
     */
    private void createHeadIcon(Bitmap headIcon) {
        // 无头像时使用应用图标
        if (headIcon == null) {
            // The cast requires the launcher mipmap to load as a BitmapDrawable.
            headIcon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        }
        // 创建二维码,并设置头像
        int size = (int) getResources().getDimension(R.dimen.x120);
        // The side length is the x120 dimension in pixels, truncated to int. The QR code encodes
        // shareLinkUrl, so that must already be set.
        Bitmap bitmap = QrCodeUtil.createQrCode(shareLinkUrl, size, size, headIcon);
        // Leaves the view unchanged when no QR bitmap was made or ivQrCode is null.
        if (bitmap != null && ivQrCode != null)
            ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void initContentView() {// 渲染布局
        setContentView(R.layout.activity_mine_share);
        // Registers with AppManager, whose finishCurrentActivity the back button uses later.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    public void initDagger() {
        // 依赖注入
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // handleIntent passes any WeChat callback carried by the starting intent to onReq or
        // onResp. loadShareInfo then asks the presenter for the share data.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        shareActivityIml.loadShareInfo();
    }

    @Override
    public void initPresenter() {
        shareActivityIml.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        tvTitle.setText(getString(R.string.mine_bnt_about_share));
        ivTopRight.setImageResource(R.mipmap.ic_share_dialog);
        ivTopRight.setVisibility(View.VISIBLE);
        // 获取用户信息
        UserDataEntity userData = UserInfoHelper.getInstance(this).getUserData();
        // Only the nickname is set here. Without stored user data, the name view keeps its layout
        // text.
        if (userData != null)
            tvName.setText(userData.getNick()); //名称
    }


    @Override
    public void loadData(final int what, Object obj) {
        // what 0 carries share data and what 1 an action code; any other value is ignored.
        switch (what) {
            case 0:
                ShareBean shareBean = (ShareBean) obj;
                // A null bean leaves the screen unchanged, with no QR code.
                if (shareBean != null) {
                    // shareLinkUrl is assigned before setHeadQrCode because createHeadIcon encodes
                    // it, possibly later, after the avatar thread finishes.
                    shareLinkUrl = shareBean.getShare_url();
                    // The openid is shown as the recommend code, and the copy-code button copies
                    // it from tvRecommendCode.
                    String reCode = shareBean.getOpenid();
                    String reNum = shareBean.getRecommend_total();
                    // 设置二维码
                    setHeadQrCode();
                    //推荐码
                    tvRecommendCode.setText(reCode);
                    //推荐数量
                    tvShareNum.setText(getString(R.string.share_num, reNum));
                }
                break;
            case 1:
                // Unboxes an Integer, so obj must not be null here.
                int type = (int) obj;
                switch (type) {
                    case 0://复制
                        // Without a link, nothing is copied and no toast is shown.
                        if (!TextUtils.isEmpty(shareLinkUrl)) {
                            clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, shareLinkUrl));
                            showToast(getString(R.string.news_copty_succ));
                        }
                        break;
                    case 1: //保存
                        ShareActivity context = ShareActivity.this;
                        // The save work is passed to applyPermission as a lambda, together with a
                        // title string, a message string and both storage permissions.
                        applyPermission(getString(R.string.kyc_cert_photo_hint_title),
                                getString(R.string.apply_permission_storage),
                                () -> new Thread(() -> {
                                    Bitmap bitmap = BitmapFromViewUtils.createBitmap2(flDefault);
                                    Message msg = new Message();
                                    // Saved as a JPEG under "cache", named after the current time
                                    // in milliseconds.
                                    String path = ImageSaveUtil.saveBitmap(context,
                                            "cache",
                                            bitmap,
                                            String.valueOf(System.currentTimeMillis()), Bitmap.CompressFormat.JPEG);

                                    // getData on a new Message creates the Bundle that holds the
                                    // path. The key must match the one ShareActivityHandler reads.
                                    msg.getData().putString("saveCodePath", path);
                                    msg.what = 1;
                                    context.handler.sendMessage(msg);
                                }).start(),
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    // Both codes are passed on unchanged as the message code; ShareActivityHandler
                    // sends 2 to the timeline and 3 to a chat.
                    case 2:// 朋友圈分享
                    case 3:
                        initHandler(type);
                        break;
                }
                break;
        }
    }

    /**
     * 将二维码视图转成图片，发送分享消息
     */
    private void initHandler(int i) {
        ShareActivity context = this;
        // Capturing and scaling happen off the main thread. Unlike saving, which renders all of
        // flDefault, this captures only ivQrCode and scales it to 150x150.
        new Thread(() -> {
            // 缩放二维码图片
            Bitmap bitmap = ImageUtil.zoomBitmap(BitmapFromViewUtils.getViewShot(context.ivQrCode), 150, 150);
            Message msg = new Message();
            msg.getData().putParcelable("codeBitmap", bitmap);
            // i is 2 or 3 from loadData and picks the WeChat scene in ShareActivityHandler.
            msg.what = i;
            context.handler.sendMessage(msg);
        }).start();
    }

    /**
     * 设置二维码
     */
    private void setHeadQrCode() {
        // TextUtils.isEmpty treats a null head_img as empty too.
        String headImg = UserInfoHelper.getCurrentUser().getHead_img();
        if (!TextUtils.isEmpty(headImg)) {
            // Glide refuses a blocking get on the main thread, so the avatar is awaited on a new
            // thread and the QR code drawn back on this one. Any exception there falls back to
            // the launcher icon through createHeadIcon(null), as an empty head_img does.
            new Thread(() -> {
                try {
                    // submit() with no size blocks this worker until Glide has decoded the image,
                    // and get() throws if loading fails.
                    Bitmap headBitmap = Glide
                            .with(this)
                            .asBitmap()
                            .load(headImg)
                            .submit()
                            .get();
                    // createHeadIcon touches ivQrCode, so it is posted to the main-thread handler
                    // rather than called on this worker.
                    handler.post(() -> createHeadIcon(headBitmap));
                    // The return skips the fallback below once the avatar is loaded.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.post(() -> createHeadIcon(null));
            }).start();
            // Without this return, the launcher-icon QR code below would also be drawn, ahead of
            // the avatar version.
            return;
        }
        createHeadIcon(null);
    }

    @Override
    public void loadMoreData(int what, Object obj) {

    }

    @Override
    public void loadNoData(int type) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent returns this newest intent. handleIntent then hands
        // any WeChat callback in it to onReq or onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

    }

    @OnClick(value = {R.id.iv_top_back, R.id.top_normal_rightBnt, R.id.ll_share_detail, R.id.tv_share_copyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Finishes through AppManager, where initContentView registered this activity.
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.top_normal_rightBnt: // 分享对话框
                new ShareDialog(this).show();
                break;
            case R.id.ll_share_detail: // 分享明细列表
                startActivity(new Intent(this, ShareDetailListActivity.class));
                break;
            case R.id.tv_share_copyCode: // 复制推荐码
                // Copies the text tvRecommendCode shows, which loadData(0) sets to the openid, and
                // shows the toast whatever that text is.
                clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, tvRecommendCode.getText().toString()));
                showToast(getString(R.string.news_copty_succ));
                break;
        }
    }
}
