/*
 * Stand-in for the Hyphenate IM SDK's EMVideoMessageBody: the video file, its thumbnail and its
 * length in seconds.
 */
package com.hyphenate.chat;

import android.os.Parcel;

public class EMVideoMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String videoFilePath, String thumbPath, int duration) {
        this.localUrl = videoFilePath;
        this.localThumb = thumbPath;
        this.duration = duration;
    }

    @Override
    void write(Parcel out) {
        out.writeString(localUrl);
        out.writeString(localThumb);
        out.writeInt(duration);
    }
}
