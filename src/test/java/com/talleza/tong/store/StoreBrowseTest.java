package com.talleza.tong.store;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talleza.tong.DeviceToast;
import com.talleza.tong.R;
import com.talleza.tong.TestDevice;
import com.talleza.tong.mvp.views.mine.ShopMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The store's shop window: home, categories, search, goods, shops. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = DeviceToast.class)
public class StoreBrowseTest {

    @Rule
    public final TestDevice device = new TestDevice();

    /** H1: RouterUtil "20" opens the store home; categories and recommended goods come from the server. */
    @Test
    public void storeHomeShowsCategoriesAndGoods() {
        TestDevice.login("13800000009", "123456");
        ShopMainActivity activity = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopMainActivity.class)).setup().get();
        RecyclerView goods = activity.findViewById(R.id.rv_recommend);
        RecyclerView nav = activity.findViewById(R.id.rv_navigation);
        TestDevice.waitFor("recommended goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 5);
        TestDevice.waitFor("categories", () -> nav.getAdapter() != null && nav.getAdapter().getItemCount() == 3);
    }
}
