/*
 * Shows a group's members as avatar tiles, followed by an add tile and, when the current user's id
 * equals the group's user_id, a remove tile. getItemCount decides how many trailing tiles exist.
 * bindMemberViewHolder draws a tile by comparing its position with members.size(), and
 * GroupMemberClickListener repeats that comparison on click to call the matching
 * GroupMemberActionListener method. Member nicks come from the group-user relation lookup keyed by
 * group code and member phone.
 */
package com.talleza.tong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talleza.databaselibrary.dao.GroupUserRelationDao;
import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.R;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.ImageRequest;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter {
    private Context context;
    private GroupEntity group;
    /**
     * Package-visible so that GroupMemberClickListener reads the same list and listener at click
     * time.
     */
    List<PersonEntity> members;
    GroupMemberActionListener listener;

    public GroupMemberAdapter(GroupEntity group, List<PersonEntity> members, Context context, GroupMemberActionListener listener) {
        this.group = group;
        this.members = members;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMemberViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMemberViewHolder((GroupMemberViewHolder) holder, position);
    }

    public GroupMemberViewHolder createMemberViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_detail_member, parent, false);
        return new GroupMemberViewHolder(this, view);
    }

    /**
     * Only replaces the field: nicks and the owner check change once the RecyclerView rebinds or
     * recounts.
     */
    public void setGroup(GroupEntity group) {
        this.group = group;
    }

    public void bindMemberViewHolder(GroupMemberViewHolder holder, int position) {
        if (position < members.size()) {
            final PersonEntity member = members.get(position);
            // A null entry shows the default avatar with no nick and no click listener.
            if (member==null){
                ImageLoader.with(holder.avatar).load(R.mipmap.ic_avatar_default).into(holder.avatar);
                holder.nick.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                return;
            }
            // A member without a head image loads the default avatar directly; others load their
            // image URL with the ease placeholder and full disk caching.
            ImageRequest<Drawable> requestBuilder = null;
            if (TextUtils.isEmpty(member.getHead_img())){
                requestBuilder = ImageLoader.with(holder.avatar).load(R.mipmap.ic_avatar_default);
            }else {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_default_avatar_ease).diskCacheStrategy(DiskCacheStrategy.ALL);
                requestBuilder=ImageLoader.with(holder.avatar).load(member.getHead_img()).apply(options);
            }
            requestBuilder.into(holder.avatar);
            holder.nick.setVisibility(View.VISIBLE);
            String nick = "";
            if (group!=null){
                // Without a group the nick stays empty. With one, the lookup result is used
                // directly, so it has to return a relation for this member.
                nick = GroupUserRelationDao.queryRelation(group.getGroup_code(), member.getTel()).getGroupNick();
            }
            EaseUserUtils.setGroupUserNick(nick, member.getTel(), holder.nick);
        } else {
            holder.nick.setVisibility(View.GONE);
            if (position == members.size()) {
                ImageLoader.with(holder.avatar).load(R.mipmap.ic_member_add).into(holder.avatar);
            } else if (position == members.size() + 1) {
                ImageLoader.with(holder.avatar).load(R.mipmap.ic_member_remove).into(holder.avatar);
            }

        }

        // Every tile except a null member gets a listener, the action tiles included.
        holder.itemView.setOnClickListener(new GroupMemberClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        if (members != null) {
            String currentUserId = UserInfoHelper.getCurrentUser().getId();
            if (group != null && !TextUtils.isEmpty(currentUserId) && currentUserId.equals(String.valueOf(group.getUser_id())))
                return members.size() + 2;
            else
                return members.size() + 1;
        } else {
            return 0;
        }
    }
}
