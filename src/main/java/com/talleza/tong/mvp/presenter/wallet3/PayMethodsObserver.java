/*
 * Fills a LinearLayout with one row per payment method returned by the server. Each row shows the
 * method's name and logo, carries the method type as its view tag, and gets a
 * PayMethodClickListener2 that handles selection. The first method starts checked and its type is
 * sent to the view through setPassword, so a default is set before any click. Errors only show the
 * exception message as a toast.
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

class PayMethodsObserver extends ApiSubscriber {
    final WalletActivatePresenter2 presenter;
    final LinearLayout llPaytype;

    PayMethodsObserver(WalletActivatePresenter2 walletActivatePresenterImpl, LinearLayout llPaytype) {
        super();
        this.presenter = walletActivatePresenterImpl;
        this.llPaytype = llPaytype;
    }

    public void bindPayMethods(final List<PayMethodBean> payMethodBeans) {
        // A null list adds nothing; rows are appended after any children the layout already holds.
        if (payMethodBeans != null) {
            for (int i = 0; i < payMethodBeans.size(); i++) {
                PayMethodBean bean = payMethodBeans.get(i);
                final View itemView = LayoutInflater.from(this.presenter.activity)
                        .inflate(R.layout.item_choose_file_path, null);
                itemView.setTag(bean.getType());
                TextView fileDir = itemView.findViewById(R.id.tvFileDir);
                fileDir.setTextSize(15);
                fileDir.setText(bean.getName());
                ImageView ivLogo = itemView.findViewById(R.id.imageView2);
                String imgUrl = bean.getLogo();
                ImageLoader.with(this.presenter.activity).load(imgUrl).into(ivLogo);

                CheckBox cb = itemView.findViewById(R.id.checkBox);
                // The checkbox ignores touches, so a tap lands on the row and goes through
                // PayMethodClickListener2, which keeps only one box checked.
                cb.setClickable(false);
                if (i == 0) {
                    cb.setChecked(true);
                    this.presenter.view.setPassword(bean.getType());
                }
                this.llPaytype.addView(itemView);

                itemView.setOnClickListener(new PayMethodClickListener2(this));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        this.bindPayMethods((List<PayMethodBean>) o);
    }
}
