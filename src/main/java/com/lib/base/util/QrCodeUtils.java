/*
 * Renders text as a black-and-white QR code bitmap, and can size one to an ImageView.
 * showQrCodeOnImage waits for layout with a pre-draw listener, reads the measured size and passes
 * it to createQrCode.
 */
package com.lib.base.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {
    /**
     * 生成指定宽高的二维码图片，内容为空或编码失败时返回null
     */
    public static Bitmap createQrCode(String contents, int width, int height) {
        Bitmap mBitmap = null;
        try {
            // Null or empty contents return null before any encoding.
            if (contents == null || contents.equals("") || contents.length() < 1) {
                return null;
            }

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII text be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major buffer: pixel (x, y) sits at y * width + x, so (2, 1) in a 10-wide image
            // is index 12.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y))
                        pixels[y * width + x] = Color.BLACK;
                    else
                        pixels[y * width + x] = Color.WHITE;
                }
            }
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return mBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据传入的ImageView的view大小，生成二维码图片
     * 
     * @param imageView 视图
     * @param contents 需要序列化的数据
     */
    public static void showQrCodeOnImage(final ImageView imageView, final String contents) {

        ViewTreeObserver vto = imageView.getViewTreeObserver();
        // The listener is never removed, so it runs before every draw and builds a new code each
        // time.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int height = imageView.getMeasuredHeight();
                int width = imageView.getMeasuredWidth();
                Bitmap mBitmap = createQrCode(contents, width, height);

                if (mBitmap != null) {
                    try {
                        // An OutOfMemoryError while setting the image is swallowed, and the view
                        // keeps its previous image.
                        imageView.setImageBitmap(mBitmap);
                    } catch (OutOfMemoryError e) {
                        // 内存不足时不显示二维码
                    }

                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });

    }
}
