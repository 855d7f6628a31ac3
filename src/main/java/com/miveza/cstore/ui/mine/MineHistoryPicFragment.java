/*
 * Shows a second history list in a two-column grid, built on the same MineMangaHistoryModel and
 * MangaHistory items as the manga tab but with MineHistoryPicAdapter. The paging flow is the same:
 * the model's loadHistory is called with pageIndex, and the mangaHistoryList observer replaces the
 * grid on page 0 or appends to it afterwards. Refresh and retry reset pageIndex to 0, and
 * load-more adds 1.
 */
package com.miveza.cstore.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.MangaHistory;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.adapter.MineHistoryPicAdapter;
import com.miveza.cstore.databinding.FragmentMineBuyNovelBinding;
import com.miveza.cstore.model.MineMangaHistoryModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.listener.OnItemClickListener;
import app.util.SpUtils;

import java.util.List;

public class MineHistoryPicFragment extends LazyFragment<FragmentMineBuyNovelBinding> implements OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    public static final int firstPage = 0;
    public int pageIndex = firstPage;
    public MineMangaHistoryModel model;
    public MineHistoryPicAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_buy_novel;
    }

    @Override
    public void initView() {
        // The provider is scoped to this fragment, so it gets its own model instance, separate
        // from the manga tab's even though the class is the same.
        model = new ViewModelProvider(this).get(MineMangaHistoryModel.class);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Two items per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new MineHistoryPicAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = this;
        binding.statusLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = firstPage;
                model.loadHistory(pageIndex);
            }
        });
        // Created only once per model instance, so a rebuilt view observes the LiveData it already
        // has.
        if (model.mangaHistoryList == null) {
            model.mangaHistoryList = new MutableLiveData<>();
        }
        model.mangaHistoryList.observe(this, new Observer<List<MangaHistory>>() {
            @Override
            public void onChanged(List<MangaHistory> history) {
                binding.statusLayout.hideLoading();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // For example, on a refresh pageIndex is 0: an empty result shows the empty state
                // and a non-empty one replaces the grid. On page 3, an empty result ends load-more
                // instead.
                if (pageIndex == firstPage) {
                    if (history == null || history.size() == 0) {
                        binding.statusLayout.showEmpty();
                    } else {
                        // The "domain" preference, empty if unset, becomes the adapter's baseUrl
                        // before the first page is bound.
                        String picDomain = SpUtils.getInstance().prefs.getString("domain", "");
                        adapter.baseUrl = picDomain;
                        adapter.setData(history);
                    }
                } else {
                    if (history == null || history.size() == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        adapter.addData(history);
                    }
                }
            }
        });

        // The counter is reset because it survives a view rebuild; the first load then always asks
        // for page 0.
        pageIndex = firstPage;
        model.loadHistory(pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = firstPage;
        model.loadHistory(pageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
        model.loadHistory(pageIndex);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (isFastClick()) return;
        // Looks up the tapped history entry by its adapter position.
        MangaHistory mangaHistory = adapter.getItem(position);
    }

    @Override
    public void lazyLoad() {

    }

}
