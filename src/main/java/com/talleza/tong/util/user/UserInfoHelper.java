/*
 * Keeps one process-wide copy of the signed-in user's profile and refreshes it from the server.
 * The user id always comes from the stored "id" preference, defaulting to "-1". At construction
 * the cached profile is loaded from the local database and the chat SDK's current user id is set.
 * Updates are written back to both user and person tables and broadcast on the RxBus. The cached
 * entity is static, so every instance and the static getCurrentUser read the same copy.
 */
package com.talleza.tong.util.user;

import android.content.Context;

import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.dao.UserDataDao;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.ChatPwdResponse;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.hyphenate.easeui.EaseUI;

public class UserInfoHelper {
    private static volatile UserInfoHelper instance = null;
    final String TAG = "=====" + UserInfoHelper.class.getSimpleName();
    private Context mContext;
    /**
     * Static, so it is shared by all instances and the static getCurrentUser; each construction
     * reloads it from the database, replacing the previous value.
     */
    static UserDataEntity mUserData;

    public UserInfoHelper(Context context) {
        this.mContext = context.getApplicationContext();
        initUserData();
    }

    /**
     * Builds a new PersonEntity from the cached profile; when nothing is cached it returns an
     * empty entity rather than null.
     */
    public static PersonEntity getCurrentUser() {
        PersonEntity p = new PersonEntity();
        if (mUserData != null) {
            p.setId(String.valueOf(mUserData.getId()));
            p.setHead_img(mUserData.getHead_img());
            p.setNick(mUserData.getNick());
            p.setTel(mUserData.getTel());
        }
        return p;
    }

    /**
     * Double-checked locking; the volatile field stops another thread from seeing a half-built
     * instance. The context passed after the first call is ignored.
     */
    public static UserInfoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UserInfoHelper.class) {
                if (instance == null) {
                    instance = new UserInfoHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * An id of "-1" still goes to the DAO query and to the chat SDK, so a signed-out state depends
     * on how they treat that id.
     */
    private void initUserData() {
        PreferenceHelper shared = new PreferenceHelper(mContext.getApplicationContext());
        String userId = shared.getString("id", "-1");
        mUserData = UserDataDao.queryUserData(userId);
        EaseUI.getInstance().setCurrUserId(userId);
    }

    /**
     * The user row is saved before the person row because getCurrentUser reads the static field,
     * which setUserData has already replaced.
     */
    private void saveUserDataToLocal(UserDataEntity userData) {
        UserDataDao.saveUserData(userData);
        PersonEntity p = getCurrentUser();
        PersonDao.savePerson(p);
    }


    public UserDataEntity getUserData() {
        return mUserData;
    }

    /**
     * 查询聊天密码
     */
    public void queryChatPwd() {
        PreferenceHelper shared = new PreferenceHelper(mContext);
        String userId = shared.getString("id", "-1");

        // On success the new chat password is patched into the cached profile, not stored, and the
        // cached object is broadcast so listeners re-read it.
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(mContext).getChatPassword(userId), new ApiSubscriber<ChatPwdResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.error(TAG, "onError: 获取聊天密码失败", e);


            }

            @Override
            public void onNext(ChatPwdResponse userData) {
                super.onNext(userData);
                if (userData != null) {
                    if (mUserData != null) {
                        mUserData.setChat_pwd(userData.getChat_pwd());
                    }

                    RxBusHelper.getInstance().send(mUserData);
                } else {
                    LogUtil.warn(TAG, "onError: 获取聊天密码为空");
                }
            }
        });
    }

    /**
     * Assigning through this still writes the static field, so the new data is visible to every
     * instance before it is saved.
     */
    public void setUserData(UserDataEntity mUserData) {
        this.mUserData = mUserData;
        saveUserDataToLocal(mUserData);
    }

    public void updateUserInfo() {
        PreferenceHelper shared = new PreferenceHelper(mContext);
        String userId = shared.getString("id", "-1");
        // The broadcast after the null check runs on every successful response, so an empty
        // response re-sends the previous cached profile.
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(mContext).getUser(userId), new ApiSubscriber<UserDataEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.error(TAG, "onError: 更新时用户数据出错"+e.getMessage(), e);
            }

            @Override
            public void onNext(UserDataEntity userData) {
                super.onNext(userData);
                if (userData != null) {
                    setUserData(userData);
                } else {
                    LogUtil.warn(TAG, "onNext: 更新时获取到的用户数据为空");
                }

                RxBusHelper.getInstance().send(mUserData);

            }
        });
    }
}
