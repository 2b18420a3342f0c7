/*
 * Fills one guide page from its data item by setting the page's icon image, title and detail text.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.GuideBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

class GuidePageItemBinder implements PageHelperListener {
    final GuideActivity activity;

    GuidePageItemBinder(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemView(View view, Object o) {
        //绑定数据
        GuideBean bean = (GuideBean) o;
        // Views are looked up inside each page's own inflated view. The item must be a GuideBean,
        // or the cast above throws ClassCastException.
        ImageView imgIcon = view.findViewById(R.id.icon);
        TextView tvTitle = view.findViewById(R.id.guide_title);
        TextView tvDetail = view.findViewById(R.id.guide_det);
        imgIcon.setImageResource(bean.getImgRes());
        tvTitle.setText(bean.getTitle());
        tvDetail.setText(bean.getDetail());
    }
}
