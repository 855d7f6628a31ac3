/*
 * Request body for an ad click; Gson writes it as {"adId":n}.
 */
package com.androidx.lv.base.request;

public class ReqAd {

    private int adId;

    public void setAdId(int adId) {
        this.adId = adId;
    }
}
