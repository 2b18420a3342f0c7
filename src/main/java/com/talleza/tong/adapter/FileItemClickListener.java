/*
 * Handles a tap on a file-chooser row. After the shared repeated-click filter, an already-checked
 * row shows a toast, and any other row asks the adapter's dirListener to enter that row's path.
 * State is read at tap time from the holder's checkbox and the adapter's items, using the position
 * captured when the row was bound.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class FileItemClickListener implements View.OnClickListener{
    private void performClick(View v) {
        // The checkbox is read at tap time, so a row checked after binding is refused as well.
        if (holder.checkBox.isChecked()) {
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.choose_file_already), Toast.LENGTH_SHORT).show();
        } else {
            // dirListener has no null check here, so the adapter's setDirListener must have been
            // called before any unchecked row is tapped.
            adapter.dirListener.enterNextDir(adapter.items.get(position));
        }
    }
    private void filterClick(View v, org.aspectj.lang.ProceedingJoinPoint joinPoint, ClickFilterHook hook){
        Object[] args = joinPoint.getArgs();
        // The clicked row view arrives as the join point's first argument. ChooseFileAdapter tags
        // the icon rather than this view, so a row normally carries no Integer tag and is
        // filtered.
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
                // The last-accepted time comes from static ClickFilterHook state, shared with the
                // other filtered listeners. A tap before FILTER_TIME ms have passed since the last
                // accepted tap is logged and ignored, with no toast and no navigation.
                if(System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()){
                    Log.e("ClickFilterHook", "重复点击,已过滤"+(joinPoint.getTarget().getClass()));
                    return;
                }
                // Recording the time before performClick means a tap that throws still starts a
                // new window. The throw is printed by the catch and not rethrown.
                ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
                performClick(v);
            }
        }catch(Throwable e){
            e.printStackTrace();
        }
    }
    
    
    
    
    final ChooseFileAdapter adapter;
    final FileViewHolder holder;
    /**
     * Index into adapter.items as of binding. setItems calls notifyDataSetChanged, which rebinds
     * rows with new listeners.
     */
    final int position;
    FileItemClickListener(ChooseFileAdapter adapter, FileViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;
    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChooseFileAdapter.java", FileItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.ChooseFileAdapter$2", "android.view.View", "view", "", "void"), 115);
    }
    @Override
    public void onClick(View view) {
        filterClick(view,(org.aspectj.lang.ProceedingJoinPoint) org.aspectj.runtime.reflect.Factory.makeJP(clickJoinPoint, this, this, view), ClickFilterHook.aspectOf());
    }
    
    static{
        // Runs once at class load so clickJoinPoint is set before any onClick.
        initJoinPoint();
    }
}
