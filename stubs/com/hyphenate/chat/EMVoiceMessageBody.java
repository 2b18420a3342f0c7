/*
 * Stand-in for the Hyphenate IM SDK's EMVoiceMessageBody: the recorded file and its length in
 * seconds.
 */
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {
    private final String localUrl;
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        this.localUrl = voiceFile.getAbsolutePath();
        this.length = length;
    }

    @Override
    void write(Parcel out) {
        out.writeString(localUrl);
        out.writeInt(length);
    }
}
