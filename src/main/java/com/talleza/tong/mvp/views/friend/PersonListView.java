/*
 * Receives a list of person entities to display, on top of BaseView.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.utilslibrary.mvp.view.BaseView;

import java.util.List;

public interface PersonListView extends BaseView{
    void showPerson(List<PersonEntity> persons);
}
