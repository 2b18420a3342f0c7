/*
 * Starts store-related screens from an Activity: an advance-sale goods detail, a store chat and a
 * store's main page. Each helper puts the id under the extra key that its target reads.
 * RouterUtil's code 51 reuses the detail helper.
 */
package com.talleza.tong.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleDetailActivity;
import com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity;

public class StoreRouteUtil {

    public static void jumpToAdvanceSaleGoodDetail(Activity activity,int good_id){
        Intent intent = new Intent(activity,AdvanceSaleDetailActivity.class);
        intent.putExtra("extra_info",good_id);
        activity.startActivity(intent);
    }

    public static void jumpToStoreChat(Activity activity,String storeId){
        // A null or empty storeId starts nothing. Chat type 1 matches what RouterUtil's code 83
        // sends.
        if(!TextUtils.isEmpty(storeId)){
            Intent intent = new Intent(activity,ChatActivity.class);
            intent.putExtra("extra_chat_convesation_id",storeId);
            intent.putExtra("extra_chat_type",1);
            activity.startActivity(intent);
        }
    }

    public static void jumpToStoreMain(Activity activity,int storeId){
        Intent intent = new Intent(activity, StoreMainActivity.class);
        intent.putExtra("store_id",storeId);
        activity.startActivity(intent);
    }
}
