/*
 * Fills a RecyclerView with friend and group join requests held as ApplyInvateBean items. Each row
 * is inflated into a FriendApplyViewHolder; bindHolder then writes either a group sentence or a
 * friend line with a clickable nickname, loads the avatar, and shows the pending, agreed or
 * refused view by status. Taps go to a FriendApplyActionListener through small listener classes
 * that read the row position when clicked, while the nickname span calls back into onApplyClicked.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.ApplyInvateBean;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class FriendApplyAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List applies;
    /**
     * Package-private so the click listeners in this package can read it; when null their taps do
     * nothing.
     */
    FriendApplyActionListener listener;

    public FriendApplyAdapter(Activity activity, List applies, FriendApplyActionListener listener) {
        this.activity = activity;
        this.applies = applies;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FriendApplyViewHolder) holder, position);
    }

    public FriendApplyViewHolder createHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(activity).inflate(R.layout.item_friend_applys, parent, false);
        return new FriendApplyViewHolder(this, layoutView);
    }

    public void bindHolder(FriendApplyViewHolder holder, int position){
        // The list is untyped, so each element must be an ApplyInvateBean or this cast throws.
        final ApplyInvateBean bean = (ApplyInvateBean) applies.get(position);
        //分割线
        if (position != applies.size() - 1){
            ApplyInvateBean bean1 = (ApplyInvateBean) applies.get(position + 1);
            if (Integer.parseInt(bean.getStatus()) == 0 && Integer.parseInt(bean1.getStatus()) != 0) {
                holder.divider.setVisibility(View.VISIBLE);
            }else {
                holder.divider.setVisibility(View.GONE);
            }
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        String headUrl = null;
        // A positive to_group_id marks a group request; zero or below takes the friend branch.
        if (bean.getTo_group_id() > 0){//群组数据
            holder.groupText.setVisibility(View.VISIBLE);
            holder.personLayout.setVisibility(View.GONE);
            String content = null;
            // A nonzero invite_user_id gives "inviter 邀请 requester 加入 "group"", otherwise the text
            // is "requester 申请加入 "group"".
            if (bean.getInvite_user_id() != 0) {
                content = bean.getInvite_user_nick() + "邀请" + bean.getFrom_user_nick() + "加入 "+"\""+bean.getTo_group_name()+"\"";
            } else {
                content = bean.getFrom_user_nick() + "申请加入  \"" + bean.getTo_group_name()+"\"";
            }
            headUrl = bean.getFrom_user_img();
            holder.groupText.setText(content);
        }else {//朋友数据
            holder.groupText.setVisibility(View.GONE);
            holder.personLayout.setVisibility(View.VISIBLE);
            String nick = bean.getFrom_user_nick();
            String content = nick + activity.getString(R.string.request_add_friend);
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // Both spans cover characters 0 to nick.length(), so only the nickname is clickable
            // and black; for a nickname "Ann" that is 0 to 3.
            style.setSpan(new ApplyNicknameSpan(this, bean), 0, nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置不同部分的样式
            style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentText.setText(style);
            String messages = bean.getMessage();
            // Nonempty messages go through FormatUtils.formatText; null or empty ones are set
            // unchanged.
            if (!TextUtils.isEmpty(messages)) {
                messages = FormatUtils.formatText(messages);
            }
            holder.checkMessage.setText(messages);
            headUrl = bean.getFrom_user_img();
        }
        holder.avatarImage.setVisibility(View.VISIBLE);
        // Both branches use from_user_img, and the default avatar fills the view as placeholder.
        ImageLoader.with(holder.avatarImage).load(headUrl).placeholder(R.mipmap.ic_avatar_default).into(holder.avatarImage);
        //处理状态
        int status = 0;
        try{
            // A status that fails to parse is logged and stays 0, so the row shows as pending.
            status = Integer.valueOf(bean.getStatus());
        }catch (Exception ex){ex.printStackTrace();};
        // 0 shows the action controls, 1 the agreed mark and 2 the refused mark.
        switch (status) {
            case 0://未处理
                holder.dealView.setVisibility(View.VISIBLE);
                holder.agreeDoneView.setVisibility(View.GONE);
                holder.refuseDoneView.setVisibility(View.GONE);
                break;
            case 1://同意
                holder.dealView.setVisibility(View.GONE);
                holder.agreeDoneView.setVisibility(View.VISIBLE);
                holder.refuseDoneView.setVisibility(View.GONE);
                break;
            case 2://拒绝
                holder.dealView.setVisibility(View.GONE);
                holder.agreeDoneView.setVisibility(View.GONE);
                holder.refuseDoneView.setVisibility(View.VISIBLE);
                break;
        }
        //事件
        holder.itemView.setOnClickListener(new AgreeClickListener(this, holder));
        holder.agreeButton.setOnClickListener(new RefuseClickListener(this, holder));
        holder.refuseButton.setOnClickListener(new DeleteClickListener(this, holder));
    }

    //点击申请的用户
    final void onApplyClicked(final ApplyInvateBean bean) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return applies != null ? applies.size() : 0;
    }

}
