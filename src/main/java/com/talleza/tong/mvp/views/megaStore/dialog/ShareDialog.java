/*
 * Shows a bottom sheet that lets the user send the given goods to a chat contact or cancel.
 * onCreate inflates the layout, routes both buttons to this dialog's onClick and then sizes the
 * window. The chat button hands the stored activity and goods to
 * FriendContactActivity.startShareGoods, and both buttons then dismiss the dialog.
 */
package com.talleza.tong.mvp.views.megaStore.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;

/**
 * 商品分享对话框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private GoodsDetailBean goods;


    public ShareDialog(Activity context, GoodsDetailBean goods) {
        super(context, R.style.store_dialog_style);
        this.activity = context;
        this.goods = goods;
    }

    /**
     * 窗口调整
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.popupWindowAnim);
            android.view.WindowManager.LayoutParams wl = window.getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the screen width and
            // is only as tall as its layout.
            wl.width = -1;
            wl.height = -2;
            window.setAttributes(wl);
            setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two views wired in onCreate send clicks here, and both paths end in dismiss.
        switch (v.getId()) {
            case R.id.tv_share_chat:
                FriendContactActivity.startShareGoods(activity, goods);
                // 分享后继续执行关闭
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store_share);
        findViewById(R.id.tv_share_chat).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        initWindow();
    }
}
