/*
 * Answer of the version check. Besides BaseRespond's result and code, it holds the offered
 * version's number, download url, notes and version type, each read through a getter; appType has
 * only a setter.
 */
package com.pelnoren.lib.model.respond;

/**
 * The newest version of the app that the server offers.
 */
public class VersionInfoRespond extends BaseRespond {
    private int versionCode;
    private String url;
    private String notes;
    private String appVersionType;
    private String appType;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getNotes() {
        return notes;
    }

    public String getAppVersionType() {
        return appVersionType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
