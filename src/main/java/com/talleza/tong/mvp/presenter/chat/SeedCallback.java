/*
 * Receives the seed decrypted after a pay-password check.
 */
package com.talleza.tong.mvp.presenter.chat;

public interface SeedCallback {
    public void onSeedDecrypted(String seed);
}
