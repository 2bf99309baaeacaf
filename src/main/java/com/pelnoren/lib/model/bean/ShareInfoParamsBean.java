package com.pelnoren.lib.model.bean;

/**
 * Title, description and icon that the server gives for a share.
 */
public class ShareInfoParamsBean {
    /**
     * Getters only: nothing in this class assigns these fields, so each starts null.
     */
    private String title;
    private String description;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
