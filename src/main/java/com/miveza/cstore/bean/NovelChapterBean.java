/*
 * Describes one novel chapter: ids, title, images, a domain, counters, price and income ints, a
 * canWatch flag with an int reasonType, fiction and play fields, and lists of classes and tags.
 * Each accessor stores or returns a field as is, and the lists are returned by reference and stay
 * null until set. ClassList and TagList are inner classes rather than static ones, so each needs
 * an enclosing NovelChapterBean to exist.
 */
package com.miveza.cstore.bean;

import java.util.List;

public class NovelChapterBean {

    private String backImg;
    /**
     * Starts false, and setCanWatch is its only writer in this class.
     */
    private boolean canWatch;
    private int chapterId;
    private String chapterTitle;
    private int commentNum;
    private String coverImg;
    private String createdAt;
    private String domain;
    private int fakeLikes;
    private int fakeWatchTimes;
    /**
     * fictionSpace, fictionType, playTime and size are ints with no unit or range checks here;
     * each reads 0 until set.
     */
    private int fictionSpace;
    private int fictionType;
    /**
     * fictionUrl and playPath are kept as strings separate from domain and are not joined to it
     * here.
     */
    private String fictionUrl;
    private int income;
    private String info;
    private String playPath;
    private int playTime;
    /**
     * price and income are ints, so they hold whole values only, and any sum built from them in
     * int arithmetic wraps once it passes 2147483647.
     */
    private int price;
    /**
     * An int here, while MangaPicBean holds reasonType as a String.
     */
    private int reasonType;
    private int size;
    private String updatedAt;
    private int userId;
    private List<ClassList> classList;
    private List<TagList> tagList;

    public String getBackImg() {
        return backImg;
    }

    public boolean getCanWatch() {
        return canWatch;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public List<ClassList> getClassList() {
        return classList;
    }

    public int getCommentNum() {
        return commentNum;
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

    public int getFictionSpace() {
        return fictionSpace;
    }

    public int getFictionType() {
        return fictionType;
    }

    public String getFictionUrl() {
        return fictionUrl;
    }

    public int getIncome() {
        return income;
    }

    public String getInfo() {
        return info;
    }

    public String getPlayPath() {
        return playPath;
    }

    public int getPlayTime() {
        return playTime;
    }

    public int getPrice() {
        return price;
    }

    public int getReasonType() {
        return reasonType;
    }

    public int getSize() {
        return size;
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

    /**
     * A second getter for canWatch beside getCanWatch. Both read the same field, so they cannot
     * disagree, and a bean tool may pick up either one as the canWatch property.
     */
    public boolean isCanWatch() {
        return canWatch;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setClassList(List<ClassList> classList) {
        this.classList = classList;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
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

    public void setFictionSpace(int fictionSpace) {
        this.fictionSpace = fictionSpace;
    }

    public void setFictionType(int fictionType) {
        this.fictionType = fictionType;
    }

    public void setFictionUrl(String fictionUrl) {
        this.fictionUrl = fictionUrl;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public void setSize(int size) {
        this.size = size;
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
     * An inner class whose implicit constructor takes the enclosing NovelChapterBean, so code
     * outside builds one with chapter.new ClassList(). It shares its fields with
     * MangaInfoBean.ClassList, yet the two types do not convert.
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
     * An inner class under the same rule as ClassList; tagId reads 0 and title null until set.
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
