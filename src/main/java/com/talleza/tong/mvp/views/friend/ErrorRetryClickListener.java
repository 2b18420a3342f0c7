/*
 * Sends taps on the connection-error banner to FriendFragment.onViewClicked, which retries the
 * connection. The debouncing base class swallows repeated taps in quick succession.
 */
package com.talleza.tong.mvp.views.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ErrorRetryClickListener extends DebouncingOnClickListener {

    final FriendFragment_ViewBinding binding;

    final FriendFragment fragment;

    ErrorRetryClickListener(FriendFragment_ViewBinding binding, FriendFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }

}
