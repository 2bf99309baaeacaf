package com.pelnoren.mdsstudent;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lib.base.app.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelnoren.lib.helper.StringResources;
import com.pelnoren.lib.model.bean.ProbeLogBean;
import com.pelnoren.student.business.common.model.BannerInfo;
import com.pelnoren.student.business.common.model.Student;
import com.pelnoren.student.business.common.model.ViewInfo;

import java.util.ArrayList;

/**
 * The student app: the logged-in student, the school's page switches and banners, and the last
 * reported probe log.
 */
public class StudentAPP extends BaseApplication<Student> {
    /**
     * Null until MainActivity stores the server's answers; a failed request leaves the old value.
     */
    public static ViewInfo config;
    public static ArrayList<BannerInfo> bannerList;
    public static ProbeLogBean currentProbeLog;

    public static Student getUserInfo() {
        StudentAPP app = getInstance();
        // Null once MainActivity logs out and clears the user.
        return app.user;
    }

    /**
     * The phone's last known position, from GPS when it has one, else from the network.
     */
    public static Location getLocation() {
        LocationManager manager = (LocationManager) getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Null when neither provider has a last fix; without location permission
        // getLastKnownLocation throws a SecurityException.
        return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Universal Image Loader must be initialised before any image is displayed, so this runs
        // at app start.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        StringResources.loadErrorMaps();
    }
}
