/*
 * Receives the newest activity from an API call and decides whether MainPresenter shows its popup.
 * For the user id read from preferences, it skips an activity whose id is already stored as
 * newest_activity_id, which DetailClickListener stores. Otherwise it shows the popup only if the
 * stored day differs from today.
 */
package com.talleza.tong.mvp.presenter;

import com.talleza.tong.mvp.model.home.ActivityBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.text.SimpleDateFormat;
import java.util.Date;

class ActivitySubscriber extends ApiSubscriber {

    final MainPresenter presenter;

    ActivitySubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        t.printStackTrace();
    }

    public void handleActivity(ActivityBean bean) {
        super.onNext(bean);
        if (bean != null) {
            String id = presenter.helper.getString("id", "");
            // -1 is the default when nothing is stored, and the check excludes it, so the first
            // activity is never skipped here.
            int newestId = presenter.helper.getUserInt(id, "newest_activity_id", -1);
            if (newestId != -1 && newestId == bean.getId())
                return;
            // the activity dialog is shown at most once a day
            String activityKey = "newest_activity_day_hint";
            String lastDay = presenter.helper.getUserString(id, activityKey, "");
            // Compared as a yyyyMMdd string in the device's default time zone; today is saved
            // before the popup shows, so a second call on the same day does nothing.
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            if (!today.equals(lastDay)) {
                presenter.helper.putUserValue(id, activityKey, today);
                presenter.showActivityPopup(bean);
            }
        }
    }

    @Override
    public void onNext(Object o) {
        handleActivity((ActivityBean) o);
    }
}
