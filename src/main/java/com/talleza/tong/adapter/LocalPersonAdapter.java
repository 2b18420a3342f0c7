/*
 * Shows contacts from the given list, each with a name, an avatar and one action button. The
 * button's text and background depend on whether the contact is registered and already a friend.
 * Its LocalPersonClickListener sends invites or friend requests back through
 * OnLocalPersonActionListener with the row position.
 */
package com.talleza.tong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.CheckFriendBean;
import com.talleza.utilslibrary.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LocalPersonAdapter extends RecyclerView.Adapter {
    private static String TAG = "LocalPersonAdapter";

    private Context context;

    /**
     * The caller's list, which rows read from; getItemCount treats null as empty.
     */
    private java.util.List<CheckFriendBean> persons;
    private List<CheckFriendBean> allPersons;

    OnLocalPersonActionListener listener;

    public LocalPersonAdapter(Context context,
                              List<CheckFriendBean> datas,
                              OnLocalPersonActionListener listener) {
        this.context = context;
        this.persons = datas;
        allPersons = new ArrayList<>();
        // Copies the starting entries into a separate list, so later changes to persons do not
        // alter allPersons; datas must not be null here, since addAll rejects null.
        allPersons.addAll(this.persons);
        this.listener = listener;
    }



    /**
     * The view type is ignored; every row uses item_local_person.
     */
    public LocalPersonViewHolder createPersonViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_local_person, viewGroup, false);

        return new LocalPersonViewHolder(view);
    }

    public void bindViewHolder(LocalPersonViewHolder viewHolder, int pos) {
        CheckFriendBean friend = persons.get(pos);
        // The shown name is the local name unless the nickname is non-empty, in which case the
        // nickname wins.
        String name = "";
        if (friend != null) {
            name = friend.getLocalName();
            if (!TextUtils.isEmpty(friend.getNickName())) {
                name = friend.getNickName();
            }

        }
        String buttonStr = "";
        // Registered and friend gives added, registered only gives add, unregistered gives
        // to_invite.
        if (friend.isIs_register()) {
            if (friend.isIs_friend()) {
                buttonStr = context.getString(R.string.added);
            } else {
                buttonStr = context.getString(R.string.add);
            }
        } else {
            buttonStr = context.getString(R.string.to_invite);
        }

        Drawable drawable = null;
        // Registered contacts get the add background, others the invite background, whatever their
        // friend state.
        if(friend.isIs_register()){
            drawable = context.getResources().getDrawable(R.drawable.bg_local_contact_add);
        }else{
            drawable = context.getResources().getDrawable(R.drawable.bg_local_contact_invide);
        }
        viewHolder.addFriendView.setBackground(drawable);
        viewHolder.addFriendView.setText(buttonStr);
        // A new listener per bind captures this row's contact and position.
        viewHolder.addFriendView.setOnClickListener(new LocalPersonClickListener(this, friend, pos));
        // Not use
        viewHolder.nicknameView.setVisibility(View.GONE);

        viewHolder.nameView.setVisibility(View.VISIBLE);

        viewHolder.nameView.setText(name);

        // Set avatar
        try {
            // Shows the default contact avatar until loaded and caches both the original and
            // decoded images on disk.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_default_avatar_ease) // 通讯录默认头像
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            ImageLoader.with(viewHolder.avatarView.getContext())
                    .load(friend.getHead_img())
                    .apply(options)
                    .into(viewHolder.avatarView);

        } catch (Exception e) {
            // If building or starting the request throws, the default avatar resource is loaded
            // instead.
            ImageLoader.with(viewHolder.avatarView.getContext())
                    .load(Integer.valueOf(R.drawable.ic_default_avatar_ease)) // 通讯录默认头像
                    .into(viewHolder.avatarView);
        }
    }

    @Override
    public int getItemCount() {
        return persons != null ? persons.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder here comes from createPersonViewHolder, so the cast holds.
        bindViewHolder((LocalPersonViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createPersonViewHolder(viewGroup, viewType);
    }

}
