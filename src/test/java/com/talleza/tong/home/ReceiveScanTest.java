/*
 * Account 13800000003 sets an amount of 12.5 and the remark tea on its receive code, then saves
 * the code as a picture. Account 13800000004 picks that picture from the album on its scan screen.
 * scanPicture is shared with ScanTest: it taps the album button on the capture screen and answers
 * the selector it started with the picture's path. The scan must open a transfer filled with the
 * first account's wallet address, the remark and the amount.
 */
package com.talleza.tong.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.standin.StandInServer;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.home.activitys.SetAmountActivity;
import com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountActivity;
import com.talleza.tong.util.scan.CaptureActivity;
import com.talleza.utilslibrary.util.FilePathUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** My receive QR (asset, amount, remark) saved to the gallery, then scanned from the album by another account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, shadows = DeviceToast.class)
public class ReceiveScanTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Before
    public void newProcess() {
        // Granted before each test so the permission checks in the capture and save steps pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static MainActivity home(String phone) {
        return TestDevice.homeWithWallet(phone, "123456", "123456");
    }

    /** The album picture the user picks on the scan screen (the system picker's answer to its image selector). */
    static Activity scanPicture(MainActivity home, File picture) {
        TestDevice.tap(home.findViewById(R.id.tv_scan));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, Taps.nextScreen(home)).setup().get();
        TestDevice.tap(capture.findViewById(R.id.topCapture_rightBnt));
        Intent selector = Taps.nextScreen(capture);
        // The path goes back as a one-element select_result list, delivered to the capture
        // activity's result handling as if picked in the selector.
        shadowOf(capture).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        return capture;
    }

    @Test
    public void receiveCodeSavedAndScannedFillsTheTransfer() {
        MainActivity carolHome = home("13800000003");
        TestDevice.tap(carolHome.findViewById(R.id.tv_receiver));
        SetReceiptActivity receipt = Robolectric.buildActivity(SetReceiptActivity.class, Taps.nextScreen(carolHome)).setup().get();
        TestDevice.tap(receipt.findViewById(R.id.tv_set_amount));
        Intent amountIntent = Taps.nextScreen(receipt);
        SetAmountActivity amount = Robolectric.buildActivity(SetAmountActivity.class, amountIntent).setup().get();
        ((EditText) amount.findViewById(R.id.et_amount)).setText("12.5");
        TestDevice.tap(amount.findViewById(R.id.tv_add_remark));
        ((EditText) amount.findViewById(R.id.et_remark)).setText("tea");
        TestDevice.tap(amount.findViewById(R.id.tv_btn_sure));
        // The amount screen's result is passed back by hand into the receipt screen, carrying the
        // amount and remark it set.
        shadowOf(receipt).receiveResult(amountIntent, shadowOf(amount).getResultCode(), shadowOf(amount).getResultIntent());
        assertEquals("tea", ((TextView) receipt.findViewById(R.id.tv_remark)).getText().toString());
        // Listed before saving so that a new file shows up as a larger count. listFiles gives null
        // when the folder does not exist yet, which is counted as zero.
        File[] before = new File(FilePathUtils.getImageDir()).listFiles();
        TestDevice.tap(receipt.findViewById(R.id.tv_save_qrcode));
        File dir = new File(FilePathUtils.getImageDir());
        TestDevice.waitFor("the picture in the gallery", () -> dir.listFiles() != null && dir.listFiles().length > (before == null ? 0 : before.length));
        File picture = null;
        // Takes the newest file by modification time. Because of >=, a later file in the listing
        // wins a tie.
        for (File file : dir.listFiles()) {
            if (picture == null || file.lastModified() >= picture.lastModified()) {
                picture = file;
            }
        }

        MainActivity daveHome = home("13800000004");
        Activity capture = scanPicture(daveHome, picture);
        Intent transferIntent = Taps.nextScreen(capture);
        assertNotNull(transferIntent);
        assertEquals(TransferAccountActivity.class.getName(), transferIntent.getComponent().getClassName());
        TransferAccountActivity transfer = Robolectric.buildActivity(TransferAccountActivity.class, transferIntent).setup().get();
        EditText receiver = transfer.findViewById(R.id.transfer_account_acceptAddress);
        // The address is filled later, so the test waits for it. It must equal user 3's wallet
        // address.
        TestDevice.waitFor("Carol's address", () -> receiver.length() > 0);
        assertEquals(StandInServer.state().address(3, "wallet"), receiver.getText().toString());
        assertEquals("tea", ((EditText) transfer.findViewById(R.id.transfer_account_remarkEt)).getText().toString());
        RecyclerView rows = transfer.findViewById(R.id.transfer_list);
        // The asset rows appear after the screen does. The first row's price field must hold 12.5.
        TestDevice.waitFor("the asset and amount", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.et_price) != null);
        EditText price = (EditText) Taps.row(rows, 0, R.id.et_price);
        assertEquals("12.5", price.getText().toString());
    }
}
