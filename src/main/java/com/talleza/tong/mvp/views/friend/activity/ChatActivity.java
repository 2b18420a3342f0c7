/*
 * Runs one chat screen, single or group, for the conversation id passed in the intent.
 * initViewsAndListener creates the chat, friend and group presenters, reads the chat type and id,
 * and then builds the attach menu, the message list and the input menu. initData relies on the
 * chat presenter created there, so it must run afterwards. It hands the presenter the intent
 * extras and sends any shared goods item. Presenters call back through showPerson, showGroupDetail
 * and showGroupMessage, while RxBus subscriptions and an IM message listener push updates in.
 * onDestroy detaches the presenters, drops the subscriptions and removes the listener.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.databaselibrary.dao.FriendDao;
import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.GroupDetailBean;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.presenter.chat.ChatPresenter;
import com.talleza.tong.mvp.presenter.friend.FriendPresenter;
import com.talleza.tong.mvp.presenter.friend.GroupPresenter;
import com.talleza.tong.mvp.views.friend.FriendNoticeView;
import com.talleza.tong.mvp.views.friend.GroupDetailView;
import com.talleza.tong.mvp.views.friend.PersonListView;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.friend.BusIMConnectionChange;
import com.talleza.tong.util.friend.CustomChatRowProvider;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.util.friend.SimpleEMMessageListener;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxClearMSGMessage;
import com.talleza.tong.util.helpers.rxbus.RxGroupUpdateMessage;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

import java.util.List;
import java.util.Locale;

public class ChatActivity extends BaseActivity implements FriendNoticeView, GroupDetailView, PersonListView {

    EaseChatMessageList messageList;
    EaseChatInputMenu inputMenu;
    EaseVoiceRecorderView voiceRecorderView;
    String conversationId;
    private TextView titleView;
    // 1: single chat, 2: group chat
    private int chatType;
    ChatPresenter messagePresenter;
    private FriendPresenter userPresenter;
    private GroupPresenter groupPresenter;
    private View notFriendHintView;
    private View kickedOffView;
    private EaseImageView avatarView;
    /**
     * Set in initViewsAndListener when the conversation id equals one of two fixed ids.
     */
    private boolean isSpecialConversation = false;
    /**
     * Read from the "is_store" extra only for single chats and stays false for groups.
     */
    private boolean isStore = false;
    protected SwipeRefreshLayout refreshLayout;

    //menu
    protected int[] attachMenuTitles = {R.string.attach_picture, R.string.attach_take_pic,
            R.string.attach_location, R.string.red_envelopes};
    protected int[] attachMenuIcons = {R.mipmap.ic_chat_image, R.mipmap.ic_chat_camare,
            R.mipmap.ic_chat_location, R.mipmap.ic_chat_redenvelope};
    /**
     * Runs parallel to attachMenuTitles and attachMenuIcons: index i of all three arrays describes
     * one menu entry, so their order must stay in step.
     */
    protected int[] attachMenuIds = {2, 1, 3, 4};
    int pendingIndex = 0;
    int pendingOffset = 0;

    protected ClipboardManager clipboardManager;

    private void setupMessageList() {
        // Sender nicknames are shown for every chat type except single chat.
        messageList.setShowUserNick(chatType != 1);
        messageList.getListView().setOnTouchListener(new TouchHideKeyboardListener(this));

        messagePresenter.setListView(messageList.getListView());
        refreshLayout = messageList.getSwipeRefreshLayout();
        refreshLayout.setColorSchemeResources(R.color.bg_main, R.color.bg_main,
                R.color.holo_orange_light, R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

        // Paired with removeMessageListener in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // Needs conversationId and chatType, both read from the intent before setupMessageList is
        // called.
        messageList.init(conversationId, chatType, new CustomChatRowProvider());

        messageList.setItemClickListener(new MessageItemClickListener(this));
    }


    private void setupInputMenu() {
        // Called after registerExtendMenuItems, so the attach items are already registered when
        // init runs.
        inputMenu.init(null);

        inputMenu.setInputModelChangeListener(new InputModeChangeListener(this));
        inputMenu.setChatInputMenuListener(new ChatInputMenuListener(this));
    }

    protected void registerExtendMenuItems() {
        // With a wallet, all four entries register with ids 2, 1, 3 and 4. Without one the bound
        // becomes 3, leaving picture, camera and location.
        int length = attachMenuTitles.length;
        // without a wallet the last entry (red envelopes) is left out
        if (!AccountUtils.isWalletCreated(this)) {
            length--;
        }
        ExtendMenuItemClickListener itemClickListener = new ExtendMenuItemClickListener(this);
        for (int i = 0; i < length; i++) {
            inputMenu.registerExtendMenuItem(attachMenuTitles[i], attachMenuIcons[i], attachMenuIds[i],
                    itemClickListener);
        }
    }

    /**
     * The null check lets callers seek before the list view is bound.
     */
    public void seekToMessage(int position) {
        if (messageList != null) {
            messageList.refreshSeekTo(position);
        }
    }

    /**
     * Called with the looked-up person. The chat target is set even when person is null, but the
     * friend hint is only touched after the null, official-account and logged-in checks pass.
     */
    public void updateFriendState(PersonEntity person) {

        messagePresenter.setChatTarget(null, person);
        if (person == null) return;
        if (EaseUserUtils.isOfficeAccount(person.getTel())) {
            //官方账号不展示是否是好友，不展示加好友按钮
            return;
        }
        if (UserInfoHelper.getCurrentUser() == null) return;
        FriendEntity friendEntity = FriendDao.getFriend(UserInfoHelper.getCurrentUser().getId(),
                person.getId());

        // With no stored friend record, the hint keeps its current visibility. With a record, the
        // hint shows and the avatar loads only when the record says the person is not a friend.
        if (friendEntity != null) {
            notFriendHintView.setVisibility(friendEntity.getIs_friend() ?
                    View.GONE : View.VISIBLE);
            if (!friendEntity.getIs_friend()) {
                EaseUserUtils.setUserAvatar(this, person.getTel(), avatarView);
            }
        }

    }

    @Override
    public void initContentView() {

        setContentView(R.layout.activity_chat);

    }

    @Override
    protected void initData() {
        // Uses messagePresenter, which initViewsAndListener creates, so that method must have run
        // before this one.
        messagePresenter.init(getIntent().getExtras());

        // A goods item passed under "data" is sent as a share message right away.
        GoodsDetailBean goodsDetailBean = (GoodsDetailBean) getIntent().getSerializableExtra("data");
        if (goodsDetailBean != null) {
            messagePresenter.sendGoodsShareMessage(goodsDetailBean);
        }

        // All three subscriptions are tied to this activity and are dropped together by unSubcribe
        // in onDestroy.
        RxBusHelper.getInstance().subscribe(this, RxGroupUpdateMessage.class,
                new GroupUpdateConsumer(this));
        RxBusHelper.getInstance().subscribe(this, RxClearMSGMessage.class,
                new ClearMessageConsumer(this));
        RxBusHelper.getInstance().subscribe(this, BusIMConnectionChange.class,
                new KickedOffConsumer(this));
    }

    @Override
    public void initViewsAndListener() {
        // The presenter gets this activity both as a constructor argument and as its attached
        // view.
        messagePresenter = new ChatPresenter(new PreferenceHelper(this), this);
        messagePresenter.attachView(this);

        userPresenter = new FriendPresenter();
        userPresenter.attachView(this);

        groupPresenter = new GroupPresenter();
        groupPresenter.attachView(this);

        titleView = findViewById(R.id.top_normal_centerName);
        ImageView menuImage = findViewById(R.id.top_normal_rightBnt);
        messageList = findViewById(R.id.message_list);
        inputMenu = findViewById(R.id.input_menu);
        voiceRecorderView = findViewById(R.id.voice_recorder);
        notFriendHintView = findViewById(R.id.layout_not_friend_hint);
        kickedOffView = findViewById(R.id.layout_alert_kicked_off);
        avatarView = findViewById(R.id.avatar);

        findViewById(R.id.top_normal_rightBnt).setOnClickListener(new FilteredClickListener(this));

        mImmersionBar.statusBarColor(R.color.bg_market)
                .statusBarDarkFont(true).fitsSystemWindows(true).init();

        Intent intent = getIntent();
        // A missing extra means single chat.
        chatType = intent.getIntExtra("extra_chat_type", 1);
        // Must be non-null, because the next statement calls equals on it.
        conversationId = intent.getStringExtra("extra_chat_convesation_id");

        if (conversationId.equals("008613500000001") || conversationId.equals("008613500000002")) {
            isSpecialConversation = true;
        }

        // For groups the title is not set here; refreshTitle sets it later, for example after
        // showGroupDetail.
        if (chatType == 2) {
            //group messages
            EaseAtMessageHelper.get().removeAtMeGroup(conversationId);
        } else if (chatType == 1) {
            EaseUserUtils.setUserNick(conversationId, titleView);
            isStore = intent.getBooleanExtra("is_store", false);

        }
        menuImage.setImageResource(R.drawable.ic_more_horiz_black_24dp);
        menuImage.setVisibility(View.VISIBLE);

        // Order matters: chatType and conversationId are set above, and the attach items are
        // registered before setupInputMenu initialises the menu.
        registerExtendMenuItems();
        setupMessageList();
        setupInputMenu();

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The keyboard starts hidden each time the window shows.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the chat presenter.
        messagePresenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // Back asks AppManager to finish all activities, not only this one.
        AppManager.getInstance().finishAllActivity();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_alert_kicked_off:
                //被踢之后重新登录
                IMHelper.getInstance(this).loginServer(this);
                break;
            case R.id.add_friend:
                messagePresenter.addFriend();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messagePresenter.detachView();
        userPresenter.detachView();
        groupPresenter.detachView();
        RxBusHelper.getInstance().unSubcribe();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Initialised along with the instance, before any lifecycle callback, so it already exists
     * when setupMessageList registers it.
     */
    SimpleEMMessageListener messageListener = new ChatMessageListener(this);

    @Override
    protected void onNewIntent(Intent intent) {

        String conversationId1 = intent.getStringExtra("extra_chat_convesation_id");

        // A different or missing conversation finishes all activities and restarts with the new
        // intent. The same conversation keeps this instance and only sends a shared goods item,
        // after which the screen closes.
        if (TextUtils.isEmpty(conversationId) || !conversationId.equals(conversationId1)) {
            AppManager.getInstance().finishAllActivity();
            startActivity(intent);
        } else {
            super.onNewIntent(intent);
            GoodsDetailBean goodsDetailBean = (GoodsDetailBean) intent.getSerializableExtra("data");
            if (goodsDetailBean != null) {
                messagePresenter.sendGoodsShareMessage(goodsDetailBean);
                finish();
            }

        }

    }

    @Override
    public void showGroupDetail(GroupDetailBean bean) {
        if (bean != null) {
            // The group data becomes the chat target and the person slot is cleared.
            messagePresenter.setChatTarget(bean.getGroupData(), null);
            refreshTitle();
        } else {
            // A null detail shows the load-error toast; showGroupMessage also hides the progress
            // dialog.
            showGroupMessage(getString(R.string.toast_get_data_error), 1);
        }
    }

    @Override
    public void showGroupMembers(List<PersonEntity> entityList, int page, int totalPages) {

    }

    public void onMessageSent(EMMessage message) {
        // Scrolls to the newest message, then marks the sent message read by its id.
        messageList.refreshSelectLast();
        messagePresenter.markMessageRead(message.getMsgId());
    }

    public void insertText(String text) {
        inputMenu.insertText(text);
    }

    @Override
    public void showGroupMessage(String message, int status) {
        hideProgress();
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first.
        refreshMessageList();
    }

    public void refreshTitle() {
        // For groups, the conversation id is the group id.
        String groupId = conversationId;

        if (chatType == 1) {

            EaseUserUtils.setUserNick(conversationId, titleView);
        } else if (chatType == 2) {
            GroupEntity groupEntity = GroupDao.queryGroup(groupId);

            if (groupEntity != null) {
                String name = groupEntity.getGroup_name();
                if (groupEntity.getAffiliations_count() > 0) {
                    // The member count is appended only when positive, so "Team" with 5 members
                    // shows "Team(5)".
                    name = String.format(Locale.CANADA, "%s(%d)", name, groupEntity.getAffiliations_count());
                }
                titleView.setText(name);
            } else {
                // Without a stored group, the raw id becomes the title.
                titleView.setText(groupId);
            }
        }
    }

    public void requestUserInfo(String tel) {
        showProgress("");
        // The result arrives in showPerson.
        userPresenter.loadFriendDetail(this, tel);
    }

    public void reloadMessages() {
        if (messageList != null)
            messageList.refresh();
    }

    public void requestGroupInfo(String groupId) {
        showProgress("");
        // showGroupDetail is this view's callback for the group detail.
        groupPresenter.loadGroupDetail(this, groupId);
    }

    @Override
    public void showPerson(List<PersonEntity> entityList) {
        if (entityList != null && entityList.size() > 0) {
            // Only the first person is used; it updates the friend hint and then the title.
            updateFriendState(entityList.get(0));
            refreshTitle();
        } else {
            showToast(getString(R.string.toast_get_data_error));
        }
    }

    public void finishRefresh() {
        // Stops the spinner of the message list's refresh layout.
        refreshLayout.setRefreshing(false);
    }

    public void clearMessages() {
        // Skips clearing when the adapter is not set yet.
        if (messageList.getMessageAdapter() != null)
            messageList.getMessageAdapter().clearMessags();
    }

    /**
     * 连接断开（被踢下线）时显示提示条，点击重新登录；连上后隐藏
     */
    public void showKickedOff(boolean kickedOff) {
        kickedOffView.setVisibility(kickedOff ? View.VISIBLE : View.GONE);
    }

    public void refreshMessageList() {
        // Unlike reloadMessages, this has no null check, so messageList must already be bound, as
        // it is after initViewsAndListener.
        messageList.refresh();
    }
}
