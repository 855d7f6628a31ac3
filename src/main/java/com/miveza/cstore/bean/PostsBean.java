package com.miveza.cstore.bean;

import com.androidx.lv.base.bean.AdInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A post of the posts feed (dynamicType 1 images, 2 video), or a list row holding an ad: adType 1
 * carries adInfoBean, adType 2 is a community-ad row.
 */
public class PostsBean {

    public String id;
    public String content;
    public int dynamicType;
    public ArrayList<String> dynamicImg;
    public int imgSurplus;
    public List<String> newUrls;
    public VideoBean video;
    private int adType;
    private AdInfoBean adInfoBean;

    /**
     * Builds an ad row; all post fields stay null or 0.
     */
    public PostsBean(AdInfoBean adInfoBean, int adType) {
        this.adInfoBean = adInfoBean;
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }

    public AdInfoBean getAdInfoBean() {
        return adInfoBean;
    }

    /**
     * Call only when video is non-null.
     */
    public List<String> getVideoCover() {
        return video.getCoverImg();
    }
}
