/*
 * Runs the chat screen for one Hyphenate conversation: it reads the conversation id and chat type,
 * loads the stored messages, sends every kind of outgoing message, reacts to the results of the
 * screens it opens, and handles red envelope dialogs and server requests. The ChatActivity arrives
 * through attachView and must be attached before init, because init and almost every other method
 * call back into it. init sets conversationId and chatType and then loads conversation, and the
 * send, paging and menu methods all rely on those three fields. Every outgoing message passes
 * through sendMessage2, which attaches the sender details and the shared status callback before
 * handing it to the chat manager.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.donkingliang.imageselector.entry.MediaImage;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.databaselibrary.dao.GroupUserRelationDao;
import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.databaselibrary.entity.GroupUserRelation;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.ReceiveLog;
import com.talleza.tong.mvp.model.friend.RedEnvelopeInfo;
import com.talleza.tong.mvp.model.store.GoodsDetailBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.friend.activity.GroupDetailActivity;
import com.talleza.tong.mvp.views.friend.activity.ProfileActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeCreateActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeInfoActivity;
import com.talleza.tong.mvp.views.home.activitys.QrPayActivity;
import com.talleza.tong.mvp.views.news.views.NewsDetailActivity;
import com.talleza.tong.mvp.views.wallet.activitys.HelpActivateActivity;
import com.talleza.tong.mvp.views.wallet.activitys.TransDetailActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.util.helpers.rxbus.RxBusBaseMessage;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ChatParams;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds per-screen state for a single chat; chatType 1 follows the person path and chatType 2 the
 * group path throughout.
 */
public class ChatPresenter extends BaseRequestPresenter implements Presenter {
    /**
     * Preference source; addFriend reads the current user id from it under the key "id", falling
     * back to "-1".
     */
    private final PreferenceHelper businessHelper;
    /**
     * Most recently built red envelope dialog; each show method replaces it, so the click
     * listeners that get this presenter act on the latest one.
     */
    AlertDialog dialog;
    /**
     * Single-thread executor for loading history; it is created in init only while firstLoad is
     * true, and while it is null the background load paths do nothing or just end the refresh.
     */
    private ExecutorService executor;
    private IMHelper imHelper;
    private PersonEntity personEntity;
    private GroupEntity groupEntity;
    private ListView listView;
    /**
     * While true, init creates the executor and loadConversation hands loading to a background
     * task; when false, loadConversation filters and tops up the messages itself.
     */
    private boolean firstLoad = true;
    ChatActivity chatActivity;
    final RxAppCompatActivity activity;
    /**
     * Absolute path of the file the camera was told to write; set by openCamera and read when
     * request code 2 returns.
     */
    private String photoPath;
    /**
     * Page size for paging messages from the database; loadMoreMessages and loadConversation both
     * measure against it.
     */
    int pageSize = 20;
    /**
     * Cleared once a page comes back short or empty, after which further history requests only
     * show the no-more-messages toast.
     */
    private boolean hasMoreMessages = true;
    private boolean loadingMore;
    private boolean pendingRedEnvelopeFlag = false;

    /**
     * Set by loadConversation; the read, delete and paging methods dereference it, so they depend
     * on init having run.
     */
    EMConversation conversation;
    int chatType;
    String conversationId;


    // 消息发送状态回调
    private EMCallBack messageCallback = new MessageSendCallback(this);

    /**
     * The cast means the given Activity must be an RxAppCompatActivity, or construction throws
     * ClassCastException.
     */
    public ChatPresenter(PreferenceHelper businessHelper, Activity activity) {
        this.businessHelper = businessHelper;
        this.activity = (RxAppCompatActivity) activity;
        imHelper = IMHelper.getInstance(activity);
    }

    /**
     * Builds a location message for the current conversation and sends it through the common send
     * path.
     */
    private void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, conversationId);
        sendMessage2(message);
    }

    /**
     * show red package receive info
     */
    void showRedEnvelopeInfo(RedEnvelopeInfo message) {
        // A null info is treated as a failed lookup and only produces a toast.
        if (message == null) {
            chatActivity.showToast(chatActivity.getString(R.string.red_packet_failed));
        } else {
            LogUtil.e("wallet", "showRedEnvelopeInfo: " + message.toString());
            Intent intent = new Intent(activity, RedEnvelopeInfoActivity.class);
            intent.putExtra("extra_red_envelope_message", message);
            // The flag is true only for one-to-one chats (chatType 1), so the info screen can tell
            // the two cases apart.
            intent.putExtra("extra_red_envelope_from", chatType == 1);
            activity.startActivity(intent);
        }
    }

    /**
     * dialog for open red envelope
     */
    void showRedEnvelopeOpenDialog(EMMessage message, RedEnvelopeInfo info) {
        // Only messages flagged as red envelopes get a dialog; any other message returns without
        // building one.
        if (!message.getBooleanAttribute("em_is_red_envelope", false)) return;
        String from = message.getFrom();
        PersonEntity person = PersonDao.queryPerson(from);

        // Kept in the dialog field so the listeners that receive this presenter can reach the same
        // dialog.
        dialog = new AlertDialog.Builder(activity).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_open_red_envelope);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_red_envelope, null, false);

        EaseImageView avatarImageView = view.findViewById(R.id.red_envelope_from_avatar);
        TextView groupDescTextView = view.findViewById(R.id.red_envelope_group_desc);
        TextView msgTextView = view.findViewById(R.id.red_envelope_from_msg);
        view.findViewById(R.id.dialog_red_envelope_open).setOnClickListener(new AuthorizedClickListener(this, message));
        view.findViewById(R.id.dialog_red_envelope_colse).setOnClickListener(new DismissClickListener3(this));
        TextView dialog_red_envelope_show_info = view.findViewById(R.id.dialog_red_envelope_show_info);

        // Sender and current user are compared by phone number, and only the sender gets the
        // visible details link.
        if (from.equals(UserInfoHelper.getCurrentUser().getTel())) {
            dialog_red_envelope_show_info.setVisibility(View.VISIBLE);
            dialog_red_envelope_show_info.setOnClickListener(new RedEnvelopeClickListener2(this, info));
        }
        EaseUserUtils.setUserAvatar(activity, from, avatarImageView);
        if (person != null) {
            // The format receives the sender nickname, the asset code, and the random or fixed
            // label picked by info type 2 versus anything else; when the sender is not in the
            // local database the description is left unset.
            groupDescTextView.setText(String.format(chatActivity.getString(R.string.send_def_red), person.getNick(), info.getAsset_code(), info.getType() == 2 ? chatActivity.getString(R.string.red_random) : chatActivity.getString(R.string.red_fixed)));
        }
        // Falls back to the default greeting string when the message carries no custom text.
        msgTextView.setText(FormatUtils.formatText(message.getStringAttribute("em_red_envelope_msg", activity.getString(R.string.default_red_envelope_msg))));
        dialog.setView(view);
        dialog.show();
    }

    /**
     * dialog for show the situation of red envelope
     */
    void showRedEnvelopeExpiredDialog(EMMessage message, RedEnvelopeInfo info, boolean fullyOpened) {
        if (!message.getBooleanAttribute("em_is_red_envelope", false)) return;
        String from = message.getFrom();
        PersonEntity person = PersonDao.queryPerson(from);

        dialog = new AlertDialog.Builder(activity).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_open_red_envelope);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exoired_red_envelope, null, false);
        EaseImageView avatarImageView = view.findViewById(R.id.red_envelope_from_avatar);
        TextView groupDescTextView = view.findViewById(R.id.red_envelope_group_desc);
        TextView msgTextView = view.findViewById(R.id.red_envelope_from_msg);
        TextView dialog_red_envelope_show_info = view.findViewById(R.id.dialog_red_envelope_show_info);
        // True when the current user sent this envelope; this choice drives both the status text
        // and the details link below.
        boolean matched = message.getFrom().equals(UserInfoHelper.getCurrentUser().getTel());
        // When the envelope is not fully opened, the sender sees the finished text and everyone
        // else sees the picked-up text; when it is fully opened, the layout's own text stays.
        if (!fullyOpened) {
            msgTextView.setText(matched ? chatActivity.getString(R.string.red_packet_finish) : chatActivity.getString(R.string.red_picked_up));
        }
        if (matched) {
            dialog_red_envelope_show_info.setVisibility(View.VISIBLE);
            dialog_red_envelope_show_info.setOnClickListener(new RedEnvelopeClickListener(this, info));
        } else {
            dialog_red_envelope_show_info.setVisibility(View.GONE);
        }
        view.findViewById(R.id.dialog_red_envelope_colse).setOnClickListener(new ChatDismissClickListener(this));
        EaseUserUtils.setUserAvatar(activity, from, avatarImageView);
        if (person != null) {
            groupDescTextView.setText(person.getNick() + chatActivity.getString(R.string.send_small_red));
        }
        dialog.setView(view);
        dialog.show();
    }
    /**
     * Checks whether getterId appears in the envelope's receive logs by comparing each log's
     * user_id as a string, so a user_id of 42 matches "42". A null info, a null log list or an
     * empty log list all give false.
     */
    boolean hasReceivedRedEnvelope(String getterId, RedEnvelopeInfo info) {
        LogUtil.e("wallet_red", getterId + "" + (info != null ? info.toString() : " is null"));
        //遍历接收者的信息，是否含有接收方
        if (info != null) {
            List<com.talleza.tong.mvp.model.friend.ReceiveLog> receiveLogs = info.getLogs();
            if (receiveLogs != null && receiveLogs.size() > 0) {
                for (ReceiveLog singleRepicentLog : receiveLogs) {
                    if (String.valueOf(singleRepicentLog.getUser_id()).equals(getterId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Persists a new status on a red envelope message only when it differs from the stored one,
     * which is -1 when the attribute is absent. Repeating the same status therefore causes no
     * database write and no refresh. The refresh is posted with runOnUiThread, so this can be
     * called from a network callback thread.
     */
    final void updateRedEnvelopeStatus(EMMessage message, int status) {
        if (!message.getBooleanAttribute("em_is_red_envelope", false)) {
            return;
        }
        if (message.getIntAttribute("em_red_envelope_status", -1) != status) {
            message.setAttribute("em_red_envelope_status", status);
            this.conversation.updateMessage(message);
            this.activity.runOnUiThread(new RefreshRunnable(this));
        }
    }

    /**
     * send image message
     *
     * @param imagePath image local full path
     */
    private void sendImageMessage(String imagePath) {
        // false asks the SDK not to send the original full-size image.
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, conversationId);
        sendMessage2(message);
    }

    /**
     * Reads the envelope id, which is -1 when the attribute is missing, then shows progress and
     * posts the open request; the observer gets both the message and the id so it can act on the
     * result.
     */
    void openRedEnvelope(EMMessage message) {
        int id = message.getIntAttribute("em_red_envelope_id", -1);
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", UserInfoHelper.getCurrentUser().getId());
        params.put("red_packet_id", String.valueOf(id));
        chatActivity.showProgress("");
        convert(getServerApi(activity).openRedEnvelope(params), new RedEnvelopeReceivedObserver(this, message, id));
    }

    /**
     * send group text message
     */
    private void sendGroupTextMessage(String content) {
        // Mention handling applies only to group chats; anything else is logged and not sent.
        if (chatType != 2) {
            LogUtil.e(ChatPresenter.class.getSimpleName(), "only support group chat message");
            return;
        }

        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        // Reads the group from the local database into a local variable that shadows the field,
        // and dereferences it on the next line.
        GroupEntity groupEntity = GroupDao.queryGroup(conversationId);
        // if message contain at all while current user is group admin
        if (TextUtils.equals(UserInfoHelper.getCurrentUser().getId(), String.valueOf(groupEntity.getUser_id())) && EaseAtMessageHelper.get().containsAtAll(content)) {
            message.setAttribute("em_at_list", "ALL");
        } else {
            message.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray(EaseAtMessageHelper.get().getAtMessageUsernames(content)));
        }
        sendMessage2(message);
    }

    /**
     * fill sender's nick and avatar url
     */
    private EMMessage fillSenderInfo(EMMessage message) {
        // Stamps the current user's nickname and avatar onto the message. In a group chat that
        // user's group nickname is stamped too, and a null group nick is written as an empty
        // string so the attribute exists whenever a membership row is found.
        if (message != null) {
            PersonEntity person = UserInfoHelper.getCurrentUser();
            if (person != null) {
                message.setAttribute("em_nickname", person.getNick());
                message.setAttribute("em_avatar_url", person.getHead_img());
            }
            if (chatType == 2) {
                GroupUserRelation relation = GroupUserRelationDao.queryRelation(conversationId, UserInfoHelper.getCurrentUser().getTel());
                if (relation != null) {
                    if (relation.getGroupNick() == null) {
                        message.setAttribute("em_group_nick", "");
                    } else {
                        message.setAttribute("em_group_nick", relation.getGroupNick());
                    }
                }
            }
        }
        return message;
    }

    /**
     * Does nothing after detachView has cleared the view, so late callbacks cannot reach a
     * destroyed screen.
     */
    final void refreshMessages() {
        if (chatActivity == null) return;
        chatActivity.refreshMessageList();
    }

    /**
     * Builds a file in the public Pictures directory named JPEG_ plus a yyyyMMdd_HHmmss timestamp.
     * It returns null when that storage is not mounted, and openCamera then does not launch the
     * camera.
     */
    private File createImageFile() throws IOException {
        String imageFileName = String.format("JPEG_%s.jpg", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        File imageFile = new File(storageDir, imageFileName);
        String state = EnvironmentCompat.getStorageState(imageFile);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return imageFile;
    }

    /**
     * Loads one older page only while the list shows its first row, no load is running and more
     * history exists. The page is anchored on the oldest loaded message id, or on "" when nothing
     * is loaded. With pageSize 20, a page of 7 seeks to index 6 and clears hasMoreMessages, while
     * a full page of 20 leaves it set. If any of the conditions fails, the no-more-messages toast
     * is shown instead.
     */
    final void loadMoreMessages() {
        if (listView != null && listView.getFirstVisiblePosition() == 0
                && !loadingMore && hasMoreMessages) {
            List<EMMessage> messages;
            try {
                // A failure while reading the database ends the pull-to-refresh and leaves the
                // paging flags unchanged.
                messages = conversation.loadMoreMsgFromDB(conversation.getAllMessages().size() == 0 ? "" : conversation.getAllMessages().get(0).getMsgId(), pageSize);
            } catch (Exception e) {
                chatActivity.finishRefresh();
                return;
            }
            if (messages.size() > 0) {
                chatActivity.seekToMessage(messages.size() - 1);
                if (messages.size() != pageSize) {
                    hasMoreMessages = false;
                }
            } else {
                hasMoreMessages = false;
            }
            loadingMore = false;
        } else {
            chatActivity.showToast(activity.getResources().getString(R.string.no_more_messages));
        }
        // Reached by the success branch and by the toast branch, so the refresh indicator is
        // always stopped there.
        chatActivity.finishRefresh();
    }

    /**
     * Ends the refresh at once, with a toast, when history is known to be exhausted; otherwise it
     * queues the fetch on the single-thread executor, so fetches run one after another.
     */
    final void loadHistoryInBackground() {
        if (!hasMoreMessages) {
            chatActivity.showToast(activity.getResources().getString(R.string.no_more_messages));
            chatActivity.finishRefresh();
            return;
        }
        if (executor != null) executor.execute(new FetchHistoryRunnable(this));
        else chatActivity.finishRefresh();
    }

    /**
     * Opens the conversation, creating it if it does not exist yet, clears its unread count, and
     * posts an unread update one second later. On first load, paging is handed to the background
     * executor. On later loads, some text messages are filtered out and memory is then topped up
     * toward one page.
     */
    private void loadConversation() {
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EaseCommonUtils.getConversationType(chatType), true);
        if (conversation == null) {
            chatActivity.showToast(chatActivity.getString(R.string.get_data_failed));
            return;
        }
        conversation.markAllMessagesAsRead(); // 总是清空所有未读消息
        new Handler().postDelayed(new UnreadUpdateRunnable(this), 1000L);
        if (!firstLoad) {
            List<EMMessage> allMessages = conversation.getAllMessages();
            PersonEntity currentUser = UserInfoHelper.getCurrentUser(); // 获取当前用户实体
            if(currentUser != null){
                for (EMMessage message : allMessages) {
                    if (message.getType() == EMMessage.Type.TXT) {
                        /**
                         * 过滤无效的消息
                         */
                        if (message.getBooleanAttribute("em_is_received_red_envelope", false)) {
                            // A received-envelope notice is dropped only when the current user
                            // neither sent the envelope nor sent the notice.
                            if (!message.getStringAttribute("em_red_envelope_sender", "").equals(currentUser.getTel())) {
                                if (!message.getFrom().equals(currentUser.getTel())) {
                                    allMessages.remove(message);
                                    conversation.removeMessage(message.getMsgId());
                                }
                            }
                        }
                        // Messages tagged 100011, the same tag that onBubbleClick routes to the QR
                        // pay screen, are removed from both the in-memory list and the
                        // conversation on reload.
                        if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100011) {
                            allMessages.remove(message);
                            conversation.removeMessage(message.getMsgId());
                        }
                    }
                }
            }

            // Tops memory up to one page. For example, with 5 messages in memory and 50 in total,
            // it loads 15 more that are older than the oldest one held; a null anchor id is used
            // when memory is empty.
            int msgCount = allMessages != null ? allMessages.size() : 0;
            if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
                String msgId = null;
                if (allMessages != null && allMessages.size() > 0) {
                    msgId = allMessages.get(0).getMsgId();
                }
                conversation.loadMoreMsgFromDB(msgId, pageSize - msgCount);
            }
        } else {
            // Without an executor, the first load does no background paging at all.
            if (executor == null) return;
            executor.execute(new LoadMoreRunnable(this));
        }
    }

    private void showUpdatingToast() {
        chatActivity.showToast(chatActivity.getString(R.string.be_updating));
    }

    private void showUpdatingToastAlt() {
        chatActivity.showToast(chatActivity.getString(R.string.be_updating));
    }

    /**
     * Asks for write access to external storage; the granted and denied actions receive this
     * presenter.
     */
    private void requestStoragePermission() {
        AndPermission.with(activity).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new PermissionGrantedAction(this))
                .onDenied(new PermissionDeniedAction(this)).start();
    }

    /**
     * Scrolls after a 600 ms delay, which gives the list time to lay out newly added rows first.
     */
    public void scrollToBottom() {
        new Handler().postDelayed(new PresenterRunnable(this), 600L);
    }

    /**
     * Only successful results are handled. Code 2 comes from openCamera, 10 from
     * openImageSelector, 5 from openRedEnvelopeCreate, 13 and 21 from the detail and profile
     * screens, and 1 and 4 carry location and ding data.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // The existence check skips sending when the camera returned without writing the
                // file.
                File photoFile = new File(photoPath);
                if (photoFile.exists()) {
                    sendImageMessage(photoFile.getAbsolutePath());
                }
            } else if (requestCode == 10) {
                // Images are sent through sendImageFromUri. For each video, a JPEG thumbnail at
                // quality 100 is written to the SDK image directory under a millisecond-stamped
                // name before the video message is built. A failure skips only that item.
                ArrayList<MediaImage> imageList = data.getParcelableArrayListExtra("select_result");
                if (imageList != null && imageList.size() > 0) {
                    for (MediaImage media : imageList) {
                        if (media.isImage()) {
                            Uri selectedImage = Uri.fromFile(new File(media.getPath()));
                            if (selectedImage != null) {
                                sendImageFromUri(selectedImage);
                            }
                        } else {
                            int length = media.getDuration(); // 获取视频时间长度
                            String Vpath = media.getPath(); // 获取视频路径
                            File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(Vpath, 3);
                                ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.close();
                                sendVideoMessage(Vpath, file.getAbsolutePath(), length);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else if (requestCode == 1) {
                // Coordinates default to 0; a missing or empty address cancels the send and shows
                // a toast instead.
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                String locationAddress = data.getStringExtra("address");
                if (locationAddress != null && !locationAddress.equals("")) {
                    sendLocationMessage(latitude, longitude, locationAddress);
                } else {
                    Toast.makeText(activity, R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == 13) {
                // Group detail returned OK: the group is posted on the RxBus as a nested message
                // of type 4, and the chat then closes.
                RxBusHelper.getInstance().send(new RxBusBaseMessage(4, 0, new RxBusBaseMessage(4, 0, groupEntity)));
                activity.finish();
            } else if (requestCode == 21) {
                activity.finish();
                // ding msg
            } else if (requestCode == 4) {
                // Builds a ding message from the returned text and sends it like any other
                // message.
                String msg = data.getStringExtra("msg");
                EMLog.i("ChatPresenter", "To send the ding-type msg, content: " + msg);
                EMMessage dingMsg = EaseDingMessageHelper.get().createDingMessage(conversationId, msg);
                sendMessage2(dingMsg);
            } else if (requestCode == 5) {
                // An id of -1, meaning none was returned, stops before any envelope message is
                // built.
                int id = data.getIntExtra("extra_red_envelope_id", -1);
                String msg = FormatUtils.formatText(data.getStringExtra("extra_red_envelope_msg"));
                if (id == -1) return;
                EMMessage message = EaseCommonUtils.createRedEnvelopeSendMessage(conversationId, msg, id);
                sendMessage2(message);
            }
        }
    }

    /**
     * Resolves a file path for the image through the media DATA column. If the resolver returns no
     * cursor, the URI's own path is used, provided that file exists. A null path, or the literal
     * string "null", shows a not-found toast and sends nothing.
     */
    protected void sendImageFromUri(Uri selectedImage) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(selectedImage, proj, null, null, null);
        String imagePath;
        if (cursor != null) {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(proj[0]);
            imagePath = cursor.getString(column_index);
            cursor.close();
            if (imagePath == null || imagePath.equals("null")) {
                chatActivity.showToast(activity.getString(R.string.cant_find_pictures));
                return;
            }
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(activity, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            imagePath = file.getAbsolutePath();
        }
        sendImageMessage(imagePath);
    }

    /**
     * Requires attachView first. It reads the conversation id and type from the extras and
     * registers the id as current with IMHelper. The cached person or group is loaded from the
     * local database and a fresh copy is requested through the view. An empty id closes the screen
     * before any loading; otherwise it ends with loadConversation.
     */
    public void init(Bundle params) {
        if (firstLoad) {
            executor = Executors.newSingleThreadExecutor();
        }
        conversationId = params.getString("extra_chat_convesation_id");
        chatType = params.getInt("extra_chat_type");
        if (!TextUtils.isEmpty(conversationId)) {
            imHelper.setCurrConversationId(conversationId);
            if (chatType == 1) {
                personEntity = PersonDao.queryPerson(conversationId);
                chatActivity.requestUserInfo(conversationId);
            } else if (chatType == 2) {
                groupEntity = GroupDao.queryGroup(conversationId);
                chatActivity.requestGroupInfo(conversationId);
            }
            chatActivity.refreshTitle();
        } else {
            chatActivity.showToast(chatActivity.getString(R.string.wrong_data));
            activity.finish();
            return;
        }
        loadConversation();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Null arguments leave the corresponding cached target unchanged, so either one can be updated
     * on its own.
     */
    public void setChatTarget(GroupEntity groupEntity, PersonEntity personEntity) {
        if (groupEntity != null) {
            this.groupEntity = groupEntity;
        }
        if (personEntity != null) {
            this.personEntity = personEntity;
        }
    }

    /**
     * The postage line is built only when is_free_shipping is not 1 and a fee exists, and a space
     * is put before the unit. The price is joined straight to its unit, so price "12" with unit
     * "X" gives "12X". A missing price gives an empty string.
     */
    public void sendGoodsShareMessage(GoodsDetailBean goodsDetailBean) {
        String postageCost = "";
        PriceBean shippingFee = goodsDetailBean.getFreight_fee() ;
        if (goodsDetailBean.getIs_free_shipping() != 1
                && shippingFee != null) {
            String price = shippingFee.getPrice();
            String unit = shippingFee.getUnit();
            postageCost = activity.getResources().getString(R.string.store_postage, " " + unit, price);
        }
        String amountOfPay =
                mContext.getResources().getString(R.string.store_pay, goodsDetailBean.getSales_sum());
        String price = "";
        PriceBean unitPrice = goodsDetailBean.getGoods_price();
        if (unitPrice != null) {
            price = unitPrice.getPrice() + unitPrice.getUnit();
        }
        EMMessage shareMessage =
                EaseCommonUtils.createShareGoodsMessage(activity,
                        conversationId,
                        goodsDetailBean.getGoods_id(),
                        goodsDetailBean.getOriginal_img(),
                        goodsDetailBean.getGoods_name(),
                        postageCost,
                        price,
                        amountOfPay
                );
        sendMessage2(shareMessage);
    }

    /**
     * The view must be a ChatActivity, or the cast throws.
     */
    public void attachView(BaseView view) {
        this.chatActivity = (ChatActivity) view;
    }

    /**
     * 发送前调用 preSendMessage，附加发送者信息后发送，并刷新列表
     */
    public void sendMessage2(EMMessage message) {
        if (message == null) {
            return;
        }
        // Messages default to single chat, so the group type has to be set before sending or group
        // messages would be addressed as one-to-one.
        preSendMessage(message);
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // All outgoing messages share one status callback instance, which getMessageCallback also
        // exposes.
        message.setMessageStatusCallback(messageCallback);
        EMMessage msgWithSenderInfo = fillSenderInfo(message);
        EMClient.getInstance().chatManager().sendMessage(msgWithSenderInfo);
        chatActivity.refreshMessageList();
    }

    /**
     * Item 0 deletes the message from the conversation and refreshes. Item 1 copies the text body,
     * and a non-text body fails the cast, which is caught and reported with the copy-failed toast.
     */
    public void onMessageMenuClick(EMMessage message, int itemId) {
        if (itemId == 0) {
            conversation.removeMessage(message.getMsgId());
            chatActivity.refreshMessageList();
        } else if (itemId == 1) {
            try {
                ((ClipboardManager) activity.getSystemService(
                        activity.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(
                                "text", ((EMTextMessageBody) message.getBody()).getMessage()));
                chatActivity.showToast(activity.getString(R.string.copy_success));
            } catch (Exception e) {
                e.printStackTrace();
                chatActivity.showToast(activity.getString(R.string.copy_failed));
            }
        }
    }

    /**
     * Needs conversation to be loaded, since it is dereferenced directly.
     */
    public void markMessageRead(String messageId) {
        conversation.markMessageAsRead(messageId);
    }

    /**
     * Builds a voice message from the recorded file and its length and sends it through the common
     * path.
     */
    public void sendVoiceMessage(String filePath, int voiceTimeLength) {
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, voiceTimeLength, conversationId);
        sendMessage2(message);
    }

    /**
     * Builds an expression message through EaseCommonUtils for the current conversation and sends
     * it.
     */
    public void sendExpressionMessage(String extra, String identityCode) {
        EMMessage expressionMessage = EaseCommonUtils.createExpressionMessage(conversationId, extra, identityCode);
        sendMessage2(expressionMessage);
    }

    /**
     * Builds a video message from the file, its thumbnail and its length; onActivityResult uses
     * this for picked videos.
     */
    protected void sendVideoMessage(String filePath, String thumbPath, int videoLength) {
        EMMessage message = EMMessage.createVideoSendMessage(filePath, thumbPath, videoLength, conversationId);
        sendMessage2(message);
    }

    /**
     * insert @ mention
     *
     * @param username
     * @param insertAtSign if false means only insert username
     */
    public void insertAtUser(String username, boolean insertAtSign) {

        // Mentioning yourself (same phone number) or mentioning in a non-group chat does nothing.
        PersonEntity personEntity = UserInfoHelper.getCurrentUser();
        if (null != personEntity && personEntity.getTel().equals(username)) {
            return;
        }
        if (chatType != 2) {
            return;
        }
        GroupUserRelation relation = GroupUserRelationDao.queryRelation(conversationId, username);
        // The username is recorded as mentioned before the display name is chosen, so the mention
        // list holds usernames while the input box shows names.
        EaseAtMessageHelper.get().addAtUser(username);
        // Display name priority: non-empty group nickname, then person nickname, then the raw
        // username; a trailing space separates the inserted text from what is typed next.
        String showName = username;
        if (relation != null && !TextUtils.isEmpty(relation.getGroupNick())) {
            showName = relation.getGroupNick();
        } else {
            PersonEntity person = PersonDao.queryPerson(username);
            if (person != null) {
                showName = person.getNick();
            }
        }
        if (insertAtSign) {
            chatActivity.insertText("@" + showName + " ");
        } else {
            chatActivity.insertText(showName + " ");
        }
    }

    /**
     * Items 11 and 13 through 16 only show the updating toast, item 12 requests storage
     * permission, and any other id is ignored. It returns false in every case.
     */
    public boolean onMenuItemClick(int itemId, View v) {
        switch (itemId) {
            case 11:
            case 15:
            case 16:
                chatActivity.showToast(chatActivity.getString(R.string.be_updating));
                break;
            case 13:
                showUpdatingToastAlt();
                break;
            case 14:
                showUpdatingToast();
                break;
            case 12:
                requestStoragePermission();
                break;
        }
        return false;
    }

    /**
     * Group chats need the cached group, or a toast is shown instead. The request codes 13 and 21
     * match the onActivityResult branches that close this chat.
     */
    public void openChatDetail() {
        Intent intent;
        if (chatType == 2) {
            if (groupEntity == null) {
                chatActivity.showToast(activity.getString(R.string.gorup_not_found));
                return;
            }
            intent = new Intent(activity, GroupDetailActivity.class);
            intent.putExtra("extra_groupcode", conversationId);
            activity.startActivityForResult(intent, 13);
        } else if (chatType == 1) {
            intent = new Intent(activity, ProfileActivity.class);
            intent.putExtra("extra_profile_tel", conversationId);
            activity.startActivityForResult(intent, 21);
        } else {
            return;
        }
    }

    /**
     * Only text messages are dispatched, by their flag attributes or their numeric message id. It
     * returns true only when a red envelope click is taken over by the wallet dialog check; every
     * other path returns false.
     */
    public boolean onBubbleClick(EMMessage message) {
        LogUtil.debug("temp", "onMessageBubbleClick: image select");

        if (message.getType() == EMMessage.Type.TXT) {
            if (message.getBooleanAttribute("em_is_red_envelope", false)) {
                // When this check returns true, the click is consumed and no envelope info is
                // fetched.
                if (AccountUtils.isShowCreateWalletDialog(activity)) {
                    return true;

                }
                fetchRedEnvelopeInfo(message);
            } else if (message.getBooleanAttribute("em_is_goods", false)) {
                String id = message.getStringAttribute("em_goods_id", "");
                Intent intent = new Intent(this.activity, com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailActivity.class);
                intent.putExtra("goods_id", id);
                // share_id is attached only for received messages and holds the sender.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    intent.putExtra("share_id", message.getFrom());
                }
                this.activity.startActivity(intent);
            } else if (message.getBooleanAttribute("em_is_news", false)) {
                String newsId = message.getStringAttribute("em_news_id", "");
                this.activity.startActivity(new Intent(this.activity, NewsDetailActivity.class).putExtra("news_id", newsId));
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_TRANS_SEND
                    || message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_TRANS_RECEIVE) {
                String txId = message.getStringAttribute("sn", "");
                Intent toTransDetail = new Intent(this.activity, TransDetailActivity.class);
                toTransDetail.putExtra("sn", txId);
                //发送还是接收
                toTransDetail.putExtra("incoming", message.direct() == EMMessage.Direct.RECEIVE);
                activity.startActivity(toTransDetail);
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_ACTIVE_RECEIVE) {
                if(message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_ACTIVE_RECEIVE) {
                    Intent helpActivateIntent = new Intent(activity, HelpActivateActivity.class);
                    helpActivateIntent.putExtra(HelpActivateActivity.EXTRA_HELP_USER_ID, message.getStringAttribute(ChatParams.ARRT_USER_ID, ""));
                    activity.startActivity(helpActivateIntent);
                }
            }else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100009) {
                String txId = message.getStringAttribute("sn", "");
                Intent toTransDetail = new Intent(this.activity, TransDetailActivity.class);
                toTransDetail.putExtra("sn", txId);
                toTransDetail.putExtra("incoming", false);
                activity.startActivity(toTransDetail);
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100010) {
                String txId = message.getStringAttribute("sn", "");
                Intent toTransDetail = new Intent(this.activity, TransDetailActivity.class);
                toTransDetail.putExtra("sn", txId);
                toTransDetail.putExtra("incoming", true);
                activity.startActivity(toTransDetail);
            } else if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100011) {
                // The whole message is passed to the QR pay screen as an extra.
                activity.startActivity(new Intent(activity, QrPayActivity.class).putExtra("message", message));
            }
        }
        return false;
    }

    /**
     * Allows up to 9 images or videos, without camera or crop; the result comes back as request
     * code 10.
     */
    public void openImageSelector() {
        ImageSelector.builder()
                .useCamera(false) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setCrop(false)  // 设置是否使用图片剪切功能。
                .setViewImage(true) //是否点击放大图片查看
                .setMaxSelectCount(9) // 图片的最大选择数量
                .setWithVideo(true)
                .start(activity, 10); // 打开相册
    }

    /**
     * Looks up the envelope on the server by its id, which is -1 if the attribute is missing,
     * after showing progress. An exception thrown while subscribing is caught and logged.
     */
    public void fetchRedEnvelopeInfo(EMMessage message) {
        if (!message.getBooleanAttribute("em_is_red_envelope", false)) return;
        int id = message.getIntAttribute("em_red_envelope_id", -1);
        chatActivity.showProgress("");
        io.reactivex.Observable observable = getServerApi(activity).getRedEnvelopeInfo(String.valueOf(id));
        try {
            convert(observable, new RedEnvelopeInfoObserver2(this, message));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("wallet-error", e.getMessage() + "");
        }
    }

    public void preSendMessage(EMMessage message) {
        // hook before a message is sent
    }

    /**
     * An empty phone number is ignored; a result returned on code 21 closes the chat.
     */
    public void openProfile(String tel) {
        if (TextUtils.isEmpty(tel)) return;
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("extra_profile_tel", tel);
        activity.startActivityForResult(intent, 21);
    }

    /**
     * Does nothing unless some app can handle image capture and a target file could be created.
     * photoPath is recorded before launch so code 2 can find the file. The FileProvider authority
     * is the package name plus ".fileprovider", and the write grant lets the camera app write
     * through that URI.
     */
    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoFile != null) {
                photoPath = photoFile.getAbsolutePath();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(activity,
                                activity.getPackageName() + ".fileprovider",
                                photoFile)
                );
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(cameraIntent, 2);
            }
        }
    }

    public void sendTextMessage(String content) {
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            /** send group message contain @ */
            sendGroupTextMessage(content);
        } else {
            EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
            sendMessage2(message);
        }
    }

    /**
     * Clearing the view makes refreshMessages a no-op. The current conversation id is reset in
     * IMHelper, and group mention state is cleared for this group.
     */
    @Override
    public void detachView() {
        this.chatActivity = null;
        imHelper.setCurrConversationId("");
        if (chatType == 2) {
            EaseAtMessageHelper.get().removeAtMeGroup(conversationId);
            EaseAtMessageHelper.get().cleanToAtUserList();
        }
    }

    /**
     * The type flag is true for one-to-one chats. Group chats also pass the member count, or 0
     * when the group is not cached, and the created envelope comes back on request code 5.
     */
    public void openRedEnvelopeCreate() {
        Intent intent = new Intent(activity, RedEnvelopeCreateActivity.class);
        intent.putExtra(RedEnvelopeCreateActivity.EXTRA_RED_ENVELOPES_TYPE, chatType == 1);
        if (chatType == 2)
            intent.putExtra(RedEnvelopeCreateActivity.EXTRA_MEMBER_COUNTER, groupEntity != null ?
                    groupEntity.getAffiliations_count() : 0);
        activity.startActivityForResult(intent, 5);
    }

    /**
     * Needs personEntity set, as on the chatType 1 path. Adding yourself, detected by matching
     * phone numbers, stops with a toast before any request is made.
     */
    public void addFriend() {
        Map<String, String> params = new HashMap<>();
        String uid = businessHelper.getString("id", "-1");
        if (UserInfoHelper.getInstance(activity).getUserData().getTel().equals(personEntity.getTel())) {
            chatActivity.showToast(activity.getString(R.string.unable_add_self));
            return;
        }
        params.put("user_id", uid);
        params.put("friend_tel", personEntity.getTel());
        params.put("message", "");
        convert(getServerApi(activity).applyFriend(params), new ApplyObserver(this));
    }

    /**
     * Exposes the shared status callback that sendMessage2 attaches to every message.
     */
    public EMCallBack getMessageCallback() {
        return messageCallback;
    }
}
