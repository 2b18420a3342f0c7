/*
 * Stand-in for the Hyphenate IM SDK's EMFileMessageBody: the file of an image, voice or video
 * message. The sender's copy holds its local file; the IM cloud keeps the file's bytes (the upload)
 * for each receiver's copy, which writes them into the receiving account's folder when the file is
 * first asked for (the download).
 */
package com.hyphenate.chat;

import android.os.Parcel;

import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public abstract class EMFileMessageBody extends EMMessageBody {
    private String localUrl;
    private final byte[] remote;
    private final String fileName;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
        this.remote = null;
        this.fileName = new File(localUrl).getName();
    }

    /** A receiver's copy of the sender's body: the file's bytes as uploaded. */
    EMFileMessageBody(EMFileMessageBody sent) {
        this.localUrl = null;
        this.remote = read(sent.getLocalUrl());
        this.fileName = sent.fileName;
    }

    /** The file on this device; a received one is downloaded on the first call. */
    public synchronized String getLocalUrl() {
        if ((localUrl == null || !new File(localUrl).exists()) && remote != null) {
            File file = new File(PathUtil.getInstance().getImagePath().getParentFile(), "received_" + System.nanoTime() + "_" + fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(remote);
                localUrl = file.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }
        return localUrl;
    }

    static byte[] read(String path) {
        try {
            return path == null ? new byte[0] : Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    @Override
    void write(Parcel out) {
        out.writeString(getLocalUrl());
    }
}
