/*
 * Picks ads from the local greenDAO database: an AdBaseBean row describes an ad place for a load
 * type such as WEIGHT or SEQUENCE, and AdInfoBean rows whose placeId is that row's id are the
 * place's ads. loadAdBean finds the place row, then pickWeightedAd and getSequenceAds query its
 * ads and keep only those whose start/stop window contains the current time, while the interval
 * getters read the place row with a fallback. Every query runs synchronously on the calling
 * thread.
 */
package app.util;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.AdBaseBean;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.db.AdBaseBeanDao;
import com.androidx.lv.base.db.AdInfoBeanDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.QueryBuilder;

public class AdManager {

    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null)
            instance = new AdManager();
        return instance;
    }

    /**
     * Returns the first matching place row or null; a typeId above zero also filters by
     * ClassifyId, while zero or below leaves classify unfiltered, so a row of any classify may
     * come back.
     */
    public final AdBaseBean loadAdBean(String adPlace, String adLoadType, int typeId) {
        List<AdBaseBean> adBeans;
        if (typeId > 0) {
            QueryBuilder<AdBaseBean> queryBuilder = BaseApp.daoSession.adBaseBeanDao.queryBuilder();
            queryBuilder.where(AdBaseBeanDao.Properties.AdPlaceEnum.eq(adPlace),
                    AdBaseBeanDao.Properties.LoadTypeEnum.eq(adLoadType),
                    AdBaseBeanDao.Properties.ClassifyId.eq(typeId));
            adBeans = queryBuilder.list();
        } else {
            QueryBuilder<AdBaseBean> queryBuilder = BaseApp.daoSession.adBaseBeanDao.queryBuilder();
            queryBuilder.where(AdBaseBeanDao.Properties.AdPlaceEnum.eq(adPlace),
                    AdBaseBeanDao.Properties.LoadTypeEnum.eq(adLoadType));
            adBeans = queryBuilder.list();
        }
        return adBeans.size() > 0 ? adBeans.get(0) : null;

    }

    /**
     * Each in-window ad is chosen with probability weight divided by total weight; null means no
     * WEIGHT place, no ad inside its window, or weights summing to zero or less.
     */
    public final AdInfoBean pickWeightedAd(String adPlace, int adType, int classifyTypeId) {
        AdBaseBean adBaseBean = loadAdBean(adPlace, "WEIGHT", classifyTypeId);
        if (adBaseBean == null)
            return null;
        String placeId = adBaseBean.getId();
        List<AdInfoBean> adInfoBeans;
        // adType 0 keeps image ads, 2 keeps image or video ads, and any other value keeps only
        // video ads.
        if (adType == 0) {
            QueryBuilder<AdInfoBean> queryBuilder = BaseApp.daoSession.adInfoBeanDao.queryBuilder();
            queryBuilder.where(AdInfoBeanDao.Properties.PlaceId.eq(placeId));
            queryBuilder.where(AdInfoBeanDao.Properties.AdType.eq("IMG"));
            adInfoBeans = queryBuilder.list();
        } else if (adType == 2) {
            QueryBuilder<AdInfoBean> queryBuilder = BaseApp.daoSession.adInfoBeanDao.queryBuilder();
            queryBuilder.where(AdInfoBeanDao.Properties.PlaceId.eq(placeId));
            // image or video ads
            queryBuilder.whereOr(AdInfoBeanDao.Properties.AdType.eq("IMG"), AdInfoBeanDao.Properties.AdType.eq("VIDEO"));
            adInfoBeans = queryBuilder.list();
        } else {
            QueryBuilder<AdInfoBean> queryBuilder = BaseApp.daoSession.adInfoBeanDao.queryBuilder();
            queryBuilder.where(AdInfoBeanDao.Properties.PlaceId.eq(placeId));
            queryBuilder.where(AdInfoBeanDao.Properties.AdType.eq("VIDEO"));
            adInfoBeans = queryBuilder.list();
        }
        // Both ends of the window are inclusive: an ad whose stop time equals now still qualifies.
        Date now = new Date();
        ArrayList<AdInfoBean> filterInfoBeans = new ArrayList<>();
        for (AdInfoBean infoBean : adInfoBeans) {
            if (now.getTime() >= infoBean.getAdStartTime().getTime() && now.getTime() <= infoBean.getAdStopTime().getTime())
                filterInfoBeans.add(infoBean);
        }
        if (filterInfoBeans.size() > 0) {
            Integer total = 0;
            for (AdInfoBean infoBean : filterInfoBeans) {
                total = total + infoBean.getAdWeight();
            }
            // Guards nextInt, which throws IllegalArgumentException when its bound is not
            // positive.
            if (total > 0) {
                // index is in [0, total) and each ad owns the next adWeight values: weights 3, 1,
                // 6 give total 10, and index 5 misses 0–2 and 3, then falls in 4–9, returning the
                // third ad; an ad of weight 0 owns no value and is never picked.
                Integer index = new Random().nextInt(total);
                Integer rangeStart = 0;
                for (AdInfoBean infoBean : filterInfoBeans) {
                    if ((rangeStart <= index) && (index < rangeStart + infoBean.getAdWeight()))
                        return infoBean;
                    else {
                        rangeStart = rangeStart + infoBean.getAdWeight();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Interval of the WEIGHT place with classify unfiltered; returns 6 when the place is missing
     * or its interval is zero or less.
     */
    public int getIntervalNum(String adPlace) {
        AdBaseBean adBaseBean = loadAdBean(adPlace, "WEIGHT", 0);
        if (adBaseBean != null && adBaseBean.getRuleIntervalNum() > 0)
            return adBaseBean.getRuleIntervalNum();
        else return 6;
    }

    /**
     * Same lookup as getIntervalNum for any load type, but the fallback is 0.
     */
    public int getIntervalNumByType(String adPlace,String loadType){
        AdBaseBean adBaseBean = loadAdBean(adPlace, loadType, 0);
        if (adBaseBean != null && adBaseBean.getRuleIntervalNum() > 0)
            return adBaseBean.getRuleIntervalNum();
        else return 0;
    }

    /**
     * Image ads only, in query order with no sorting; null means there is no SEQUENCE place, while
     * an empty list means the place exists but no ad is currently in its window.
     */
    public List<AdInfoBean> getSequenceAds(String adPlace) {
        AdBaseBean adBaseBean = loadAdBean(adPlace, "SEQUENCE", 0);
        if (adBaseBean == null)
            return null;
        String placeId = adBaseBean.getId();
        QueryBuilder<AdInfoBean> queryBuilder = BaseApp.daoSession.adInfoBeanDao.queryBuilder();
        queryBuilder.where(AdInfoBeanDao.Properties.PlaceId.eq(placeId));
        queryBuilder.where(AdInfoBeanDao.Properties.AdType.eq("IMG"));
        List<AdInfoBean> adBeans = queryBuilder.list();
        Date now = new Date();
        ArrayList<AdInfoBean> filterInfoBeans = new ArrayList<>();
        for (AdInfoBean infoBean : adBeans) {
            if (now.getTime() >= infoBean.getAdStartTime().getTime() && now.getTime() <= infoBean.getAdStopTime().getTime())
                filterInfoBeans.add(infoBean);
        }
        return filterInfoBeans;
    }


}
