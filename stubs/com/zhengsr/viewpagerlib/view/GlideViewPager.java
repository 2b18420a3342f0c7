/* Stand-in for ViewPagerHelper (com.zhengsr.viewpagerlib.view.GlideViewPager): a guide pager, one page per data
 * item, whose PageBean open view shows on the last page. */
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.util.AttributeSet;

public class GlideViewPager extends PageHelperViewPager {

    public GlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
