/* Stand-in for ViewPagerHelper (com.zhengsr.viewpagerlib.bean.PageBean): the pages' data, the indicator that
 * follows them and the view shown only on the last page, gathered by its Builder. */
package com.zhengsr.viewpagerlib.bean;

import android.view.View;

import java.util.List;

public class PageBean {
    public List<?> datas;
    public View indicator;
    public View openview;

    public static class Builder<T> {
        private final PageBean bean = new PageBean();

        public Builder<T> data(List<T> datas) {
            bean.datas = datas;
            return this;
        }

        public Builder<T> indicator(View indicator) {
            bean.indicator = indicator;
            return this;
        }

        public Builder<T> openView(View openView) {
            bean.openview = openView;
            return this;
        }

        public PageBean builder() {
            return bean;
        }
    }
}
