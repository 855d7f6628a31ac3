/*
 * Describes one comic: ids, titles, cover and back images, a domain string, author details and
 * counters, plus lists of chapters, classes, stations and tags. The nested list types are inner
 * classes, not static, so each instance is tied to an enclosing MangaInfoBean, and code outside
 * must write outer.new ChapterList() to build one. Otherwise every member only stores and returns
 * what it is given. Lists are returned by reference, so edits made through a getter change this
 * bean.
 */
package com.miveza.cstore.bean;

import java.util.List;

public class MangaInfoBean {

    private String authorName;
    private String backImg;
    /**
     * An int kept apart from chapterList; nothing here keeps it equal to the list's size or to any
     * chapterNum.
     */
    private int chapterNewNum;
    private int comicsId;
    private String comicsTitle;
    private String coverImg;
    private String createdAt;
    /**
     * Held apart from coverImg, backImg and logo; this class never joins them.
     */
    private String domain;
    private int fakeLikes;
    private int fakeWatchTimes;
    private String info;
    /**
     * The accessors are getIsEnd/setIsEnd and getIsLike/setIsLike, so bean tools that read
     * accessor names see properties isEnd and isLike; both are false until set.
     */
    private boolean isEnd;
    private boolean isLike;
    private String nickName;
    private String updatedAt;
    private int userId;
    private String logo;
    /**
     * Each of the four lists stays null until its setter runs, so iterating an unset list without
     * a null check throws a NullPointerException.
     */
    private List<ChapterList> chapterList;
    private List<ClassList> classList;
    private List<StationList> stationList;
    private List<TagList> tagList;

    public String getAuthorName() {
        return authorName;
    }

    public String getBackImg() {
        return backImg;
    }

    public List<ChapterList> getChapterList() {
        return chapterList;
    }

    public int getChapterNewNum() {
        return chapterNewNum;
    }

    public List<ClassList> getClassList() {
        return classList;
    }

    public int getComicsId() {
        return comicsId;
    }

    public String getComicsTitle() {
        return comicsTitle;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDomain() {
        return domain;
    }

    public int getFakeLikes() {
        return fakeLikes;
    }

    public int getFakeWatchTimes() {
        return fakeWatchTimes;
    }

    public String getInfo() {
        return info;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    public boolean getIsLike() {
        return isLike;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public List<StationList> getStationList() {
        return stationList;
    }

    public List<TagList> getTagList() {
        return tagList;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setChapterList(List<ChapterList> chapterList) {
        this.chapterList = chapterList;
    }

    public void setChapterNewNum(int chapterNewNum) {
        this.chapterNewNum = chapterNewNum;
    }

    public void setClassList(List<ClassList> classList) {
        this.classList = classList;
    }

    public void setComicsId(int comicsId) {
        this.comicsId = comicsId;
    }

    public void setComicsTitle(String comicsTitle) {
        this.comicsTitle = comicsTitle;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFakeLikes(int fakeLikes) {
        this.fakeLikes = fakeLikes;
    }

    public void setFakeWatchTimes(int fakeWatchTimes) {
        this.fakeWatchTimes = fakeWatchTimes;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsEnd(boolean end) {
        isEnd = end;
    }

    public void setIsLike(boolean like) {
        isLike = like;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStationList(List<StationList> stationList) {
        this.stationList = stationList;
    }

    public void setTagList(List<TagList> tagList) {
        this.tagList = tagList;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * An inner class whose implicit constructor takes the enclosing MangaInfoBean, so an instance
     * cannot exist without one, as in info.new ChapterList().
     */
    public class ChapterList {
        private int chapterId;
        private int chapterNum;
        private String chapterTitle;
        /**
         * Stored separately from the outer comicsId; nothing checks that the two agree.
         */
        private int comicsId;
        private String coverImg;
        private String createdAt;
        private int fakeWatchTimes;
        /**
         * A boolean that starts false, and nothing in this class sets it except setSelect. Its
         * accessors are isSelect and setSelect, so a tool that reads accessor names sees the
         * property as select.
         */
        private boolean isSelect;

        public int getChapterId() {
            return chapterId;
        }

        public int getChapterNum() {
            return chapterNum;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public int getComicsId() {
            return comicsId;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getFakeWatchTimes() {
            return fakeWatchTimes;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterNum(int chapterNum) {
            this.chapterNum = chapterNum;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public void setComicsId(int comicsId) {
            this.comicsId = comicsId;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFakeWatchTimes(int fakeWatchTimes) {
            this.fakeWatchTimes = fakeWatchTimes;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * An inner class under the same rule as ChapterList. It has the same fields as
     * NovelChapterBean.ClassList but is a separate type, so a value of one cannot be assigned to
     * the other.
     */
    public class ClassList {

        private int classId;
        private String title;

        public int getClassId() {
            return classId;
        }

        public String getTitle() {
            return title;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * An inner class shaped like HomeOtherBean.Stations, with an int id and a name, yet a distinct
     * type, so values must be copied field by field to move between the two.
     */
    public class StationList {
        private int stationId;
        private String stationName;

        public int getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }
    }

    /**
     * An inner class like ClassList, with an int id and a title; tagId reads 0 and title null
     * until set.
     */
    public class TagList {
        private int tagId;
        private String title;

        public int getTagId() {
            return tagId;
        }

        public String getTitle() {
            return title;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
