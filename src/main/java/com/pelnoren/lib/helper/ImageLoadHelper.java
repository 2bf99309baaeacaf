/*
 * Shows a remote image in an ImageView through the shared Universal Image Loader instance, or sets
 * a local drawable at once when ValidUtils finds the URL empty. All five methods follow this same
 * branch and differ only in the display options they build and in the drawable used for the empty
 * case.
 */
package com.pelnoren.lib.helper;

import android.widget.ImageView;

import com.pelnoren.lib.AppResources;
import com.pelnoren.lib.image.ImageOptions;
import com.lib.base.util.ValidUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoadHelper {

    public static void displayImage(ImageView imageView, String url) {
        if (ValidUtils.isNotEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.defaultHeadOptions());
        } else {
            imageView.setImageResource(AppResources.DrawableResourceIds.ic_head_default);
        }
    }

    public static void displayImageWithFallback(ImageView imageView, String url, int defValue) {
        if (ValidUtils.isNotEmpty(url)) {
            // defValue is passed both to createOptions for the load and to setImageResource for
            // the empty case.
            ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.createOptions(defValue));
        } else {
            imageView.setImageResource(defValue);
        }
    }

    public static void displayNewsImage(ImageView imageView, String url, boolean isSmall) {
        if (ValidUtils.isNotEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.defaultNewsOptions());
        } else {
            imageView.setImageResource(AppResources.DrawableResourceIds.ic_news_default);
        }
    }

    public static void displayImageOrResource(String url, ImageView imageView, int defValue) {
        if (ValidUtils.isNotEmpty(url)) {
            // The load always uses the head options; defValue matters only when url is empty.
            ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.defaultHeadOptions());
        } else {
            imageView.setImageResource(defValue);
        }
    }

    public static void displayImageWithOptions(String url, ImageView imageView, int resourceId, int optionsId) {
        if (ValidUtils.isNotEmpty(url)) {
            // Two separate ids: optionsId configures the load through createOptions, while
            // resourceId is shown only when url is empty.
            ImageLoader.getInstance().displayImage(url, imageView, ImageOptions.createOptions(optionsId));
        } else {
            imageView.setImageResource(resourceId);
        }
    }
}
