/*
 * Presents the wallet-management screen. showMenuItems builds one clickable row per label, and
 * each click leads through ManageItemClickListener and ManageCheckCallback to a pay-password check
 * that may call decryptMnemonic. showReceiptQr draws a receive QR code for the first asset of an
 * account. The activity, preference helper and bound view are package-private so those helper
 * classes can reach them. bindView must set a ShareResultView before any password check completes.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.ScanBaseBean;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.wallet.WalletManagePresenter;
import com.talleza.tong.mvp.views.mine.ShareResultView;
import com.talleza.tong.mvp.views.mine.activitys.WalletManageActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.QrCodeUtil;
import com.talleza.walletlib.mvp.model.CurrentAssetData;
import com.talleza.walletlib.mvp.model.ReceiptCodeBean;

import java.util.List;

public class WalletManagePresenterImpl extends BaseOperationPresenter implements WalletManagePresenter
{
    final WalletManageActivity activity;
    final PreferenceHelper business;
    /**
     * Null until bindView runs.
     */
    ShareResultView view;

    public WalletManagePresenterImpl(Activity activity, PreferenceHelper business) {
        this.activity = (WalletManageActivity)activity;
        this.business = business;
    }

    /**
     * Looks up the stored keypair for the preference user id and decrypts its mnemonic with the
     * given password. It returns empty when no keypair exists. A decryption exception calls
     * AccountUtils.errorKeyPairData and also returns empty, so callers cannot tell the two cases
     * apart from the result.
     */
    String decryptMnemonic(String password)
    {
        UserKeypairInfo keypairInfo= UserKeypairDao.getByUserId(business.getString("id","0"));
        if(keypairInfo!=null)
        {
            String mnemonic="";
            try
            {
                mnemonic= AESCoder.decrypt(keypairInfo.getMnemonic(),password);
            }
            catch (Exception e)
            {
                AccountUtils.errorKeyPairData(activity);
                return "";
            }
            return mnemonic;
        }
        return "";
    }

    public void showMenuItems(LinearLayout manageFunLayout, String[] items)
    {
        // Existing rows are removed first, so a second call replaces the menu instead of appending
        // to it.
        manageFunLayout.removeAllViews();
        for (int i=0; i<items.length; i++)
        {
            View itemLayout= LayoutInflater.from(activity).inflate(R.layout.item_wallet_manage_bnt,null);
            // The tag is the array index, which ManageItemClickListener parses back and
            // ManageCheckCallback switches on.
            itemLayout.setTag(i);
            TextView name=itemLayout.findViewById(R.id.wallet_manage_item_name);
            name.setText(items[i]);
            manageFunLayout.addView(itemLayout);

            itemLayout.setOnClickListener(new ManageItemClickListener(this));
        }
    }

    public void showReceiptQr(AccountAssetBean accountBean,ImageView qr)
    {
        ReceiptCodeBean receiptCode=new ReceiptCodeBean();
        List<AssetItemData> assets=accountBean.getAssets();
        // With no assets, the method returns before drawing anything, so the image already in qr
        // is left as it was.
        if(assets==null || assets.size()==0)
        {
            return;
        }
        // Only the first asset is encoded, always with amount 0.
        AssetItemData assetData=assets.get(0);
        CurrentAssetData currentAsset=new CurrentAssetData();
        currentAsset.setAsset(assetData.getAsset_code());
        currentAsset.setIssuer(assetData.getAsset_issuer());
        currentAsset.setAmount(0);
        receiptCode.setCurrent_asset(currentAsset);
        // Integer.valueOf throws if the current user's id is not numeric.
        receiptCode.setUser_id(Integer.valueOf(UserInfoHelper.getCurrentUser().getId()));

        Gson gson=new Gson();
        // The QR payload is the Gson JSON of a ScanBaseBean wrapping the receipt code, drawn as a
        // 300 by 300 bitmap.
        String categoryJson=gson.toJson(new ScanBaseBean(1,receiptCode));
        Bitmap bitmap = QrCodeUtil.createQrCode(categoryJson, 300, 300, null);
        ImageLoader.with(activity).load(bitmap).into(qr);
    }


    public void bindView(BaseView baseView) {
        this.view = (ShareResultView)baseView;
    }

    /**
     * Unsubscribes through the shared RxBusHelper instance.
     */
    @Override
    public void detachView() {
        RxBusHelper.getInstance().unSubcribe();
    }
}
