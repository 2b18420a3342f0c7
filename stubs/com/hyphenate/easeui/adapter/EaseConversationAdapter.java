/*
 * Stand-in for the forked EaseUI kit's EaseConversationAdapter: one row per conversation (avatar,
 * name, last message, time, unread count, muted mark, "@ me" mark). It shows the app's own list,
 * which the app refills, narrowed by the last filter query (matched against name and id).
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.talleza.databaselibrary.dao.GroupDao;
import com.talleza.databaselibrary.entity.GroupEntity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EaseConversationAdapter extends BaseAdapter implements Filterable {

    public interface ExtraMuteListener {
        boolean conversationMute(boolean isPerson, String username);
    }

    private final Context context;
    private final List<EMConversation> conversations;
    private List<EMConversation> shown;
    private CharSequence query = "";
    private EaseConversationList.EaseConversationListHelper helper;
    private ExtraMuteListener muteListener;
    private Filter filter;

    public EaseConversationAdapter(Context context, List<EMConversation> conversations) {
        this.context = context;
        this.conversations = conversations;
        shown = matching(query);
    }

    public void setHelper(EaseConversationList.EaseConversationListHelper helper) {
        this.helper = helper;
    }

    public void setMuteListener(ExtraMuteListener muteListener) {
        this.muteListener = muteListener;
    }

    /** Takes in the app's list as it is now, keeping the last filter query. */
    public void refresh() {
        shown = matching(query);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ease_row_chat_history, parent, false);
        }
        EMConversation conversation = getItem(position);
        String id = conversation.conversationId();
        boolean isPerson = conversation.getType() == EMConversation.EMConversationType.Chat;
        ImageView avatar = (ImageView) convertView.findViewById(R.id.avatar);
        ((TextView) convertView.findViewById(R.id.name)).setText(nameOf(conversation));
        if (isPerson) {
            EaseUserUtils.setUserAvatar(context, id, avatar);
        } else {
            avatar.setImageResource(R.drawable.ease_group_icon);
        }
        convertView.findViewById(R.id.mentioned).setVisibility(
                !isPerson && EaseAtMessageHelper.get().hasAtMeMsg(id) ? View.VISIBLE : View.GONE);
        boolean muted = muteListener != null && muteListener.conversationMute(isPerson, id);
        convertView.findViewById(R.id.msg_mute).setVisibility(muted ? View.VISIBLE : View.GONE);
        TextView unread = (TextView) convertView.findViewById(R.id.unread_msg_number);
        int count = conversation.getUnreadMsgCount();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(count > 99 ? "99+" : String.valueOf(count));

        EMMessage last = conversation.getLastMessage();
        TextView message = (TextView) convertView.findViewById(R.id.message);
        TextView time = (TextView) convertView.findViewById(R.id.time);
        // The kit's adapter shows a failure mark when the last sent message failed to send; this
        // stub shows no send state at all.
        if (last != null) {
            String text = helper != null ? helper.onSetItemSecondaryText(last) : null;
            message.setText(EaseSmileUtils.getSmiledText(context,
                    text != null ? text : EaseCommonUtils.getMessageDigest(last, context)));
            // The kit formats this time with its own timestamp wording. The platform's same-day
            // format used here gives the time for today's messages and the date for older ones.
            time.setText(DateUtils.formatSameDayTime(last.getMsgTime(), System.currentTimeMillis(),
                    DateFormat.SHORT, DateFormat.SHORT));
        } else {
            message.setText("");
            time.setText("");
        }
        return convertView;
    }

    private String nameOf(EMConversation conversation) {
        String id = conversation.conversationId();
        if (conversation.getType() == EMConversation.EMConversationType.Chat) {
            return EaseUserUtils.getUserNick(id);
        }
        GroupEntity group = GroupDao.queryGroup(id);
        return group != null && group.getGroup_name() != null ? group.getGroup_name() : id;
    }

    private List<EMConversation> matching(CharSequence query) {
        String q = query == null ? "" : query.toString().toLowerCase(Locale.ROOT);
        List<EMConversation> matched = new ArrayList<>();
        for (EMConversation conversation : new ArrayList<>(conversations)) {
            if (q.isEmpty() || nameOf(conversation).toLowerCase(Locale.ROOT).contains(q)
                    || conversation.conversationId().toLowerCase(Locale.ROOT).contains(q)) {
                matched.add(conversation);
            }
        }
        return matched;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    List<EMConversation> matched = matching(constraint);
                    results.values = matched;
                    results.count = matched.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    query = constraint == null ? "" : constraint;
                    shown = (List<EMConversation>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
