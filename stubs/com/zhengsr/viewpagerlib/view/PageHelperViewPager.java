/* Stand-in for ViewPagerHelper (com.zhengsr.viewpagerlib.view): the part BannerViewPager and GlideViewPager share:
 * one page per data item, inflated from a layout and filled by a PageHelperListener, with the PageBean's indicator
 * following and its open view shown on the last page only. */
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

import java.util.List;

abstract class PageHelperViewPager extends ViewPager {

    PageBean bean;

    private final OnPageChangeListener openViewSwitch = new SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            showOpenView(position);
        }
    };

    PageHelperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setPageListener(PageBean bean, @LayoutRes final int layoutId, final PageHelperListener listener) {
        this.bean = bean;
        final List<?> datas = bean.datas;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                listener.getItemView(view, datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (bean.indicator instanceof TransIndicator) {
            ((TransIndicator) bean.indicator).addPagerData(bean, this);
        } else if (bean.indicator instanceof ZoomIndicator) {
            ((ZoomIndicator) bean.indicator).addPagerData(bean, this);
        }
        removeOnPageChangeListener(openViewSwitch);
        addOnPageChangeListener(openViewSwitch);
        showOpenView(getCurrentItem());
    }

    private void showOpenView(int position) {
        if (bean != null && bean.openview != null) {
            int count = bean.datas == null ? 0 : bean.datas.size();
            bean.openview.setVisibility(count > 0 && position == count - 1 ? VISIBLE : GONE);
        }
    }
}
