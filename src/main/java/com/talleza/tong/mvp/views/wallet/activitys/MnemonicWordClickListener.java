/*
 * Toggles a mnemonic word in or out of the user's chosen sequence on CreateWallet. Each word view
 * carries a "1" or "0" string tag for its state. Selecting a word appends a copy TextView to the
 * flow layout and the word to selectedWords; deselecting removes the matching copy and the word at
 * the same index. The flow layout's children and selectedWords must stay aligned index for index.
 * Every click passes the shared ClickFilterHook filter first.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.tong.widget.FlowLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

class MnemonicWordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final CreateWallet wallet;
    final FlowLayout flowLayout;
    /**
     * Shared with CreateWallet and filled in tap order; element i holds the text of flow layout
     * child i.
     */
    final ArrayList selectedWords;

    MnemonicWordClickListener(CreateWallet wallet, FlowLayout flowLayout, ArrayList selectedWords) {
        this.wallet = wallet;
        this.flowLayout = flowLayout;
        this.selectedWords = selectedWords;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickFiltered(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        createStaticPart();
    }

    private static final void onClickBody(MnemonicWordClickListener listener, View v, JoinPoint joinPoint) {
        // Each word view is assumed to be a TextView; any other view throws a ClassCastException
        // here, which onClickFiltered swallows.
        TextView inView = (TextView) v;
        // An untagged view gives "null" from String.valueOf, so a word that has never been tapped
        // counts as unselected.
        if ("1".equals(String.valueOf(inView.getTag()))) {
            //已经加入到选择中，需要从选择中移除
            for (int i = 0; i < listener.flowLayout.getChildCount(); i++) {
                TextView temp = ((TextView) listener.flowLayout.getChildAt(i));
                // Each copy is tagged with the word view it mirrors, so of a word that the
                // mnemonic repeats only this view's copy goes, with its string at the same index.
                if (temp.getTag() == inView) {
                    // The string is removed before the view so that both lists shrink at the same
                    // index and later indices still match.
                    listener.selectedWords.remove(i);
                    listener.flowLayout.removeView(temp);
                    break;
                }
            }
            inView.setTextColor(listener.wallet.getResources().getColor(R.color.black));
            inView.setBackground(listener.wallet.getResources().getDrawable(R.drawable.shape_check_menmonic_ward_normal));
            // Resetting the tag to "0" makes the next tap take the select branch again.
            inView.setTag("0");
        } else {
            //未加入到选择中，需要加入到选择汇总
            TextView showInTempLine = (TextView) LayoutInflater.from(listener.wallet).inflate(R.layout.include_textview_mnemonic, null);
            showInTempLine.setText(inView.getText().toString());
            // Tagging the copy with the source view, not its text, is what lets the deselect loop
            // find it by identity.
            showInTempLine.setTag(inView);
            inView.setTextColor(listener.wallet.getResources().getColor(R.color.black));
            inView.setBackground(null);
            // addView appends, matching the add to selectedWords below, which keeps the two lists
            // aligned.
            listener.flowLayout.addView(showInTempLine);

            inView.setTextColor(listener.wallet.getResources().getColor(R.color.white));
            inView.setBackground(listener.wallet.getResources().getDrawable(R.drawable.shape_check_menmonic_ward_selected));
            // The "1" tag marks the word selected so that the next tap removes it.
            inView.setTag("1");
            //将选择的助记词加入选择词组
            listener.selectedWords.add(showInTempLine.getText().toString());
        }
    }

    // Runs the click unless it repeats within ClickFilterHook's filter time; a view tagged -100 is never filtered
    private static final void onClickFiltered(MnemonicWordClickListener listener, View v, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        int viewId = 0;
        Object[] joinPointArgs = proceedingJoinPoint.getArgs();
        // The clicked view is the join point's only argument; with no arguments, viewId stays 0.
        View preView = joinPointArgs.length == 0 ? null : (View) joinPointArgs[0];
        if (null != preView) {
            Object tag = preView.getTag();
            if ((null != tag) && tag instanceof Integer) {
                // Word views carry String tags or none, never an Integer, so viewId stays 0 and
                // every word tap is filtered.
                viewId = (int) tag;
            }
        }
        if (-100 != viewId) {
            // The last-click time and interval are static on ClickFilterHook, so a quick second
            // word tap is dropped. With a 500 ms interval and an accepted tap at 1000, a tap at
            // 1300 is ignored and leaves the word unchanged.
            if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
                return;
            }
            // Only accepted taps move the timestamp, so in that example a tap at 1600 runs.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        try {
            // Exceptions from the body are printed and swallowed, so a failed toggle leaves no
            // trace beyond the log.
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void createStaticPart() {
        Factory factory = new Factory("CreateWallet.java", MnemonicWordClickListener.class);
        // Signature of the execution of a public void onClick(View v); the join point built from
        // it gives onClickFiltered the tapped view.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.wallet.activitys.CreateWallet$4", "android.view.View", "v", "", "void"), 227);

    }
}
