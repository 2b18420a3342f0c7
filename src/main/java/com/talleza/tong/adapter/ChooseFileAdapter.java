/*
 * Backs a RecyclerView list of file and directory paths for ChooseFileActivity. bindHolder draws
 * each path's icon, name and checked state, and attaches a fresh FileCheckListener and
 * FileItemClickListener. Checking a box adds the path to the shared selected list and notifies the
 * activity. Tapping an unchecked row asks dirListener to enter that path, so setDirListener must
 * be called before rows can be tapped.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talleza.tong.R;
import com.talleza.tong.util.filedirchoose.ChooseFileActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseFileAdapter extends RecyclerView.Adapter {

    /**
     * The paths are copied in, so later changes to the caller's list are not seen until setItems
     * is called.
     */
    List<String> items = new ArrayList<>();
    OnDirEnterListener dirListener;
    ChooseFileActivity activity;
    /**
     * Shared with FileCheckListener, which appends to it; getSelected hands out this same list
     * rather than a copy.
     */
    ArrayList<String> selected = new ArrayList<>();
    private int layoutRes;

    public ChooseFileAdapter(List<String> items, ChooseFileActivity activity, int layoutRes) {
        this.items.clear();
        this.items.addAll(items);
        this.activity = activity;
        this.layoutRes = layoutRes;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FileViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(layoutRes, parent, false);
        return new FileViewHolder(this, view);
    }

    public ArrayList<String> getSelected() {
        return selected;
    }

    public void setDirListener(OnDirEnterListener listener) {
        this.dirListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FileViewHolder)holder, position);
    }

    public void bindHolder(FileViewHolder holder, int position) {
        final String file = items.get(position);
        boolean found = false;
        // Only the selected entries are trimmed before comparing, so " /a/b " matches an item
        // "/a/b", but the reverse does not match.
        for (String selectedPath : selected) {
            if (selectedPath.trim().equals(file)) {
                found = true;
                break;
            }
        }
        // The check listener is replaced before setChecked, so a recycled holder's old listener,
        // which holds another path, does not react to this row's state.
        holder.checkBox.setOnCheckedChangeListener(new FileCheckListener(this, file));
        holder.icon.setTag(file);
        if (new File(file).isFile()) {
            String path = (String) holder.icon.getTag();
            // Reads as "non-empty and ends with .wec": "/sdcard/x.wec" gets ic_launcher,
            // "/sdcard/x.txt" gets ic_file_chose_unuse, and anything that is not a plain file gets
            // ic_choose_file.
            if (!(TextUtils.isEmpty(path) || !path.endsWith(".wec"))) {
                holder.icon.setImageResource(R.mipmap.ic_launcher);
            } else {
                holder.icon.setImageResource(R.mipmap.ic_file_chose_unuse);
            }
        } else {
            holder.icon.setImageResource(R.mipmap.ic_choose_file);
        }
        holder.checkBox.setChecked(found);
        // Shows the text after the last slash: "/sdcard/Download/a.wec" becomes "a.wec". With no
        // slash, lastIndexOf gives -1, so the whole string is shown.
        holder.nameText.setText(file.substring(file.lastIndexOf("/") + 1));
        holder.rootLayout.setOnClickListener(new FileItemClickListener(this, holder, position));
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
