/*
 * Reports whether every argument holds a usable value: non-null, strings neither blank nor "-1",
 * numbers positive, lists non-empty.
 */
package com.pelnoren.lib.helper;

import java.util.List;

public class ValueChecker {
    /**
     * Stops at the first failing value; with no arguments it returns true, and unlisted types such
     * as Boolean pass whenever non-null. Example: ("7", 3L) is true, but (" -1 ", 3L) is false
     * after trimming.
     */
    public static boolean hasValidValues(Object... values){
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                return false;
            } else if (values[i] instanceof String) {
                String str = (String) values[i];
                if (str.trim().equals("") || str.trim().equals("-1")) {
                    return false;
                }
            } else if (values[i] instanceof Integer) {
                if (((Integer) values[i]).intValue() <= 0) {
                    return false;
                }
            } else if (values[i] instanceof Double) {
                if (((Double)(values[i])).doubleValue() <= 0) {
                    return false;
                }
            } else if (values[i] instanceof Byte){
                // Bytes differ from the other numbers: zero passes here, and only negatives fail.
                if (((Byte)values[i])< 0) {
                    return false;
                }
            } else if (values[i] instanceof Long){
                if (((Long)values[i])<= 0) {
                    return false;
                }
            } else if(values[i] instanceof List){
                if(((List)values[i]).size() <=0){
                    return false;
                }
            }
        }
        return true;
    }
}
