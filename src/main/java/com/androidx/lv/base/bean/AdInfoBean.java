/*
 * Mutable bean mapped column by column by AdInfoBeanDao; each field has a getter and setter the
 * DAO uses in column order.
 */
package com.androidx.lv.base.bean;

import java.util.Date;

/**
 * An ad (table AD_INFO_BEAN); placeId is the id of its AdBaseBean place, adType "IMG" or "VIDEO".
 */
public class AdInfoBean {

    /**
     * Row key: null before the first insert and filled in by the DAO afterwards.
     */
    private Long id;
    private int adId;
    private String adImage;
    private String adJump;
    private String adPlay;
    /**
     * A boxed Double, unlike the int fields, so a missing sort value is stored and read back as
     * NULL rather than 0.
     */
    private Double adSort;
    /**
     * The DAO stores both dates as the millisecond value of getTime and rebuilds them with new
     * Date on read; a null date stays NULL in the table.
     */
    private Date adStartTime;
    private Date adStopTime;
    private String adType;
    /**
     * The primitive int fields default to 0 and the DAO binds them unconditionally.
     */
    private int adWeight;
    private int jumpType;
    private int minStaySecond;
    private String placeId;
    private String adName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdJump() {
        return adJump;
    }

    public void setAdJump(String adJump) {
        this.adJump = adJump;
    }

    public String getAdPlay() {
        return adPlay;
    }

    public void setAdPlay(String adPlay) {
        this.adPlay = adPlay;
    }

    public Double getAdSort() {
        return adSort;
    }

    public void setAdSort(Double adSort) {
        this.adSort = adSort;
    }

    public Date getAdStartTime() {
        return adStartTime;
    }

    public void setAdStartTime(Date adStartTime) {
        this.adStartTime = adStartTime;
    }

    public Date getAdStopTime() {
        return adStopTime;
    }

    public void setAdStopTime(Date adStopTime) {
        this.adStopTime = adStopTime;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public int getAdWeight() {
        return adWeight;
    }

    public void setAdWeight(int adWeight) {
        this.adWeight = adWeight;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getMinStaySecond() {
        return minStaySecond;
    }

    public void setMinStaySecond(int minStaySecond) {
        this.minStaySecond = minStaySecond;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
