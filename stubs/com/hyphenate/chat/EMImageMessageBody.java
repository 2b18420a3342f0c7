/*
 * Stand-in for the Hyphenate IM SDK's EMImageMessageBody: the picture of an IMAGE message.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {

    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }

    private EMImageMessageBody(EMImageMessageBody sent) {
        super(sent);
    }

    @Override
    EMMessageBody copyForReceiver() {
        return new EMImageMessageBody(this);
    }
}
