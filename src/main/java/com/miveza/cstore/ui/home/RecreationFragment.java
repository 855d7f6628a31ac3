package com.miveza.cstore.ui.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.databinding.LayoutDataListBinding;
import com.miveza.cstore.ui.home.adapter.RecreationAdapter;
import com.miveza.cstore.viewmodel.RecreationViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.ui.listener.AdCallback;
import app.home.callbacks.RecreationListObserver;
import shared.common.helper.AppUtils;

public class RecreationFragment extends LazyFragment<LayoutDataListBinding> implements OnRefreshListener, OnLoadMoreListener, AdCallback {

    public RecreationAdapter adapter;
    public int page = 1;
    public int pageSize = 1;

    public RecreationViewModel viewModel;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        viewModel.loadList(page, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        viewModel.loadList(page, pageSize);
    }

    @Override
    public void initView() {
        adapter = new RecreationAdapter();
        adapter.setAdCallback(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.recyclerView.setPadding(AppUtils.dp(10), AppUtils.dp(15), AppUtils.dp(5), 0);
        viewModel = new ViewModelProvider(this).get(RecreationViewModel.class);
        viewModel.getListData().observe(this, new RecreationListObserver(this));
    }

    @Override
    public void loadData() {
        viewModel.loadList(page, pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_data_list;
    }
}
