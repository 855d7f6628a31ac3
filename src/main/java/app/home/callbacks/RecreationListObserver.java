package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.util.AdManager;
import com.androidx.lv.base.bean.AdInfoBean;
import com.miveza.cstore.bean.PostsBean;
import com.miveza.cstore.databinding.LayoutDataListBinding;
import com.miveza.cstore.ui.home.RecreationFragment;

import java.util.List;

/**
 * Handles one page of posts: shows empty or error state, inserts ad rows, then sets or appends
 * data.
 */
public final class RecreationListObserver implements Observer {
    public final RecreationFragment fragment;

    public RecreationListObserver(RecreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RecreationFragment fragment = this.fragment;
        List<PostsBean> list = (List<PostsBean>) obj;

        ((LayoutDataListBinding) fragment.binding).statusLayout.hideLoading();
        ((LayoutDataListBinding) fragment.binding).refreshLayout.finishRefresh();
        ((LayoutDataListBinding) fragment.binding).refreshLayout.finishLoadMore();
        // A null list means the request failed, so the error state is shown instead of empty.
        if (list != null) {
            if (list.size() <= 0) {
                // An empty first page shows the empty view; an empty later page just ends paging.
                if (fragment.page == 1) {
                    ((LayoutDataListBinding) fragment.binding).statusLayout.showEmpty();
                } else {
                    ((LayoutDataListBinding) fragment.binding).refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // 插入横幅广告
                List<PostsBean> ads = list;
                // The interval is how many posts are counted before each banner row is inserted.
                int indexByType = AdManager.getInstance().getIntervalNum("HORIZONTAL_INSERT");
                AdInfoBean byType = AdManager.getInstance().pickWeightedAd("HORIZONTAL_INSERT", 0, 0);
                // Banners go in only when at least one banner ad exists; each inserted row picks
                // its own ad.
                if (byType != null) {
                    int i2 = 0;
                    for (int i3 = 0; i3 < ads.size(); i3++) {
                        // Inserting at i3 grows the list, so the loop also walks over inserted
                        // rows; with interval 2, rows land at indices 2, 5, 8.
                        if (i2 == indexByType) {
                            AdInfoBean byType2 = AdManager.getInstance().pickWeightedAd("HORIZONTAL_INSERT", 0, 0);
                            PostsBean postsBean = new PostsBean(byType2, 1);
                            ads.add(i3, postsBean);
                            i2 = 0;
                        } else {
                            i2++;
                        }
                    }
                }

                // 插入文字广告
                List<PostsBean> adapter = ads;
                // Text ads use their own interval, counted over the list that already holds banner
                // rows.
                int adj = AdManager.getInstance().getIntervalNumByType("COMMUNITY_WORD_INSERT", "SEQUENCE");
                List<AdInfoBean> byType2 = AdManager.getInstance().getSequenceAds("COMMUNITY_WORD_INSERT");
                
                // An interval of 0 would insert at every index of the growing list forever.
                if (byType2 != null && adj > 0) {
                    int i4 = 0;
                    for (int i6 = 0; i6 < adapter.size(); i6++) {
                        if (i4 == adj) {
                            // Text ad rows carry no ad object; only the type value 2 marks them.
                            PostsBean vv = new PostsBean(null, 2);
                            adapter.add(i6, vv);
                            i4 = 0;
                        } else {
                            i4++;
                        }
                    }
                }

                // Page 1 replaces the adapter data; later pages append to it.
                if (fragment.page == 1) {
                    fragment.adapter.setData(ads);
                    ((LayoutDataListBinding) fragment.binding).refreshLayout.setNoMoreData(false);
                } else {
                    fragment.adapter.addData(ads);
                }
            }
        } else {
            ((LayoutDataListBinding) fragment.binding).statusLayout.showError();
        }
    }
}
