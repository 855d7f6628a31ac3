/*
 * Checks AdManager's weighted pick against ads stored directly in the database. The test parses
 * one START place and four ads, writes them through the DAOs, then draws many times. Only ads
 * whose time window is current and whose type matches may come out, in proportion to their
 * weights.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.bean.AdListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void picksOnlyLiveAdsOfTheTypeByWeight() {
        // A window from 2020 to 2099 makes an ad current whenever the test runs.
        String live = "'adStartTime':'2020-01-01T00:00:00Z','adStopTime':'2099-01-01T00:00:00Z'";
        // Single quotes keep the JSON readable and are swapped for double quotes before parsing.
        // Ad 4 is an IMG ad with weight 50, but its window ended in 2021, so it must never be
        // picked.
        AdListBean list = new Gson().fromJson(("{'advertisementPlaces':[{'id':'P1','adPlaceEnum':'START','loadTypeEnum':'WEIGHT'}],"
                + "'advertisementInfos':["
                + "{'adId':1,'placeId':'P1','adType':'IMG','adWeight':1," + live + "},"
                + "{'adId':2,'placeId':'P1','adType':'IMG','adWeight':3," + live + "},"
                + "{'adId':3,'placeId':'P1','adType':'VIDEO','adWeight':50," + live + "},"
                + "{'adId':4,'placeId':'P1','adType':'IMG','adWeight':50,'adStartTime':'2020-01-01T00:00:00Z','adStopTime':'2021-01-01T00:00:00Z'}]}")
                .replace('\'', '"'), AdListBean.class);
        // AdManager reads places and ads from these DAOs, so both lists must be stored before any
        // pick.
        BaseApp.daoSession.adBaseBeanDao.insertInTx(list.getAdvertisementPlaces());
        BaseApp.daoSession.adInfoBeanDao.insertInTx(list.getAdvertisementInfos());

        // The array is indexed by adId, and ids run from 1 to 4.
        int[] picked = new int[5];
        for (int i = 0; i < 4000; i++) {
            // With 0 as the second argument only the IMG ads 1 and 2 may come out. Ad 3, the VIDEO
            // ad, is excluded even though its weight is 50.
            picked[AdManager.getInstance().pickWeightedAd("START", 0, 0).getAdId()]++;
        }
        assertEquals(0, picked[3] + picked[4]);
        // Weights 1 and 3 give ad 1 a quarter of 4000 draws, about 1000, so 800 to 1200 leaves
        // room for chance.
        assertTrue("weights 1:3, got " + picked[1] + ":" + picked[2], picked[1] > 800 && picked[1] < 1200);
        // With 1 as the second argument the only candidate is VIDEO ad 3.
        AdInfoBean video = AdManager.getInstance().pickWeightedAd("START", 1, 0);
        assertEquals(3, video.getAdId());
        // No MINE place is stored, so no ad is found, yet the interval lookups still return 6 and
        // 0.
        assertNull(AdManager.getInstance().pickWeightedAd("MINE", 0, 0));
        assertEquals(6, AdManager.getInstance().getIntervalNum("MINE"));
        assertEquals(0, AdManager.getInstance().getIntervalNumByType("MINE", "SEQUENCE"));
    }
}
