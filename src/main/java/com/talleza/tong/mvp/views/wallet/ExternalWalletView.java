/*
 * Screen contract for an external wallet: the caller pushes the wallet config, an asset item and a
 * recharge address through these callbacks, and can ask the screen to reload.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.walletlib.mvp.model.ExternalRechargeAddress;
import com.talleza.walletlib.mvp.model.ExternalWalletConfig;

public interface ExternalWalletView extends ListDataView {
    void showWalletConfig(ExternalWalletConfig config);

    void showAssetItem(AssetItemData assetItemData);

    void showRechargeAddress(ExternalRechargeAddress rechargeAddress);

    void reload();


}
