/*
 * Fills the body view of the activity popup. It loads the bean's popup picture into img_bg through
 * ImageLoader, bound to the presenter's activity, and wires the skip and detail buttons. Both
 * button listeners get this object and reach the presenter and bean through it.
 */
package com.talleza.tong.mvp.presenter;

import android.view.View;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.ActivityBean;
import com.talleza.utilslibrary.ImageLoader;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class ActivityDialogBodyListener implements OnCreateBodyViewListener {
    final MainPresenter presenter;
    final ActivityBean bean;

    ActivityDialogBodyListener(MainPresenter presenter, ActivityBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onCreateBodyView(View view) {
        ImageView imageView = view.findViewById(R.id.img_bg);
        ImageLoader.with(presenter.activity).load(bean.getPopups_pic()).into(imageView);
        view.findViewById(R.id.btn_skip).setOnClickListener(new SkipClickListener(this));
        view.findViewById(R.id.btn_check_detail).setOnClickListener(new DetailClickListener(this));
    }
}
