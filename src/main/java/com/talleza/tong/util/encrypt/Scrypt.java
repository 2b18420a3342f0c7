/*
 * Derives a key of dkLen bytes from a password and salt. The password is the HMAC-SHA256 key for
 * both PBKDF2 passes. The first pass stretches the salt into p blocks of 128*r bytes. smix then
 * transforms each block in place through blockMixSalsa8 and salsa208, and a second PBKDF2 pass
 * over the mixed blocks gives the result. V and XY are allocated once and reused for each of the p
 * blocks.
 */
package com.talleza.tong.util.encrypt;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * scrypt 密钥派生（RFC 7914）：PBKDF2-HMAC-SHA256 + scryptROMix(Salsa20/8)
 */
public class Scrypt {

    /**
     * @param passwd 密码
     * @param salt   盐
     * @param N      CPU/内存开销，2 的幂且大于 1
     * @param r      块大小
     * @param p      并行度
     * @param dkLen  派生密钥长度（字节）
     */
    public static byte[] scrypt(byte[] passwd, byte[] salt, int N, int r, int p, int dkLen) throws GeneralSecurityException {
        // A power of two has a single bit set, so N & (N - 1) is 0: N = 16 gives 16 & 15 = 0 and
        // passes, while N = 12 gives 12 & 11 = 8 and is rejected.
        if (N < 2 || (N & (N - 1)) != 0) {
            throw new IllegalArgumentException("N must be a power of 2 greater than 1");
        }
        // These bounds keep 128 * r * N (the size of V) and p * 128 * r (the size of B) within int
        // range before any array is allocated.
        if (r <= 0 || p <= 0 || N > Integer.MAX_VALUE / 128 / r || r > Integer.MAX_VALUE / 128 / p) {
            throw new IllegalArgumentException("Parameter r or p is too large");
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(passwd, "HmacSHA256"));

        // With a single iteration, PBKDF2 acts only as an expander here; r = 8, p = 1 gives 1024
        // bytes.
        byte[] B = pbkdf2(mac, salt, 1, p * 128 * r);
        byte[] XY = new byte[256 * r];
        // This array dominates memory use: N = 16384 and r = 8 need 16 MiB.
        byte[] V = new byte[128 * r * N];
        for (int i = 0; i < p; i++) {
            smix(B, i * 128 * r, r, N, V, XY);
        }
        // The mixed B is now the salt, and only dkLen bytes are kept.
        return pbkdf2(mac, B, 1, dkLen);
    }

    private static byte[] pbkdf2(Mac mac, byte[] salt, int c, int dkLen) throws GeneralSecurityException {
        int hLen = mac.getMacLength();
        byte[] DK = new byte[dkLen];
        byte[] U = new byte[hLen];
        byte[] T = new byte[hLen];
        byte[] block = new byte[salt.length + 4];
        System.arraycopy(salt, 0, block, 0, salt.length);
        // This is a ceiling division: dkLen 1024 with hLen 32 gives 32 blocks, and dkLen 40 gives
        // 2.
        int l = (dkLen + hLen - 1) / hLen;
        for (int i = 1; i <= l; i++) {
            // The block counter, starting at 1, is appended big-endian after the salt.
            block[salt.length] = (byte) (i >>> 24);
            block[salt.length + 1] = (byte) (i >>> 16);
            block[salt.length + 2] = (byte) (i >>> 8);
            block[salt.length + 3] = (byte) i;
            mac.update(block);
            mac.doFinal(U, 0);
            System.arraycopy(U, 0, T, 0, hLen);
            for (int j = 1; j < c; j++) {
                mac.update(U);
                mac.doFinal(U, 0);
                for (int k = 0; k < hLen; k++) {
                    T[k] ^= U[k];
                }
            }
            // The last block is cut to whatever remains, e.g. 8 bytes when dkLen is 40.
            System.arraycopy(T, 0, DK, (i - 1) * hLen, Math.min(hLen, dkLen - (i - 1) * hLen));
        }
        return DK;
    }

    /**
     * The first loop saves each of the N successive states of X into V. The second loop XORs in a
     * V entry chosen by the current state, so memory is read in an order that is known only while
     * running. The mixed X is written back over the caller's block in B.
     */
    private static void smix(byte[] B, int Bi, int r, int N, byte[] V, byte[] XY) {
        int Xi = 0;
        int Yi = 128 * r;
        System.arraycopy(B, Bi, XY, Xi, 128 * r);
        for (int i = 0; i < N; i++) {
            System.arraycopy(XY, Xi, V, i * (128 * r), 128 * r);
            blockMixSalsa8(XY, Xi, Yi, r);
        }
        for (int i = 0; i < N; i++) {
            // N is a power of two, so masking with N - 1 gives an index from 0 to N-1, even when
            // integerify returns a negative int.
            int j = integerify(XY, Xi, r) & (N - 1);
            blockXor(V, j * (128 * r), XY, Xi, 128 * r);
            blockMixSalsa8(XY, Xi, Yi, r);
        }
        System.arraycopy(XY, Xi, B, Bi, 128 * r);
    }

    /**
     * X starts as the last 64-byte chunk, and each chunk is chained through salsa208 into Y.
     * Outputs with even index then go to the first half of the block, and odd ones to the second
     * half.
     */
    private static void blockMixSalsa8(byte[] BY, int Bi, int Yi, int r) {
        byte[] X = new byte[64];
        System.arraycopy(BY, Bi + (2 * r - 1) * 64, X, 0, 64);
        for (int i = 0; i < 2 * r; i++) {
            blockXor(BY, i * 64, X, 0, 64);
            salsa208(X);
            System.arraycopy(X, 0, BY, Yi + (i * 64), 64);
        }
        for (int i = 0; i < r; i++) {
            System.arraycopy(BY, Yi + (i * 2) * 64, BY, Bi + (i * 64), 64);
        }
        for (int i = 0; i < r; i++) {
            System.arraycopy(BY, Yi + (i * 2 + 1) * 64, BY, Bi + (i + r) * 64, 64);
        }
    }

    /**
     * Rotates a 32-bit word left by b bits; >>> keeps sign bits from leaking into the low end.
     */
    private static int R(int a, int b) {
        return (a << b) | (a >>> (32 - b));
    }

    /**
     * The 64 bytes are read as 16 little-endian words, mixed, added back to the input, and written
     * back little-endian over B.
     */
    private static void salsa208(byte[] B) {
        int[] B32 = new int[16];
        for (int i = 0; i < 16; i++) {
            B32[i] = (B[i * 4] & 0xff)
                    | (B[i * 4 + 1] & 0xff) << 8
                    | (B[i * 4 + 2] & 0xff) << 16
                    | (B[i * 4 + 3] & 0xff) << 24;
        }
        int[] x = B32.clone();
        // Each pass is a double round, so stepping from 8 down by 2 runs four passes, for eight
        // rounds in all.
        for (int i = 8; i > 0; i -= 2) {
            // These 16 lines are the column round.
            x[4] ^= R(x[0] + x[12], 7);
            x[8] ^= R(x[4] + x[0], 9);
            x[12] ^= R(x[8] + x[4], 13);
            x[0] ^= R(x[12] + x[8], 18);
            x[9] ^= R(x[5] + x[1], 7);
            x[13] ^= R(x[9] + x[5], 9);
            x[1] ^= R(x[13] + x[9], 13);
            x[5] ^= R(x[1] + x[13], 18);
            x[14] ^= R(x[10] + x[6], 7);
            x[2] ^= R(x[14] + x[10], 9);
            x[6] ^= R(x[2] + x[14], 13);
            x[10] ^= R(x[6] + x[2], 18);
            x[3] ^= R(x[15] + x[11], 7);
            x[7] ^= R(x[3] + x[15], 9);
            x[11] ^= R(x[7] + x[3], 13);
            x[15] ^= R(x[11] + x[7], 18);
            // These 16 lines are the row round.
            x[1] ^= R(x[0] + x[3], 7);
            x[2] ^= R(x[1] + x[0], 9);
            x[3] ^= R(x[2] + x[1], 13);
            x[0] ^= R(x[3] + x[2], 18);
            x[6] ^= R(x[5] + x[4], 7);
            x[7] ^= R(x[6] + x[5], 9);
            x[4] ^= R(x[7] + x[6], 13);
            x[5] ^= R(x[4] + x[7], 18);
            x[11] ^= R(x[10] + x[9], 7);
            x[8] ^= R(x[11] + x[10], 9);
            x[9] ^= R(x[8] + x[11], 13);
            x[10] ^= R(x[9] + x[8], 18);
            x[12] ^= R(x[15] + x[14], 7);
            x[13] ^= R(x[12] + x[15], 9);
            x[14] ^= R(x[13] + x[12], 13);
            x[15] ^= R(x[14] + x[13], 18);
        }
        // Adding the input back makes the step one-way; int addition wraps mod 2^32.
        for (int i = 0; i < 16; i++) {
            B32[i] = x[i] + B32[i];
        }
        for (int i = 0; i < 16; i++) {
            B[i * 4] = (byte) (B32[i]);
            B[i * 4 + 1] = (byte) (B32[i] >> 8);
            B[i * 4 + 2] = (byte) (B32[i] >> 16);
            B[i * 4 + 3] = (byte) (B32[i] >> 24);
        }
    }

    private static void blockXor(byte[] S, int Si, byte[] D, int Di, int len) {
        for (int i = 0; i < len; i++) {
            D[Di + i] ^= S[Si + i];
        }
    }

    /**
     * Reads the first 4 bytes of the last 64-byte chunk as a little-endian int.
     */
    private static int integerify(byte[] B, int Bi, int r) {
        Bi += (2 * r - 1) * 64;
        return (B[Bi] & 0xff)
                | (B[Bi + 1] & 0xff) << 8
                | (B[Bi + 2] & 0xff) << 16
                | (B[Bi + 3] & 0xff) << 24;
    }
}
