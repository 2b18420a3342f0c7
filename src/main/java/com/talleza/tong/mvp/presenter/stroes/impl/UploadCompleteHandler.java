/*
 * Counts finished image uploads for EvalPresenter and submits the stored evaluation JSON once
 * pendingUploads, set by EvalUploadObserver, drops to zero.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.views.megaStore.EvalView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadCompleteHandler implements UpCompletionHandler {
    final ImageUploadTask task;

    UploadCompleteHandler(ImageUploadTask imageUploadTask) {
        this.task = imageUploadTask;
    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject jSONObject) {
        // Only a successful upload lowers the count; a failed one shows the error and leaves the
        // count above zero, so submitEvals is not reached in this round.
        if (responseInfo.isOK()) {
            this.task.presenter.pendingUploads--;
            // Submit the evaluations once the last image has been uploaded
            if (this.task.presenter.pendingUploads == 0) {
                this.task.presenter.submitEvals(this.task.presenter.evalJson.toString());
                return;
            }
            return;
        }
        ((EvalView) this.task.presenter.view).showMessage(responseInfo.error);
    }
}
