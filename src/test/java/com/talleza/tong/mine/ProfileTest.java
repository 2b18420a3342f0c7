/*
 * Robolectric tests of the profile screen, with native graphics, so bitmaps are real pixels that
 * can be checked and decoded. The avatar test takes a camera shot and then an album picture on the
 * select screen, forwards each activity result by hand to the screen that asked for it, crops,
 * saves nickname and gender, and checks the server's records and the served image. A second test
 * hands back an unreadable avatar file and expects the upload failure toast. The QR test decodes
 * the code the profile dialog shows with ZXing and checks it names the user.
 */
package com.talleza.tong.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.talleza.standin.StandInServer;
import com.talleza.standin.StandInState;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.friend.Gallery;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.SelectPhotoActivity;
import com.talleza.tong.mvp.views.mine.activitys.UserCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Map;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile (avatar from the camera or album, cropped, nickname, gender), the personal QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class ProfileTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Logs the phone's user in on the Me tab, taps the settings icon and returns the profile
     * screen it starts.
     */
    static UserCenterActivity openProfile(String phone) {
        MainActivity main = MePage.open(phone);
        TestDevice.tap(main.findViewById(R.id.img_user_setting));
        return MePage.next(main, UserCenterActivity.class);
    }

    /** A picture in the phone's gallery: a plain orange square. */
    static File galleryPicture() throws Exception {
        // 240 by 240 pixels of red 255, green 128, blue 0, written as PNG to the app's external
        // files folder; the avatar test later checks the served image's centre against these
        // values.
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(255, 128, 0));
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "orange.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aNewAvatarNicknameAndGenderAreSaved() throws Exception {
        // the phone's storage is there (the compressor writes to the external cache)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Camera and storage permissions are granted up front, so no permission request interrupts
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers the Gallery provider under the "gallery" authority, which resolves the content
        // URI handed back from the chooser below.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        File picture = galleryPicture();
        UserCenterActivity profile = openProfile(PayPasswordTest.PEGGY);
        JsonObject peggy = StandInServer.state().userByTel("0086" + PayPasswordTest.PEGGY);

        // the avatar: picked from the album, then cropped on the select screen
        TestDevice.tap(profile.findViewById(R.id.user_center_photo));
        // The start-for-result request for the select screen is kept so its result can be
        // delivered back to the profile screen at the end.
        ShadowActivity.IntentForResult select = MePage.forResult(profile, SelectPhotoActivity.class.getName());
        SelectPhotoActivity photo = Robolectric.buildActivity(SelectPhotoActivity.class, select.intent).setup().get();
        ImageView crop = photo.findViewById(R.id.select_photoCrop);
        // Remembered so the waits can tell a newly loaded picture from what the crop view showed
        // before.
        Drawable placeholder = crop.getDrawable();
        // a photo with the camera first (the phone's camera app writes it where the app asks)
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "com.example.camera";
        // the phone's shared Pictures folder lies in its external storage, as on a device
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The external storage root becomes the Pictures folder's parent and is marked mounted, so
        // the shared Pictures path lies inside storage as it would on a phone.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        ShadowEnvironment.setExternalStorageState(pictures, Environment.MEDIA_MOUNTED);
        // (FileProvider keeps the folders it found for an earlier test's device)
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        TestDevice.tap(photo.findViewById(R.id.select_fromCamera));
        ShadowActivity.IntentForResult shot = MePage.forResult(photo, MediaStore.ACTION_IMAGE_CAPTURE);
        Bitmap blue = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        new Canvas(blue).drawColor(Color.BLUE);
        // Plays the camera app: a blue 120 by 120 JPEG is written to the URI the app put in
        // EXTRA_OUTPUT, then RESULT_OK is delivered with no data intent.
        try (OutputStream out = photo.getContentResolver().openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            blue.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(photo).receiveResult(shot.intent, Activity.RESULT_OK, null);
        TestDevice.waitFor("the photo in the crop view", () -> crop.getDrawable() != null && crop.getDrawable() != placeholder);
        // The camera shot now in the crop view, kept so the next wait sees the album picture
        // replace it.
        Drawable before = crop.getDrawable();
        // then rather one from the album
        TestDevice.tap(photo.findViewById(R.id.select_fromAlbum));
        ShadowActivity.IntentForResult album = MePage.forResult(photo, ImageSelectorActivity.class.getName());
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, album.intent).setup().get();
        // The image selector opens a chooser; answering it with the orange file's content URI
        // stands in for the user picking it.
        ShadowActivity.IntentForResult chooser = MePage.forResult(selector, Intent.ACTION_CHOOSER);
        shadowOf(selector).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery" + picture.getAbsolutePath())));
        TestDevice.waitFor("the picked picture", selector::isFinishing);
        // The selector's own result code and intent are forwarded to the select screen, as the
        // system would.
        shadowOf(photo).receiveResult(album.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        TestDevice.waitFor("the picture in the crop view", () -> crop.getDrawable() != null && crop.getDrawable() != before);
        // The right-hand button crops and saves; the select screen then finishes with result code
        // 19 and the saved file's path in headImgPath.
        TestDevice.tap(photo.findViewById(R.id.top_normal_rightTextBnt));
        TestDevice.waitFor("the cropped avatar saved", photo::isFinishing);
        assertEquals(19, shadowOf(photo).getResultCode());
        String saved = shadowOf(photo).getResultIntent().getStringExtra("headImgPath");
        assertTrue(new File(saved).exists());
        // Hands the select screen's result back to the profile screen, which now holds the new
        // avatar path.
        shadowOf(profile).receiveResult(select.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());

        // nickname and gender
        String nick = "Peg" + StandInState.randomDigits(3);
        ((EditText) profile.findViewById(R.id.user_center_etNickName)).setText(nick);
        TestDevice.tap(profile.findViewById(R.id.user_center_bnt_sex));
        Dialog genders = TestDevice.runUntil(TestDevice::latestDialog);
        // The checkbox picked is the opposite of the shown gender, so the saved gender always
        // changes: a woman becomes male, anything else female.
        boolean wasWoman = profile.getString(R.string.kyc_sex_woman).contentEquals(MePage.text(profile, R.id.user_center_sex));
        ((CheckBox) genders.findViewById(wasWoman ? R.id.dialog_setSexMan : R.id.dialog_setSexWMan)).setChecked(true);
        TestDevice.tap(Ui.findShown(genders.getWindow().getDecorView(), profile.getString(R.string.dialog_btn_sure)));
        String gender = wasWoman ? "male" : "female";

        TestDevice.tap(profile.findViewById(R.id.top_normal_rightTextBnt));
        // The upload_succed toast marks the save, after which the server record holds the new nick
        // and gender.
        TestDevice.waitFor("the profile saved", () -> profile.getString(R.string.upload_succed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(nick, peggy.get("nick").getAsString());
        assertEquals(gender, peggy.get("gender").getAsString());
        // the avatar the server now serves is the orange picture (cropped, compressed)
        try (InputStream in = new URL(peggy.get("head_img").getAsString()).openStream()) {
            Bitmap served = android.graphics.BitmapFactory.decodeStream(in);
            // The centre pixel must lie within 24 of each orange channel (255, 128, 0), which
            // allows for cropping and compression but rules out the blue camera shot.
            int pixel = served.getPixel(served.getWidth() / 2, served.getHeight() / 2);
            assertTrue(Math.abs(Color.red(pixel) - 255) < 24 && Math.abs(Color.green(pixel) - 128) < 24 && Color.blue(pixel) < 24);
        }
    }

    @Test
    public void anAvatarThePhoneCannotReadEndsTheLoadingWithAMessage() throws Exception {
        // the phone's storage is there (the compressor writes to the external cache)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mallory's profile, with the result delivered directly so the select screen never runs.
        UserCenterActivity profile = openProfile(SettingsTest.MALLORY);
        // the picture handed back is a damaged file, which no decoder reads
        File damaged = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "damaged.jpg");
        Files.write(damaged.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 0, 0});
        TestDevice.tap(profile.findViewById(R.id.user_center_photo));
        ShadowActivity.IntentForResult select = MePage.forResult(profile, SelectPhotoActivity.class.getName());
        // The same result code 19 and headImgPath extra the select screen sends back, here
        // pointing at the damaged file.
        shadowOf(profile).receiveResult(select.intent, 19, new Intent().putExtra("headImgPath", damaged.getAbsolutePath()));

        TestDevice.tap(profile.findViewById(R.id.top_normal_rightTextBnt));
        // The Chinese avatar-upload-failure toast, and no dialog left behind, show the loading
        // ended.
        TestDevice.waitFor("the failure told", () -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestDevice.latestDialog());
    }

    /** The text of the QR code the image view shows. */
    static String qrText(ImageView view) throws Exception {
        // The drawable must be a BitmapDrawable; its ARGB pixels go to ZXing via a luminance
        // source and hybrid binarizer, and decode throws if no code is found.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void myQrCodeNamesMe() throws Exception {
        UserCenterActivity profile = openProfile(SettingsTest.MALLORY);
        TestDevice.tap(profile.findViewById(R.id.user_qrcode));
        // Returns the QR image view only once the latest dialog shows one with a bitmap drawable,
        // and null until then.
        ImageView code = TestDevice.runUntil(() -> {
            Dialog dialog = TestDevice.latestDialog();
            ImageView view = dialog == null ? null : dialog.findViewById(R.id.dialog_user_qrcode_img);
            return view != null && view.getDrawable() instanceof BitmapDrawable ? view : null;
        });
        assertNotNull(code);
        // The code's text is JSON: type 2 and a data object whose id and tel match Mallory's
        // server record and whose nick is Mallory.
        JsonObject scanned = new JsonParser().parse(qrText(code)).getAsJsonObject();
        JsonObject mallory = StandInServer.state().userByTel("0086" + SettingsTest.MALLORY);
        assertEquals(2, scanned.get("type").getAsInt());
        assertEquals(mallory.get("id").getAsString(), scanned.getAsJsonObject("data").get("id").getAsString());
        assertEquals(mallory.get("tel").getAsString(), scanned.getAsJsonObject("data").get("tel").getAsString());
        assertEquals("Mallory", scanned.getAsJsonObject("data").get("nick").getAsString());
    }
}
