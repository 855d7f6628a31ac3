package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.util.AdManager;
import com.androidx.lv.base.bean.AdInfoBean;
import com.miveza.cstore.bean.PostsBean;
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
    public final void onChanged(Object data) {
        List<PostsBean> list = (List<PostsBean>) data;

        fragment.binding.statusLayout.hideLoading();
        fragment.binding.refreshLayout.finishRefresh();
        fragment.binding.refreshLayout.finishLoadMore();
        // A null list means the request failed, so the error state is shown instead of empty.
        if (list != null) {
            if (list.size() <= 0) {
                // An empty first page shows the empty view; an empty later page just ends paging.
                if (fragment.page == 1) {
                    fragment.binding.statusLayout.showEmpty();
                } else {
                    fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // 插入横幅广告
                // The interval is how many posts are counted before each banner row is inserted.
                int bannerInterval = AdManager.getInstance().getIntervalNum("HORIZONTAL_INSERT");
                AdInfoBean bannerAd = AdManager.getInstance().pickWeightedAd("HORIZONTAL_INSERT", 0, 0);
                // Banners go in only when at least one banner ad exists; each inserted row picks
                // its own ad.
                if (bannerAd != null) {
                    int counted = 0;
                    for (int i = 0; i < list.size(); i++) {
                        // Inserting at i grows the list, so the loop also walks over inserted
                        // rows; with interval 2, rows land at indices 2, 5, 8.
                        if (counted == bannerInterval) {
                            AdInfoBean ad = AdManager.getInstance().pickWeightedAd("HORIZONTAL_INSERT", 0, 0);
                            PostsBean postsBean = new PostsBean(ad, 1);
                            list.add(i, postsBean);
                            counted = 0;
                        } else {
                            counted++;
                        }
                    }
                }

                // 插入文字广告
                // Text ads use their own interval, counted over the list that already holds banner
                // rows.
                int textInterval = AdManager.getInstance().getIntervalNumByType("COMMUNITY_WORD_INSERT", "SEQUENCE");
                List<AdInfoBean> textAds = AdManager.getInstance().getSequenceAds("COMMUNITY_WORD_INSERT");
                
                // An interval of 0 would insert at every index of the growing list forever.
                if (textAds != null && textInterval > 0) {
                    int counted = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (counted == textInterval) {
                            // Text ad rows carry no ad object; only the type value 2 marks them.
                            PostsBean textAdRow = new PostsBean(null, 2);
                            list.add(i, textAdRow);
                            counted = 0;
                        } else {
                            counted++;
                        }
                    }
                }

                // Page 1 replaces the adapter data; later pages append to it.
                if (fragment.page == 1) {
                    fragment.adapter.setData(list);
                    fragment.binding.refreshLayout.setNoMoreData(false);
                } else {
                    fragment.adapter.addData(list);
                }
            }
        } else {
            fragment.binding.statusLayout.showError();
        }
    }
}
