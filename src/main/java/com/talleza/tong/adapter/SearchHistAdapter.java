/*
 * Renders groups of search keywords, where each group is a map holding a title, a clearAble flag
 * and a list of keyword strings under "value". Each row fills a TagFlowLayout through
 * SearchHistTagAdapter and wires its delete icon to SearchHistClickListener. Both helpers read
 * this adapter's listener and activity fields, so a chosen keyword or a clear request reaches the
 * SearchHistListener given here.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchHistAdapter extends BaseQuickAdapter<Map<String, Object>, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * Read by SearchHistClickListener and SearchHistTagAdapter, which both check it for null
     * before calling it.
     */
    final SearchHistListener listener;
    /**
     * Supplies the layout inflater that SearchHistTagAdapter uses to build each tag view.
     */
    final Activity activity;

    public SearchHistAdapter(Activity activity, List<Map<String, Object>> list, SearchHistListener listener) {
        super(R.layout.item_goods_search_hist, list);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Map<String, Object> item) {


        TextView titleView = helper.getView(R.id.tv_title);

        ImageView delView = helper.getView(R.id.iv_del);

        TagFlowLayout flowLay = helper.getView(R.id.tagflowlayput);
        flowLay.setMaxLine(3);

        String title = String.valueOf(item.get("title"));
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // The delete icon shows only when clearAble holds a Boolean true; a missing key or a value
        // of another type hides it.
        Object clearAble = item.get("clearAble");
        boolean showClear = false;
        if (clearAble instanceof Boolean) {
            showClear = (boolean)clearAble;
        }
        delView.setVisibility(showClear?View.VISIBLE:View.GONE);

        // Without a "value" entry the tag layout gets an empty list; otherwise the entry is cast,
        // unchecked, to a list of strings.
        List<String> searchHistList = new ArrayList<>();
        Object hists = item.get("value");
        if (null != hists) {
            searchHistList = (List<String>)hists;
        }

        // A new click listener and tag adapter are made on each bind, so a recycled row acts on
        // the keywords of the item it now shows.
        delView.setOnClickListener(new SearchHistClickListener(this));
        flowLay.setAdapter(new SearchHistTagAdapter(this, searchHistList, searchHistList));

    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }


}
