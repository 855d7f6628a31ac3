/*
 * Mutable history record for a novel, with a getter and setter per field and two constructors.
 */
package com.androidx.lv.base.bean;

import java.util.List;

public class NovelHistory {

    private Long id;
    private String coverImg;
    private int fakeLikes;
    private int fakeWatchTimes;
    private int fictionId;
    private int fictionSpace;
    private String fictionTitle;
    private int fictionType;
    private String info;
    private List<String> tagList;

    /**
     * Empty constructor for code that creates an instance first and then fills it through the
     * setters.
     */
    public NovelHistory() {
    }

    /**
     * Sets every field except id, which stays null so storage can assign it. tagList keeps the
     * very list passed in, so later changes to that list show here.
     */
    public NovelHistory(String coverImg, int fakeLikes, int fakeWatchTimes, int fictionId, int fictionSpace,
                        String fictionTitle, int fictionType, String info, List<String> tagList) {
        this.coverImg = coverImg;
        this.fakeLikes = fakeLikes;
        this.fakeWatchTimes = fakeWatchTimes;
        this.fictionId = fictionId;
        this.fictionSpace = fictionSpace;
        this.fictionTitle = fictionTitle;
        this.fictionType = fictionType;
        this.info = info;
        this.tagList = tagList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getFakeLikes() {
        return fakeLikes;
    }

    public void setFakeLikes(int fakeLikes) {
        this.fakeLikes = fakeLikes;
    }

    public int getFakeWatchTimes() {
        return fakeWatchTimes;
    }

    public void setFakeWatchTimes(int fakeWatchTimes) {
        this.fakeWatchTimes = fakeWatchTimes;
    }

    public int getFictionId() {
        return fictionId;
    }

    public void setFictionId(int fictionId) {
        this.fictionId = fictionId;
    }

    public int getFictionSpace() {
        return fictionSpace;
    }

    public void setFictionSpace(int fictionSpace) {
        this.fictionSpace = fictionSpace;
    }

    public String getFictionTitle() {
        return fictionTitle;
    }

    public void setFictionTitle(String fictionTitle) {
        this.fictionTitle = fictionTitle;
    }

    public int getFictionType() {
        return fictionType;
    }

    public void setFictionType(int fictionType) {
        this.fictionType = fictionType;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the stored list itself rather than a copy; null if it was never set.
     */
    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
