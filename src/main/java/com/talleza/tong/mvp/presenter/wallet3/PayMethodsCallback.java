/*
 * Renders the fetched payment methods as rows in a LinearLayout and preselects the first one. Each
 * row gets the method's name, its logo and a CheckBox, and is tagged with its PayMethodBean. A
 * PayMethodClickListener sharing this callback handles taps. Errors are logged and toasted while a
 * view is attached.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.PayMethodBean;

import java.util.List;

class PayMethodsCallback extends  ApiSubscriber<List<PayMethodBean>>  {
    final ChargePresenter presenter;
    final LinearLayout layout;
    PayMethodsCallback(ChargePresenter presenter,LinearLayout layout){
        this.presenter=presenter;
        this.layout=layout;
    }

    /**
     * Nothing is rendered if the view is detached, the list is null or the activity is finishing.
     * Rows are appended to whatever the layout already holds.
     */
    public void showPayMethods(List<PayMethodBean> result) {
        if(presenter.view ==null) return;
        if(result != null && !presenter.activity.isFinishing()) {
            for(int i=0;i< result.size();i++){
                PayMethodBean bean = result.get(i);
                View item = LayoutInflater
                        .from(presenter.activity)
                        .inflate(R.layout.item_choose_file_path, null);
                item.setTag(bean);
                TextView textView = item.findViewById(R.id.tvFileDir);
                textView.setTextSize(15);
                textView.setText(bean.getName());
                ImageView ivLogo = item.findViewById(R.id.imageView2);
                String logo = bean.getLogo();
                ImageLoader.with(presenter.activity)
                    .load(logo)
                    .into(ivLogo);
                CheckBox checkBox =  item.findViewById(R.id.checkBox);
                // The box ignores direct taps, so a tap on it reaches the row's click listener.
                checkBox.setClickable(false);
                // The first method is checked and reported as the default; an empty list leaves
                // nothing selected.
                if(i == 0){
                    checkBox.setChecked(true);
                    presenter.view.selectPayMethod(bean);
                }
                layout.addView(item);
                // The listener reaches the layout and presenter through this callback.
                item.setOnClickListener(new PayMethodClickListener(this));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        if(presenter.view ==null) return;
        presenter.view.showToast(t.getMessage());
    }

    @Override
    public void onNext(List<PayMethodBean> result) {
        showPayMethods(result);
    }

}
