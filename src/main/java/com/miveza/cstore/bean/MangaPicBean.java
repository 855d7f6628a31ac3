/*
 * Describes the page images of one comic chapter: a list of image strings, a domain string, a
 * canWatch flag with a reasonType string, and the chapter's ids, title and timestamps, each only
 * stored and returned.
 */
package com.miveza.cstore.bean;

import java.util.List;

public class MangaPicBean {

    /**
     * canWatch is false until set. reasonType is a String here, while NovelChapterBean keeps its
     * reasonType as an int, so code that handles both needs a conversion.
     */
    private boolean canWatch;
    /**
     * chapterId, chapterNum and comicsId are ints that read 0 until set.
     */
    private int chapterId;
    private int chapterNum;
    private String chapterTitle;
    private int comicsId;
    private String coverImg;
    private String createdAt;
    /**
     * One domain string for the whole chapter rather than one per image.
     */
    private String domain;
    private String info;
    private String reasonType;
    private String updatedAt;
    private int userId;
    /**
     * Returned by reference and null until set; the bean neither prefixes entries with domain nor
     * checks them.
     */
    private List<String> imgList;

    public boolean getCanWatch() {
        return canWatch;
    }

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

    public String getDomain() {
        return domain;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getInfo() {
        return info;
    }

    public String getReasonType() {
        return reasonType;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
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

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


}
