/*
 * Pairs a list of ComicBaseBean items with one domain string; the list is stored and returned by
 * reference and is never copied.
 */
package com.miveza.cstore.bean;

import java.util.List;

public class MangaRecommendBean {

    private String domain;
    private List<ComicBaseBean> data;

    public List<ComicBaseBean> getData() {
        return data;
    }

    public String getDomain() {
        return domain;
    }

    public void setData(List<ComicBaseBean> data) {
        this.data = data;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
