/*
 * Handles a tap on an address row through a shared repeated-click filter. onClick wraps the
 * clicked view in an AspectJ join point and passes it to onClickFiltered, which either drops the
 * tap or runs toggleSelection. The last accepted tap time is static state on ClickFilterHook, so
 * taps on any listener that reads it count against one another. In the adapter's select mode a tap
 * flips the address's selected flag and icon and reports the address through onDelete; otherwise
 * it reports it through onEdit.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class AddressSelectClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer before any onClick can run; makeJP needs it to describe
     * the execution join point. The filter reads only the join point's arguments and target, not
     * this signature.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    /**
     * selectMode and the listener are read from the adapter on every tap, so a mode change also
     * applies to listeners already attached to rows.
     */
    final AddressAdapter2 adapter;
    final AddressBean address;
    final ImageView selectIcon;

    static {
        ajc$preClinit();
    }

    AddressSelectClickListener(AddressAdapter2 adapter, AddressBean address, ImageView selectIcon) {
        this.adapter = adapter;
        this.address = address;
        this.selectIcon = selectIcon;
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AddressListAdapter.java", AddressSelectClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.AddressListAdapter$2", "android.view.View", "v", "", "void"), 113);
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
        onClickFiltered(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    /**
     * In select mode onDelete is called on every toggle, whether the address just became selected
     * or unselected, so the receiver must read isSelect() to tell which. A null adapter listener
     * still lets the flag and icon change.
     */
    private static final void toggleSelection(AddressSelectClickListener self, View v, org.aspectj.lang.JoinPoint joinPoint) {
        if(self.adapter.selectMode) {
            self.address.setSelect(!self.address.isSelect());
            self.selectIcon.setImageResource(self.address.isSelect() ? R.mipmap.ic_address_select : R.mipmap.ic_address_un_select);
            if(self.adapter.listener != null) {
                self.adapter.listener.onDelete(self.address);
            }
        }
        else if(self.adapter.listener != null) {
            self.adapter.listener.onEdit(self.address);
        }
    }

    private static final void onClickFiltered(AddressSelectClickListener self, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspectOf, org.aspectj.lang.ProceedingJoinPoint thisJoinPoint) {
        Object[] args = thisJoinPoint.getArgs();
        // The join point is built with v as its only argument, so this is the clicked view and its
        // tag sets the filter level; a missing or non-Integer tag leaves level 0.
        View view = args.length == 0 ? null : (View) args[0];
        int level = 0;
        if(view != null) {
            Object viewTag = view.getTag();
            if(viewTag != null && (viewTag instanceof Integer)) {
                level = ((Integer)viewTag).intValue();
            }
        }
        // a view tagged with -100 bypasses the repeated-click filter
        if(-100 == level) {
            // Bypassed taps never update sLastclick, so they neither start nor extend a filter
            // window for later taps.
            try {
                AddressSelectClickListener.toggleSelection(self, v, thisJoinPoint);
            }
            catch(Throwable e) {
                e.printStackTrace();
            }
        }
        else if(System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(thisJoinPoint.getTarget().getClass()));
        }
        else {
            // The time is recorded before the handler runs, so the window starts when handling
            // starts, not when it ends.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            // Any Throwable from the handler is printed and swallowed here, so it never propagates
            // out of onClick.
            try {
                AddressSelectClickListener.toggleSelection(self, v, thisJoinPoint);
            }
            catch(Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
