/*
 * Prefixes a relative path with one of several fixed base URLs by plain concatenation; no
 * separator is added, so the path must fit the base as written, and String.concat throws on a null
 * path.
 */
package com.pelnoren.lib.helper;

import com.pelnoren.lib.config.ApiUrls;
import com.lib.base.util.ContextUtils;

public class UrlBuilder extends ContextUtils {

    public static String buildFullUrl(String url) {
        return ApiUrls.FULL_BASE_URL.concat(url);
    }

    public static String buildApiUrl(String url) {
        return ApiUrls.API_BASE_URL.concat(url);
    }

    public static String buildWebUrl(String url) {
        return "http://www.web.example/".concat(url);
    }

    public static String buildMediaUrl(String url) {
        return ApiUrls.MEDIA_BASE_URL.concat(url);
    }
}
