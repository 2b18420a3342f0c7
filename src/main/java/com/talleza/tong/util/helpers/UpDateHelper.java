/*
 * Decides whether a server-supplied update record is newer than the installed app's version name,
 * then offers an update dialog that downloads the APK on tap and installs it. One shared instance
 * holds the latest record, the dialog shown last, that dialog's progress text view and the APK
 * path. Each dialog method overwrites the dialog and progress fields, and the download and install
 * callbacks later write to and dismiss whatever those fields hold at that moment. A record must be
 * stored with setmUpDataBean before getmUpDataBean can show it again, and destory clears it.
 */
package com.talleza.tong.util.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.logins.UpDataBean;
import com.talleza.tong.util.aspectj.ClickFilter;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.ImageSaveUtil;
import com.maning.updatelibrary.InstallUtils;
import com.maning.updatelibrary.InstallUtils.DownloadCallBack;
import com.maning.updatelibrary.InstallUtils.InstallCallBack;
import com.maning.updatelibrary.InstallUtils.InstallPermissionCallBack;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class UpDateHelper {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object to another thread.
     */
    private static volatile UpDateHelper instance;
    private UpDateHelper() {}
    /**
     * Last record given to setmUpDataBean; null before that, after destory, or when null was
     * passed in.
     */
    private UpDataBean mUpDataBean;
    /**
     * Dialog shown most recently by either dialog method; installApk and the intro close button
     * dismiss this reference, so a newer dialog replaces the older one here.
     */
    DialogFragment mDialogFrament;
    /**
     * Status label inside the current dialog; tapping it starts the download, and every download
     * callback writes its status text into it.
     */
    TextView mProgress;
    /**
     * Set at the start of downLoad and read by the first permission check's onGranted path.
     */
    String mAPKPath;

    // Compares dotted version strings part by part; returns 1, 0 or -1.
    public static int compareVersions(String version1, String version2) {
        // Identical strings return early without any parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        // split takes a regex, so the dot is escaped to split on literal dots.
        String[] dates1 = version1.split("\\.");
        String[] dates2 = version2.split("\\.");
        int difference = 0;
        int i;
        // Compares the shared leading parts numerically and stops at the first difference, leaving
        // i there, or at the shorter length when all shared parts match; "1.2.10" against "1.2.9"
        // reaches 10 - 9 = 1 and returns 1.
        for ( i = 0; i < Math.min(dates1.length, dates2.length); i++) {
            // A part that is not a plain integer, such as "0-beta", makes parseInt throw
            // NumberFormatException, which nothing here catches.
            difference = Integer.parseInt(dates1[i]) - Integer.parseInt(dates2[i]);
            if (0 != difference) {
                break;
            }
        }
        // With all shared parts equal, only a trailing part above zero decides: "1.2.1" against
        // "1.2" returns 1, while "1.2.0" against "1.2" returns 0.
        if (0 == difference) {
            for (int j = i; j < dates1.length; j++) {
                if (0 < Integer.parseInt(dates1[j])) {
                    return 1;
                }
            }
             for (int j = i; j < dates2.length; j++) {
                if (0 < Integer.parseInt(dates2[j])) {
                    return -1;
                }
            }
            return 0;
        } else {
            return 0 < difference ? 1 : -1;
        }
    }

    /**
     * Reads without locking first, locks only while instance is null and re-checks inside the
     * lock, so only one instance is ever created.
     */
    public static UpDateHelper getInstance() {
        if (instance == null) {
            synchronized (UpDateHelper.class) {
                if (instance == null) {
                    instance = new UpDateHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the running package's versionCode, or 0 if the package lookup fails.
     */
    public static int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Returns the running package's versionName, the value both update checks compare against;
     * null if the package lookup fails.
     */
    public static String packageName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Once cleared, the next getmUpDataBean call shows the update_text3 toast and returns null.
     */
    public void destory(){
        if (mUpDataBean != null) {
            mUpDataBean = null;
        }
    }

    /**
     * With first true, a stored record is returned without any UI; with first false, a record
     * whose version is the same or older (result 0 or -1) shows update_text2, and only a strictly
     * newer one opens the download dialog, without a dismiss listener.
     */
    public UpDataBean getmUpDataBean(RxAppCompatActivity context, boolean first) {
        if (mUpDataBean != null) {
            if (!first) {
                 String dataBean = mUpDataBean.getVersion();
                // An empty version is treated as "0.0.0", so against an installed "1.0" the result
                // is -1 and the toast is shown.
                if (1 > compareVersions(FormatUtils.isEmpty(dataBean) ? "0.0.0" : dataBean, packageName(context))) {
                    Toast.makeText(context,R.string.update_text2, Toast.LENGTH_SHORT).show();
                 } else {
                    showUpDateDialog(context, mUpDataBean, null);
                }
            }
            return mUpDataBean;
        } else {
            Toast.makeText(context, R.string.update_text3, Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Stores the record even when it is null, replacing any earlier one, and returns true only
     * when its version is strictly newer, e.g. "2.1" against an installed "2.0.5" gives 1;
     * otherwise no dialog is shown and the dismiss listener is never attached.
     */
    public boolean setmUpDataBean(RxAppCompatActivity context, UpDataBean upDataBean, DialogInterface.OnDismissListener onDismissListener) {
        mUpDataBean = upDataBean;
        if (upDataBean != null) {
            String dataBean = mUpDataBean.getVersion();
            if (0 < compareVersions(FormatUtils.isEmpty(dataBean) ? "0.0.0" : dataBean, packageName(context))) {
                showUpDateDialog(context, upDataBean, onDismissListener);
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a fuller dialog with the given title, the remark split into lines, the version and the
     * size, and wires the progress label to the same download path as showUpDateDialog.
     */
    public void showUpDateinfoDialog(final RxAppCompatActivity context, final String title, final UpDataBean upDataBean) {
        mDialogFrament = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_updata_intro, new OnCreateBodyViewListener() {
                                 @Override
                                 public void onCreateBodyView(View view) {
                                     TextView mTitle = view.findViewById(R.id.dialog_body_top_centerName);
                                     mTitle.setText(title);

                                     TextView mInfo = view.findViewById(R.id.upData_dialog_info);
                                     StringBuffer stringBuffer = new StringBuffer();
                                     String remark = upDataBean.getRemark();
                                     if (!FormatUtils.isEmpty(remark)) {
                                         // Each "-"-separated piece gets its own line, so "a-b"
                                         // becomes "a\nb\n", followed by a blank line and the
                                         // version line.
                                         for (String value : remark.split("-")) {
                                             stringBuffer.append(value);
                                             stringBuffer.append("\n");
                                         }
                                     }
                                     mInfo.setText(stringBuffer.append("\n").append(String.format(context.getString(R.string.version) + ":%s", upDataBean.getVersion())).toString());

                                     long size = upDataBean.getSize();
                                     TextView mTotal = view.findViewById(R.id.upData_dialog_total);
                                     // Bytes become whole megabytes by integer division: 5,767,168
                                     // bytes shows 5M and anything under 1,048,576 shows 0M; a
                                     // size of zero or less leaves the layout's text untouched.
                                     if (0 < size) {
                                         mTotal.setText(String.format(context.getString(R.string.size) + ":%sM", String.valueOf(size / 1024 / 1024)));
                                     }

                                     // Replaces the shared progress view, so later download
                                     // callbacks update this dialog.
                                     mProgress = view.findViewById(R.id.upData_dialog_progress);
                                     // When the title contains the intro string, the progress
                                     // label is hidden and a close button is shown instead.
                                     if (title.contains(context.getString(R.string.intro))) {
                                         mProgress.setVisibility(View.INVISIBLE);
                                         View leftBnt = view.findViewById(R.id.dialog_body_top_leftBnt);
                                         leftBnt.setVisibility(View.VISIBLE);
                                         leftBnt.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             @ClickFilter
                                             public void onClick(View v) {
                                                 mDialogFrament.dismiss();
                                             }
                                         });
                                     }
                                     mProgress.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         @ClickFilter
                                         public void onClick(View v) {
                                             // The APK always goes to the same file name,
                                             // "wallet.apk", appended to the returned directory
                                             // path, so each download writes over the last one.
                                             String path = ImageSaveUtil.getDirPath(context, "upData");
                                             downLoad(context, upDataBean.getLink(), path + "wallet" + ".apk");
                                         }
                                     });
                                 }
                             }
                ).configDialog(new ConfigDialog() {
                                   @Override
                                   public void onConfig(DialogParams params) {
                                       // Applies the custom window animation style to the dialog.
                                       params.animStyle = R.style.dialogWindowAnim;
                                   }
                               }
                ).setCanceledOnTouchOutside(false) //内部取消点击
                .setCancelable(true) //物理取消点击
                .setInputManualClose(true)
                .setGravity(Gravity.CENTER)
                .setWidth(1.0f)
                .show(context.getSupportFragmentManager());
    }

    /**
     * Shows the compact download dialog with one line of version and optional size in whole
     * megabytes, and passes the caller's dismiss listener to it.
     */
    public void showUpDateDialog(final RxAppCompatActivity context, final UpDataBean upDataBean, DialogInterface.OnDismissListener onDismissListener) {
        mDialogFrament = new CircleDialog.Builder()
                .setBodyView(R.layout.dialog_updata_download, new OnCreateBodyViewListener() {
                                 @Override
                                 public void onCreateBodyView(View view) {
                                     StringBuffer stringBuffer = new StringBuffer();
                                     stringBuffer.append(String.format(context.getString(R.string.version) + " %s", upDataBean.getVersion()));
                                     long size = upDataBean.getSize();
                                     // Size follows the same integer-megabyte rule as the intro
                                     // dialog and is omitted when zero or less.
                                     if (0 < size) {
                                         stringBuffer.append(String.format("  "+ context.getString(R.string.size) +" %sM", String.valueOf(size / 1024 / 1024)));
                                     }
                                     TextView textView = view.findViewById(R.id.update_dialog_version_size);
                                     textView.setText(stringBuffer.toString());

                                     // Rebinds the shared progress view to this dialog before any
                                     // download can start.
                                     mProgress = view.findViewById(R.id.upData_dialog_progress);
                                     mProgress.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         @ClickFilter
                                         public void onClick(View v) {
                                             String path = ImageSaveUtil.getDirPath(context, "upData");
                                             downLoad(context, upDataBean.getLink(), path + "wallet" + ".apk");
                                         }
                                     });
                                 }
                             }
                ).configDialog(new ConfigDialog() {
                                   @Override
                                   public void onConfig(DialogParams params) {
                                       params.animStyle = R.style.dialogWindowAnim;
                                   }
                               }
                ).setCanceledOnTouchOutside(false) //内部取消点击
                .setCancelable(true) //物理取消点击
                .setOnDismissListener(onDismissListener)
                .setInputManualClose(true)
                .setGravity(Gravity.CENTER)
                .setWidth(1.0f)
                .show(context.getSupportFragmentManager());
    }

    /**
     * Downloads the APK to savePath through InstallUtils, reports progress in the shared label
     * and, when finished, checks install permission before installing.
     */
    final void downLoad(final RxAppCompatActivity context, String url, final String savePath) {
        // Recorded first because the first onGranted path installs from this field rather than
        // from savePath.
        mAPKPath = savePath;
        InstallUtils.with(context).setApkUrl(url).setApkPath(savePath).setCallBack(new DownloadCallBack() {
            @Override
            public void onStart() {
                mProgress.setText(R.string.update_text4);
            }

            @Override
            public void onLoading(long total, long current) {
                // Multiplies as long before dividing and casting, so large byte counts don't
                // overflow int: 3,000,000 of 12,000,000 bytes gives 25%.
                int progress = (int) (current * 100 / total);
                mProgress.setText(progress + "%");
            }

            @Override
            public void onComplete(String path) {
                mProgress.setText(R.string.update_text5);
                InstallUtils.checkInstallPermission(context, new InstallPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        // Reads the field, which a later downLoad call may already have replaced,
                        // while the settings path below uses the savePath captured by this call.
                        installApk(context, mAPKPath);
                    }

                    @Override
                    public void onDenied() {
                        // Permission denied: a dialog that cannot be cancelled by touch or back
                        // explains the need, and only its positive button opens the permission
                        // settings screen.
                        new CircleDialog.Builder()
                                .setCanceledOnTouchOutside(false) //内部取消点击
                                .setCancelable(false) //物理取消点击
                                .setTitle(context.getString(R.string.kyc_cert_photo_hint_title))
                                .setText(context.getString(R.string.update_text6))
                                .setNegative(context.getString(R.string.cancel), null)
                                .setPositive(context.getString(R.string.dialog_btn_sure), new View.OnClickListener() {
                                    @Override
                                    @ClickFilter
                                    public void onClick(View v) {
                                        // The settings outcome is reported back here: granting
                                        // installs the downloaded file, denying shows the
                                        // update_text7 toast.
                                        InstallUtils.openInstallPermissionSetting(context, new InstallPermissionCallBack() {
                                            @Override
                                            public void onGranted() {
                                                //同意了
                                                installApk(context, savePath);
                                            }

                                            @Override
                                            public void onDenied() {
                                                //拒绝了
                                                Toast.makeText(context, R.string.update_text7, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                })
                                .show(context.getSupportFragmentManager());
                    }
                });
            }

            @Override
            public void onFail(Exception ex) {
                // The label shows the failure text but keeps its click listener, so tapping it
                // again restarts the download.
                ex.printStackTrace();
                mProgress.setText(context.getString(R.string.download_failed));
            }

            // Cancellation does nothing, so the label keeps its last progress text.
            @Override
            public void cancle() {
            }
        }).startDownload();
    }

    /**
     * Hands the APK at savePath to InstallUtils; success and failure both dismiss the dialog shown
     * last before their toast.
     */
    final void installApk(final RxAppCompatActivity context, String savePath) {
        InstallUtils.installAPK(context, savePath, new InstallCallBack() {
            @Override
            public void onSuccess() {
                mDialogFrament.dismiss();
                Toast.makeText(context, R.string.update_text8, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception ex) {
                mDialogFrament.dismiss();
                ex.printStackTrace();
                Toast.makeText(context, R.string.install_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
