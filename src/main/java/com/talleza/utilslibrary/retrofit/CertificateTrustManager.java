package com.talleza.utilslibrary.retrofit;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server chain only when one of its certificates is the bundled certificate or is signed
 * by it, each certificate before that one is signed by the next, and every certificate of the chain
 * is within its validity period.
 */
class CertificateTrustManager implements X509TrustManager {

    private final X509Certificate ca;

    CertificateTrustManager(Certificate ca) {
        this.ca = (X509Certificate) ca;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkServerTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("empty certificate chain");
        }
        boolean anchored = false;
        for (int i = 0; i < chain.length; i++) {
            X509Certificate certificate = chain[i];
            certificate.checkValidity();
            if (certificate.equals(ca)) {
                anchored = true;
            } else if (!anchored) {
                try {
                    certificate.verify(ca.getPublicKey());
                    anchored = true;
                } catch (Exception e) {
                    // not signed by the bundled certificate
                    if (i + 1 < chain.length) {
                        checkIssuedBy(certificate, chain[i + 1]);
                    }
                }
            }
        }
        if (!anchored) {
            throw new CertificateException("certificate chain not signed by the bundled certificate");
        }
    }

    private static void checkIssuedBy(X509Certificate certificate, X509Certificate issuer) throws CertificateException {
        try {
            certificate.verify(issuer.getPublicKey());
        } catch (Exception e) {
            throw new CertificateException("certificate not signed by the next certificate of the chain", e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[]{ca};
    }
}
