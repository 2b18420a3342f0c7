/*
 * Drives the shipping-address screens end to end under Robolectric. A logged-in user opens the
 * address list, adds an address through the edit form, finds it saved in a reopened list, picks it
 * in selection mode and deletes it. addresses() opens a list and waits until it shows rows or the
 * empty hint. The count taken at that point is kept as before, so every later check is relative
 * and the test runs whether or not addresses already exist. The region and contact steps hand each
 * child screen's result back to the edit form by hand, against the Intent that started it.
 */
package com.talleza.tong.store;

import android.app.Activity;
import android.net.Uri;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.app.Ui;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.views.megaStore.ui.AddressListFragment;
import com.talleza.tong.mvp.views.megaStore.ui.AddressSelectActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyAddressEditActivity;
import com.talleza.tong.mvp.views.megaStore.ui.MyAddressListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.talleza.tong.store.StoreScreens.JUDY;
import static com.talleza.tong.store.StoreScreens.data;
import static com.talleza.tong.store.StoreScreens.fragmentList;
import static com.talleza.tong.store.StoreScreens.next;
import static com.talleza.tong.store.StoreScreens.open;
import static com.talleza.tong.store.StoreScreens.row;
import static com.talleza.tong.store.StoreScreens.rows;
import static com.talleza.tong.store.StoreScreens.tap;
import static com.talleza.tong.store.StoreScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class StoreAddressTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /**
     * Matches on the fragment's "level" argument. pickRegion asks for level i + 1 for names[i], so
     * levels count from 1. The && keeps the arguments of other fragments from being read.
     */
    private static RecyclerView level(AddressSelectActivity picker, int level) {
        return fragmentList(picker, f -> f instanceof AddressListFragment && f.getArguments().getInt("level") == level);
    }

    /** Picks the region row by row, level by level, as the picker shows them. */
    private static void pickRegion(MyAddressEditActivity edit, String... names) {
        tap(edit.findViewById(R.id.tv_area));
        // The started Intent is kept, because the picker's result is delivered against it at the
        // end.
        Intent picking = next(edit, AddressSelectActivity.class);
        AddressSelectActivity picker = open(picking);
        for (int i = 0; i < names.length; i++) {
            RecyclerView list = level(picker, i + 1);
            String name = names[i];
            // Waits for the level to load before tapping. rowOf must then find the name, since
            // row() is given the index it returns.
            TestDevice.waitFor(name, () -> StoreScreens.shows(list, name) || rowOf(list, name) >= 0);
            tap(row(list, rowOf(list, name)));
        }
        // Tapping the last level's row ends the picker; with four names that is level 4.
        assertTrue(picker.isFinishing());
        // Robolectric delivers no result between activities by itself, so the picker's result
        // Intent is passed to the edit form here. Without it the area field stays empty.
        shadowOf(edit).receiveResult(picking, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Gives the index of the first row showing the name, scanning every row, or -1 when none does
     * or the list is empty.
     */
    private static int rowOf(RecyclerView list, String name) {
        for (int i = 0; i < rows(list); i++) {
            if (StoreScreens.shows(row(list, i), name)) {
                return i;
            }
        }
        return -1;
    }

    private static MyAddressListActivity addresses() {
        MyAddressListActivity list = open(MyAddressListActivity.class);
        // Either condition counts as loaded: rows for an account with addresses, or the hint's
        // link for one without.
        TestDevice.waitFor("the addresses", () -> count(list) > 0 || addLink(list) != null);
        return list;
    }

    /** The "add one" link of the empty list's hint, or null. */
    private static android.text.style.ClickableSpan addLink(MyAddressListActivity list) {
        // Measured and laid out at a fixed 1080 by 2000 so the RecyclerView creates its child
        // views; before a layout pass the hint row isn't there to be found.
        RecyclerView rows = list.findViewById(R.id.rv_list);
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        TextView hint = rows.findViewById(R.id.tv_hint);
        // Null when no hint row exists or its text carries no spans.
        if (hint == null || !(hint.getText() instanceof android.text.Spanned)) {
            return null;
        }
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) hint.getText()).getSpans(0, hint.length(), android.text.style.ClickableSpan.class);
        return links.length == 0 ? null : links[0];
    }

    private static int count(MyAddressListActivity list) {
        return rows(list.findViewById(R.id.rv_list));
    }

    /** A new address with its region, a contact from the phone, country code and default flag; then picked for an order, and deleted. */
    @Test
    public void addressAddedPickedAndDeleted() {
        TestDevice.login(JUDY, "123456");
        MyAddressListActivity list = addresses();
        int before = count(list);
        // An empty list offers adding only through the hint's link, which is clicked directly with
        // the hint view. A list with rows has the add icon instead.
        if (before == 0) {
            addLink(list).onClick(list.findViewById(R.id.tv_hint));
        } else {
            tap(list.findViewById(R.id.iv_add));
        }
        MyAddressEditActivity edit = open(next(list, MyAddressEditActivity.class));
        // a new address: nothing to delete yet, and the action saves it
        TestDevice.waitFor("the form laid out", () -> Ui.seen(edit.findViewById(R.id.tv_right)));
        assertFalse("delete shows on a new address", Ui.seen(edit.findViewById(R.id.tv_del_address)));
        assertEquals(edit.getString(R.string.user_center_bnt_save), ((TextView) edit.findViewById(R.id.tv_right)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("J");
        ((EditText) edit.findViewById(R.id.et_detail)).setText("张江路 10 号 3 楼");
        ((EditText) edit.findViewById(R.id.et_tel)).setText("13800000010");
        // no region yet: Save can't be tapped; the code starts at the app's default
        assertFalse(edit.findViewById(R.id.tv_right).isEnabled());
        assertEquals("+86", ((TextView) edit.findViewById(R.id.tv_codes)).getText().toString());
        pickRegion(edit, "上海市", "上海市", "浦东新区", "张江镇");
        // Each chosen name is followed by one space, the last one too.
        assertEquals("上海市 上海市 浦东新区 张江镇 ", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        tap(edit.findViewById(R.id.tv_right));
        // The one-letter name J is refused with the 2-to-25 length toast, so the form stays open
        // for the contact step.
        assertEquals("名字长度为2-25", toast());
        TestDevice.phoneContacts("Judy Lee", "138-0000 0010");
        tap(edit.findViewById(R.id.iv_contacts));
        Intent contactPicker = next(edit, null);
        assertEquals(Intent.ACTION_PICK, contactPicker.getAction());
        shadowOf(edit).receiveResult(contactPicker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        assertEquals("Judy Lee", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // The contact's number 138-0000 0010 arrives with its dash and space removed.
        assertEquals("13800000010", ((EditText) edit.findViewById(R.id.et_tel)).getText().toString());

        tap(edit.findViewById(R.id.tv_codes));
        TestDevice.waitFor("the country codes", () -> TestDevice.latestDialog() != null);
        RecyclerView codes = TestDevice.latestDialog().findViewById(R.id.rv_list);
        // Row 1 of the dialog's list is the +852 code, as the next check shows.
        tap(row(codes, 1));
        assertEquals("+852", ((TextView) edit.findViewById(R.id.tv_codes)).getText().toString());
        tap(edit.findViewById(R.id.iv_address_default));
        tap(edit.findViewById(R.id.tv_right));
        TestDevice.waitFor("saved", edit::isFinishing);

        MyAddressListActivity again = addresses();
        RecyclerView rows = again.findViewById(R.id.rv_list);
        // Waits on the reopened list until it has before + 1 rows, once the new address has
        // loaded.
        TestDevice.waitFor("the new address", () -> count(again) == before + 1);
        AddressBean added = null;
        // Found by its detail line. If several rows match, the last one wins; if none does, added
        // stays null and the next check fails.
        for (AddressBean a : StoreScreens.<AddressBean>data(rows)) {
            if ("张江路 10 号 3 楼".equals(a.getAddress())) {
                added = a;
            }
        }
        assertEquals(1, added.getIs_default());
        // The country is stored as the number 852, without the plus sign.
        assertEquals(852, added.getCountry());
        assertEquals("浦东新区", added.getDistrict().getName());

        // With showDefault the list works as a chooser: tapping a row's content returns the
        // address as the activity result.
        MyAddressListActivity picking = open(new Intent(RuntimeEnvironment.getApplication(), MyAddressListActivity.class).putExtra("showDefault", true));
        RecyclerView choices = picking.findViewById(R.id.rv_list);
        TestDevice.waitFor("the choices", () -> rows(choices) == before + 1);
        // Row 0 must be the address just saved as default, since its consignee is checked against
        // the contact's name.
        tap(row(choices, 0).findViewById(R.id.ll_content));
        assertEquals("Judy Lee", ((AddressBean) shadowOf(picking).getResultIntent().getSerializableExtra("AddressBean")).getConsignee());

        // On the older list, the right action enters select mode; all-check and delete then remove
        // the selection.
        tap(again.findViewById(R.id.tv_right));
        tap(again.findViewById(R.id.iv_all_check));
        tap(again.findViewById(R.id.tv_del));
        // Each poll opens a fresh list, until it is back to the starting count.
        TestDevice.waitFor("deleted", () -> count(addresses()) == before);
    }
}
