package com.pelnoren.lib.config;

/**
 * Base addresses of the school's API; each ends with a slash.
 */
public class ApiUrls {
    /**
     * Append paths without a leading slash, or the joined address gets a double slash.
     */
    public static final String FULL_BASE_URL = "http://www.app-site.example/student/";
    public static final String API_BASE_URL = "http://www.app-site.example/api/";
    public static final String MEDIA_BASE_URL = "http://www.media.example/";
}
