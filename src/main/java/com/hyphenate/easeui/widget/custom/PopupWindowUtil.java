/*
 * Shows a context menu as a focusable popup at given screen coordinates. showPopupWindow inflates
 * the popup layout and fills its list through CustomContextMenuAdapter. It wraps the caller's
 * listener so that a selection first dismisses the popup. It then asks calculatePopWindowPos for a
 * corner point that keeps the menu on screen and shows the popup in the container's window at that
 * point.
 */
package com.hyphenate.easeui.widget.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hyphenate.easeui.R;

public class PopupWindowUtil {


    /**
     * Treats (xPos, yPos) as the menu's top-left corner and flips it above or to the left of that
     * point when the measured popup would run past the bottom or right screen edge.
     */
    private static int[] calculatePopWindowPos(View parentView, View contentView, int xPos, int yPos) {
        final int windowPos[] = new int[2];
        final int anchorLoc2[] = {
                xPos, yPos

        };
        final int anchorHeight = parentView.getHeight();

        final int screenHeight = getScreenHeight(parentView.getContext());
        final int screenWidth = getScreenWidth(parentView.getContext());
        // Measuring with unspecified specs (0, 0) gives the content's natural wrap-content size
        // before it is attached.
        contentView.measure(0, 0);
        // 宽和高.
        final int popupHeight = contentView.getMeasuredHeight();
        final int popupWidth = contentView.getMeasuredWidth();

        // 超出屏幕底部或右边时, 将popup显示在上方或左边
        if (screenHeight - anchorLoc2[1] < popupHeight) {
            windowPos[1] = anchorLoc2[1] - popupHeight;
        } else {
            windowPos[1] = anchorLoc2[1];

        }

        // The test is strict, so a popup exactly as wide as the remaining space is also shifted
        // left.
        if (screenWidth - anchorLoc2[0] > popupWidth) {
            windowPos[0] = anchorLoc2[0];
        } else {
            windowPos[0] = anchorLoc2[0] - popupWidth;
        }

        return windowPos;
    }

    private static int getScreenHeight(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        return dm.heightPixels;

    }

    private static int getScreenWidth(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    public static void showPopupWindow(View containerView, String[] titles, int x, int y, final CustomContextMenuAdapter.MenuItemSelectedListener listener) {
        if (containerView == null) {
            return;
        }
        View contentView = LayoutInflater.from(containerView.getContext()).inflate(R.layout.popup_content_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyclerView = contentView.findViewById(R.id.context_list);
        CustomContextMenuAdapter adapter = new CustomContextMenuAdapter(containerView.getContext(), titles, new CustomContextMenuAdapter.MenuItemSelectedListener() {
            @Override
            public void onSelected(int position, String menuItem) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onSelected(position, menuItem);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(containerView.getContext()));
        recyclerView.setAdapter(adapter);

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] windowPos = calculatePopWindowPos(containerView, contentView, x, y);
        // START|TOP makes the computed offsets measure from the window's top-left corner.
        popupWindow.showAtLocation(containerView, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
    }


}
