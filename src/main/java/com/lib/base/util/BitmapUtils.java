/*
 * Static helpers that resize, center-crop and sample-decode Android bitmaps. Resizing and cropping
 * consume their input: scale and cropCenter recycle the source whenever they make a new bitmap or
 * fail, so callers must keep only the returned one. scaleAndCrop and decodeScaled first cap the
 * requested size with computeTargetSize and then pick a cover-style factor with computeScale, so
 * the image fills the target on both sides. In scaleAndCrop, cropCenter then trims any overflow.
 * checkBitmap and checkSize log and reject null or non-positive inputs before any work is done.
 */
package com.lib.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.lib.base.app.Logger;

import java.io.File;

public class BitmapUtils {
    /**
     * Takes the larger of the two axis ratios so the scaled image covers the target on both sides
     * while the other side overflows. Example: 400x200 into 100x100 gives 0.25 and 0.5, so the
     * factor is 0.5 and the result is 200x100.
     */
    private static float computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        float widthScale = dstWidth / (float) srcWidth;
        float heightScale = dstHeight / (float) srcHeight;

        return widthScale > heightScale ? widthScale : heightScale;
    }

    /**
     * 缩放Bitmap
     * @param src 原图
     * @param scale 缩放倍数
     * @return 缩放后的Bitmap，失败时为null
     */
    public static Bitmap scale(Bitmap src, float scale) {
        if (!checkBitmap(src)) {
            return null;
        }

        // A factor of exactly 1 returns src untouched, and nothing is recycled.
        if (scale == 1) {
            return src;
        }

        Bitmap result = null;
        try {
            int w = src.getWidth();
            int h = src.getHeight();
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            // Filtering smooths the result. createBitmap can hand back src itself for an identity
            // transform, and the identity check further down keeps that instance from being
            // recycled.
            result = Bitmap.createBitmap(src, 0, 0, w, h, m, true);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the source is still recycled, so the caller loses it and gets null.
            if (src != null) {
                src.recycle();
            }
            return null;
        } catch (Error e) {
            // Errors such as OutOfMemoryError also free the source before they propagate.
            if (src != null) {
                src.recycle();
            }
            throw e;
        }

        // 生成了新图时回收原图
        if (result != src) {
            src.recycle();
        }

        return result;
    }

    /**
     * Caps the request at 2048 per side, scales to cover it, then trims the overflow from the
     * center. Example: 400x200 with max 100x100 scales by 0.5 to 200x100 and is cropped to the
     * middle 100x100. A non-positive max uses the source size on that axis.
     */
    public static Bitmap scaleAndCrop(Bitmap src, int maxWidth, int maxHeight) {
        if (!checkBitmap(src)) {
            return null;
        }

        int originalWidth = src.getWidth();
        int originalHeight = src.getHeight();

        int[] targetSize = computeTargetSize(originalWidth, originalHeight, maxWidth, maxHeight);
        int targetWidth = targetSize[0];
        int targetHeight = targetSize[1];

        float scale = computeScale(originalWidth, originalHeight, targetWidth, targetHeight);
        // From here src is consumed unless the factor was 1; only scaled should be used.
        Bitmap scaled = scale(src, scale);

        // 判断是否需要裁剪
        if (scaled.getWidth() > targetWidth || scaled.getHeight() > targetHeight) {
            scaled = cropCenter(scaled, targetWidth, targetHeight);
        }

        return scaled;
    }

    /**
     * Decodes in two passes. The first reads only the bounds; the second decodes pixels with a
     * sample size, and scale applies the rest of the factor. Example: a 4000x3000 file asked for
     * 500x500 gets scale 0.1667. It decodes at 2000x1500 with inSampleSize 2 and is then scaled by
     * 0.333 to about 667x500.
     */
    public static Bitmap decodeScaled(File imageFile, int desiredWidth, int desiredHeight) {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels.
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), ops);
        int width = ops.outWidth;
        int height = ops.outHeight;
        int[] targetSize = computeTargetSize(width, height, desiredWidth, desiredHeight);

        float scale = computeScale(width, height, targetSize[0], targetSize[1]);
        if (scale != 0) {
            width = (int) (width * scale);
            height = (int) (height * scale);
        }

        // RGB_565 uses two bytes per pixel and drops alpha, half the memory of ARGB_8888.
        ops.inPreferredConfig = Bitmap.Config.RGB_565;
        ops.inPurgeable = true;
        ops.inInputShareable = true;

        // Below a factor of 0.25 the decoder skips every other row and column, so the decoded
        // bitmap holds a quarter of the pixels.
        if (scale < 0.25) {
            ops.inSampleSize = 2;
        } else if (scale < 0.125) {
            ops.inSampleSize = 4;
        } else {
            ops.inSampleSize = 1;
        }

        ops.outWidth = width;
        ops.outHeight = height;
        ops.inJustDecodeBounds = false;
        ops.inDither = false;

        // If the file cannot be decoded this is null; scale then logs it and returns null.
        Bitmap srcBitmap = BitmapFactory.decodeFile(imageFile.getPath(), ops);

        // The sampled decode is already smaller by the sample size, so only the rest of the
        // factor is applied.
        return scale(srcBitmap, scale * ops.inSampleSize);
    }

    /**
     * Logs and returns false for a null bitmap or one with a non-positive side, and the public
     * callers then return null.
     */
    private static boolean checkBitmap(Bitmap src) {
        if (src == null) {
            Logger.error(BitmapUtils.class.getSimpleName(), "原图Bitmap为空了");
            return false;
        }

        int originalWidth = src.getWidth();
        int originalHeight = src.getHeight();

        if (originalWidth <= 0 || originalHeight <= 0) {
            Logger.error(BitmapUtils.class.getSimpleName(), "原图Bitmap大小为0");
            return false;
        }

        return true;
    }

    private static boolean checkSize(int desiredWidth, int desiredHeight) {
        if (desiredWidth <= 0 || desiredHeight <= 0) {
            Logger.error(BitmapUtils.class.getSimpleName(), "请求Bitmap的宽高参数必须大于0");
            return false;
        }

        return true;
    }

    /**
     * Cuts a desiredWidth x desiredHeight window from the middle. A side already within its limit
     * keeps its full length, so the result is never larger than the source or padded. Example:
     * 200x100 cropped to 100x100 starts at x 50, y 0. The source is recycled whenever a different
     * bitmap is returned or cropping fails.
     */
    public static Bitmap cropCenter(Bitmap src, int desiredWidth, int desiredHeight) {
        if(!checkBitmap(src) || !checkSize(desiredWidth, desiredHeight)) {
        	return null;
        }

        Bitmap result = null;
        try {
            int originalWidth = src.getWidth();
            int originalHeight = src.getHeight();

            int startX = 0;
            int startY = 0;
            int cropWidth = originalWidth;
            int cropHeight = originalHeight;

            if (originalWidth > desiredWidth) {
                // Integer division leaves an odd leftover pixel on the right: 201 cut to 100
                // starts at 50 and leaves 51 pixels to the right.
                startX = (originalWidth - desiredWidth) / 2;
                cropWidth = desiredWidth;
            }

            if (originalHeight > desiredHeight) {
                startY = (originalHeight - desiredHeight) / 2;
                cropHeight = desiredHeight;
            }

            result = Bitmap.createBitmap(src, startX, startY, cropWidth, cropHeight);
        } catch (Exception e) {
            e.printStackTrace();
            if (src != null) {
                src.recycle();
            }
            // result is still null at this point, so a failed crop returns null after recycling
            // src.
            return result;
        } catch (Error e) {
            if (src != null) {
                src.recycle();
            }
            throw e;
        }

        // 生成了新图时回收原图
        if (result != src) {
            src.recycle();
        }

        return result;
    }

    /**
     * Upper bound per side for every computed target size.
     */
    private static final int MAX_IMAGE_WIDTH = 2048;
    private static final int MAX_IMAGE_HEIGHT = 2048;

    /**
     * Fills a non-positive desired side from the source, then caps width and height in turn at
     * 2048, keeping their ratio.
     */
    private static int[] computeTargetSize(int width, int height, int desiredWidth, int desiredHeight) {
        int targetWidth = desiredWidth > 0 ? desiredWidth : width;
        int targetHeight = desiredHeight > 0 ? desiredHeight : height;

        if (targetWidth > MAX_IMAGE_WIDTH) {
            // The height keeps the requested proportions. Example: desired 3000x1000 gives
            // 2048x682.
            targetHeight = (int) ((MAX_IMAGE_WIDTH / (float) targetWidth) * targetHeight);
            targetWidth = MAX_IMAGE_WIDTH;
        }
        // The width cap runs first, so both caps can apply: desired 3000x4000 becomes 2048x2730,
        // then 1536x2048.
        if (targetHeight > MAX_IMAGE_HEIGHT) {
            targetWidth = (int) ((MAX_IMAGE_HEIGHT / (float) targetHeight) * targetWidth);
            targetHeight = MAX_IMAGE_HEIGHT;
        }

        return new int[]{targetWidth, targetHeight};
    }
}
