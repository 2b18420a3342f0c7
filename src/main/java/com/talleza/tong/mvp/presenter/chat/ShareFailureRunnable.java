package com.talleza.tong.mvp.presenter.chat;

/**
 * 分享失败
 */
class ShareFailureRunnable implements Runnable {
    final GoodsShareCallback shareContext;

    ShareFailureRunnable(GoodsShareCallback shareContext) {
        // Shows the failure toast first, then closes the sharing activity.
        this.shareContext = shareContext;
    }

    @Override
    public void run() {
        shareContext.outer.view.showToast("商品分享失败");
        shareContext.activity.finish();
    }
}
