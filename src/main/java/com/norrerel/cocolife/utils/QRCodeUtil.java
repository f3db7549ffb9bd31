/*
 * Turns a text string into a QR code bitmap with ZXing. The content is encoded into a BitMatrix
 * using optional charset, error-correction and margin hints. Each cell is mapped to one of two
 * colors in a row-major pixel array, and that array fills a new ARGB_8888 bitmap. Empty content, a
 * non-positive size or an encoding failure gives null.
 */
package com.norrerel.cocolife.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {


    /**
     * 生成二维码
     *
     * @param content：二维码要保存的信息
     * @param qrWidth：二维码的宽
     * @param qrHeight：二维码的高
     * @return ：生成的二维码
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int qrWidth, int qrHeight) {
        // Defaults are UTF-8 text, level H (the highest QR error correction), a one-module margin,
        // and black modules on white.
        return createQRCodeBitmap(content, qrWidth, qrHeight, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码
     *
     * @param content：二维码要保存的信息
     * @param qrWidth：二维码的宽
     * @param qrHeight：二维码的高
     * @param character_set：二维码的字符集编码方式
     * @param error_correction：二维码的纠错等级
     * @param margin：二维码边框的空白宽窄度
     * @param colorBlack：二维码中有图案区域的颜色
     * @param colorWhite：二维码中空白区域的颜色
     * @return ：生成的二维码
     */

    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int qrWidth, int qrHeight, @Nullable String character_set, @Nullable String error_correction, @Nullable String margin,
                                            @ColorInt int colorBlack, @ColorInt int colorWhite) {
        // 内容为空或宽高不大于0时，返回null
        if (TextUtils.isEmpty(content) || qrWidth <= 0 || qrHeight <= 0) {
            // A zero size, such as a view's size read before layout, makes no bitmap.
            return null;
        }

        try {
            /** 1. 设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            // An empty or null hint is skipped, which leaves ZXing's own default in place for that
            // setting.
            if (!TextUtils.isEmpty(character_set)) {
                // 字符转码格式设置
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                // 空白边距设置
                hints.put(EncodeHintType.MARGIN, margin);
            }

            // Each matrix cell becomes one output pixel; only the first qrWidth by qrHeight cells
            // are read below.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);

            /** 2. 创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */

            int[] pixels = new int[qrWidth * qrHeight];

            for (int y = 0; y < qrHeight; y++) {
                for (int x = 0; x < qrWidth; x++) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: with qrWidth 200, the cell at x 3, y 2 goes to 2 * 200
                        // + 3 = 403.
                        pixels[y * qrWidth + x] = colorBlack;//黑色色块像素设置
                    } else {
                        pixels[y * qrWidth + x] = colorWhite;// 白色色块像素设置
                    }
                }
            }

            /** 3. 创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            // The stride equals qrWidth, which matches the index used to fill the array.
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, such as content too long for the chosen level;
        // other exceptions are not caught here.
        return null;
    }

}
