/*
 * Holds one page of list results: two domain strings plus a list of FunnyData entries, each of
 * which may carry an AdInfoBean next to its own content, image and video fields. The outer bean
 * and its entries only store and return values. Nothing here joins a domain to a path, checks a
 * field or copies a list, so any list passed in or read out is the same object the bean keeps.
 */
package com.miveza.cstore.bean;

import com.androidx.lv.base.bean.AdInfoBean;

import java.util.ArrayList;
import java.util.List;

public class FunnyListBean {

    private String imgDomain;
    private String videoDomain;
    private List<FunnyData> data;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this bean.
     */
    public List<FunnyData> getData() {
        return data;
    }

    public String getImgDomain() {
        return imgDomain;
    }

    public String getVideoDomain() {
        return videoDomain;
    }

    public void setData(List<FunnyData> data) {
        this.data = data;
    }

    public void setImgDomain(String imgDomain) {
        this.imgDomain = imgDomain;
    }

    public void setVideoDomain(String videoDomain) {
        this.videoDomain = videoDomain;
    }

    /**
     * Static nested, so an entry can be built without an enclosing FunnyListBean instance.
     */
    public static class FunnyData {

        private String content;
        private String createdAt;
        private int dynamicType;
        /**
         * fakeWatchTimes and realWatchTimes are two separate ints; nothing here adds or compares
         * them.
         */
        private int fakeWatchTimes;
        private String id;
        /**
         * Width and height are kept as strings, so any size arithmetic needs a parse first, and
         * that parse fails on a null or non-numeric value.
         */
        private String imgHeight;
        private String imgWidth;
        private String notPass;
        private int realWatchTimes;
        private String sortNum;
        private int status;
        private int type;
        private String updatedAt;
        /**
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList, and a
         * caller holding another List type must copy it first.
         */
        private ArrayList<String> dynamicImg;
        private VideoBean video;
        private AdInfoBean adInfoBean;

        /**
         * The only constructor, so Java supplies no no-arg constructor and every entry created in
         * code needs an AdInfoBean argument. A null argument is stored as is: new FunnyData(null)
         * gives an entry whose getAdInfoBean returns null and whose other fields are at their
         * defaults of null strings and zero ints.
         */
        public FunnyData(AdInfoBean ad) {
            this.adInfoBean = ad;
        }

        public AdInfoBean getAdInfoBean() {
            return adInfoBean;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public ArrayList<String> getDynamicImg() {
            return dynamicImg;
        }

        public int getDynamicType() {
            return dynamicType;
        }

        public int getFakeWatchTimes() {
            return fakeWatchTimes;
        }

        public String getId() {
            return id;
        }

        public String getImgHeight() {
            return imgHeight;
        }

        public String getImgWidth() {
            return imgWidth;
        }

        public String getNotPass() {
            return notPass;
        }

        public int getRealWatchTimes() {
            return realWatchTimes;
        }

        public String getSortNum() {
            return sortNum;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setAdInfoBean(AdInfoBean adInfoBean) {
            this.adInfoBean = adInfoBean;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDynamicImg(ArrayList<String> dynamicImg) {
            this.dynamicImg = dynamicImg;
        }

        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }

        public void setFakeWatchTimes(int fakeWatchTimes) {
            this.fakeWatchTimes = fakeWatchTimes;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgHeight(String imgHeight) {
            this.imgHeight = imgHeight;
        }

        public void setImgWidth(String imgWidth) {
            this.imgWidth = imgWidth;
        }

        public void setNotPass(String notPass) {
            this.notPass = notPass;
        }

        public void setRealWatchTimes(int realWatchTimes) {
            this.realWatchTimes = realWatchTimes;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }
    }

}
