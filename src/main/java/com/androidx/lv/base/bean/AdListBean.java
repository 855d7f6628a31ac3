/*
 * Pair of lists, ads and their places, with getters only and no setters or constructor, so the
 * lists stay null unless something writes the fields directly.
 */
package com.androidx.lv.base.bean;

import java.util.List;

public class AdListBean {

    private List<AdInfoBean> advertisementInfos;
    private List<AdBaseBean> advertisementPlaces;

    public List<AdInfoBean> getAdvertisementInfos() {
        return advertisementInfos;
    }

    public List<AdBaseBean> getAdvertisementPlaces() {
        return advertisementPlaces;
    }
}
