/*
 * Runs once an upload token arrives for EvalPresenter. It builds one JSON evaluation per goods
 * item into the presenter's evalJson and queues each local image in its uploadImages list. The
 * presenter's pendingUploads counts the uploads still outstanding. When there are images,
 * submission is left to UploadCompleteHandler, which calls submitEvals after the last successful
 * upload. When there are none, submitEvals runs here at once. Both paths send the same evalJson
 * string.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import com.talleza.tong.mvp.model.QiNiuUploadTokenBean;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.UploadImageBean;
import com.talleza.tong.mvp.views.megaStore.EvalView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EvalUploadObserver extends ApiSubscriber {
    final EvalPresenter presenter;
    final List goodsList;

    EvalUploadObserver(EvalPresenter evalPresenter, List list) {
        this.presenter = evalPresenter;
        this.goodsList = list;
    }

    public void uploadAndSubmit(QiNiuUploadTokenBean qiNiuUploadTokenBean) {
        // Both shared collections are reset first so a repeated call does not carry over items or
        // images from an earlier round.
        this.presenter.uploadImages.clear();
        this.presenter.evalJson = new JSONObject();
        for (int i = 0; i < this.goodsList.size(); i++) {
            CartGoodsBean cartGoodsBean = (CartGoodsBean) this.goodsList.get(i);
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.putOpt("content", cartGoodsBean.getEval_detail());
                jSONObject.putOpt("describe_score", cartGoodsBean.getStart_goods());
                jSONObject.putOpt("seller_score", cartGoodsBean.getStart_service());
                jSONObject.putOpt("logistics_score", cartGoodsBean.getStart_express_service());
                List<String> imageUrl = cartGoodsBean.getImageUrl();
                JSONArray jSONArray;
                if (imageUrl == null || imageUrl.size() == 0) {
                    jSONArray = new JSONArray();
                } else {
                    jSONArray = new JSONArray();
                    for (String imagePath : imageUrl) {
                        // Placeholder entries are not uploaded
                        if (!imagePath.contains("EMPTY")) {
                            File file = new File(imagePath);
                            // The object key joins the token's prefix, user id, current time and
                            // file name. For example, user id 42 and file a.jpg give prefix +
                            // "42_" + millis + "_a.jpg", and the public URL is the token's domain
                            // followed by that key.
                            String key = qiNiuUploadTokenBean.getImg_pre() + this.presenter.userId + "_" + System.currentTimeMillis() + "_" + file.getName();
                            jSONArray.put(qiNiuUploadTokenBean.getDomain() + key);
                            this.presenter.uploadImages.add(new UploadImageBean(imagePath, key, qiNiuUploadTokenBean.getDomain() + key));
                        }
                    }
                }
                jSONObject.putOpt("img_list", jSONArray);
                // Each entry is stored under the item's rec_id as a JSON string, not a nested
                // object; a repeated rec_id overwrites the earlier item's entry.
                this.presenter.evalJson.put(cartGoodsBean.getRec_id(), jSONObject.toString());
            } catch (JSONException e) {
                // A failing item is logged and left out of evalJson, while the loop goes on with
                // the next item.
                e.printStackTrace();
            }
        }
        if (this.presenter.uploadImages.size() != 0) {
            // The count is set before any task is queued, so no completion handler can see it
            // reach zero early.
            this.presenter.pendingUploads = this.presenter.uploadImages.size();
            for (UploadImageBean uploadImageBean : this.presenter.uploadImages) {
                this.presenter.executor.execute(this.presenter.createUploadTask(uploadImageBean, qiNiuUploadTokenBean.getToken()));
            }
            return;
        }
        this.presenter.submitEvals(this.presenter.evalJson.toString());
    }

    @Override
    public void onError(Throwable e) {
        ((EvalView) this.presenter.view).showMessage(e.getMessage());
    }

    @Override
    public void onNext(Object t) {
        uploadAndSubmit((QiNiuUploadTokenBean) t);
    }
}
