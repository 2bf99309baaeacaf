/*
 * Application subclass that, on creation, stores itself and the main thread in static fields so
 * the rest of the code can reach them statically. It also holds the user object that activities
 * and fragments check before showing content.
 */
package com.lib.base.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.lib.base.DataManager;
import com.lib.base.ImageLoader;
import com.lib.base.ServiceClient;
import com.lib.base.bean.BufData;
import com.lib.base.util.ScreenUtils;

public class BaseApplication<T extends BufData> extends Application {
    private static Thread mainThread;
    private static BaseApplication instance;
    private static ServiceClient serviceClient = null;
    private static DataManager dataManager = null;
    private static ImageLoader imageLoader = null;

    /**
     * Process-wide flag with no logic here; callers read and set it directly.
     */
    public static boolean userNoExistToastShown = false;

    public ActivityTracker activityTracker;

    public T user;
    private void init() {
        instance = this;
        // onCreate runs on the main thread, so this is the reference that NavigableActivity and
        // NavigableFragment compare against in isMainThread.
        mainThread = Thread.currentThread();
        activityTracker = ActivityTracker.getInstance();
        ScreenUtils.init();
    }

    public static Thread getMainThread() {
        return mainThread;
    }

    public static <APP extends BaseApplication> APP getInstance() {
        // Unchecked cast to the caller's expected subclass; null until onCreate has run.
        return (APP) instance;
    }

    public static DataManager getDataManager() {
        return dataManager;
    }

    public void setUser(T user) {
        this.user = user;
    }

    /**
     * 取消通知
     */
    public void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted.
        notificationManager.cancelAll();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        init();
    }
}
