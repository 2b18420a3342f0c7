/*
 * Receives a group's detail bean, its member list together with two affiliation codes, and a
 * message string paired with the current group id.
 */
package com.talleza.tong.mvp.views.friend;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.mvp.model.friend.GroupDetailBean;
import com.talleza.utilslibrary.mvp.view.BaseView;

import java.util.List;

public interface GroupDetailView extends BaseView {

    void showGroupDetail(GroupDetailBean detailBean);

    void showGroupMembers(List<PersonEntity> members, int ownerAffiliation, int memberAffiliation);

    void showGroupMessage(String s, int currentGroupId);

}
