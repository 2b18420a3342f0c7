/*
 * Handles a tap on one category row: the row's position goes to the owning CategoryAdapter's
 * listener, but only after a repeated-click filter. onClick wraps the clicked view in a join point
 * and hands it to filterClick, which decides whether performClick runs. The static initializer
 * builds clickJoinPoint when the class loads, so it exists before any click arrives.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class CategoryItemClickListener implements View.OnClickListener{
    /**
     * If the owner has no listener yet, the tap is dropped without any effect.
     */
    private void performClick(View v) {
        if (owner.listener != null) {
            owner.listener.onPositionClick(position);
        }
    }
    private void filterClick(View v, org.aspectj.lang.ProceedingJoinPoint joinPoint, ClickFilterHook hook){
        Object[] args = joinPoint.getArgs();
        // The view is read back from the join point's arguments. Only an Integer tag is used; any
        // other tag leaves viewTag at 0, which goes through the filter.
        View view = args.length == 0 ? null : (View) args[0];
        int viewTag = 0;
        if(view != null){
            Object obj = view.getTag();
            if(obj != null && obj instanceof Integer){
                viewTag = (int) obj;
            }
        }
        try {
            // views tagged -100 bypass the repeated-click filter
            if(-100 == viewTag){
                performClick(v);
            }else{
                // The last-accepted timestamp is read through static ClickFilterHook accessors, so
                // it is shared by every listener using the hook. A click arriving fewer than
                // FILTER_TIME ms after the last accepted one, on any of them, is logged and
                // dropped. A dropped click does not move the timestamp.
                if(System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()){
                    Log.e("ClickFilterHook", "重复点击,已过滤"+(joinPoint.getTarget().getClass()));
                    return;
                }
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
                performClick(v);
            }
        }catch(Throwable e){
            // Any Throwable from performClick is printed and swallowed, so a failing handler never
            // reaches the view system.
            e.printStackTrace();
        }
    }
    
    
    
    /**
     * Position is fixed at construction, so a new listener is needed whenever the row is rebound.
     */
    final CategoryAdapter owner;
    final int position;
    CategoryItemClickListener(CategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("CategoryListAdapter.java", CategoryItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.CategoryListAdapter$1", "android.view.View", "v", "", "void"), 47);
    }
    @Override
    public void onClick(View v) {
        filterClick(v,(org.aspectj.lang.ProceedingJoinPoint) org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v), ClickFilterHook.aspectOf());
    }
    
    static{
        initJoinPoint();
    }
    
}
