/*
 * Routes a tap on a group member tile to the adapter's GroupMemberActionListener, using the same
 * position rules the adapter binds with. onClick builds an AspectJ join point and passes it to the
 * ClickFilterHook around body. That body drops taps arriving within FILTER_TIME of the last
 * accepted one, tracked by a shared static timestamp, unless the view carries the exempt tag;
 * otherwise it runs onClick_aroundBody0.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class GroupMemberClickListener implements View.OnClickListener {
    /**
     * Fixed when the row is bound; if the list changes without a rebind, it still points at the
     * old slot.
     */
    final int position;
    final GroupMemberAdapter adapter;

    GroupMemberClickListener(GroupMemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody2(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GroupMemberAdapter.java", GroupMemberClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.adapter.GroupMemberAdapter$1", "android.view.View", "v", "", "void"), 98);
    }

    static {
        ajc$preClinit();
    }

    private static final void onClick_aroundBody0(GroupMemberClickListener ajc$this, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // With no listener the tap does nothing, though the filter timestamp has already been
        // reset.
        if (ajc$this.adapter.listener == null) return;

        // Compared against the list's size now, not at bind: below size is a member, size is add,
        // size+1 is remove, and any higher position is ignored.
        if (ajc$this.position < ajc$this.adapter.members.size()) {
            ajc$this.adapter.listener.onMemberClick(ajc$this.adapter.members.get(ajc$this.position));
        } else if (ajc$this.position == ajc$this.adapter.members.size()) {
            ajc$this.adapter.listener.onAddClick();
        } else if (ajc$this.position == ajc$this.adapter.members.size() + 1) {
            ajc$this.adapter.listener.onRemoveClick();
        }
    }

    private static final void onClick_aroundBody2(GroupMemberClickListener ajc$this, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspect, org.aspectj.lang.ProceedingJoinPoint peekThis) {
        Object[] args = peekThis.getArgs();
        View clicked = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clicked != null) {
            Object viewTag = clicked.getTag();
            if (viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // a view tagged -100 bypasses the repeat-click filter
        if (-100 == tag) {
            try {
                onClick_aroundBody0(ajc$this, v, peekThis);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(peekThis.getTarget().getClass()));
        } else {
            // The timestamp is set before the action, and any throwable from the action is printed
            // rather than rethrown.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
            try {
                onClick_aroundBody0(ajc$this, v, peekThis);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
