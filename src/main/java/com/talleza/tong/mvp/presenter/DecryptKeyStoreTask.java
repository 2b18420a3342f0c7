/*
 * A Runnable that reads a keystore, derives a key from the password with scrypt using the file's
 * kdf parameters, checks the stored MAC and, if it matches, AES-decrypts the ciphertext to recover
 * a mnemonic. The result goes to the presenter's handler as a Message. It is what 1 with the
 * mnemonic and password in its bundle, what 2 when the MAC differs, or what 3 when anything in the
 * try block throws. It calls showProgress itself before any work.
 */
package com.talleza.tong.mvp.presenter;

import android.os.Bundle;
import android.os.Message;

import com.google.gson.Gson;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.keystore.CryptoBean;
import com.talleza.tong.mvp.model.keystore.KeyStoreBean;
import com.talleza.tong.util.encrypt.AESOtherUtil;
import com.talleza.tong.util.encrypt.BCSha3Utils;
import com.talleza.tong.util.encrypt.HashUtils;
import com.talleza.tong.util.encrypt.Scrypt;
import com.talleza.utilslibrary.util.ImageSaveUtil;

import java.security.GeneralSecurityException;

class DecryptKeyStoreTask implements Runnable {

    final WalletPresenter presenter;
    final String keyStoreJson;
    final String password;

    DecryptKeyStoreTask(WalletPresenter walletPresenter, String keyStore, String passwords) {
        this.presenter = walletPresenter;
        this.keyStoreJson = keyStore;
        this.password = passwords;
    }

    @Override
    public void run() {

        presenter.view.showProgress(presenter.activity.getString(R.string.decoding));
        Message message = new Message();
        Bundle bundle = message.getData();
        // ImageSaveUtil.readText turns keyStoreJson into the keystore text that is parsed below.
        String keyStore = ImageSaveUtil.readText(keyStoreJson);
        Gson gson = new Gson();
        KeyStoreBean keyStoreBean;
        try {
            // A parse failure, or a null bean dereferenced below, ends in the outer catch as what
            // 3.
            keyStoreBean = gson.fromJson(keyStore, new KeyStoreBeanToken(this).getType());
            byte[] bytesCS = new byte[0];
            try {
                CryptoBean.Kdfparams kdfparamsObj = keyStoreBean.getCrypto().getKdfparams();
                byte[] mySalt = BCSha3Utils.hexStringToByte(kdfparamsObj.getSalt());
                bytesCS = Scrypt.scrypt(password.getBytes(), mySalt, kdfparamsObj.getN(),
                        kdfparamsObj.getR(), kdfparamsObj.getP(), kdfparamsObj.getDklen());
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                // After logging, the exception is rethrown. A failed derivation therefore ends as
                // what 3 and never goes on with the empty key array.
                throw e;
            }
            String derivedKey = HashUtils.encodeBase64(bytesCS);
            String ciphertextHex = keyStoreBean.getCrypto().getCiphertext();
            String ciphertext = BCSha3Utils.hexStr2Str(ciphertextHex);
            // The MAC is checked by combining the derived key bytes with the decoded ciphertext
            // bytes through BCSha3Utils.add. That result is hashed with SHA-256 and the hash is
            // compared, as hex, with the stored mac.
            byte[] mac = BCSha3Utils.add(bytesCS, ciphertext.getBytes());
            byte[] hashMac = BCSha3Utils.sha256(mac);
            String checkMac = BCSha3Utils.toHexString1(hashMac);
            // String.equals is case-sensitive, so the hex letter case must match the stored mac.
            // On a mismatch nothing is decrypted and the message is what 2.
            if (checkMac.equals(keyStoreBean.getCrypto().getMac())) {
                String decrypt = AESOtherUtil.decrypt(derivedKey, ciphertext,
                        BCSha3Utils.hexStringToByte(keyStoreBean.getCrypto().getCipherparams().getIv()));
                // These bundle keys, spelled as they stand, are the same ones MnemonicCallback
                // uses, so the handler reads both sources the same way.
                bundle.putString("memonicFromKeyStore", decrypt);
                bundle.putString("memonicPayPwd", password);
                message.what = 1;
            } else {
                message.what = 2;
            }
        } catch (Exception e) {
            message.what = 3;
        }
        // This is reached after each of the three outcomes, with what set to 1, 2 or 3.
        presenter.handler.sendMessage(message);
    }

}
