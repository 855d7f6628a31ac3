/*
 * Shows a paged list. The view model's list LiveData feeds a RecreationListObserver that is given
 * this fragment, while pull-to-refresh and load-more change the page and request it again. The
 * first request waits for lazyLoad and uses the page and size held in the fields.
 */
package com.miveza.cstore.ui.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.databinding.LayoutDataListBinding;
import com.miveza.cstore.ui.home.adapter.RecreationAdapter;
import com.miveza.cstore.viewmodel.RecreationViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.listener.AdCallback;
import app.home.callbacks.RecreationListObserver;
import app.AppUtils;

public class RecreationFragment extends LazyFragment<LayoutDataListBinding> implements OnRefreshListener, OnLoadMoreListener, AdCallback {

    public RecreationAdapter adapter;
    /**
     * The page is 1-based; refresh resets it to 1 and each load-more advances it, so after two
     * load-mores it is 3 and a refresh brings it back to 1.
     */
    public int page = 1;
    public int pageSize = 20;

    public RecreationViewModel viewModel;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        viewModel.loadList(page, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, and nothing here rolls it back if that
        // page fails.
        page++;
        viewModel.loadList(page, pageSize);
    }

    @Override
    public void initView() {
        adapter = new RecreationAdapter();
        // The fragment receives the adapter's ad callbacks.
        adapter.adCallback = this;
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setPadding(AppUtils.dp2px(10), AppUtils.dp2px(15), AppUtils.dp2px(5), 0);
        viewModel = new ViewModelProvider(this).get(RecreationViewModel.class);
        viewModel.getListData().observe(this, new RecreationListObserver(this));
    }

    @Override
    public void lazyLoad() {
        viewModel.loadList(page, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_data_list;
    }
}
