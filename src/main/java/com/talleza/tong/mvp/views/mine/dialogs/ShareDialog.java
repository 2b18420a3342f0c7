/*
 * Builds the share sheet at runtime: onCreate inflates one button for each entry of the two
 * parallel resource arrays, tags each button with its index and sends every tap, cancel included,
 * to onClick. onClick closes the dialog and, for any view other than cancel, passes the tag to the
 * owning ShareActivity.
 */
package com.talleza.tong.mvp.views.mine.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.wxapi.ShareActivity;

/**
 * The invitation share dialog: copy the link, save the picture, WeChat Moments, a WeChat friend.
 * The tapped item's index goes to ShareActivity.loadData(1, index), which does the action.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * LABELS and ICONS are read with the same index, so they must keep the same length and order.
     * The loop runs over LABELS' length, and an entry's index is the value sent on, e.g. 1 for
     * saving the picture.
     */
    private static final int[] LABELS = {R.string.share_dialog_bnt1, R.string.save_image,
            R.string.share_dialog_bnt4, R.string.share_dialog_bnt3};
    private static final int[] ICONS = {R.mipmap.ic_share_link, R.mipmap.ic_share_save,
            R.mipmap.ic_share_wet_circle, R.mipmap.ic_share_wet_friend};

    private final ShareActivity activity;

    public ShareDialog(ShareActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_ways);
        LinearLayout bntGroup = findViewById(R.id.share_dialog_bntGroup);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < LABELS.length; i++) {
            // Inflating with the group as parent but attachToRoot false gives the item the group's
            // layout params; addView attaches it below.
            View bntView = inflater.inflate(R.layout.item_share_bnt_type, bntGroup, false);
            ((ImageView) bntView.findViewById(R.id.share_dialog_bntImg)).setImageResource(ICONS[i]);
            ((TextView) bntView.findViewById(R.id.share_dialog_bntTex)).setText(LABELS[i]);
            // The tag is a boxed Integer, which onClick passes on as an Object, unchanged.
            bntView.setTag(i);
            bntView.setOnClickListener(this);
            bntGroup.addView(bntView);
        }
        // Cancel shares onClick and is told apart by its view id, since it carries no tag.
        findViewById(R.id.share_dialog_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, whichever view was tapped.
        dismiss();
        if (v.getId() != R.id.share_dialog_cancel) {
            // ShareActivity.loadData gets 1 and the tapped index, and carries out that item's
            // action.
            activity.loadData(1, v.getTag());
        }
    }
}
