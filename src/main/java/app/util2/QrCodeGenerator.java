/*
 * Renders text as a QR code bitmap of the requested size with ZXing. Encoding hints are built from
 * the optional string arguments, the encoder's bit matrix is mapped point by point to two colors,
 * and the pixels are copied into an ARGB_8888 bitmap. createQrBitmap fixes the charset, error
 * correction and margin, and draws opaque black on opaque white. Empty text, a non-positive size
 * or an encoder failure yields null.
 */
package app.util2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * 生成二维码
 */
public class QrCodeGenerator {

    @Nullable
    public static Bitmap createQrBitmap(String text, int w, int h) {
        return encodeQrBitmap(text, w, h, "UTF-8", "H", "2", 0xff000000, 0xffffffff);
    }

    @Nullable
    public static Bitmap encodeQrBitmap(String text,
                                        final int w,
                                        final int h,
                                        @Nullable String key_character_set,
                                        @Nullable String key_error_correction,
                                        @Nullable String key_margin,
                                        @ColorInt int color_qr_black,
                                        @ColorInt int color_qr_white) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // A zero or negative width or height returns null here.
        if (w <= 0 || h <= 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // Each hint is added only when its string is non-empty, so passing null or "" leaves
            // that setting to the encoder's own default.
            if (!TextUtils.isEmpty(key_character_set)) {
                /** 字符转码格式设置 */
                hst.put(EncodeHintType.CHARACTER_SET, key_character_set);
            }
            if (!TextUtils.isEmpty(key_error_correction)) {
                /** 容错级别设置 */
                hst.put(EncodeHintType.ERROR_CORRECTION, key_error_correction);
            }
            if (!TextUtils.isEmpty(key_margin)) {
                /** 空白边距设置 */
                hst.put(EncodeHintType.MARGIN, key_margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            final BitMatrix bitMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hst);
            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[w * h];
            // Pixels are stored row by row with stride w. For w = 200, the point x = 5, y = 3
            // lands at index 3 * 200 + 5 = 605.
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        //bitMatrix.get(x,y)方法返回true时对应颜色为设置的黑色
                        pixels[y * w + x] = color_qr_black;
                    } else {
                        //其余的点为设置的白色
                        pixels[y * w + x] = color_qr_white;
                    }
                }
            }
            /** 4.创建Bitmap对象,并设置像素数组中的颜色值 */
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride w match the layout filled above, so the whole w by h area is
            // written.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            /** 5.传递生成的Bitmap对象 */
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is only printed, and the method then falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
    }
}
