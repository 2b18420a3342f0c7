/*
 * Stand-in for the Hyphenate IM SDK's EMImageMessageBody: the local image file of an IMAGE message.
 */
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMImageMessageBody(File imageFile) {
        this.localUrl = imageFile.getAbsolutePath();
    }

    @Override
    void write(Parcel out) {
        out.writeString(localUrl);
    }
}
