package com.lib.base.util;

import android.app.Activity;
import android.app.Application;

import com.lib.base.app.ActivityTracker;
import com.lib.base.app.BaseApplication;

/**
 * Context的工具类
 * 注意：切勿过度依赖此类！
 */
public class ContextUtils {
	/**
	 * 获取Application对象
	 */
    public static Application getApplication() {
        // Returns the instance held by BaseApplication, so it is only usable once that application
        // object exists.
        return BaseApplication.getInstance();
    }
    
    /**
     * 获取顶层Activity
     */
    public static Activity getTopActivity() {
        // The top of ActivityTracker is whatever activity that tracker holds last.
        return ActivityTracker.getInstance().currentActivity();
    }
}
