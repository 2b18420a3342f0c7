package com.talleza.tong.mvp.model.keystore;

/**
 * The "crypto" part of a keystore file: the hex ciphertext, its mac, the hex iv of the cipher and
 * the scrypt parameters the key is derived with.
 */
public class CryptoBean {
    private String ciphertext;
    private String mac;
    private Cipherparams cipherparams;
    private Kdfparams kdfparams;

    public String getCiphertext() {
        return ciphertext;
    }

    public String getMac() {
        return mac;
    }

    public Cipherparams getCipherparams() {
        return cipherparams;
    }

    public Kdfparams getKdfparams() {
        return kdfparams;
    }

    public static class Cipherparams {
        private String iv;

        public String getIv() {
            return iv;
        }
    }

    /**
     * scrypt cost n, block size r, parallelism p, key length dklen and the hex salt.
     */
    public static class Kdfparams {
        private int dklen;
        private int n;
        private int r;
        private int p;
        private String salt;

        public int getDklen() {
            return dklen;
        }

        public int getN() {
            return n;
        }

        public int getR() {
            return r;
        }

        public int getP() {
            return p;
        }

        public String getSalt() {
            return salt;
        }
    }
}
