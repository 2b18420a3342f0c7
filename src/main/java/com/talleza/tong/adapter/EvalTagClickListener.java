/*
 * Handles a tap on one evaluation tag. It runs the same shared repeated-click filter through
 * ClickFilterHook, then marks this tag as the adapter's only selected position and passes the
 * tag's JSON key to the adapter's listener. The join point static part is built once when the
 * class loads and is combined with the clicked view on each onClick.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class EvalTagClickListener implements View.OnClickListener{
    private void performClick(View v) {
        if (owner.listener != null) {
            // Selection is set only when a listener exists, so with no listener the tap changes
            // neither the highlight nor anything else.
            owner.setSelectedPositions(new int[]{position});
            owner.listener.onValueSelected(owner.keys.get(position));
        }
    }
    private void filterClick(View v, org.aspectj.lang.ProceedingJoinPoint joinPoint, ClickFilterHook hook){
        Object[] args = joinPoint.getArgs();
        // The tag check reads the clicked view from the join point arguments. A non-Integer tag
        // counts as 0, so that view is still filtered.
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
                // Uses the same static timestamp as the other filtered listeners. Within
                // FILTER_TIME ms of any accepted click the tap is only logged, and it neither
                // selects nor updates the timestamp.
                if(System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()){
                    Log.e("ClickFilterHook", "重复点击,已过滤"+(joinPoint.getTarget().getClass()));
                    return;
                }
                // The time is stored before the handler runs, so the window starts even if the
                // handler throws; the catch below then prints the error and swallows it.
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
                performClick(v);
            }
        }catch(Throwable e){
            e.printStackTrace();
        }
    }
    
    final EvalTagAdapter owner;
    /**
     * A position in the adapter's lists, captured when getView creates the tag view.
     */
    final int position;

    EvalTagClickListener(EvalTagAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EvalTagAdapter.java", EvalTagClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.EvalTagAdapter$1", "android.view.View", "v", "", "void"), 44);
    }
    @Override
    public void onClick(View v) {
        filterClick(v,(org.aspectj.lang.ProceedingJoinPoint) org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, v), ClickFilterHook.aspectOf());
    }
    
    static{
        initJoinPoint();
    }
}
