/*
 * Builds and shows a bottom-anchored list dialog from the dialog_com layout. The caller's adapter
 * fills the RecyclerView, and the title and hint rows hide when empty. The OK button is wired
 * through DialogClickListener, so it runs the caller's listener and may close the dialog. The
 * Dialog is returned whether or not it was shown, so callers can dismiss it later.
 */
package com.talleza.tong.util;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.hyphenate.util.DensityUtil;

public class StoreDialogUtil {

    public static Dialog showDialog(Activity context, String title, String hint, BaseQuickAdapter adapter,String okMsg,
                               final View.OnClickListener listener,final boolean isAutoDismiss,boolean isFixHeight){
        View view = context.getLayoutInflater().inflate(R.layout.dialog_com, null);
        TextView tvDialogTitle = view.findViewById(R.id.dialog_title);
        TextView tvDialogHint = view.findViewById(R.id.dialog_hint);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        RecyclerView rvDialog = view.findViewById(R.id.dialog_list);

        View llContent = view.findViewById(R.id.ll_content);
        // When isFixHeight is set, the content area is pinned to 450dp, converted to pixels by
        // DensityUtil. Otherwise it keeps the layout's own height.
        if(isFixHeight){
            ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context,450.0F);
            llContent.setLayoutParams(layoutParams);
        }

        rvDialog.setLayoutManager(new LinearLayoutManager(context));
        rvDialog.setAdapter(adapter);
        tvDialogTitle.setText(title);
        tvDialogHint.setText(hint);

        // Both rows are reset to visible first, then each is hidden only if its text is null or
        // empty.
        tvDialogTitle.setVisibility(View.VISIBLE);
        tvDialogHint.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(title)){
            tvDialogTitle.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(hint)){
            tvDialogHint.setVisibility(View.GONE);
        }
        // An empty okMsg keeps the button text from the layout.
        if(!TextUtils.isEmpty(okMsg)){
            tvOk.setText(okMsg);
        }
        Dialog dialog = new Dialog(context, R.style.store_dialog_style);


        // The listener is built after the Dialog exists, because DialogClickListener needs the
        // dialog in order to dismiss it.
        tvOk.setOnClickListener(new DialogClickListener(listener,isAutoDismiss,dialog));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // The window is anchored to the bottom and stretched to full width.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.popupWindowAnim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }

        // Showing is skipped while the activity is finishing.
        if(!context.isFinishing() && !dialog.isShowing()){
            dialog.show();
        }
        return dialog;
    }
}
