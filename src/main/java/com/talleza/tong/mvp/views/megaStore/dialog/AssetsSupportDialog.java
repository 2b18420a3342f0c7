/*
 * Bottom sheet dialog that shows a caller-supplied layout with a vertical list of the given items,
 * and closes on its OK button or an outside tap. The constructor only stores the context, layout
 * and items. onCreate then inflates the layout, binds the list adapter, wires the OK button and
 * finally adjusts the window.
 */
package com.talleza.tong.mvp.views.megaStore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talleza.tong.R;
import com.talleza.tong.adapter.PopupNormalAdapter;

import java.util.List;

public class AssetsSupportDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private int layoutRes;
    /**
     * Untyped list passed straight to the popup adapter without any copying or checks.
     */
    private List items;

    public AssetsSupportDialog(Context context, int layoutRes, List items) {
        //使用自定义Style的父类构造函数
        super(context, R.style.store_dialog_style);
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The given layout must contain rv_list and tv_ok, because both are looked up by id right
        // after this; a missing id leaves findViewById returning null and the next call throws.
        setContentView(layoutRes);
        RecyclerView rvList = findViewById(R.id.rv_list);
        PopupNormalAdapter adapter = new PopupNormalAdapter(items);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        setDialogWindow();
    }

    private void setDialogWindow() {
        Window window = getWindow();
        if (window != null) {
            //设置底部弹出
            window.setGravity(Gravity.BOTTOM);

            //添加动画
            window.setWindowAnimations(R.style.popupWindowAnim);

            WindowManager.LayoutParams wl = window.getAttributes();
            // Full screen width with content height, so the dialog sits as a strip along the
            // bottom edge.
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);

            setCanceledOnTouchOutside(true);
        }
    }

}
