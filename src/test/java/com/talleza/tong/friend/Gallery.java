/*
 * Serves files from local disk through a read-only content provider, so a picture can be handed
 * out as a content URI and read back later. uriOf and openFile mirror each other: the file's
 * absolute path becomes the URI path, and openFile turns that path back into a file. getType
 * judges only by the extension. Queries and writes are not supported and return null or zero.
 */
package com.talleza.tong.friend;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** The phone's gallery: pictures and videos the system picker hands out as content://gallery/<path>. */
public class Gallery extends ContentProvider {

    static Uri uriOf(File file) {
        return Uri.parse("content://gallery" + file.getAbsolutePath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Any path that does not end in .mp4, .jpg included, is reported as image/png.
        return uri.getPath().endsWith(".mp4") ? "video/mp4" : "image/png";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
