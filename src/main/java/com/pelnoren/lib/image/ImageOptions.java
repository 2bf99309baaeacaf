package com.pelnoren.lib.image;

import android.graphics.Bitmap;

import com.d.a.b.c_2;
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
    public static c_2 defaultHeadOptions() {
        return createOptions(R.drawable.ic_head_default);
    }

    /**
     * 创建option
     */
    public static c_2 createOptions(int defaultResId) {
        return new c_2.a_2()
                .a(defaultResId)
                .b(defaultResId)
                .c(defaultResId)
                .a(true)
                .b(true)
                .c(true)
                .a(Bitmap.Config.RGB_565)
                .a();
    }

    public static c_2 defaultNewsOptions() {
        return createOptions(R.drawable.ic_news_default);
    }
}
