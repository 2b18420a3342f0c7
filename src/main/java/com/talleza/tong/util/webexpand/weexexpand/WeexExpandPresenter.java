/*
 * Drives a Weex mini-program screen from the server version record for an id through to rendering
 * a local script. checkAppUpdate fetches the record, updates the title, and compares the record's
 * version with the one saved in preferences. When they match and the unzipped index.js exists,
 * loadWeexFile hands its path to the view. Otherwise the old files are deleted, the zip is
 * downloaded and unzipped, the new version is saved, and loadWeexFile runs again. mWeexPkgName and
 * mVersionKey are set by checkAppUpdate and later read by loadWeexFile and the download callback,
 * so checkAppUpdate must run first.
 */
package com.talleza.tong.util.webexpand.weexexpand;

import android.content.Context;
import android.text.TextUtils;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.mine.WeexAppUpdateBean;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.ImageSaveUtil;
import com.talleza.utilslibrary.util.ZipUtil;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.maning.updatelibrary.InstallUtils.DownloadCallBack;
import com.taobao.weex.utils.WXLogUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WeexExpandPresenter extends BaseRequestPresenter implements Presenter {

    final RxAppCompatActivity mActivity;
    /**
     * Null after detachView; every asynchronous callback checks it before calling the view, except
     * downLoad, which is reached only from onNext after that check.
     */
    IWeexExpandView mView;
    PreferenceHelper mPreferenceManager;
    String mWeexPkgName;
    String mVersionKey;


    public WeexExpandPresenter(RxAppCompatActivity activity) {
        mActivity = activity;
        mPreferenceManager = new PreferenceHelper(mActivity);
    }


    public void attachView(BaseView view) {
        mView = (IWeexExpandView) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    public void checkAppUpdate(int id) {
        // The request uses the server API of a fresh BaseRequestPresenter, while convert on this
        // instance subscribes to it.
        convert(new BaseRequestPresenter().getServerApi(mActivity).getProgramVersionTop(id),new ApiSubscriber<WeexAppUpdateBean>() {
            @Override
            public void onError(Throwable ex) {
                ex.printStackTrace();
                if (null == mView) {
                    return;
                }
                mView.hideProgress();
                mView.showToast(ex.getMessage());
            }

            @Override
            public void onNext(WeexAppUpdateBean data) {
                if (null == mView) {
                    return;
                }
                if (null != data) {
                    mWeexPkgName = data.getProgram_pkg_name();
                    // With no package name no local path can be built, so loading stops here with
                    // a toast.
                    if (TextUtils.isEmpty(mWeexPkgName)){
                        mView.hideProgress();
                        mView.showToast("参数错误，小程序包名为空");
                        return;
                    }
                    mView.updateWeexAppInfo(data);
                    if (TextUtils.isEmpty(mWeexPkgName)) {
                        return;
                    }
                    String filePath = ImageSaveUtil.getSavePath(mActivity, mWeexPkgName);
                    File file = new File(filePath);
                    // The version is stored per id. For example, id 7 uses key
                    // "key_weex_app_version_7", and a stored value equal to the record's version
                    // skips the download.
                    String key = "key_weex_app_version_" + id;
                    mVersionKey = key;
                    String currentVersion = mPreferenceManager.getString(key, "");
                    // A version match alone is not enough: if the unzipped index.js is missing,
                    // control falls through and the package is downloaded again.
                    if (TextUtils.equals(currentVersion, data.getVersion())) {
                        boolean result = loadWeexFile();
                        if (result) {
                            mView.hideProgress();
                            return;
                        }
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    // For package name p, the zip goes to the save path followed by "p.zip", and
                    // it is unzipped into the save path followed by "p" and a separator.
                    String path = filePath + mWeexPkgName + ".zip";
                    File f = new File(path);
                    if (f.exists()) {
                        f.delete();
                    }
                    // Progress is hidden here and downLoad shows it again at once, so one
                    // indicator covers the download.
                    mView.hideProgress();
                    downLoad(mActivity, data.getLink(), data.getVersion(), path, filePath + mWeexPkgName + File.separator);
                } else {
                    mView.hideProgress();
                    mView.showToast("加载小程序失败");
                }
            }

        });
    }

    /**
     * Returns true only when index.js exists under the save path, then the package-name folder. It
     * still returns true with a detached view, so checkAppUpdate does not start a download after
     * the screen is gone.
     */
    final boolean loadWeexFile() {
        String weexFilePath = ImageSaveUtil.getSavePath(mActivity, mWeexPkgName);
        if (new File(weexFilePath).exists()) {
            String jsPath = weexFilePath + File.separator + mWeexPkgName + File.separator + "index.js";
            if (new File(jsPath).exists()) {
                if (null != mView) {
                    mView.loadLocal(jsPath);
                }
                return true;
            }
        }
        return false;
    }

    final void downLoad(Context context, String url, final String version, final String savePath, final String unZipPath) {
        mView.showProgress("");
        com.maning.updatelibrary.InstallUtils
                .with(context).setApkUrl(url)
                .setApkPath(savePath).setCallBack(new DownloadCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current) {
            }

            @Override
            public void onComplete(String path) {
                try {
                    // The version is saved only after unzip succeeds, so a failed unzip leaves the
                    // old value and the next check downloads again.
                    ZipUtil.unzip(savePath, unZipPath);
                    mPreferenceManager.putValue(mVersionKey, version);
                    loadWeexFile();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != mView) {
                        mView.showToast("加载小程序失败");
                    }
                } finally {
                    if (null != mView) {
                        mView.hideProgress();
                    }
                }
                //下载完成
            }

            @Override
            public void onFail(Exception e) {
                // A failed download only hides progress; no toast is shown and no version is
                // stored.
                if (null != mView) {
                    mView.hideProgress();
                }

                e.printStackTrace();
            }

            @Override
            public void cancle() {

            }
        }).startDownload();

    }

    /**
     * Returns null for an empty path, an empty string when reading fails, and otherwise the file's
     * full text decoded with the platform default charset.
     */
    public String loadAssetttt(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String result = "";
        InputStream inputStream = null;
        BufferedReader bufReader = null;
        try {
            inputStream = new FileInputStream(new File(url));
            // available() is used only to size the builder; the loop below reads until the end
            // regardless of this estimate.
            int len = inputStream.available();
            StringBuilder builder = new StringBuilder(len + 10);
            bufReader = new BufferedReader(new InputStreamReader(inputStream));
            char[] buf = new char[4096];
            int readLen;
            while ((readLen = bufReader.read(buf)) > 0) {
                builder.append(buf, 0, readLen);
            }
            result = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            WXLogUtils.e("", e);
        } finally {
            if (null != bufReader) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    WXLogUtils.e("WXFileUtils loadAssetttt: ", e);
                }
            }

            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    WXLogUtils.e("WXFileUtils loadAssetttt: ", e);
                }
            }
        }

        return result;
    }

}
