/*
 * Sends taps on the top-right contact button to FriendFragment.onViewClicked through a debouncing
 * listener that ignores quick repeats. The stored binding is unused by doClick.
 */
package com.talleza.tong.mvp.views.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactClickListener extends DebouncingOnClickListener {

    final FriendFragment_ViewBinding binding;

    final FriendFragment fragment;

    ContactClickListener(FriendFragment_ViewBinding binding, FriendFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
