/*
 * Connects the image-compression result back to UserCenterPresenter. It shows a progress indicator
 * when compression starts and hands the compressed bitmap, with the saved nick and sex, to
 * uploadAvatar. If compression fails, it hides the progress and shows a toast.
 */
package com.talleza.tong.mvp.presenter;

import android.graphics.Bitmap;

class AvatarUploadCallback implements me.shouheng.compress.RequestBuilder.Callback<Bitmap> {
    final UserCenterPresenter presenter;
    final String nick;
    final String sex;

    AvatarUploadCallback(UserCenterPresenter presenter, String nick, String sex) {
        this.presenter = presenter;
        this.nick = nick;
        this.sex = sex;
    }

    @Override
    public void onStart() {
       presenter. pageView.showProgress("");
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        presenter.uploadAvatar(bitmap, nick, sex);
    }

    @Override
    public void onError(Throwable e) {
     // Progress is hidden here because uploadAvatar, whose reply handler would otherwise hide it,
     // is never reached on this path.
     presenter.pageView.hideProgress();
     presenter.pageView.showToast("头像上传失败");
    }
}
