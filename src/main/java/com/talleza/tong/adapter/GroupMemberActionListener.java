/*
 * Callbacks a group member grid raises: a member tapped, the add tile or the remove tile.
 */
package com.talleza.tong.adapter;

import com.talleza.databaselibrary.entity.PersonEntity;

/**
 * @ClassName GroupMemberActionListener
 * 操作群成员的监听
 */
public interface GroupMemberActionListener {
    void onMemberClick(PersonEntity member);
    void onAddClick();
    void onRemoveClick();
}
