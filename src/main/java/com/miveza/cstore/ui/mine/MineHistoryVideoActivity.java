/*
 * Hosts three history tabs, for manga, novels and the pic list, in a ViewPager linked to a
 * TabLayout. initView fills tabTitles and tabFragments in matching order, and TabPagerAdapter
 * reads both by position. It then links the tabs to the pager and refreshes the adapter. styleTab
 * gives a tab a custom text view and switches its text style between bold for the selected tab and
 * normal for the others. A HistoryTabListener built with this activity is registered for tab
 * selection.
 */
package com.miveza.cstore.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.ui.BaseActivity;
import com.androidx.lv.base.ui.LazyFragment;
import com.google.android.material.tabs.TabLayout;
import com.miveza.cstore.databinding.ActivityMineHistoryVideoBinding;
import com.gyf.immersionbar.ImmersionBar;

import app.mine.listeners.HistoryTabListener;

import java.util.ArrayList;
import java.util.List;

public class MineHistoryVideoActivity extends BaseActivity<ActivityMineHistoryVideoBinding> {

    public FragmentStatePagerAdapter pagerAdapter;
    /**
     * Parallel with tabFragments: the title at index i labels the fragment at index i.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<LazyFragment> tabFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_history_video;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
    }

    @Override
    public void initView() {
        binding.tabLayout.addOnTabSelectedListener(new HistoryTabListener(this));

        // Cleared first so that running initView again does not add the tabs twice.
        tabTitles.clear();
        tabFragments.clear();
        // The adapter is attached while the lists are still empty. The notifyDataSetChanged at the
        // end makes the pager pick up the three fragments.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

        tabTitles.add("漫画");
        MineHistoryMangaFragment mangaFragment = new MineHistoryMangaFragment();
        mangaFragment.setArguments(new Bundle());
        // The explicit index keeps each fragment at the same position as the title added just
        // before it.
        tabFragments.add(0, mangaFragment);

        tabTitles.add("小说");
        MineHistoryCrNovelFragment novelFragment = new MineHistoryCrNovelFragment();
        novelFragment.setArguments(new Bundle());
        tabFragments.add(1, novelFragment);

        tabTitles.add("猎奇");
        MineHistoryPicFragment picFragment = new MineHistoryPicFragment();
        picFragment.setArguments(new Bundle());
        tabFragments.add(2, picFragment);

        // setupWithViewPager builds the tabs from getPageTitle, so it runs after both lists are
        // filled.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With only three pages, a limit of 3 keeps every page's fragment attached, so switching
        // tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);

        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void observeData() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Inflates tab_layout_text_invention as the custom view only when the tab has none yet. It
     * then styles the TextView with id android.R.id.text1 inside it, so that layout must contain
     * that id.
     */
    public static void styleTab(MineHistoryVideoActivity activity, TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            tab.setCustomView(R.layout.tab_layout_text_invention);
        }
        TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
        if (selected) {
            tabTextView.setTextAppearance(activity, com.just.agentweb.R.style.TabLayoutBoldTextSizes);
        } else {
            tabTextView.setTextAppearance(activity, com.just.agentweb.R.style.TabLayoutNormalTextSize);
        }
    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        TabPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the visible page's fragment is resumed; the others are held
            // at the started state.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView rather than creating new fragments.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
