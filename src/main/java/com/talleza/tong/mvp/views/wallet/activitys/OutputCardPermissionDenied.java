/*
 * Permission action run when storage access is denied for OutputCardActivity. It shows one toast
 * built from fixed text, with the app's name from R.string.app_name spliced into the middle.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import com.talleza.tong.R;

import java.util.List;

class OutputCardPermissionDenied implements com.yanzhenjie.permission.Action {
    final OutputCardActivity activity;

    OutputCardPermissionDenied(OutputCardActivity outputCardActivity) {
        this.activity = outputCardActivity;
    }

    @Override
    public void onAction(List<String> list) {
        activity.showToast("助记卡无法保存至本地相册"
                + "请在“设置-隐私-照片”选项中，允许"
                + activity.getString(R.string.app_name) + "访问"
                + "您的手机相册。允许后可在我的钱包中再行导出组件卡");
    }
}
