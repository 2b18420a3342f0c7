/*
 * Stand-in for the Hyphenate IM SDK's EMMessageBody: the content of a message, one subclass per
 * message type.
 */
package com.hyphenate.chat;

import android.os.Parcel;

public abstract class EMMessageBody {

    /** The body of a receiver's copy (a file body carries the file's bytes to the receiver). */
    EMMessageBody copyForReceiver() {
        return this;
    }

    /** Writes the fields that EMMessage.readBody reads back for this body's type. */
    abstract void write(Parcel out);
}
