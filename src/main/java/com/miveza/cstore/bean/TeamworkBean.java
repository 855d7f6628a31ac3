/*
 * Wraps a data list of entries, each exposing only a contact string; neither class has setters
 * here.
 */
package com.miveza.cstore.bean;

import java.util.List;

public class TeamworkBean {

    private List<TeamworkData> data;

    public List<TeamworkData> getData() {
        return data;
    }

    public static class TeamworkData {

        private String contact;

        public String getContact() {
            return contact;
        }
    }
}
