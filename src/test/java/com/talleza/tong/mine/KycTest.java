/*
 * Takes a new user through the identity check and its review. The test picks the passport from the
 * server's type list, fills the number, two photos, a name and a gender, and submits. It then
 * checks the server's kyc record and the user's authorized value moving from 0 to 1 to 2. addPhoto
 * confirms the slot's hint dialog and builds the image selector from the intent it was started
 * with. It answers the selector's chooser with a gallery content URI and hands the selector's
 * result back to the KYC screen. The review passes by setting authorized to 2 and pushing a
 * message once the push account is bound. The app then refreshes the user, posts a notification
 * and shows the new state on the Me tab.
 */
package com.talleza.tong.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.push.PushCloud;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonObject;
import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.friend.Gallery;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.KycActivity;
import com.talleza.tong.mvp.views.mine.activitys.UserCenterActivity;
import com.talleza.tong.util.user.UserInfoHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identity check (KYC): type, name, gender, number and two photos sent for review; the review's result pushed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class KycTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** Taps the certificate photo's slot and picks the picture from the album the hint leads to. */
    static void addPhoto(KycActivity kyc, int slot, File picture) {
        TestDevice.tap(kyc.findViewById(slot));
        // Tapping a slot first shows a hint dialog; its confirm button leads on to the album.
        Dialog hint = TestDevice.runUntil(TestDevice::latestDialog);
        TestDevice.tap(Ui.findShown(hint.getWindow().getDecorView(), kyc.getString(R.string.dialog_btn_sure)));
        // The intent-for-result the KYC screen started toward the selector is kept, so the
        // selector's answer can later be returned against it.
        ShadowActivity.IntentForResult album = MePage.forResult(kyc, ImageSelectorActivity.class.getName());
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, album.intent).setup().get();
        ShadowActivity.IntentForResult chooser = MePage.forResult(selector, Intent.ACTION_CHOOSER);
        shadowOf(selector).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery" + picture.getAbsolutePath())));
        TestDevice.waitFor("the picked picture", selector::isFinishing);
        // The selector's own result code and intent are handed to the KYC screen against the album
        // request.
        shadowOf(kyc).receiveResult(album.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** Shows the Me tab again (the user switches tabs) and waits for it to show this identity state. */
    static void showsKycState(MainActivity main, int state) {
        BottomNavigationBar tabs = main.findViewById(R.id.main_bottom_bar);
        // Switching to tab 0 and back to 3 shows the Me tab again instead of leaving it as it was.
        tabs.selectTab(0);
        tabs.selectTab(3);
        TestDevice.waitFor(main.getString(state), () -> main.getString(state).equals(MePage.text(main, R.id.tv_frag_kyc_state)));
    }

    @Test
    public void identityDetailsGoToReviewAndThePassIsPushed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers Gallery under the authority "gallery", which is the one addPhoto's URIs name.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        File picture = ProfileTest.galleryPicture();
        String tel = PasswordTest.newPhone();
        // A new user for each run, so there is no kyc record yet and authorized starts at 0.
        JsonObject user = PasswordTest.newUser(tel, "123456");
        MainActivity main = MePage.open(tel);
        TestDevice.waitFor("not checked yet", () -> main.getString(R.string.un_trust).equals(MePage.text(main, R.id.tv_frag_kyc_state)));
        TestDevice.tap(main.findViewById(R.id.tv_frag_kyc_state));
        KycActivity kyc = MePage.next(main, KycActivity.class);

        // the passport, whose photos are needed
        TestDevice.tap(kyc.findViewById(R.id.kyc_ll_type));
        Dialog types = TestDevice.runUntil(TestDevice::latestDialog);
        RecyclerView list = types.findViewById(R.id.kyc_type_list);
        // (the screen asks the server for the types when it opens; the list shows them once they are in)
        TestDevice.waitFor("the server's types", () -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        TestDevice.waitFor("the types", () -> list.getChildCount() == 3);
        TestDevice.tap(Ui.findShown(list, "护照"));
        assertEquals("护照", MePage.text(kyc, R.id.kyc_cert_name));
        // Choosing the passport shows the photo area.
        assertEquals(View.VISIBLE, kyc.findViewById(R.id.ll_kyc_photo).getVisibility());

        ((EditText) kyc.findViewById(R.id.kyc_edit_cert_num)).setText("E12345678");
        TestDevice.tap(kyc.findViewById(R.id.kyc_bnt_submit));
        // Submitting with a number but no photos gives the front-photo toast, so the photo check
        // comes before the name check.
        assertEquals(kyc.getString(R.string.kyc_cert_toast_photo_front), ShadowToast.getTextOfLatestToast());
        addPhoto(kyc, R.id.kyc_getPhotoFront, picture);
        addPhoto(kyc, R.id.kyc_getPhotoBack, picture);
        TestDevice.tap(kyc.findViewById(R.id.kyc_bnt_submit));
        // With both photos in place, the missing name is the next refusal, and nothing has reached
        // the server yet (authorized is still 0).
        assertEquals(kyc.getString(R.string.kyc_cert_toast_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.get("authorized").getAsInt());

        ((EditText) kyc.findViewById(R.id.kyc_edit_name)).setText("Quinn Doe");
        kyc.findViewById(R.id.kyc_user_sexWomen).performClick();
        TestDevice.tap(kyc.findViewById(R.id.kyc_bnt_submit));
        TestDevice.waitFor("the details sent", kyc::isFinishing);
        assertEquals(kyc.getString(R.string.upload_succed), ShadowToast.getTextOfLatestToast());
        JsonObject record = StandInServer.state().table("kyc").get(user.get("id").getAsString());
        assertEquals("Quinn Doe", record.get("name").getAsString());
        assertEquals("female", record.get("gender").getAsString());
        // The server stores the passport choice as cert_type 2.
        assertEquals(2, record.get("cert_type").getAsInt());
        assertEquals("E12345678", record.get("cert_num").getAsString());
        // photo_front holds a URL the server serves, and reading it must return bytes, so the
        // photo was really uploaded.
        try (java.io.InputStream in = new URL(record.get("photo_front").getAsString()).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        // After submission the server has authorized at 1, which the Me tab shows as under review.
        assertEquals(1, user.get("authorized").getAsInt());
        showsKycState(main, R.string.examineing);

        // the back office passes the review, and the push service tells the app
        user.addProperty("authorized", 2);
        Application app = RuntimeEnvironment.getApplication();
        String account = user.get("id").getAsString();
        // The push is sent only after PushCloud reports this user's id as the bound account, and
        // pushMessage must return true.
        TestDevice.waitFor("the push account bound", () -> account.equals(PushCloud.boundAccount()));
        assertTrue(PushCloud.pushMessage(app, account, "Tong", "{\"id\":\"500001\",\"body\":{\"message\":\"实名认证已通过\"}}"));
        // The app refreshes its stored user until authorized reads 2.
        TestDevice.waitFor("the user's new state", () -> UserInfoHelper.getInstance(app).getUserData().getAuthorized() == 2);
        // The first notification carries the pushed message text and opens UserCenterActivity.
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("实名认证已通过", shadowOf(notice).getContentText().toString());
        assertEquals(UserCenterActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        showsKycState(main, R.string.Authented);

        // the checked details are shown, no longer to be changed
        TestDevice.tap(main.findViewById(R.id.tv_frag_kyc_state));
        KycActivity checked = MePage.next(main, KycActivity.class);
        // Reopened after the pass, the screen shows the stored name with the field disabled and
        // the submit button INVISIBLE.
        TestDevice.waitFor("the details", () -> "Quinn Doe".equals(MePage.text(checked, R.id.kyc_edit_name)));
        assertFalse(checked.findViewById(R.id.kyc_edit_name).isEnabled());
        assertEquals(View.INVISIBLE, checked.findViewById(R.id.kyc_bnt_submit).getVisibility());
    }
}
