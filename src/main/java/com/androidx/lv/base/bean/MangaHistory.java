/*
 * Mutable history record for a manga, with one getter and one setter per field. The id is a boxed
 * Long so it can stay null until storage assigns one.
 */
package com.androidx.lv.base.bean;

public class MangaHistory {

    private Long id;
    private int mangaId;
    private String coverImg;
    private int chapterNewNum;
    /**
     * Its accessors are getIsEnd and setIsEnd rather than the usual isEnd form, so code that
     * relies on bean naming must use those names.
     */
    private boolean isEnd;
    private String mangaTitle;
    private int mangaChapterId;
    private int chapterNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getChapterNewNum() {
        return chapterNewNum;
    }

    public void setChapterNewNum(int chapterNewNum) {
        this.chapterNewNum = chapterNewNum;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public String getMangaTitle() {
        return mangaTitle;
    }

    public void setMangaTitle(String mangaTitle) {
        this.mangaTitle = mangaTitle;
    }

    public int getMangaChapterId() {
        return mangaChapterId;
    }

    public void setMangaChapterId(int mangaChapterId) {
        this.mangaChapterId = mangaChapterId;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }
}
