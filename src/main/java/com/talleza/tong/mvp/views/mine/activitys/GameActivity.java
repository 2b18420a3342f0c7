/*
 * Hosts a web game page in a JSBridgeWeb and bridges it to native features. initViewsAndListener
 * signs the game URL through the presenter and loads it. It also installs a chrome client that
 * shows load progress and routes page file inputs to a bottom sheet offering album or camera. The
 * chosen image comes back through onActivityResult under request code 100, 101 or 102, goes to
 * whichever pending WebView upload callback is set, and that callback is then cleared. A script
 * object named JSCallJava lets the page trigger navigation, the camera and an inline network-error
 * view.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.assettrust.WebPayPresenter;
import com.talleza.tong.mvp.views.login.BasicLoginView;
import com.talleza.tong.mvp.views.megaStore.callback.ActionHolder;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.widget.FileChooserChromeClient;
import com.talleza.tong.widget.JSBridgeWeb;
import com.talleza.tong.widget.WebChromeCallback;
import com.talleza.utilslibrary.config.AppConstants;
import com.holiday.library.utils.DeviceInfoHelper;

import java.io.File;

public class GameActivity extends BaseAppActivity implements BasicLoginView {

    /**
     * initPresenter dereferences it, so it must already be set when initPresenter runs.
     */
    WebPayPresenter gamePresenter;
    @BindView(R.id.ic_game_title)
    TextView gameTitle;
    @BindView(R.id.top_utils)
    View topUtils;
    @BindView(R.id.progress_group)
    View progressGroup;
    @BindView(R.id.progressNumShow)
    TextView progressNumShow;
    @BindView(R.id.content_wab)
    JSBridgeWeb contetnWab;
    /**
     * Pending callback for the single-file chooser path (request 101); it is answered once with a
     * Uri or null, then set to null.
     */
    ValueCallback<Uri> uploadCallback;
    /**
     * Pending callback for the API 21+ chooser (request 100), also served by camera results; the
     * same answer-once-then-clear rule applies.
     */
    ValueCallback<Uri[]> uploadCallbackLollipop;
    private File cameraFile;
    /**
     * File the camera writes into; handleFileResult returns it only if it exists and is non-empty.
     */
    private File tempPhotoFile;
    BottomSheetDialog bottomDialog;
    /**
     * Error view, inflated once by createErrorView and reused for later errors.
     */
    private View netErrorView;

    @Override
    protected void initContentView() {
        setContentView( R.layout.activity_game);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {
        gamePresenter.attachView(this);
    }

    @Override
    public void loadData(int type, Object someBean) {

    }

    @Override
    public void loadMoreData(int type, Object someBean) {

    }

    @Override
    public void loadNoData(int type) {

    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(false).init();
        gameTitle.setText("鲟鱼游戏");
        topUtils.setBackgroundColor( getResources().getColor( R.color.bg_market));
        MeasureUtils.setLayoutPadding( this, topUtils );


        // An empty signed URL ends the screen before the WebView is configured, so nothing below
        // runs.
        String url = gamePresenter.signUrl(AppConstants.getGameUrl(this));
        if (TextUtils.isEmpty(url)) {
            showToast("数据出错");
            finish();
            return;
        }
        contetnWab.loadUrl(url);

        contetnWab.setWebViewClient(new GameWebViewClient(this));

        FileChooserChromeClient chromeClient = new FileChooserChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Shows the percentage while loading; the progress group is hidden only at exactly
                // 100.
                if (newProgress != 100) {
                    progressGroup.setVisibility(View.VISIBLE);
                    progressNumShow.setText(newProgress + "%");
                } else {
                    progressGroup.setVisibility(View.GONE);
                }
            }
        };
        chromeClient.setOpenFileChooserCallBack(new WebChromeCallback() {
            @Override
            public void onOpenFile(ValueCallback<Uri> uploadMsg, String acceptType) {
                // Older single-file path: request code 101 and no chooser params, so the album
                // falls back to a plain image picker.
                uploadCallback = uploadMsg;
                showPictureChooser(101, null);
            }

            @TargetApi(21)
            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                                WebChromeClient.FileChooserParams fileChooserParams) {
                // Clears any earlier photo so a cancelled capture cannot return it. Request 100
                // lets onActivityResult parse the result with FileChooserParams.
                tempPhotoFile = null;
                uploadCallbackLollipop = filePathCallback;
                showPictureChooser(100, fileChooserParams);
            }
        });
        contetnWab.setWebChromeClient(chromeClient);


        WebSettings settings = contetnWab.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess( true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true); // 大视图模式
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true); // 是否允许在WebView中访问文件
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources; this setter
            // exists only from API 21.
            settings.setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposed to page script as JSCallJava. Navigation, camera and error-page requests are
        // delegated to this activity, and progress reports are ignored.
        contetnWab.addJavascriptInterface(new ActionHolder(new ActionHolder.OnMoreListener() {
            @Override
            public boolean handleNavAction(String url, int action) {
                return GameActivity.this.handleNavAction(url, action);
            }

            @Override
            public void openCamera() {
                GameActivity.this.openCamera();
            }

            @Override
            public void setProgress(int progress) {
            }

            @Override
            public void handleErrorPage(WebView webView) {
                showErrorPage(webView);
            }
        }), "JSCallJava");


    }
    @Override
    protected void initData() {

    }


    /**
     * A new sheet is built on every call and stored in bottomDialog, which onActivityResult
     * dismisses after request codes 100 to 102.
     */
    void showPictureChooser(final int requestCode, final WebChromeClient.FileChooserParams fileChooserParams) {
        bottomDialog = new BottomSheetDialog(this);
        // Answers a still-pending callback with null, so the page's file input is not left waiting
        // when the sheet closes without a pick, for example via cancel. onActivityResult clears
        // the callbacks it answers before dismissing, so after a delivered pick this finds them
        // null.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                if (uploadCallbackLollipop != null) {
                    uploadCallbackLollipop.onReceiveValue(null);
                    uploadCallbackLollipop = null;
                }
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_select_pictrue, null);
        TextView album = view.findViewById(R.id.tv_select_pictrue_album);
        TextView camera = view.findViewById(R.id.tv_select_pictrue_camera);
        TextView cancel = view.findViewById(R.id.tv_select_pictrue_cancel);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    startActivityForResult(Intent.createChooser(i, "File Chooser"), requestCode);
                } else {
                    if (fileChooserParams != null) {
                        startActivityForResult(fileChooserParams.createIntent(), requestCode);
                    } else {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        startActivityForResult(Intent.createChooser(i, "File Chooser"), requestCode);
                    }
                }
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23+ both storage-write and camera permissions must be granted. If either
                // is missing, a dialog offers to request both and the camera is not opened on this
                // tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    builder.setMessage("需要访问存储和相机权限，才能使用该功能！")
                            .setPositiveButton("返回",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setNegativeButton("重新授权", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    requestPermissions(
                                            new String[]{
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.CAMERA
                                            }, 0);
                                }
                            })
                            .show();

                } else {
                    openCamera();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * Returns with a toast on devices without any camera. Request 102 routes the photo to
     * handleFileResult.
     */
    public void openCamera() {
        PackageManager packageManager = getPackageManager();
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            showToast("设备无摄像头");
            return;
        }
        String picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // nanoTime in the name keeps successive captures from overwriting each other.
        cameraFile = new File(picPath, System.nanoTime() + ".jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tempPhotoFile = cameraFile;
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
            startActivityForResult(i, 102);
        } else {
            try {
                tempPhotoFile = File.createTempFile(
                        "Example_wallet_game" + System.nanoTime(),
                        ".jpg",
                        new File(picPath));
                Uri contentUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", tempPhotoFile);
                i.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(i, 102);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 100 and 101 are chooser picks, 102 is a camera capture, and 103 carries return_url or
        // errorMsg. Only 100 to 102 reach the bottomDialog.dismiss at the end; 103 and unknown
        // codes return first.
        switch (requestCode) {
            case 100:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (uploadCallbackLollipop == null) {
                        return;
                    }
                    // parseResult yields null when the pick was cancelled or returned nothing.
                    uploadCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams
                            .parseResult(resultCode, intent));
                    uploadCallbackLollipop = null;
                }
                break;
            case 101:
                if (uploadCallback == null) {
                    return;
                }
                // A cancelled pick or a missing intent delivers null, which still releases the
                // page's file input.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
                break;
            case 102:
                handleFileResult();
                break;
            case 103:
                // On success the returned URL is loaded through action 2. A non-cancel failure
                // that has an intent shows its errorMsg when one is present.
                if (resultCode == Activity.RESULT_OK) {
                    String  returnUrl = intent.getStringExtra("return_url");
                    handleNavAction(returnUrl, 2);
                } else if (resultCode != Activity.RESULT_CANCELED && intent != null) {
                    String errorMsg = intent.getStringExtra("errorMsg");
                    if (!TextUtils.isEmpty(errorMsg)) {
                        showToast(errorMsg);
                    }
                }
                return;
            default:
                return;
        }
        bottomDialog.dismiss();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileResult() {
        Uri result = null;
        if (tempPhotoFile != null && tempPhotoFile.exists() && tempPhotoFile.length() > 0) {
            String filePath = tempPhotoFile.getAbsolutePath();
            File fileuri = new File(filePath);
            result = Uri.fromFile(fileuri);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
            sendBroadcast(scanIntent);
            result = Uri.fromFile(fileuri);
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
            if (uploadCallbackLollipop == null) {
                return;
            }
            uploadCallbackLollipop.onReceiveValue(new Uri[]{result});
        } else {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
            if (uploadCallbackLollipop == null) {
                return;
            }
            uploadCallbackLollipop.onReceiveValue(null);
        }
        // Reached only when the API 21+ callback was set; it has been answered above and is
        // cleared here.
        uploadCallbackLollipop = null;
    }
    @Override
    public void onResume() {
        // WebView timers are process-wide, so they are paused while this screen is hidden and
        // resumed when it returns.
        contetnWab.resumeTimers();
        super.onResume();
    }
    @Override
    public void onPause() {
        contetnWab.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (contetnWab != null) {
            // Blanks the page and history, then removes the WebView from its parent before
            // destroying it. The field is nulled so later lifecycle calls skip this block.
            contetnWab.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            contetnWab.clearHistory();
            ((ViewGroup) contetnWab.getParent()).removeView(contetnWab);
            contetnWab.destroy();
            contetnWab = null;
        }
        super.onDestroy();
        gamePresenter.detachView();
    }


    /**
     * Action 1 goes back, or shows a toast and returns false when there is no history. Action 3
     * clears history, swaps url for the signed home URL and falls through to 2, which loads url as
     * given. Other values do nothing. The return is canGoBack read before navigating, so action 3
     * with history still returns true.
     */
    public boolean handleNavAction(String url, int action) {
        boolean canGoBack = contetnWab.canGoBack();
        switch (action) {
            case 1:
                if (canGoBack) {
                    contetnWab.goBack();
                } else {
                    showToast(getString(R.string.store_is_frist));
                    return canGoBack;
                }
                break;
            case 3:
                contetnWab.clearHistory();
                url = gamePresenter.signUrl(AppConstants.getHomeUrl(this));
            case 2:
                contetnWab.loadUrl(url);
                break;
        }
        return canGoBack;
    }

    private void createErrorView(WebView webView) {
        if (netErrorView == null) {
            netErrorView = View.inflate(this, R.layout.layout_main_neterror, null);
            TextView netErrorTxt = netErrorView.findViewById(R.id.mainNetError_bnt);
            // The network check runs only when the view is first made; later errors reuse whatever
            // text was set then.
            if (!DeviceInfoHelper.isNetworkAvailable()) {
                netErrorTxt.setText(R.string.store_page_error2);
            }
            netErrorTxt.setOnClickListener(new GameWebViewToggleListener(this, netErrorTxt, webView));
        }
    }


    public void showErrorPage(WebView webView) {
        // Expects the WebView's parent to be a LinearLayout. Children are removed from the front
        // until one remains, then the error view is inserted at index 0 at full size. With
        // children [error, web], the old error view is removed and added back, so repeated calls
        // never stack copies.
        LinearLayout errorToggle = LinearLayout.class.cast(webView.getParent());
        createErrorView(webView);
        while (errorToggle.getChildCount() > 1) {
            errorToggle.removeViewAt(0);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        errorToggle.addView(netErrorView, 0, params);
    }

    @OnClick(R.id.ic_game_close)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ic_game_close:
                finish();
                break;
        }
    }
}
