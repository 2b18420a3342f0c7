/*
 * Stand-in for the Hyphenate IM SDK's EMVoiceMessageBody: the recorded file and its length in
 * seconds.
 */
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile.getAbsolutePath());
        this.length = length;
    }

    private EMVoiceMessageBody(EMVoiceMessageBody sent) {
        super(sent);
        this.length = sent.length;
    }

    public int getLength() {
        return length;
    }

    @Override
    EMMessageBody copyForReceiver() {
        return new EMVoiceMessageBody(this);
    }

    @Override
    void write(Parcel out) {
        super.write(out);
        out.writeInt(length);
    }
}
