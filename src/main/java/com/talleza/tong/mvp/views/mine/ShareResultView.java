package com.talleza.tong.mvp.views.mine;

import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * Wallet management screen (WalletManageActivity): the pay password was checked, so the export of
 * the given type (0 wallet, 1 mnemonic, ...) can open with it and the mnemonic.
 */
public interface ShareResultView extends BaseView {

    void showShareResult(int typeExport, String payPwd, String mnemonic);
}
