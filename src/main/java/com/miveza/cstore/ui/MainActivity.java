/*
 * Runs the main tabbed screen and a version check. Up to three fragments, keyed 0 to 2 in a
 * SparseArray, share one frame layout: the chosen one is added or shown, and the previous one is
 * hidden. Only the home fragment is added at start; the other two are added on their first switch.
 * The version check result reaches three LiveData streams on a shared ViewModel, and each stream
 * has its own observer bound to this activity. initData reads homeFragment, which initView
 * creates, so initView must run first.
 */
package com.miveza.cstore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.VersionBean;
import com.androidx.lv.base.model.VersionUpdateModel;
import com.androidx.lv.base.ui.BaseActivity;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.databinding.ActivityMainBinding;
import com.miveza.cstore.ui.home.HomeFragment;
import com.miveza.cstore.ui.home.MineFragment;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import app.AppUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import app.dialog.VersionUpdateDialog;
import app.http.ApiConfig;
import app.http.callback.BaseJsonCallback;
import app.net.callback.VersionUpdateCallback;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.launch.MainDownloadObserver;
import app.launch.MainReminderObserver;
import app.launch.MainVersionObserver;
import util.text.TextUtil;

import me.jessyan.autosize.internal.CancelAdapt;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements VersionUpdateDialog.UpdateCallback, CancelAdapt {
  /**
   * Key of the fragment now shown; it starts at 0 to match the home fragment that initData adds.
   */
  public int currentIndex = 0;
  public VersionUpdateDialog dialog;
  /**
   * Time in milliseconds of the last back press that showed the exit hint; it is 0 at first, so
   * the first press always shows the hint.
   */
  public long lastBackPressTime;
  public FragmentManager fragmentManager;
  public static final int HOME_TAB_INDEX = 0;
  public SparseArray<LazyFragment> fragments = new SparseArray<>();
  public HomeFragment homeFragment;

  @Override
  public void restartApp() {
    Postcard postcard = ARouter.getInstance().build("/app/SplashActivity");
    postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    postcard.navigation();
    finish();
  }

  /**
   * The tab index is pushed to the binding before the early return, so the bar is refreshed even
   * when the tab does not change. The index must be one of the keys appended in initData (0, 1 or
   * 2). For example, a first switch from 0 to 2 adds the fragment at key 2 and hides the one at
   * key 0.
   */
  public void switchFragment(final int index) {
    binding.setTabIndex(index);
    if (currentIndex == index) {
      return;
    }
    LazyFragment fragment = fragments.get(index);
    LazyFragment lastFragment = fragments.get(currentIndex);
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    if (!fragment.isAdded()) {
      transaction.add(R.id.main_frame_layout, fragment);
      transaction.hide(lastFragment);
    } else {
      transaction.show(fragment).hide(lastFragment);
    }
    // Capping the hidden fragment at STARTED pauses it while the shown one resumes, so only the
    // visible tab is in the RESUMED state.
    transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
    transaction.setMaxLifecycle(lastFragment, Lifecycle.State.STARTED);
    // Commits even after the activity state has been saved; the switch may then be lost if the
    // activity is restored.
    transaction.commitAllowingStateLoss();
    currentIndex = index;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void initView() {
    // This instance is stored at key 0 and added to the frame in initData.
    homeFragment = HomeFragment.newInstance(1);
    binding.setFlag(SpUtils.getInstance().prefs.getBoolean("able", false));
    binding.setActivity(this);
    binding.setTabIndex(currentIndex);

    // The ViewModel outlives configuration changes, so the null checks keep any LiveData it
    // already holds. Only a missing stream is created before its observer is attached.
    versionModel = new ViewModelProvider(this).get(VersionUpdateModel.class);
    if (versionModel.versionLiveData == null) {
      versionModel.versionLiveData = new MutableLiveData<>();
    }
    versionModel.versionLiveData.observe(this, new MainVersionObserver(this));
    if (versionModel.downloadLiveData == null) {
      versionModel.downloadLiveData = new MutableLiveData<>();
    }
    versionModel.downloadLiveData.observe(this, new MainDownloadObserver(this));
    if (versionModel.reminderLiveData == null) {
      versionModel.reminderLiveData = new MutableLiveData<>();
    }
    versionModel.reminderLiveData.observe(this, new MainReminderObserver(this));

    // 检查最新版本
    int type = !AppUtils.getChannel().equals("lv") ? 2 : 1;
    // The type above is 1 for the channel "lv" and 2 for any other channel, and it is appended to
    // the version-update path.
    String url = TextUtil.appendNameAndInt(ApiConfig.ApiConfigHolder.instance, new StringBuilder(),
            "/api/sys/version/update?type=", type);
    // The callback passes the reply into versionModel, which feeds the observers registered above.
    // NO_CACHE makes every launch query the network.
    BaseJsonCallback versionCallback = new VersionUpdateCallback(versionModel, "checkLatestVersion");
    new GetRequest<>(url).tag(versionCallback.getTag()).cacheKey(url).cacheMode(CacheMode.NO_CACHE)
            .execute(versionCallback);
  }

  public VersionUpdateModel versionModel;
  public VersionBean versionBean;

  @Override
  public void onBackPressed() {
    // A second press within 1000 ms of the recorded one ends the process; any other press records
    // the time and shows the hint again.
    if (System.currentTimeMillis() - lastBackPressTime > 1000) {
      lastBackPressTime = System.currentTimeMillis();
      ToastUtils.getInstance().showError("再按一次退出");
    } else {
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(1);
      super.onBackPressed();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void initData() {
    // Only the home fragment is attached to the frame here; keys 1 and 2 are stored but stay
    // detached until switchFragment adds them.
    fragmentManager = getSupportFragmentManager();
    fragments.append(HOME_TAB_INDEX, homeFragment);
    fragments.append(1, HomeFragment.newInstance(2));
    Bundle bundle = new Bundle();
    MineFragment mineFragment = new MineFragment();
    mineFragment.setArguments(bundle);
    fragments.append(2, mineFragment);
    fragmentManager.beginTransaction().add(R.id.main_frame_layout, homeFragment).commitAllowingStateLoss();
    // The menu bar shows only when the stored "MENU_SWITCH" flag is true; when the flag is absent
    // it stays hidden.
    boolean menuSwitchValue = SpUtils.getInstance().prefs.getBoolean("MENU_SWITCH", false);
    if (menuSwitchValue) {
      binding.menuLayout.setVisibility(View.VISIBLE);
    } else {
      binding.menuLayout.setVisibility(View.GONE);
    }
  }
}
