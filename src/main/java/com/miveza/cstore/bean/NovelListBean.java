/*
 * Holds a list of NovelDetailBean rows under data.
 */
package com.miveza.cstore.bean;

import java.util.List;

public class NovelListBean {

    private List<NovelDetailBean> data;

    public List<NovelDetailBean> getData() {
        return data;
    }
}
