/*
 * Carries a list of HomeOtherData entries and a total held as a string; each entry has link
 * fields, an icon, sort and label numbers and its own list of Stations. Every class here
 * implements Serializable and holds only Strings, primitives and Lists of its own Serializable
 * types. A whole bean can therefore go through Java serialization as long as the List instances
 * stored in it are serializable too.
 */
package com.miveza.cstore.bean;

import java.io.Serializable;
import java.util.List;

public class HomeOtherBean implements Serializable {
    private List<HomeOtherData> data;
    /**
     * A String, not a number, so comparing it with data.size() or doing page arithmetic needs a
     * parse, which fails on null or non-numeric text.
     */
    private String total;

    public List<HomeOtherData> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<HomeOtherData> data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested and Serializable, so an entry is serialized with its bean.
     */
    public static class HomeOtherData implements Serializable {
        private String apkLink;
        private String createdAt;
        /**
         * icon, link, innerLink and apkLink are plain strings with no URL checks here.
         */
        private String icon;
        private String id;
        private String innerLink;
        /**
         * The accessors are getIsOpen and setIsOpen rather than isOpen and setOpen, so a tool that
         * derives property names from accessor names sees a property called isOpen.
         */
        private boolean isOpen;
        private int labelType;
        private String link;
        private String name;
        /**
         * An int that reads 0 until set, so an unset entry cannot be told apart from one set to 0.
         */
        private int sortNum;
        /**
         * Refers to the sibling nested type HomeOtherBean.Stations; the list stays null until set.
         */
        private List<Stations> stations;
        private String updatedAt;
        public String getApkLink() {
            return apkLink;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getInnerLink() {
            return innerLink;
        }

        public boolean getIsOpen() {
            return isOpen;
        }

        public int getLabelType() {
            return labelType;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public int getSortNum() {
            return sortNum;
        }

        public List<Stations> getStations() {
            return stations;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setApkLink(String apkLink) {
            this.apkLink = apkLink;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInnerLink(String innerLink) {
            this.innerLink = innerLink;
        }

        public void setIsOpen(boolean open) {
            this.isOpen = open;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setStations(List<Stations> stations) {
            this.stations = stations;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
    /**
     * Static nested and Serializable in the same way as HomeOtherData.
     */
    public static class Stations implements Serializable {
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

}
