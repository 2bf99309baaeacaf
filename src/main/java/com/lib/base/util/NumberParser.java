/*
 * Lenient number parsing that returns a default instead of throwing, plus string and array
 * accessors that tolerate null.
 */
package com.lib.base.util;

public class NumberParser {
    public static float parseFloat(String numberString, float defaultValue) {
        float ret = defaultValue;

        try {
            // A null string and a malformed string both leave the default in place.
            ret = Float.parseFloat(numberString);
        } catch (Exception e) {
            // Nothing to do
        }

        return ret;
    }

    public static int toInt(Object o) {
        // Goes through toString, so a Double 3.0 becomes "3.0", which fails integer parsing and
        // gives 0.
        if (o != null)
            return parseInt(o.toString(), 0);
        else
            return 0;
    }

    public static int parseInt(String numberString, int defaultValue) {
        int ret = defaultValue;

        try {
            ret = Integer.parseInt(numberString);
        } catch (Exception e) {
            // Nothing to do
        }

        return ret;
    }

    public static String emptyIfNull(String value) {
        // Blank strings also become "", as decided by StringUtils.isBlank.
        return (!ValidUtils.isNotEmpty(value) ? "" : value);
    }

    public static String getElementAt(String[] data, int index) {
        // A null array or an out-of-range index gives "".
        return ValidUtils.hasElementAt(data, index) ? data[index] : "";
    }

    public static float toFloat(Object o) {
        if (o != null)
            return parseFloat(o.toString(), 0f);
        else
            return 0f;
    }

   

}
