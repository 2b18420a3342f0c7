/*
 * Handles one page of group members from GroupPresenter.loadGroupMembers. It saves each member's
 * person record and a group-user relation to the local database, then passes the persons to the
 * view with the page and limit that were requested. Storage happens before the view check, so a
 * detached presenter still gets its data saved.
 */
package com.talleza.tong.mvp.presenter.friend;

import com.talleza.databaselibrary.dao.GroupUserRelationDao;
import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.GroupUserRelation;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.mvp.model.friend.GroupMemberBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

class GroupMembersCallback extends ApiSubscriber {
    final GroupPresenter presenter;
    /**
     * page and limit are kept only to pass back to showGroupMembers.
     */
    final String groupCode;
    final int page;
    final int limit;

    GroupMembersCallback(GroupPresenter presenter, String groupCode, int page, int limit) {
        this.page = page;
        this.presenter = presenter;
        this.groupCode = groupCode;
        this.limit = limit;
    }

    public void handleMembers(List<GroupMemberBean> list) {
        super.onNext(list);
        List<PersonEntity> persons = new ArrayList<PersonEntity>();
        List<GroupUserRelation> relations = new ArrayList<GroupUserRelation>();
        for (GroupMemberBean bean : list) {
            persons.add(bean.getPerson());
            GroupUserRelation relation = new GroupUserRelation();
            relation.setGroupCode(groupCode);
            relation.setTel(bean.getTel());
            relation.setGroupNick(bean.getGroup_nick());
            // The id is the group code followed by the tel: group "G7" and tel "1234" give
            // "G71234".
            relation.setGroupRelationId(groupCode + bean.getTel());
            relations.add(relation);
        }
        PersonDao.savePersons(persons);

        GroupUserRelationDao.saveAll(relations);

        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.showGroupMembers(persons, page, limit);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        // Errors use message code 2, where group detail errors use 1.
        presenter.view.showGroupMessage(e.getMessage(), 2);
    }

    @Override
    public void onNext(Object o) {
        List<GroupMemberBean> list = (List<GroupMemberBean>)o;
        handleMembers(list);
    }
}
