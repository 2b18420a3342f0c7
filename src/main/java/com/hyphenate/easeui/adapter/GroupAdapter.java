/*
 * Shows a list of groups in a RecyclerView, reports row taps to a listener, and narrows the shown
 * rows by a case-insensitive search on group name. The adapter shows the caller's list in place,
 * and a separate snapshot keeps the full set so that an empty query or a later search can bring
 * back rows an earlier search removed. The filter holds the same list object the adapter shows, so
 * each published result overwrites that list's contents. After changing the list from outside,
 * callers should call notifyOriginDataChanged so the snapshot matches.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> {

    /**
     * The rows on screen. This is the same object passed to the constructor, and each filter
     * result clears and refills it.
     */
    List<GroupEntity> mGroups;
    GroupListListener mListener;
    private Context mContext;
    /**
     * Full snapshot used to restore or search every group after the shown list has been narrowed.
     */
    List<GroupEntity> copyUserList;
    private MyFilter myFilter;

    /**
     * groups must not be null, because its items are copied into the snapshot here.
     */
    public GroupAdapter(Context context, List<GroupEntity> groups, GroupListListener listener){
        mContext = context;
        mGroups = groups;
        copyUserList = new ArrayList<>();
        copyUserList.addAll(mGroups);
        mListener = listener;
    }

    /**
     * Created once and reused. It keeps a reference to mGroups, not a copy.
     */
    public Filter getFilter() {
        if (myFilter == null) {
            myFilter = new MyFilter(mGroups);
        }
        return myFilter;
    }

    @Override
    public int getItemCount() {
        return mGroups != null ? mGroups.size() : 0;
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        // The listener is set on every bind, so a recycled holder reports the group now at its
        // position.
        final GroupEntity group = mGroups.get(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onGrouupClick(group);
                }
            }
        });
        holder.name.setText(group.getGroup_name());
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_group, parent, false);
        return new GroupHolder(v);
    }

    /**
     * Retakes the snapshot from whatever mGroups holds now. If a search is applied, the snapshot
     * becomes the narrowed list.
     */
    public void notifyOriginDataChanged(){
        super.notifyDataSetChanged();
        copyUserList.clear();
        copyUserList.addAll(mGroups);
    }

    class GroupHolder extends RecyclerView.ViewHolder {

       ImageView avatar;
       TextView avatarText;
       TextView name;

        View layout;
        public GroupHolder(View itemView) {
            super(itemView);
            layout = itemView;
            avatar = itemView.findViewById(R.id.avatar);
            avatarText = itemView.findViewById(R.id.avatar_text);
            name = (TextView)itemView.findViewById(R.id.name);
        }

    }

    public interface GroupListListener {
        public void onGrouupClick(GroupEntity entity);
    }

    public class MyFilter extends Filter {
        public MyFilter(List originalList){
            mOriginalList = originalList;
        }

        List<GroupEntity> mOriginalList = null;

        @Override
        protected synchronized FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if(mOriginalList == null){
                mOriginalList = new ArrayList<>();
            }
            int count;
            if (prefix == null || prefix.length() == 0) {
                // The snapshot list itself is returned, so publishing copies its items into
                // mGroups rather than sharing the list.
                results.values = GroupAdapter.this.copyUserList;
                count = GroupAdapter.this.copyUserList.size();
            } else {
                // search the full snapshot when the source list has been shrunk by an earlier filter pass
                List<GroupEntity> source = mOriginalList;
                // mOriginalList is mGroups, which shrinks after each published search. With a
                // snapshot of 10 and 3 shown, all 10 are searched, using a copy.
                if(GroupAdapter.this.copyUserList.size() > mOriginalList.size()){
                    source = new ArrayList<>(GroupAdapter.this.copyUserList);
                }
                String prefixString = prefix.toString();
                final ArrayList<GroupEntity> newValues = new ArrayList<GroupEntity>();
                count = source.size();
                for (int i = 0; i < count; i++) {
                    try{
                        GroupEntity h = source.get(i);
                        String name = h.getGroup_name();

                        // Groups with a null or empty name never match a non-empty query.
                        if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(prefixString.toLowerCase())) {
                            newValues.add(h);
                            continue;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // On an error the loop stops, and the matches gathered so far are still
                        // returned.
                        break;
                    }
                }
                results.values = newValues;
                count = newValues.size();
            }
            results.count = count;
            return results;
        }

        @Override
        protected synchronized void publishResults(CharSequence prefix, FilterResults results) {
            // Runs on the UI thread. Because the list is cleared first, a null result leaves it
            // empty.
            GroupAdapter.this.mGroups.clear();
            if (results.values != null) {
                GroupAdapter.this.mGroups.addAll((List) results.values);
            }
            GroupAdapter.this.notifyDataSetChanged();
        }
    }

}
