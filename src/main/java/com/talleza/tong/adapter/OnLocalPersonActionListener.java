/*
 * Callbacks for a contact row's invite and add-friend actions, by position.
 */
package com.talleza.tong.adapter;

public interface OnLocalPersonActionListener {
    void onInvite(int position);

    void onAddFriend(int position);
}
