/*
 * Looks up display strings by index in the application's string-array resources, and keeps
 * code-to-message maps for error codes. The maps are static and start empty, so getErrorMessage
 * finds nothing until loadErrorMaps has filled them from the paired code and message arrays.
 */
package com.pelnoren.lib.helper;

import com.pelnoren.lib.AppResources;
import com.lib.base.util.ContextUtils;
import com.lib.base.util.NumberParser;

import java.util.HashMap;

public class StringResources extends ContextUtils {

    private static HashMap<String, String> receiveErrors = new HashMap<String, String>();
    private static HashMap<String, String> pushErrors = new HashMap<String, String>();

    public static String getProbeLog(int index){
        return getStringArrayItem(AppResources.StringResourceIds.PROBE_LOG_TYPE,index);
    }

    /**
     * Reads the array from resources on every call; index handling is left to
     * NumberParser.getElementAt.
     */
    public static String getStringArrayItem(int resourceId, int index) {
        return NumberParser.getElementAt(getApplication().getResources().getStringArray(resourceId), index);
    }

    public static String getErrorMessage(String code){
        // Looks up receiveErrors and passes the result, null for an unknown code, through
        // NumberParser.emptyIfNull.
        return NumberParser.emptyIfNull(receiveErrors.get(code));
    }


    /**
     * 加载错误地图
     */
    public static void loadErrorMaps(){
        fillErrorMap(AppResources.StringResourceIds.receive_error_code, AppResources.StringResourceIds.receive_error_msg, receiveErrors);
        fillErrorMap(AppResources.StringResourceIds.push_error_code, AppResources.StringResourceIds.push_error_msg, pushErrors);
    }

    private static void fillErrorMap(int codeRes, int msgRes, HashMap<String, String> map) {
        String[] codes = getApplication().getResources().getStringArray(codeRes);
        String[] errmsgs = getApplication().getResources().getStringArray(msgRes);
        // Codes and messages are paired by index, so message i belongs to code i; a message array
        // shorter than the code array throws ArrayIndexOutOfBoundsException, and a repeated code
        // keeps the later message.
        for(int i=0; i<codes.length; i++){
            map.put(codes[i], errmsgs[i]);
        }
    }

    public static String getNewsString(int pos){
        return getStringArrayItem(AppResources.StringResourceIds.STU_NEWS, pos);
    }

    /**
     * 获得签到状态
     *
     * @param type 1:签到、2：上车、3：下车
     */
    public static String getStatusText(String type) {
        String text = "";
        // "1".equals(type) is null-safe, so a null or unknown type falls through to the empty
        // string.
        if ("1".equals(type)) {
            text = "签到";
        } else if ("2".equals(type)) {
            text = "上车";
        } else if ("3".equals(type)) {
            text = "下车";
        }
        return text;
    }


    public static String getShareCoachString(int pos){
        return getStringArrayItem(AppResources.StringResourceIds.STU_SHARE_COACH, pos);
    }

    public static String getShareFiveStarString(int pos){
        return getStringArrayItem(AppResources.StringResourceIds.STU_SHARE_FIVE_STAR_COACH, pos);
    }

    public static String getShareAppString(int pos){
        return getStringArrayItem(AppResources.StringResourceIds.STU_SHARE_APP, pos);
    }
}
