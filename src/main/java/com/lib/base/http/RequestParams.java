package com.lib.base.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields of a request, in the order they were put; a null value is sent as empty.
 */
public class RequestParams {
    private final LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        // Putting an existing key replaces its value but keeps its first position.
        fields.put(key, value);
    }

    /**
     * The fields as an application/x-www-form-urlencoded body.
     */
    public String toFormBody() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                String value = e.getValue() == null ? "" : e.getValue();
                // Key and value are both encoded, so a space becomes + and & becomes %26.
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this path is never taken.
            throw new IllegalStateException(e);
        }
        // With no fields the body is an empty string.
        return sb.toString();
    }
}
