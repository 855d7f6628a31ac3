/*
 * Holds a list of NewsListData entries and a total held as a String; both classes implement
 * Serializable. Each entry carries int id, type and platform codes, a jump URL, a button name,
 * content, a creator, start, end, created and updated times as strings, and a boolean status, all
 * stored and returned without checks.
 */
package com.miveza.cstore.bean;

import java.io.Serializable;
import java.util.List;

public class NewsListBean implements Serializable {

    /**
     * A String, so page arithmetic or comparison with data.size() needs a parse, which fails on
     * null or non-numeric text.
     */
    private String total;
    private List<NewsListData> data;
    /**
     * Static nested, so entries can be built without an enclosing NewsListBean.
     */
    public static class NewsListData implements Serializable {

        private int annId;
        private String annJumpUrl;
        private int annPlatform;
        private int annType;
        private String buttonName;
        private String content;
        private String createdAt;
        private String creator;
        /**
         * startTime and endTime are plain strings; nothing here parses them or checks that start
         * comes before end.
         */
        private String endTime;
        private String name;
        private String startTime;
        /**
         * Read through getStatus and false until set.
         */
        private boolean status;
        private String updatedAt;

        /**
         * The only constructor, so Java provides no no-arg constructor and every entry made in
         * code starts from a content string. For example, new NewsListData("x") leaves every other
         * field at null, 0 or false.
         */
        public NewsListData(String content) {
            this.content = content;
        }

        public int getAnnId() {
            return annId;
        }

        public String getAnnJumpUrl() {
            return annJumpUrl;
        }

        public int getAnnPlatform() {
            return annPlatform;
        }

        public int getAnnType() {
            return annType;
        }

        public String getButtonName() {
            return buttonName;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreator() {
            return creator;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public boolean getStatus() {
            return status;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setAnnId(int annId) {
            this.annId = annId;
        }

        public void setAnnJumpUrl(String annJumpUrl) {
            this.annJumpUrl = annJumpUrl;
        }

        public void setAnnPlatform(int annPlatform) {
            this.annPlatform = annPlatform;
        }

        public void setAnnType(int annType) {
            this.annType = annType;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<NewsListData> getData() {
        return data;
    }

    public void setData(List<NewsListData> data) {
        this.data = data;
    }
}
