/*
 * Singleton that loads group details and group members from the server, stores them through the
 * DAO classes and reports the results to registered listeners. getGroupDetail saves the group
 * before calling onGetGroupDetail. getGroupMember saves persons and group relations, replaces the
 * shared members list, then calls onGetMembers. Failures call onError with 1 for detail and 2 for
 * members. Listeners must be added before a request completes to be notified. The isQueryingMember
 * flag allows only one member request in flight at a time.
 */
package com.talleza.tong.util.friend;

import android.content.Context;

import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.databaselibrary.dao.GroupUserRelationDao;
import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.GroupUserRelation;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.GroupDetailBean;
import com.talleza.tong.mvp.model.friend.GroupMemberBean;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 群组助手类
 *
 */
public class GroupHelper {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static GroupHelper instance;
    /**
     * Stays null until the first addListener, which is why every notification loop checks for
     * null. Because it is a CopyOnWriteArrayList, a listener can remove itself inside a callback
     * without breaking the loop.
     */
    List<GroupHelperListener> mListeners;
    /**
     * Holds only the most recent members response. It is cleared and refilled in place, so a
     * listener that keeps the reference sees later pages overwrite earlier ones.
     */
    List<PersonEntity> members = new ArrayList<>();
    /**
     * Set when a member request starts and cleared in both onNext and onError; while it is set,
     * new member requests are dropped.
     */
    boolean isQueryingMember = false;

    /**
     * The null check is repeated inside the lock so that two threads passing the first check
     * together still create only one instance.
     */
    public static GroupHelper getInstance() {
        if (instance == null) {
            synchronized (GroupHelper.class) {
                if (instance == null)
                    instance = new GroupHelper();
            }
        }
        return instance;
    }

    /**
     * 监听群组信息改变
     */
    public void addListener(GroupHelperListener listener) {
        if (mListeners == null)
            mListeners = new CopyOnWriteArrayList<>();
        mListeners.add(listener);
    }

    public void init() {

    }

    /**
     * 获取详细的群信息
     */
    public void getGroupDetail(Context context, String groupCode) {
        // The request runs through BaseRequestPresenter.convert, with results delivered to the
        // ApiSubscriber callbacks below.
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(context).getGroupDetail(groupCode)
                , new ApiSubscriber<GroupDetailBean>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        LogUtil.debug("GroupHelper", "onError: 获取群详情出错");
                        if (mListeners != null && mListeners.size() > 0) {
                            for (GroupHelperListener listener : mListeners) {
                                // Error code 1 marks a failure of the group detail request.
                                listener.onError(t, 1);
                            }
                        }
                    }

                    @Override
                    public void onNext(GroupDetailBean groupDetailBean) {
                        super.onNext(groupDetailBean);
                        // A null body is reported to listeners as an error with code 1 rather than
                        // being saved.
                        if (groupDetailBean == null) {
                            LogUtil.debug("GroupHelper", "onError: 获取群详情出错");
                            if (mListeners != null && mListeners.size() > 0) {
                                for (GroupHelperListener listener : mListeners) {
                                    listener.onError(new Throwable("enpty group data"), 1);
                                }
                            }
                            return;
                        }
                        // The group is saved before listeners are notified, so a listener that
                        // reads GroupDao in its callback sees the new data.
                        GroupDao.save(groupDetailBean.getGroupData());
                        if (mListeners != null && mListeners.size() > 0) {
                            for (GroupHelperListener listener : mListeners) {
                                listener.onGetGroupDetail(groupDetailBean);
                            }
                        }
                    }
                });
    }

    /**
     * 获取组成员
     */
    public void getGroupMember(Context context, final String groupCode, final int page, final int limit) {
        Map<String, String> map = new HashMap<>();
        map.put("group_code", groupCode);
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // A call made while another member request is running returns without any callback, so the
        // caller gets neither onGetMembers nor onError for it.
        if (isQueryingMember)
            return;
        isQueryingMember = true;
        // The map (group_code, page, limit) is the request; page and limit are also passed back
        // to onGetMembers.
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(context).getGroupMembers(map)
                , new ApiSubscriber<List<GroupMemberBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        isQueryingMember = false;
                        t.printStackTrace();
                        if (mListeners != null && mListeners.size() > 0) {
                            for (GroupHelperListener listener : mListeners) {
                                listener.onError(t, 2);
                            }
                        }
                    }

                    @Override
                    public void onNext(List<GroupMemberBean> groupMemberBeans) {
                        super.onNext(groupMemberBeans);
                        List<PersonEntity> persons = new ArrayList<PersonEntity>();
                        List<GroupUserRelation> groupUserRelations = new ArrayList<GroupUserRelation>();
                        // Each member yields one PersonEntity and one GroupUserRelation. The
                        // relation id is the group code followed by the phone, e.g. group "G7" and
                        // phone "555" give "G7555".
                        for (GroupMemberBean bean : groupMemberBeans) {
                            persons.add(bean.getPerson());
                            GroupUserRelation groupUserRelation = new GroupUserRelation();
                            groupUserRelation.setGroupCode(groupCode);
                            groupUserRelation.setTel(bean.getTel());
                            groupUserRelation.setGroupRelationId(groupCode+bean.getTel());
                            groupUserRelation.setGroupNick(bean.getGroup_nick());
                            groupUserRelations.add(groupUserRelation);
                        }
                        PersonDao.savePersons(persons);
                        GroupUserRelationDao.saveAll(groupUserRelations);
                        // The flag is cleared before listeners run, so a listener may request the
                        // next page from inside onGetMembers.
                        isQueryingMember = false;
                        // The previous page is discarded rather than accumulated.
                        members.clear();
                        members.addAll(persons);
                        if (mListeners != null && mListeners.size() > 0) {
                            for (GroupHelperListener listener : mListeners) {
                                listener.onGetMembers(groupCode, members, page, limit);
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing if no listener was ever added or the given one is absent.
     */
    public void removeListener(GroupHelperListener listener) {
        if (mListeners != null && mListeners.contains(listener))
            mListeners.remove(listener);
    }

    /**
     * 群助手信息回调
     *
     */
    public interface GroupHelperListener {
        void onGetGroupDetail(GroupDetailBean groupDetailBean);

        void onGetMembers(String groupCode, List<PersonEntity> members, int page, int limit);

        /**
         * apiNum is 1 for the group detail request and 2 for the member request.
         */
        void onError(Throwable t, int apiNum);
    }
}
