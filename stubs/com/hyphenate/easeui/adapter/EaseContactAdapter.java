/*
 * Stand-in for the forked EaseUI kit's EaseContactAdapter: rows of contacts (initial-letter header,
 * avatar, name, check box). The app decides through its listeners which rows get a check box, which
 * are checked and which group nickname replaces a name; the filter keeps the rows whose name or
 * user name contains the query.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class EaseContactAdapter extends BaseAdapter implements Filterable {

    public interface ShowSelectedAbleListener {
        boolean showSelectAble(EaseUser user, int position);

        boolean showSelected(EaseUser user, int position);
    }

    public interface ExtraGroupNickListener {
        String getGroupNick(String username);
    }

    private final Context context;
    private final List<EaseUser> users = new ArrayList<>();
    private List<EaseUser> shown = new ArrayList<>();
    private boolean showInitialLetter = true;
    private ShowSelectedAbleListener showSelectAbleListener;
    private ExtraGroupNickListener extraGroupNickListener;
    private Filter filter;

    public EaseContactAdapter(Context context, List<EaseUser> users) {
        this.context = context;
        addAll(users);
    }

    /** The rows shown now (after filtering). */
    public List<EaseUser> getUserList() {
        return shown;
    }

    /**
     * The kit's own adapter is an ArrayAdapter, and ArrayAdapter redraws the list on clear and
     * addAll by default. Neither method here calls notifyDataSetChanged, so callers must call it
     * after changing the rows.
     */
    public void clear() {
        users.clear();
        shown = new ArrayList<>();
    }

    public void addAll(Collection<EaseUser> more) {
        users.addAll(more);
        shown = new ArrayList<>(users);
    }

    public void setShowInitialLetter(boolean showInitialLetter) {
        this.showInitialLetter = showInitialLetter;
        notifyDataSetChanged();
    }

    public void setShowSelectAbleListener(ShowSelectedAbleListener listener) {
        this.showSelectAbleListener = listener;
    }

    public void setExtraGroupNickListener(ExtraGroupNickListener listener) {
        this.extraGroupNickListener = listener;
    }

    public void notifyViewsBySelectChange() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public EaseUser getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ease_row_contact, parent, false);
        }
        EaseUser user = getItem(position);
        TextView header = (TextView) convertView.findViewById(R.id.header);
        String letter = user.getInitialLetter();
        boolean newSection = position == 0 || !letter.equals(getItem(position - 1).getInitialLetter());
        header.setVisibility(showInitialLetter && newSection ? View.VISIBLE : View.GONE);
        header.setText(letter);
        ((TextView) convertView.findViewById(R.id.name)).setText(displayName(user));
        EaseUserUtils.setAvatarUrl(context, user.getAvatar(), (ImageView) convertView.findViewById(R.id.avatar));
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        boolean selectable = showSelectAbleListener != null && showSelectAbleListener.showSelectAble(user, position);
        checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        checkBox.setChecked(showSelectAbleListener != null && showSelectAbleListener.showSelected(user, position));
        return convertView;
    }

    private String displayName(EaseUser user) {
        String groupNick = extraGroupNickListener != null ? extraGroupNickListener.getGroupNick(user.getUsername()) : null;
        return TextUtils.isEmpty(groupNick) ? user.getNickname() : groupNick;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                    List<EaseUser> matched = new ArrayList<>();
                    for (EaseUser user : new ArrayList<>(users)) {
                        if (displayName(user).toLowerCase(Locale.ROOT).contains(query)
                                || user.getUsername().toLowerCase(Locale.ROOT).contains(query)) {
                            matched.add(user);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matched;
                    results.count = matched.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    shown = (List<EaseUser>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
