/*
 * Describes one comic with its titles, images, counters, status flags and lists of classes,
 * stations and tags, and can also carry an AdInfoBean. The only constructor takes that AdInfoBean,
 * so every other field starts at null, 0 or false until its setter runs. Unlike the other beans
 * here, it does not implement Serializable. Its three nested list item types are inner classes,
 * each tied to an enclosing instance.
 */
package com.miveza.cstore.bean;

import com.androidx.lv.base.bean.AdInfoBean;

import java.util.List;

public class ComicBaseBean {
    private String authorName;
    private String backImg;
    private int chapterNewNum;
    private List<ClassList> classList;
    private int comicsId;
    private String comicsTitle;
    private String coverImg;
    private String createdAt;
    private int fakeLikes;
    private int fakeWatchTimes;
    private String id;
    private String info;
    private boolean isEnd;
    private boolean isNew;
    private boolean isUpdate;
    private String logo;
    private String nickName;
    private int realLikes;
    private int realWatchTimes;
    private List<StationList> stationList;
    private int stationSort;
    private int status;
    private List<TagList> tagList;
    private String updatedAt;
    private int userId;
    /**
     * Null unless passed to the constructor or set later; the comic fields and this ad can both be
     * filled on the same instance.
     */
    private AdInfoBean adInfoBean;

    /**
     * There is no no-argument constructor, so any code creating a ComicBaseBean must supply an
     * AdInfoBean, which is stored without checking, null included.
     */
    public ComicBaseBean(AdInfoBean adInfoBean) {
        this.adInfoBean = adInfoBean;
    }

    public AdInfoBean getAdInfoBean() {
        return adInfoBean;
    }

    public void setAdInfoBean(AdInfoBean adInfoBean) {
        this.adInfoBean = adInfoBean;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public int getChapterNewNum() {
        return chapterNewNum;
    }

    public void setChapterNewNum(int chapterNewNum) {
        this.chapterNewNum = chapterNewNum;
    }

    /**
     * Returns the stored list reference or null; the station and tag list getters behave the same
     * way.
     */
    public List<ClassList> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassList> classList) {
        this.classList = classList;
    }

    /**
     * comicsId is an int and id a String; they are stored separately and nothing here relates
     * them.
     */
    public int getComicsId() {
        return comicsId;
    }

    public void setComicsId(int comicsId) {
        this.comicsId = comicsId;
    }

    public String getComicsTitle() {
        return comicsTitle;
    }

    public void setComicsTitle(String comicsTitle) {
        this.comicsTitle = comicsTitle;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * fakeLikes and realLikes are separate counters, as are fakeWatchTimes and realWatchTimes;
     * nothing in this class derives one from the other.
     */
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * The three flags use different accessor styles: isEnd goes through getIsEnd and setIsEnd,
     * while isNew and isUpdate use isNew/setNew and isUpdate/setUpdate, so code that finds
     * accessors by name must handle both patterns.
     */
    public boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRealLikes() {
        return realLikes;
    }

    public void setRealLikes(int realLikes) {
        this.realLikes = realLikes;
    }

    public int getRealWatchTimes() {
        return realWatchTimes;
    }

    public void setRealWatchTimes(int realWatchTimes) {
        this.realWatchTimes = realWatchTimes;
    }

    public List<StationList> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationList> stationList) {
        this.stationList = stationList;
    }

    /**
     * stationSort is only stored; no list in this class is ordered by it.
     */
    public int getStationSort() {
        return stationSort;
    }

    public void setStationSort(int stationSort) {
        this.stationSort = stationSort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TagList> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagList> tagList) {
        this.tagList = tagList;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Reads 0 when never set, like every other int field here.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Being a non-static inner class, a ClassList can only be created through an existing
     * ComicBaseBean, as outer.new ClassList(), and it holds a hidden reference to that outer
     * instance.
     */
    public class ClassList {
        private int classId;
        private String title;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as ClassList, an int id and a name, and likewise inner to ComicBaseBean.
     */
    public class StationList {
        private int stationId;
        private String stationName;

        public int getStationId() {
            return stationId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }
    }

    /**
     * Pairs a tagId with a title; as with the other two item types, instances need an enclosing
     * ComicBaseBean.
     */
    public class TagList {
        private int tagId;
        private String title;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
