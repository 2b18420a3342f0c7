/*
 * Stand-in for the Hyphenate IM SDK's EMVideoMessageBody: the video file, its thumbnail picture and
 * its length in seconds.
 */
package com.hyphenate.chat;

import android.os.Parcel;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final EMImageMessageBody thumbnail;
    private final int duration;

    public EMVideoMessageBody(String videoFilePath, String thumbPath, int duration) {
        super(videoFilePath);
        this.thumbnail = new EMImageMessageBody(new java.io.File(thumbPath));
        this.duration = duration;
    }

    private EMVideoMessageBody(EMVideoMessageBody sent) {
        super(sent);
        this.thumbnail = (EMImageMessageBody) sent.thumbnail.copyForReceiver();
        this.duration = sent.duration;
    }

    public String getLocalThumb() {
        return thumbnail.getLocalUrl();
    }

    public int getDuration() {
        return duration;
    }

    @Override
    EMMessageBody copyForReceiver() {
        return new EMVideoMessageBody(this);
    }

    @Override
    void write(Parcel out) {
        super.write(out);
        out.writeString(getLocalThumb());
        out.writeInt(duration);
    }
}
