/*
 * Shows the user's novel reading history as a paged list with pull-to-refresh and load-more, and
 * opens the novel screen when a row is tapped. initView builds the list, registers the listeners,
 * observes the model's historyList and starts the first load. loadHistory reads the page named by
 * pageIndex on an io thread and passes the result to MineHistoryConsumer with the model; the
 * model's LiveData then drives the observer. pageIndex is shared state: refresh and retry reset it
 * to 0, load-more increments it, and the observer reads it to choose between replacing the list
 * and appending to it.
 */
package com.miveza.cstore.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.NovelHistory;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.adapter.NovelHistoryCrAdapter;
import com.miveza.cstore.databinding.FragmentMineBuyNovelBinding;
import com.miveza.cstore.model.MineHistoryModel;
import com.miveza.cstore.ui.home.NovelActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.AppUtils;
import app.mine.MineHistoryConsumer;
import app.ui.listener.OnItemClickListener;
import app.util.NovelHistoryManager;
import app.util.NovelHistoryPageSource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineHistoryCrNovelFragment extends LazyFragment<FragmentMineBuyNovelBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Page numbers start at 0, and every check against this value decides whether a result
     * replaces the list or is appended to it.
     */
    public static final int firstPage = 0;
    public int pageIndex = firstPage;
    public MineHistoryModel model;
    public NovelHistoryCrAdapter adapter;
    /**
     * Holds only the container of the most recent load, because each call to loadHistory replaces
     * it with a new one.
     */
    public CompositeDisposable pageLoader;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_buy_novel;
    }

    @Override
    public void initView() {
        model = new ViewModelProvider(this).get(MineHistoryModel.class);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NovelHistoryCrAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when isFastClick reports the tap as too soon, so one quick double
                // tap cannot open the novel screen twice.
                if (isFastClick()) return;
                Intent intent = new Intent(view.getContext(), NovelActivity.class);
                NovelHistory history = adapter.getItem(position);
                // The novel screen gets the fiction id of the tapped entry under the "novelId"
                // extra.
                intent.putExtra("novelId", history.getFictionId());
                view.getContext().startActivity(intent);
            }
        };

        binding.statusLayout.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = firstPage;
                loadHistory();
            }
        });

        // The ViewModel outlives a rebuilt fragment view, so the LiveData is created only once and
        // a later initView observes the same instance.
        if (model.historyList == null) {
            model.historyList = new MutableLiveData<>();
        }

        model.historyList.observe(this, new Observer<List<NovelHistory>>() {
            @Override
            public void onChanged(List<NovelHistory> novelList) {
                binding.statusLayout.hideLoading();
                // Both the refresh and the load-more indicators are ended on every result,
                // whichever of them started the load.
                binding.refreshLayout.finishRefresh();

                binding.refreshLayout.finishLoadMore();

                // pageIndex still holds the page that was requested. For example, after two
                // load-mores it is 2, so a non-empty result is appended and an empty one marks the
                // end of the data.
                if (pageIndex == firstPage) {
                    // An empty first page shows the empty state; any old rows were already cleared
                    // in loadHistory before the request.
                    if (novelList == null || novelList.size() == 0) {
                        binding.statusLayout.showEmpty();
                    } else {
                        adapter.setData(novelList);
                    }
                } else {
                    if (novelList == null || novelList.size() == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        adapter.addData(novelList);
                    }
                }
            }
        });

        // First load, with pageIndex still at 0.
        loadHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadHistory() {
        // Only a first-page load drops a load-more still in flight, clears the list and checks the
        // network; load-more pages skip these steps.
        if (pageIndex == firstPage) {
            if (pageLoader != null) {
                pageLoader.dispose();
            }
            if (adapter != null) {
                // notifyDataSetChanged runs only when rows were actually removed; a null or empty
                // list is left as it is.
                if (adapter.dataList != null && adapter.dataList.size() > 0) {
                    adapter.dataList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            // With no network the request is not sent at all: the no-net state is shown and the
            // refresh ended.
            if (!AppUtils.isNetworkAvailable()) {
               binding.statusLayout.showNoNet();
                binding.refreshLayout.finishRefresh();
                return;
            } else {
                binding.statusLayout.showLoading();
            }
        }

        // Read the requested history page in the background and hand the result to the model on the main thread
        CompositeDisposable disposable = pageLoader = new CompositeDisposable();
        // The manager is created on first use and the same instance is shared after that.
        if (NovelHistoryManager.instance == null) {
            NovelHistoryManager.instance = new NovelHistoryManager();
        }
        NovelHistoryManager manager = NovelHistoryManager.instance;
        // The new container is stored in pageLoader and is also given to the consumer. The page
        // source receives the manager, 1 and pageIndex and runs on an io thread. With
        // BackpressureStrategy.ERROR the flowable signals an error if it emits ahead of downstream
        // requests. The consumer runs on the main thread.
        disposable.add(Flowable.create(new NovelHistoryPageSource(manager, 1, pageIndex), BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineHistoryConsumer(model, disposable)));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting over from page 0 makes loadHistory clear the list, check the network and show
        // the loading state.
        pageIndex = firstPage;
        loadHistory();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page, for example from 0 to 1. loadHistory then skips the clearing and
        // the network check and just sends the request.
        pageIndex += 1;
        loadHistory();
    }
}
