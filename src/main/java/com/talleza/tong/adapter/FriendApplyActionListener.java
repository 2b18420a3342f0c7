/*
 * Callbacks for agree, refuse and delete actions on a friend request, each given the row's list
 * position.
 */
package com.talleza.tong.adapter;

public interface FriendApplyActionListener {
    void onAgree(int position);
    void onRefuse(int position);
    void onDelete(int position);
}
