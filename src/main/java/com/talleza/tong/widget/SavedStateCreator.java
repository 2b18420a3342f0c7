/*
 * Creator callbacks for the pager's saved state. Reading passes both the parcel and the class
 * loader on to the SavedState constructor, and newArray allocates an array of the requested size
 * filled with nulls.
 */
package com.talleza.tong.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * 保存状态
 */

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<CycleGalleryViewPager.SavedState> {

    @Override
    public CycleGalleryViewPager.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new CycleGalleryViewPager.SavedState(parcel, loader);
    }

    @Override
    public CycleGalleryViewPager.SavedState[] newArray(int size) {
        return new CycleGalleryViewPager.SavedState[size];
    }

}
