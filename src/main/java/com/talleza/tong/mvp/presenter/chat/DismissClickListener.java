/*
 * Closes the asset picker when its back button is clicked. It reads the dialog from the presenter
 * held by the body listener.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final AssetSelectBodyListener bodyListener;
    

    DismissClickListener(AssetSelectBodyListener bodyListener) {
        this.bodyListener = bodyListener;
    }

    @Override
    public void onClick(View v) {
        bodyListener.presenter.dialog.dismiss();
    }

}
