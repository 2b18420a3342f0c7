/* Stand-in for ImageSelector, customised (com.donkingliang.imageselector.ImageSelectorActivity): a screen without
 * views that opens the system picker (and the camera when asked), copies what the user picked into the app's cache
 * and returns the files' paths under ImageSelector.SELECT_RESULT. */
package com.donkingliang.imageselector;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.donkingliang.imageselector.entry.MediaImage;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The library's own activity shows the device's pictures in its own grid and returns the original
 * files' paths. This one has no views of its own: it passes picking to the system picker and
 * returns paths of copies it writes into the cache directory.
 */
public class ImageSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final String KEY_CAPTURE = "capture_file";

    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(KEY_CAPTURE);
            captureFile = path == null ? null : new File(path);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getBooleanExtra(ImageSelector.WITH_VIDEO, false)) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType("image/*");
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(ImageSelector.IS_SINGLE, false));
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(ImageSelector.USE_CAMERA, true) && cameraAllowed()) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent()});
        }
        try {
            startActivityForResult(chooser, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /** An app that declares the camera permission may only start the camera once it is granted. */
    private boolean cameraAllowed() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        try {
            String[] declared = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS)
                    .requestedPermissions;
            return declared == null || !Arrays.asList(declared).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A camera intent that writes the photo into the cache when the app's file provider covers it. */
    private Intent captureIntent() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(getCacheDir(), "image_selector");
        if (dir.isDirectory() || dir.mkdirs()) {
            captureFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            try {
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", captureFile);
                capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // Not shareable: the camera then returns a small bitmap in the result instead.
                captureFile = null;
            }
        }
        return capture;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString(KEY_CAPTURE, captureFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Copying a video can take a while, so it is done off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Intent result = collect(data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(result != null ? RESULT_OK : RESULT_CANCELED, result);
                        finish();
                    }
                });
            }
        }).start();
    }

    private Intent collect(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // The library's grid stops the user from selecting more than the limit. The system picker
        // here has no such limit, so any picks past max are dropped in this loop.
        int max = getIntent().getBooleanExtra(ImageSelector.IS_SINGLE, false) ? 1
                : getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 0);
        ArrayList<MediaImage> images = new ArrayList<>();
        for (Uri uri : uris) {
            if (max > 0 && images.size() >= max) {
                break;
            }
            MediaImage image = copy(uri);
            if (image != null) {
                images.add(image);
            }
        }
        if (images.isEmpty()) {
            MediaImage photo = cameraPhoto(data);
            if (photo != null) {
                images.add(photo);
            }
        }
        if (images.isEmpty()) {
            return null;
        }
        Intent result = new Intent();
        if (getIntent().getBooleanExtra(ImageSelector.WITH_VIDEO, false)) {
            result.putParcelableArrayListExtra(ImageSelector.SELECT_RESULT, images);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (MediaImage image : images) {
                paths.add(image.getPath());
            }
            result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
        }
        return result;
    }

    /** The camera's photo: the file it wrote, or the small bitmap it returned. */
    private MediaImage cameraPhoto(Intent data) {
        if (captureFile != null && captureFile.length() > 0) {
            return new MediaImage(captureFile.getAbsolutePath(), captureFile.lastModified(), captureFile.getName(), "image/jpeg");
        }
        Object bitmap = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        if (!(bitmap instanceof Bitmap)) {
            return null;
        }
        File file = new File(getCacheDir(), "image_selector/camera_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return new MediaImage(file.getAbsolutePath(), file.lastModified(), file.getName(), "image/jpeg");
    }

    /** The picked content copied to a cache file, so the caller gets a plain path. */
    private MediaImage copy(Uri uri) {
        ContentResolver resolver = getContentResolver();
        String mimeType = resolver.getType(uri);
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File dir = new File(getCacheDir(), "image_selector");
        dir.mkdirs();
        File file = new File(dir, "pick_" + System.nanoTime() + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        int duration = 0;
        if (mimeType != null && mimeType.startsWith("video")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = value == null ? 0 : Integer.parseInt(value);
            } catch (RuntimeException e) {
                duration = 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // Nothing held.
                }
            }
        }
        return new MediaImage(file.getAbsolutePath(), file.lastModified(), file.getName(), mimeType, duration);
    }
}
