/*
 * List view that can also display one person's entity and toggle a busy state.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface PersonDetailView extends ListDataView{
    void showPersonDetail(PersonEntity entity);

    void setBusy(boolean isBusy);
}
