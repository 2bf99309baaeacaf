package com.pelnoren.lib.helper;

import com.pelnoren.lib.config.ApiUrls;
import com.lib.base.util.ContextUtils;

public class UrlBuilder extends ContextUtils {

    /**
     * Plain concatenation with no separator, so url must fit the base's trailing slash.
     */
    public static String buildFullUrl(String url) {
        String api = ApiUrls.FULL_BASE_URL.concat(url);
        return api;
    }

    public static String buildApiUrl(String url) {
        String api = ApiUrls.API_BASE_URL.concat(url);
        return api;
    }

    public static String buildWebUrl(String url) {
        url = "http://www.web.example/".concat(url);
        return url;
    }

    public static String buildMediaUrl(String url) {
        url = ApiUrls.MEDIA_BASE_URL.concat(url);
        return url;
    }
}
