/*
 * Tests the invitation screen reached from the Me tab. It covers the code, the invitee count and
 * the QR, the copy, link, save and WeChat actions, the avatar drawn at the QR's centre, and the
 * invitee list as deep as the server allows. The invite helper opens the screen and waits until
 * the code field is filled, because the code comes from the server. The tall-screen qualifier lets
 * list rows lay out. Results are read from the system clipboard, the latest toast and the
 * application's queue of started activities.
 */
package com.talleza.tong.mine;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.mine.activitys.ShareDetailListActivity;
import com.talleza.tong.wallet.NewUser;
import com.talleza.tong.wxapi.ShareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Base64;

import static com.talleza.tong.mine.AccountSteps.QUINN;
import static com.talleza.tong.mine.AccountSteps.RUPERT;
import static com.talleza.tong.TestDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting friends (code, QR, link, saved poster, WeChat) and the invitees, level by level. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class, qualifiers = "+w411dp-h2000dp")
public class InviteTest {

    @Rule
    public final TestDevice device = new TestDevice();

    private static ShareActivity invite(String phone) {
        MainActivity main = AccountSteps.main(phone, 3);
        tap(main.findViewById(R.id.ll_mine_share));
        ShareActivity invite = MePage.next(main, ShareActivity.class);
        // The code field stays empty until the server's answer is bound, so waiting on it keeps
        // later reads off a blank screen.
        TestDevice.waitFor("the invitation", () -> !AccountSteps.text(invite.getWindow().getDecorView(), R.id.tv_share_recommendCode).isEmpty());
        return invite;
    }

    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the primary clip's first item; this throws if nothing has been copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The app's request to WeChat (which this phone has, as a package), or null. */
    private static Intent toWechat() {
        // Retries until an intent started on the application names the com.tencent.mm package.
        // Other started intents are taken off the queue and dropped on the way.
        return TestDevice.runUntil(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                    return next;
                }
            }
            return null;
        });
    }

    @Test
    public void theInvitationShowsTheCodeAndQrAndIsCopiedSavedAndSentToWechat() {
        // Both storage permissions are granted up front, so saving the poster does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareActivity invite = invite(QUINN);
        // A package named com.tencent.mm, with a signature, is installed so the app finds WeChat
        // on the phone before the share dialog is used.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("3082")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        assertEquals("TG000017", AccountSteps.text(invite.getWindow().getDecorView(), R.id.tv_share_recommendCode));
        // The count is formatted with "1": Quinn has one invitee, the same one the level-by-level
        // test finds.
        assertEquals(invite.getString(R.string.share_num, "1"), AccountSteps.text(invite.getWindow().getDecorView(), R.id.tv_share_num));
        assertTrue("the QR", ((ImageView) invite.findViewById(R.id.iv_mine_qrCode)).getDrawable() instanceof BitmapDrawable);

        tap(invite.findViewById(R.id.tv_share_copyCode));
        assertEquals("TG000017", clip());

        // The share dialog is opened again from the top-right button for each option.
        tap(invite.findViewById(R.id.top_normal_rightBnt));
        tap(AccountSteps.shareWay(invite.getString(R.string.share_dialog_bnt1)));
        // The copied link is the server's register path with Quinn's code as recommend_openid.
        assertEquals(StandInServer.baseUrl() + "/register?recommend_openid=TG000017", clip());

        tap(invite.findViewById(R.id.top_normal_rightBnt));
        tap(AccountSteps.shareWay(invite.getString(R.string.save_image)));
        // Formatting the hint with an empty argument leaves only its fixed text. The test treats
        // the rest of the toast after that text as the saved file's path and checks that the file
        // has content.
        String saved = invite.getString(R.string.hint_file_save_to, "");
        TestDevice.waitFor("the poster saved", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(saved));
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(saved.length())).length() > 0);

        tap(invite.findViewById(R.id.top_normal_rightBnt));
        tap(AccountSteps.shareWay(invite.getString(R.string.share_dialog_bnt3)));
        assertNotNull("shared to a WeChat friend", toWechat());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQrShowsTheUsersAvatar() throws Exception {
        // Quinn set an orange avatar earlier (what the profile screen sends the server)
        Bitmap orange = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        // A solid orange 120×120 bitmap, encoded as PNG, gives a colour that is easy to test for
        // at the QR's centre.
        new Canvas(orange).drawColor(Color.rgb(255, 128, 0));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        orange.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NewUser.call posts the profile edit under Quinn's server id as a form, with the PNG as a
        // base64 data URL in head_img.
        NewUser.call(StandInServer.state().userByTel("0086" + QUINN).get("id").getAsInt(), "/v1/user/edit", "application/x-www-form-urlencoded",
                "nick=Quinn&head_img=" + java.net.URLEncoder.encode("data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()), "UTF-8"));

        ImageView qr = invite(QUINN).findViewById(R.id.iv_mine_qrCode);
        // Passes once the QR's centre pixel is close to the orange: red above 230, green within 24
        // of 128 and blue below 24. For example rgb(255,128,0) passes, while a missing bitmap
        // reads as pixel 0 (black) and fails on red.
        TestDevice.waitFor("the avatar amid the QR", () -> {
            Bitmap code = qr.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) qr.getDrawable()).getBitmap() : null;
            int pixel = code == null ? 0 : code.getPixel(code.getWidth() / 2, code.getHeight() / 2);
            return Color.red(pixel) > 230 && Math.abs(Color.green(pixel) - 128) < 24 && Color.blue(pixel) < 24;
        });
    }

    @Test
    public void theInviteesAreListedLevelByLevel() {
        ShareActivity invite = invite(QUINN);
        tap(invite.findViewById(R.id.ll_share_detail));
        ShareDetailListActivity first = MePage.next(invite, ShareDetailListActivity.class);
        RecyclerView list = first.findViewById(R.id.rv_share_detail_list);
        // Quinn's list should hold exactly one row, Rupert, whose own invitee count is 1.
        TestDevice.waitFor("Quinn's invitees", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Rupert", AccountSteps.text(AccountSteps.row(list, 0), R.id.tv_share_detail_name));
        assertEquals("1", AccountSteps.text(AccountSteps.row(list, 0), R.id.tv_share_detail_num));

        // tapFound looks up the row again until a tap gets through, because the row can be bound
        // again after the list loads.
        AccountSteps.tapFound(() -> AccountSteps.row(list, 0));
        // Tapping a row opens another list screen that shows that person's name and that person's
        // invitees.
        ShareDetailListActivity second = MePage.next(first, ShareDetailListActivity.class);
        assertEquals("Rupert", AccountSteps.text(second.getWindow().getDecorView(), R.id.share_detail_person));
        RecyclerView rupertsList = second.findViewById(R.id.rv_share_detail_list);
        TestDevice.waitFor("Rupert's invitees", () -> rupertsList.getAdapter().getItemCount() == 1);
        assertEquals("Nina", AccountSteps.text(AccountSteps.row(rupertsList, 0), R.id.tv_share_detail_name));

        AccountSteps.tapFound(() -> AccountSteps.row(rupertsList, 0));
        // Nina's row has no one below it; the server's answer for that case ends up as the latest
        // toast.
        assertEquals("该用户无下级", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void belowACommunityNodeTheInviteesStayHidden() {
        // Rupert is refused the list, unlike Quinn: the test waits for the refusal toast and then
        // expects the adapter to hold 0 rows.
        ShareActivity invite = invite(RUPERT);
        tap(invite.findViewById(R.id.ll_share_detail));
        ShareDetailListActivity list = MePage.next(invite, ShareDetailListActivity.class);
        TestDevice.waitFor("the refusal", () -> "请提升至社群节点以上身份，才可查看相关下级".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_share_detail_list)).getAdapter().getItemCount());
    }
}
