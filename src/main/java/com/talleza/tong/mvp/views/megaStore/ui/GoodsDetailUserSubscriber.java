/*
 * Receives the user's data from an API call and copies its is_dto_fec value into the goods detail
 * activity's dtoUserFlag. Errors go to the base subscriber's handling.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class GoodsDetailUserSubscriber extends ApiSubscriber {
    final GoodsDetailActivity activity;

    GoodsDetailUserSubscriber(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public void handleUserData(UserDataEntity dataEntity) {
        super.onNext(dataEntity);
        this.activity.dtoUserFlag = dataEntity.getIs_dto_fec();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        // Every item is cast to UserDataEntity, so the observed stream must emit only that type.
        handleUserData((UserDataEntity) o);
    }
}
