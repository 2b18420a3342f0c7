/*
 * Binds home tab tiles: an icon, a name in the stored language, and add or clear badges shown by
 * adapter-wide flags. Taps on the content area are reported through the adapter's child click
 * listener.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<HomeTabItem, BaseViewHolder> {
    /**
     * This is read on each bind, so a change through setShowAdd shows only on rows bound
     * afterwards.
     */
    private boolean showAdd;
    private boolean showClear;

    public HomeTabAdapter(List<HomeTabItem> data) {
        super(R.layout.item_home_tab, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTabItem item) {
        ImageView icon = helper.getView(R.id.iv_tab_icon);

        // id 9999 marks the "more" entry
        if (9999 == item.getId()) {
            // This entry loads a bundled drawable resource rather than an item logo.
            ImageLoader.with(this.mContext).load(Integer.valueOf(R.mipmap.ic_home_tab_more)).placeholder(R.mipmap.holder_bg_store_goods).into(icon);
        } else {
            ImageLoader.with(this.mContext).load(item.getLogo()).placeholder(R.mipmap.holder_bg_store_goods).into(icon);
        }

        View ivClear = helper.getView(R.id.iv_clear), ivAdd = helper.getView(R.id.iv_add);
        // Both badges are hidden first, so a recycled holder never keeps a badge from its previous
        // row.
        ivClear.setVisibility(View.GONE);
        ivAdd.setVisibility(View.GONE);

        helper.addOnClickListener(R.id.ll_content);

        if (this.showAdd) {
            ivAdd.setVisibility(View.VISIBLE);
        }

        if (this.showClear) {
            ivClear.setVisibility(View.VISIBLE);
        }
        // The language is read on every bind. A missing preference defaults to zh and shows name;
        // any other non-empty value shows en_name.
        String lgValue = new PreferenceHelper(this.mContext).getString("multi_language", "zh");
        if (!TextUtils.isEmpty(lgValue) && !"zh".equals(lgValue)) {
            helper.setText(R.id.iv_tab_name, item.getEn_name());
        }else {
            helper.setText(R.id.iv_tab_name, item.getName());
        }
    }

    void setShowAdd(boolean showAdd){
        this.showAdd = showAdd;
    }
}
