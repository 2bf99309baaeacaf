/*
 * Factory for Universal Image Loader display options. Each set shows one placeholder drawable
 * while loading, for empty URIs and on failure, with memory and disk caching on.
 */
package com.pelnoren.lib.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelnoren.lib.R;

/**
 *
 * 图片加载配置
 * <br/>
 */
public class ImageOptions {

    /**
     * 默认的头像Option
     */
    public static DisplayImageOptions defaultHeadOptions() {
        return createOptions(R.drawable.ic_head_default);
    }

    /**
     * 创建option
     */
    public static DisplayImageOptions createOptions(int defaultResId) {
        // considerExifParams lets EXIF orientation be applied. RGB_565 uses two bytes per pixel
        // instead of four and has no alpha channel.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static DisplayImageOptions defaultNewsOptions() {
        return createOptions(R.drawable.ic_news_default);
    }
}
