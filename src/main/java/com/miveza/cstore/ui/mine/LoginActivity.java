/*
 * Hosts a two-page login and register flow: a ViewPager over a LoginFragment and a
 * RegisterFragment, with tab headers styled by selectTab. The fragments list and the three tab
 * view arrays are parallel, where index 0 is login and index 1 is register, and selectTab relies
 * on them being the same length and in the same order. A tap on a tab restyles the headers and
 * then moves the pager. Page swipes go to a LoginPageChangeListener that is given this activity.
 */
package com.miveza.cstore.ui.mine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.ui.BaseActivity;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.databinding.ActivityLoginBinding;
import com.gyf.immersionbar.ImmersionBar;

import app.mine.listeners.LoginPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    public FragmentStatePagerAdapter pagerAdapter;
    public List<String> titles = new ArrayList<>();//tab标题
    public List<LazyFragment> fragments = new ArrayList<>();//tab包含的fragment
    /**
     * Indexed alongside fragments and must hold one entry per page.
     */
    public View[] tabIndicators;//indicators
    public ImageView[] tabIcons;
    public TextView[] tabTexts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        binding.setHandler(new TabListener());
        //初始化indicator
        tabIndicators = new View[]{
                binding.tabLoginLine,
                binding.tabRegisterLine,
        };
        tabIcons = new ImageView[]{
                binding.tabIconLogin,
                binding.tabIconRegister,
        };
        tabTexts = new TextView[]{
                binding.tabLoginText,
                binding.tabRegisterText,
        };

        //初始化标题
        titles.clear();
        fragments.clear();
        titles.add("登录");
        //添加LoginFragment登录页面
        Bundle loginBundle = new Bundle();
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(loginBundle);
        // Inserted at explicit indices so that fragment order matches the title and tab-array
        // order.
        fragments.add(0, loginFragment);
        titles.add("注册");
        //添加RegisterFragment注册页面
        Bundle registerBundle = new Bundle();
        RegisterFragment registerFragment = new RegisterFragment();
        registerFragment.setArguments(registerBundle);
        fragments.add(1, registerFragment);
        //初始化pagerAdapter
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), null);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate the other
        // fragment.
        binding.viewPager.setOffscreenPageLimit(2);
        //更新adapter
        pagerAdapter.notifyDataSetChanged();
        //设置tab点击事件
        binding.tabLoginLayout.setOnClickListener(this);
        binding.tabRegisterLayout.setOnClickListener(this);
        binding.viewPager.addOnPageChangeListener(new LoginPageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_tab_login) {
            selectTab(0);
            // The headers are restyled first, and the pager moves only when it is on another page,
            // which avoids a needless page change for the current tab.
            if (binding.viewPager.getCurrentItem() != 0) {
                binding.viewPager.setCurrentItem(0);
            }
        } else if (v.getId() == R.id.rl_tab_register) {
            selectTab(1);
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * For each page index, the selected one gets orange, 30sp, bold text and visible indicator and
     * icon; the rest get grey, 20sp, normal text and INVISIBLE views, which still keep their
     * layout space. Calling selectTab(1) highlights register and dims login.
     */
    public void selectTab(int position) {
        int defaultTextColor = Color.parseColor("#c0c0c0");
        int selectedTextColor = Color.parseColor("#F8AA00");
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                tabTexts[i].setTextColor(selectedTextColor);
                tabTexts[i].setTextSize(30f);
                tabTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabIndicators[i].setVisibility(View.VISIBLE);
                tabIcons[i].setVisibility(View.VISIBLE);
            } else {
                tabTexts[i].setTextColor(defaultTextColor);
                tabTexts[i].setTextSize(20f);
                tabTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabIndicators[i].setVisibility(View.INVISIBLE);
                tabIcons[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .init();
    }

    /**
     * tab页面点击事件
     */
    public class TabListener {
        /**
         * Gives the data-bound layout a reference back to this activity.
         */
        public final LoginActivity activity = LoginActivity.this;
    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm, LoginPageChangeListener pageChangeListener) {
            // Only the current page is resumed; the other page is held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instances each time instead of creating new ones.
            return fragments.get(position);
        }
    }

}
