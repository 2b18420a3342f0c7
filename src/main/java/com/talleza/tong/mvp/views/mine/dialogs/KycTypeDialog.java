/*
 * Bottom sheet that lists certificate types and reports the one tapped. onCreate builds the list
 * with KycTypeAdapter, passing it the current type name along with the types. onItemClick looks up
 * the same list by the clicked position and hands that entry's name and id to the listener before
 * closing. Cancel and a tap outside close the sheet without any callback.
 */
package com.talleza.tong.mvp.views.mine.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.KycTypeAdapter;
import com.talleza.tong.mvp.model.usercenter.UserKycType;

import java.util.List;

/**
 * 证件类型选择对话框：列出证件类型（当前类型标红），选中后回调类型名称与类型 id
 */
public class KycTypeDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Receives the name and the id of the picked certificate type.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(String certName, int certType);
    }

    private final Activity activity;
    private final String currentName;
    /**
     * The same list object goes to the adapter, so a clicked position indexes it directly; it must
     * hold an entry for every row shown.
     */
    private final List<UserKycType> types;
    private final OnTypeSelectedListener listener;

    public KycTypeDialog(Activity activity, String currentName, List<UserKycType> types, OnTypeSelectedListener listener) {
        super(activity);
        this.activity = activity;
        this.currentName = currentName;
        this.types = types;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_kyc_type);
        RecyclerView typeList = findViewById(R.id.kyc_type_list);
        typeList.setLayoutManager(new LinearLayoutManager(activity));
        KycTypeAdapter adapter = new KycTypeAdapter(R.layout.item_kyc_type, currentName, types);
        adapter.setOnItemClickListener(this);
        typeList.setAdapter(adapter);
        // Cancel only dismisses; the listener is not called.
        findViewById(R.id.kyc_type_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        // If there is no window, the dialog keeps its default position and width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width together with bottom gravity makes the dialog sit along the bottom edge
            // like a sheet.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // A tap outside also dismisses without a callback.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter, so for example the third row gives types.get(2).
        UserKycType type = types.get(position);
        // The listener runs before dismiss, and it must not be null.
        listener.onTypeSelected(type.getCert_name(), type.getId());
        dismiss();
    }
}
