package com.talleza.utilslibrary.util;

import android.graphics.Bitmap;

public class QrCodeUtil {

    /**
     * 生成二维码
     *
     * @param content 生成文本
     * @param logo Logo(可以为null)
     * @return  二维码图片
     */
    public static Bitmap createQrCode(String content, int width, int height, int codeColor, Bitmap logo) {
        // Empty or missing content is rejected here, so callers get null instead of a bitmap and
        // must check for it.
        if (FormatUtils.isEmpty(content)) {
            LogUtil.debug("QrCodeUtil", "createQrCode: 生成二维码的文字不能为空!");
            return null;
        }
        return com.xuexiang.xqrcode.XQRCode.createQRCodeWithLogo(content, width, height, codeColor, logo);
    }


    /**
     * 生成二维码
     *
     * @param content 生成文本
     * @param logo Logo(可以为null)
     * @return  二维码图片
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        // Same as the full overload, with codeColor fixed at -1.
        return createQrCode(content, width, height, -1, logo);
    }
}
