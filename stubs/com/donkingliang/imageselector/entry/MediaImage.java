/* Stand-in for ImageSelector (com.donkingliang.imageselector.entry.MediaImage): one picked picture or video: its
 * file path, time, name, MIME type and, for a video, its length in ms. Parcelable, so a result list can carry it. */
package com.donkingliang.imageselector.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaImage implements Parcelable {

    private final String path;
    private final long time;
    private final String name;
    private final String mimeType;
    private int duration;

    public MediaImage(String path, long time, String name, String mimeType) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.mimeType = mimeType;
    }

    public MediaImage(String path, long time, String name, String mimeType, int duration) {
        this(path, time, name, mimeType);
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** Anything not typed as a video counts as an image. */
    public boolean isImage() {
        return mimeType == null || !mimeType.startsWith("video");
    }

    /** Length of a video in ms, 0 for an image. */
    public int getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeString(name);
        dest.writeString(mimeType);
        dest.writeInt(duration);
    }

    public static final Creator<MediaImage> CREATOR = new Creator<MediaImage>() {
        @Override
        public MediaImage createFromParcel(Parcel source) {
            return new MediaImage(source.readString(), source.readLong(), source.readString(), source.readString(),
                    source.readInt());
        }

        @Override
        public MediaImage[] newArray(int size) {
            return new MediaImage[size];
        }
    };
}
