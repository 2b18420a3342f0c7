/*
 * Turns group-member grid actions on the group detail screen into screen launches. Add and remove
 * open MemberEditActivity in the matching mode with the current members and group code, and a
 * member tap opens that person's profile.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.adapter.GroupMemberActionListener;

import java.util.ArrayList;

class GroupDetailMemberActionListener implements GroupMemberActionListener {
    final GroupDetailActivity activity;

    GroupDetailMemberActionListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        Intent intent = new Intent(activity, MemberEditActivity.class);
        intent.putExtra(MemberEditActivity.extraEditType, MemberEditActivity.modeAdd);
        // The raw ArrayList cast requires activity.members to actually be an ArrayList of
        // Parcelable entities, or the cast throws.
        intent.putParcelableArrayListExtra(MemberEditActivity.extraMembers, (ArrayList) activity.members);
        intent.putExtra(MemberEditActivity.extraGroupCode, activity.groupCode);
        activity.startActivity(intent);
    }

    @Override
    public void onMemberClick(PersonEntity person) {
        // A null person is ignored and no profile opens; otherwise the profile screen is told
        // which person to show through their tel.
        if (person == null) return;
        Intent profile = new Intent(activity, ProfileActivity.class);
        profile.putExtra("extra_profile_tel", person.getTel());
        activity.startActivity(profile);
    }

    @Override
    public void onRemoveClick() {
        Intent intent = new Intent(activity, MemberEditActivity.class);
        // Same extras as onAddClick; only the edit mode differs.
        intent.putExtra(MemberEditActivity.extraEditType, MemberEditActivity.modeRemove);
        intent.putParcelableArrayListExtra(MemberEditActivity.extraMembers, (ArrayList) activity.members);
        intent.putExtra(MemberEditActivity.extraGroupCode, activity.groupCode);
        activity.startActivity(intent);
    }
}
