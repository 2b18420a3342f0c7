/*
 * Configures an OkHttp builder to trust the certificate bundled in the app assets. It parses the
 * certificate, puts it into an empty in-memory KeyStore, builds trust managers from that store,
 * and installs a TLS socket factory from them together with a CertificateTrustManager built from
 * the same certificate. RetrofitManager calls this for https hosts.
 */
package com.talleza.utilslibrary.retrofit;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

public class SslSocketHelper {

    /**
     * Builds TLS trust from the single certificate in assets/certs/cert.crt. On any listed
     * exception the trace is printed and builder is left as it was, because builder.sslSocketFactory is the last
     * step.
     */
    public static void applyCertificate(Context context, OkHttpClient.Builder builder) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            InputStream caInput = new BufferedInputStream(context.getAssets().open("certs/cert.crt"));
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; a KeyStore must be loaded before entries
            // can be set.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers send no client certificate, and a null SecureRandom uses the
            // default source.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

            builder.sslSocketFactory(sslContext.getSocketFactory(), new CertificateTrustManager(ca));

        } catch (CertificateException | IOException | KeyStoreException |
                NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }
}
