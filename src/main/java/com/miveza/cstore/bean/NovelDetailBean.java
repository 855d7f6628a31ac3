/*
 * The one constructor sets only type and adInfoBean. No setters exist here, so a row made by that
 * constructor returns 0 or null from every novel getter, e.g. getFictionId() gives 0 and
 * getTagList() gives null.
 */
package com.miveza.cstore.bean;

import com.androidx.lv.base.bean.AdInfoBean;

import java.util.List;

/**
 * A novel, or a list row holding an ad: type 1 carries adInfoBean, type 2 is a community-ad row.
 */
public class NovelDetailBean {

    private int type;
    private AdInfoBean adInfoBean;
    private int fictionId;
    private String fictionTitle;
    private String info;
    private String coverImg;
    private int fakeWatchTimes;
    private int fakeLikes;
    private int fictionSpace;
    private int fictionType;
    /**
     * Each tag is an object holding a title, unlike the List<String> kept in novel history, so
     * copying needs each TagList mapped to its title.
     */
    private List<TagList> tagList;
    private List<Chapters> chapters;

    /**
     * Builds an ad row; the novel fields stay at their defaults.
     */
    public NovelDetailBean(AdInfoBean adInfoBean, int type) {
        this.adInfoBean = adInfoBean;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public AdInfoBean getAdInfoBean() {
        return adInfoBean;
    }

    public int getFictionId() {
        return fictionId;
    }

    public String getFictionTitle() {
        return fictionTitle;
    }

    public String getInfo() {
        return info;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getFakeWatchTimes() {
        return fakeWatchTimes;
    }

    public int getFakeLikes() {
        return fakeLikes;
    }

    public int getFictionSpace() {
        return fictionSpace;
    }

    public int getFictionType() {
        return fictionType;
    }

    public List<TagList> getTagList() {
        return tagList;
    }

    public List<Chapters> getChapters() {
        return chapters;
    }

    /**
     * A tag holding only its title text.
     */
    public static class TagList {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * A chapter entry holding only its id.
     */
    public static class Chapters {

        private int chapterId;

        public int getChapterId() {
            return chapterId;
        }
    }
}
