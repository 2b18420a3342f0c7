/*
 * Fills the share sheet's body with one button per label and its icon, each wired to a
 * ShareItemClickListener carrying its position, and wires the cancel button. The presenter,
 * activity and news item are kept here so the click listeners can reach them.
 */
package com.talleza.tong.mvp.presenter.news;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

class ShareDialogBodyListener2 implements OnCreateBodyViewListener {

    //Field
    final NewsListPresenter presenter;
    final String[] shareLabels;
    final RxAppCompatActivity activity;
    final int[] shareIcons;
    final NewsBean bean;

    ShareDialogBodyListener2(NewsListPresenter presenter, String[] shareLabels, RxAppCompatActivity activity, int[] shareIcons, NewsBean bean){
        this.presenter = presenter;
        this.shareLabels = shareLabels;
        this.activity = activity;
        this.shareIcons = shareIcons;
        this.bean = bean;
    }

    //override method
    @Override
    public void onCreateBodyView(View holder) {
        LinearLayout bntGroup = holder.findViewById(R.id.share_dialog_bntGroup);

        // shareIcons must have at least as many entries as shareLabels, or indexing it throws.
        final int NUM = this.shareLabels.length;
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Clears earlier buttons, so a rebuilt body does not show them twice.
        bntGroup.removeAllViews();

        //create
        for(int i=0;i<NUM;i++){
            // Inflated without a parent, so the item root's layout_ attributes are not applied.
            View bntView = inflater.inflate(R.layout.item_share_bnt_type,null);

            ImageView shareBntImg = bntView.findViewById(R.id.share_dialog_bntImg);
            shareBntImg.setImageResource(this.shareIcons[i]);

            TextView shareBntText = bntView.findViewById(R.id.share_dialog_bntTex);
            shareBntText.setText(this.shareLabels[i]);

            bntGroup.addView(bntView);

            // i becomes the action index that handleShareAction switches on.
            bntView.setOnClickListener(new ShareItemClickListener(this,i));
        }
        // Cancel only dismisses the sheet; it runs no share action.
        holder.findViewById(R.id.share_dialog_cancel).setOnClickListener(new ShareCancelClickListener(this));
    }
}
