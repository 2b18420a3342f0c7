/*
 * Holds one file-chooser row's views for ChooseFileAdapter. The constructor looks up the icon,
 * name text, checkbox and root layout by id from the inflated item layout. bindHolder and
 * FileItemClickListener then use these package-visible fields directly, so the layout passed to
 * ChooseFileAdapter must contain all four ids.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;

public class FileViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView nameText;
    CheckBox checkBox;
    LinearLayout rootLayout;
    /**
     * Stored with the views for this row; nothing in these classes reads it back.
     */
    final ChooseFileAdapter adapter;


    public FileViewHolder(ChooseFileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameText = itemView.findViewById(R.id.tvFileDir);
        rootLayout = itemView.findViewById(R.id.rootLayout);
        checkBox = itemView.findViewById(R.id.checkBox);
        icon = itemView.findViewById(R.id.imageView2);
    }
}
