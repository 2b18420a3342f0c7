package com.talleza.tong.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.DeviceToast;
import com.talleza.tong.mvp.views.megaStore.ui.PayConfirmActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** C12: an order paid by its trade number on the pay confirmation page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class TradeNoPayTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Test
    public void pcOrderShowsItsMerchantAndAmounts() {
        TestDevice.login("13800000003", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class);
        intent.putExtra("param", "partner_id=2019001&out_trade_no=pc" + System.nanoTime() + "&asset_code=TONG,USDT&total_amount=5,1.5&subject=Tea");
        intent.putExtra("fromPC", true);
        PayConfirmActivity activity = Robolectric.buildActivity(PayConfirmActivity.class, intent).setup().get();
        TextView merchant = activity.findViewById(R.id.tv_merchant);
        TestDevice.waitFor("the merchant's name", () -> merchant.getText().length() > 0);
        assertEquals("Tong 体验店", merchant.getText().toString());
        assertEquals("Tea", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
