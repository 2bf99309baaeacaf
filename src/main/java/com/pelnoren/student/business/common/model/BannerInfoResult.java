package com.pelnoren.student.business.common.model;

import com.pelnoren.lib.model.respond.BaseRespond;

import java.util.ArrayList;

/**
 * The school's banners for the home page.
 */
public class BannerInfoResult extends BaseRespond {
    /**
     * Holds BannerInfo items, each of which can also be passed in a Parcel.
     */
    public ArrayList<BannerInfo> bannerList;
}
