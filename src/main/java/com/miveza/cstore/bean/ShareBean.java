/*
 * Holds one share link url, readable only through its getter.
 */
package com.miveza.cstore.bean;

public class ShareBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
