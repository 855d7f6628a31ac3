/*
 * Builds a home screen made of an optional ad banner, a tab strip over a pager of station
 * fragments, and a chain of pop-up ad dialogs. Type 1 takes "NDD_BANNER" ads and reuses a station
 * list cached as JSON in preferences, fetching it only when the cache is empty. Type 2 takes
 * "HKJ_BANNER" ads and always fetches, and any other type gets neither. A fetched list gets four
 * fixed tabs appended before populateTabs turns each entry into a tab and a child fragment.
 * Pop-ups open one at a time, each dismissal posting a PlaceholderEvent for the next.
 */
package com.miveza.cstore.ui.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.AppUtils;

import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.bean.ClassifyBean;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.ui.LazyFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.miveza.cstore.adapter.RadiusBannerAdapter;
import com.miveza.cstore.databinding.FragmentHomeBinding;
import com.miveza.cstore.dialog.DialogActivity;
import com.just.agentweb.R;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import util.text.TextUtil;
import app.http.ApiConfig;
import app.http.HttpManager;
import app.http.callback.BaseJsonCallback;
import app.event.PlaceholderEvent;
import app.home.callbacks.HomeNewsCallback;
import app.util.AdManager;
import app.util.ClassifyListType;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.video.dialog.BannerClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends LazyFragment<FragmentHomeBinding> {
    /**
     * Set from the "type" argument both by newInstance and by the overridden setArguments.
     */
    public int type;
    //轮播图
    public List<AdInfoBean> adBanners;
    //弹窗
    public List<AdInfoBean> bulletAds;
    /**
     * bulletIndex is the next pop-up to show and bulletCount how many were loaded; showing stops
     * once they are equal.
     */
    public int bulletIndex;
    public int bulletCount;
    /**
     * populateTabs fills both lists in step, so index i of each describes the same tab.
     */
    public List<LazyFragment> fragments = new ArrayList<>();
    public List<ClassifyBean.ClassifyData> classifies = new ArrayList<>();
    public MyAdapter adapter;

    public static HomeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        fragment.type = args.getInt("type", 0);
        return fragment;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; EventBus rejects a second registration, so
        // initView must not run again before then.
        EventBus.getDefault().register(this);
        if(1 == type) {
            adBanners = AdManager.getInstance().getSequenceAds("NDD_BANNER");
            // station list cached as JSON
            SpUtils spUtils = SpUtils.getInstance();
            Type classifyType = new ClassifyListType(spUtils).getType();
            String classifyJson = SpUtils.getInstance().prefs.getString("classify", "");
            // An empty string means no cache and skips Gson; the cached list is used as stored,
            // without the four tabs loadClassifyList appends.
            List<ClassifyBean.ClassifyData> stationList = TextUtils.isEmpty(classifyJson) ? null : new Gson().fromJson(classifyJson, classifyType);
            if (null != stationList && stationList.size() > 0) {
                populateTabs(stationList);
            } else {
                loadClassifyList();
            }
        }
        if (2 == type) {
            adBanners = AdManager.getInstance().getSequenceAds("HKJ_BANNER");
            loadClassifyList();
        }
        // Runs for every type; with no ads loaded the banner collapses.
        initBanner();

        String newsUrl = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/news/add/list");
        BaseJsonCallback newsCallback = new HomeNewsCallback(this, "newsList");
        // onDestroy cancels it by the literal "newsList" given to the callback; NO_CACHE makes
        // OkGo neither read nor write its cache.
        new GetRequest<>(newsUrl).tag(newsCallback.getTag()).cacheKey(newsUrl).cacheMode(CacheMode.NO_CACHE).execute(newsCallback);
    }

    public void initBanner() {
        FragmentActivity ctx = getActivity();
        List<AdInfoBean> data = adBanners;
        Banner banner = binding.banner;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // With no ads the banner gets zero height and is hidden, and an empty list replaces null
        // so the adapter below never gets null.
        if (null == data || data.size() == 0) {
            data = new ArrayList<>();
            layoutParams.height = 0;
            banner.setVisibility(View.INVISIBLE);
        } else {
            // Half the screen width, a 2:1 banner: a 1080px screen gives 180 * 1080 / 360 = 540px;
            // multiplying first keeps integer precision.
            layoutParams.height = 180 * AppUtils.getScreenWidth() / 360;
        }
        banner.setLayoutParams(layoutParams);
        banner.setIndicator(new RectangleIndicator(ctx));
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
        banner.setAdapter(new RadiusBannerAdapter(data));
        banner.setOnBannerListener(new BannerClickListener(ctx));
    }

    public void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // The custom view is inflated on first use, so this works on a tab populateTabs did not
        // decorate.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_home_text);
        }
        View tabCustomView = tab.getCustomView();
        TextView title = tabCustomView.findViewById(R.id.tv_title);
        if (isSelected) {
            title.setTextAppearance(getContext(), R.style.TabLayoutHomeTextSize);
        } else {
            title.setTextAppearance(getContext(), R.style.TabLayoutNormalHomeTextSize);
        }
    }

    public void loadBulletAds() {
        bulletAds = AdManager.getInstance().getSequenceAds("BULLET_WIDGET");
        // Resetting the index replays the sequence from the start. With no ads it returns before
        // setting bulletCount or posting, so nothing shows.
        bulletIndex = 0;
        if (null == bulletAds || bulletAds.size() <= 0) {
            return;
        }
        bulletCount = bulletAds.size();
        // Starts the chain in onDialogEvent: with 3 ads, dialogs 0, 1 and 2 open in turn and the
        // fourth event finds 3 == 3 and stops.
        EventBus.getDefault().post(new PlaceholderEvent());
    }

    public final void loadClassifyList() {
        String TAG = "classifyList";
        final String url = ApiConfig.ApiConfigHolder.instance.stationListUrl(type);
        BaseJsonCallback classifyCallback = new BaseJsonCallback<BaseRes<ClassifyBean>>(TAG) {
            @Override
            public void onLvSuccess(BaseRes<ClassifyBean> res) {
                // A 200 reply with null or empty data is ignored silently, while other codes show
                // a failure toast. The fetched list is not saved to the "classify" preference
                // here.
                if (res.getCode() == 200) {
                    if (res.getData() != null &&
                            res.getData().getData().size() > 0) {
                        List<ClassifyBean.ClassifyData> data = res.getData().getData();
                        // Fixed tabs with types -1 to -4, which populateTabs maps to fixed
                        // fragments instead of a station page.
                        data.add(new ClassifyBean.ClassifyData("漫画", -1));
                        data.add(new ClassifyBean.ClassifyData("小说", -2));
                        data.add(new ClassifyBean.ClassifyData("骚图", -3));
                        data.add(new ClassifyBean.ClassifyData("猎奇", -4));
                        populateTabs(data);
                    }
                } else {
                    ToastUtils.getInstance().showFailure("网络异常,请稍后再试");
                }
            }
        };
        new GetRequest<>(url).tag(classifyCallback.getTag()).
                cacheKey(url).cacheMode(CacheMode.NO_CACHE).execute(classifyCallback);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HttpManager httpManager = HttpManager.HttpManagerHolder.instance;
        // Each tag must match the one set on its request; "newsList" and "classifyList" are set in
        // this class.
        httpManager.cancelByTag("newsList");
        httpManager.cancelByTag("getHomeActivityInto");
        httpManager.cancelByTag("classifyList");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(PlaceholderEvent event) {
        // Ends the chain; bulletAds is read only while the index is short of the count.
        if (bulletIndex == bulletCount) {
            return;
        }
        Dialog dialog = new DialogActivity(getActivity(), bulletAds.get(bulletIndex));
        // Advanced before showing, so the event posted on dismissal sees the next ad.
        bulletIndex++;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new PlaceholderEvent());
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Titles come from the same position in classifies as the fragment; the jsonCallback argument
     * is not stored.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        public List<LazyFragment> fragments;
        public List<ClassifyBean.ClassifyData> classifies;

        public MyAdapter(List<LazyFragment> fragments,
                         List<ClassifyBean.ClassifyData> classifies,
                         FragmentManager fm,
                         int behavior,
                         HomeNewsCallback jsonCallback) {
            // Only the visible page is moved to RESUMED; the others stay STARTED.
            super(fm, behavior);
            this.fragments = fragments;
            this.classifies = classifies;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifies.get(position).getName();
        }
    }

    public void populateTabs(List<ClassifyBean.ClassifyData> stationList) {
        // Appends rather than replaces, so a second call adds entries after the existing tabs and
        // fragments.
        classifies.addAll(stationList);
        for (int i = 0; i < stationList.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab());
            if(-1 == stationList.get(i).getType()){
                fragments.add(HomeMangaFragment.newInstance());
            } else if (-2 == stationList.get(i).getType()) {
                fragments.add(HomeNovelFragment.newInstance());
            } else if (-3 == stationList.get(i).getType()) {
                fragments.add(new RecreationFragment());
            } else if (-4 == stationList.get(i).getType()) {
                fragments.add(HomeFunnyFragment.newInstance());
            } else {
                fragments.add(HomeOtherFragment.newInstance(stationList.get(i).getStationId()));
            }
        }
        adapter = new MyAdapter(fragments, classifies, getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, null);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every created page alive across tab switches.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // This removes the tabs added above and recreates one per adapter page, so custom views
        // are attached afterwards.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Loops over stationList but reads titles from classifies; the indices match only when
        // classifies was empty before the call.
        for (int i = 0; i < stationList.size(); i++) {
            TabLayout.Tab tabAt = binding.tabLayout.getTabAt(i);
            Objects.requireNonNull(tabAt);
            if (tabAt.getCustomView() == null) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                Objects.requireNonNull(tab);
                View tabCustomView = View.inflate(getContext(), R.layout.tab_layout_home_text, null);
                TextView title = tabCustomView.findViewById(R.id.tv_title);
                title.setText(classifies.get(i).getName());
                title.setVisibility(View.VISIBLE);
                tab.setCustomView(tabCustomView);
            }
        }

        // Callers pass non-empty lists, so tab 0 exists. It is styled directly because the
        // listener below sees only later changes.
        updateTabStyle(binding.tabLayout.getTabAt(0), true);
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A null bundle leaves type unchanged; one without "type" gives 0.
        if (args != null) {
            type = args.getInt("type");
        }
    }

    @Override
    public int getLayoutId() {
        // Fully qualified because the R imported here is a different class.
        return com.android.kof1699405564724090604.R.layout.fragment_home;
    }

}
