/*
 * Fills the share dialog body with one inflated button per label, each with the icon at the same
 * index. It gives each button a click listener that carries its index, and it wires the cancel
 * button to dismiss the dialog.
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

class ShareDialogBodyListener implements OnCreateBodyViewListener {

	final NewsDetailPresenter presenter;
	final String[] labels;
	final RxAppCompatActivity activity;
	final int[] icons;
	final NewsBean news;

	/**
	 * labels, icons and news are shared with the click listeners created in onCreateBodyView.
	 */
	ShareDialogBodyListener(NewsDetailPresenter presenter, String[] labels, RxAppCompatActivity activity, int[] icons, NewsBean news) {
		this.presenter = presenter;
		this.labels = labels;
		this.activity = activity;
		this.icons = icons;
		this.news = news;
	}

	@Override
	public void onCreateBodyView(View holder) {
		LinearLayout sendLayout = holder.findViewById(R.id.share_dialog_bntGroup);
		View itemView;
		// Clears the container first, so rebuilding the body does not duplicate the buttons.
		sendLayout.removeAllViews();
		// icons must be at least as long as labels, or icons[i] throws.
		int lenth = labels.length;
		for (int i = 0; i < lenth; i++) {
			itemView = LayoutInflater.from(activity).inflate(R.layout.item_share_bnt_type, null);
			((ImageView) (itemView.findViewById(R.id.share_dialog_bntImg))).setImageResource(icons[i]);
			((TextView) (itemView.findViewById(R.id.share_dialog_bntTex))).setText(labels[i]);
			sendLayout.addView(itemView);
			// The loop index becomes the share position passed to onShareWayClicked.
			itemView.setOnClickListener(new ShareDialogClickListener(this, i));
		}
		holder.findViewById(R.id.share_dialog_cancel)
				.setOnClickListener(new NewsDetailDismissClickListener(this));
	}
}
