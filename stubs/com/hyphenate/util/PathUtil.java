/*
 * Stand-in for the Hyphenate IM SDK's PathUtil: the folders where chat files (images, voice) are
 * kept, one set per logged-in account, under the app's files folder.
 */
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    private File dir(String kind) {
        Context context = EMClient.getInstance().getContext();
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        String user = EMClient.getInstance().getCurrentUser();
        File dir = new File(new File(new File(base, "hyphenate"), user != null ? user : "_"), kind);
        dir.mkdirs();
        return dir;
    }
}
