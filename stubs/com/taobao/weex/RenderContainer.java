/* Stand-in for the Weex SDK's RenderContainer: the view a page is rendered into (left empty here). */
package com.taobao.weex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RenderContainer extends FrameLayout {

    public RenderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
