/*
 * Wrapper around a list of categories, each with a name, an int type and a station id.
 */
package com.androidx.lv.base.bean;

import java.util.List;

public class ClassifyBean {

    private List<ClassifyData> data;

    public List<ClassifyData> getData() {
        return data;
    }

    public static class ClassifyData {

        private String name;
        private int type;
        private int stationId;

        /**
         * Sets only name and type; stationId keeps its default 0, since it has no setter.
         */
        public ClassifyData(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getStationId() {
            return stationId;
        }
    }
}
