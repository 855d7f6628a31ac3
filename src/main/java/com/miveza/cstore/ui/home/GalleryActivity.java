/*
 * Shows a list of image URLs as a full-screen horizontal pager, one page per URL. Above the pager
 * is a black title bar with a back button and an "n/total" indicator, and below it is a scrollable
 * caption. initView builds these views in code and re-chains the root constraints around them.
 * initData fills them from the intent extras, so it relies on initView having created contentText
 * and pageIndicator first. initData then starts a deferred scroll to the requested page and
 * reports the view through the view model.
 */
package com.miveza.cstore.ui.home;

import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.ui.BaseActivity;
import com.miveza.cstore.databinding.LayoutDataListBinding;
import com.miveza.cstore.ui.home.adapter.GalleryAdapter;
import com.miveza.cstore.viewmodel.RecreationViewModel;
import com.gyf.immersionbar.ImmersionBar;

import app.AppUtils;

import app.home.callbacks.GalleryFinishListener;
import app.home.callbacks.ScrollToPositionTask;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * CancelAdapt is the AndroidAutoSize marker that turns off its density adaptation for this
 * activity.
 */
public class GalleryActivity extends BaseActivity<LayoutDataListBinding> implements CancelAdapt {

    /**
     * Replaced by the URL count in initData; the scroll listener reads it as the indicator's
     * total.
     */
    public int pageCount = 1;
    public FrameLayout titleBar;
    public TextView contentText, pageIndicator;
    public LinearLayoutManager layoutManager;
    public RecreationViewModel viewModel;

    @Override
    public void initView() {
        titleBar = new FrameLayout(this);
        titleBar.setBackgroundColor(Color.BLACK);
        titleBar.setId(R.id.titleBar);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView backImg = new ImageView(this);
        backImg.setOnClickListener(new GalleryFinishListener(this));
        backImg.setPadding(AppUtils.dp2px(20), 0, AppUtils.dp2px(20), 0);
        backImg.setImageResource(R.drawable.ic_base_back);
        params.gravity = Gravity.CENTER_VERTICAL;
        backImg.setLayoutParams(params);
        titleBar.addView(backImg);
        // A fresh params object is needed because the first now belongs to backImg; setting CENTER
        // on it would move the back button too.
        params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pageIndicator = new TextView(this);
        pageIndicator.setTextSize(18);
        pageIndicator.setTextColor(Color.WHITE);
        params.gravity = Gravity.CENTER;
        pageIndicator.setLayoutParams(params);
        titleBar.addView(pageIndicator);
        binding.rootLayout.addView(titleBar);
        int padding = AppUtils.dp2px(18);
        contentText = new TextView(this);
        contentText.setTextSize(16);
        contentText.setId(R.id.contentView);
        contentText.setTextColor(Color.WHITE);
        contentText.setBackgroundColor(Color.BLACK);
        contentText.setMaxHeight(AppUtils.dp2px(150));
        contentText.setPadding(padding,padding,padding,padding);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance() );
        binding.rootLayout.addView(contentText);
        // The ids set above let this set refer to the new views, and cloning first keeps the
        // constraints the layout already gives other children.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.rootLayout);
        constraintSet.constrainWidth(R.id.titleBar,LinearLayout.LayoutParams.MATCH_PARENT);
        constraintSet.constrainWidth(R.id.contentView,LinearLayout.LayoutParams.MATCH_PARENT);
        // titleBar is pinned to the top at 35dp and contentText to the bottom, and refreshLayout
        // stretches between them, so the pager gets what the caption (at most 150dp) leaves.
        constraintSet.constrainHeight(R.id.refreshLayout,ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.constrainHeight(R.id.titleBar,AppUtils.dp2px(35));
        constraintSet.connect(R.id.titleBar,ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
        constraintSet.connect(R.id.refreshLayout,ConstraintSet.TOP,R.id.titleBar,ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.refreshLayout,ConstraintSet.BOTTOM,R.id.contentView,ConstraintSet.TOP);
        constraintSet.connect(R.id.contentView,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM);
        constraintSet.applyTo(binding.rootLayout);
        layoutManager = new LinearLayoutManager(GalleryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setBackgroundColor(Color.BLACK);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Each fling settles on exactly one page, so the first visible position stands for the
        // current page.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 5 URLs, settling on index 2 shows "3/5". With no items the first visible
                // position is -1, giving "0/total".
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    pageIndicator.setText(String.format("%s/%s",
                            layoutManager.findFirstVisibleItemPosition()+1,
                            pageCount));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Defaults to 1 and is shown as given, without the +1 the scroll listener adds.
        int position = getIntent().getIntExtra("position", 1);
        String title = getIntent().getStringExtra("title");
        contentText.setText(title);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        // Throws if the intent carries no "urls" list. An empty list gives the indicator "position/0".
        pageCount = urls.size();
        pageIndicator.setText(String.format("%s/%s",position,pageCount));
        binding.recyclerView.setAdapter(new GalleryAdapter(urls));
        // Posted, so the scroll runs on a later main-thread message after the adapter is set.
        binding.recyclerView.post(new ScrollToPositionTask(this,position));
        viewModel = new ViewModelProvider(this).get(RecreationViewModel.class);
        String id = getIntent().getStringExtra("id");
        int type = getIntent().getIntExtra("type", 1);
        viewModel.reportPlay(id,type);
    }

    @Override
    public void initImmersionBar() {
        // Needs titleBar from initView, which ImmersionBar keeps clear of the status bar.
        ImmersionBar.with(this).titleBar(titleBar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_data_list;
    }
}
