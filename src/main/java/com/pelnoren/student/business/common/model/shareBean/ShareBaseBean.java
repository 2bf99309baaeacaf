/*
 * Plain mutable holder for the five values a share needs: a title, a description, a numeric icon
 * id, a target URL and a custom icon string. Every field is reached only through its getter and
 * setter, and none of them checks its input. Strings that are never set stay null, and the icon id
 * stays 0. Unlike the share beans next to it, this class does not implement Parcelable.
 */
package com.pelnoren.student.business.common.model.shareBean;

/**
 * Description: 分享的基本参数bean
 */
public class ShareBaseBean {
    private String shareTitle;
    private String shareDescription;
    private int shareIconIds;
    private String shareUrl;
    private String shareCostumIcon;

    public String getShareCostumIcon() {
        return shareCostumIcon;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public int getShareIconIds() {
        return shareIconIds;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareCostumIcon(String shareCostumIcon) {
        this.shareCostumIcon = shareCostumIcon;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public void setShareIconIds(int shareIconIds) {
        this.shareIconIds = shareIconIds;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

}
