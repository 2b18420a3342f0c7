/*
 * RxJava consumer that reacts to person events while MemberEditActivity is open.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.databaselibrary.entity.PersonEntity;

import io.reactivex.functions.Consumer;

class MemberEditPersonConsumer implements Consumer<PersonEntity> {

    final MemberEditActivity activity;

    MemberEditPersonConsumer(MemberEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(PersonEntity personEntity) throws Exception {
        // A full reload happens only in add mode. Any other editMode drops the event, and the
        // person's fields are never read.
        if (activity.editMode == MemberEditActivity.modeAdd) {
            activity.presenter.reload();
        }
    }
}
