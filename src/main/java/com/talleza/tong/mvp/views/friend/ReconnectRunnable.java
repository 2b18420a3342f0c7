/*
 * Runs after the delay queued by checkConnection and logs in to the server when the helper still
 * reports no connection.
 */
package com.talleza.tong.mvp.views.friend;

class ReconnectRunnable implements Runnable {

    final FriendFragment fragment;

    ReconnectRunnable(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Checked again at run time because the connection may have recovered during the 2000 ms
        // wait.
        if (fragment.imHelper != null && !fragment.imHelper.isConnected()) {
            fragment.imHelper.loginServer(fragment.getActivity());
        }
    }

}
