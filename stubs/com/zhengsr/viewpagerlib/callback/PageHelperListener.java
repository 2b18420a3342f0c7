/* Stand-in for ViewPagerHelper (com.zhengsr.viewpagerlib.callback.PageHelperListener): fills one page's view with
 * its data item. */
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener<T> {
    void getItemView(View view, T data);
}
