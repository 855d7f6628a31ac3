/*
 * Runs the startup sequence and ends by opening MainActivity. On platforms older than M it copies
 * an asset file into the cache directly; on newer ones the storage permission result goes to
 * SplashPermissionConsumer. A RetryEvent fetches a list of server lines, probes each in turn and
 * adopts the first that answers 200 as the API base URL. It then loads or creates a persisted
 * device id and either logs in as a traveler or requests user info. handleUserInfo stores the user
 * data and fires the ad, classify and menu-switch requests. The ad reply either shows a start ad
 * with a countdown or opens MainActivity directly.
 */
package com.miveza.cstore.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.bean.AdListBean;
import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.bean.event.LoginEvent;
import com.androidx.lv.base.db.AdBaseBeanDao;
import com.androidx.lv.base.db.AdInfoBeanDao;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.LoginModel;
import com.androidx.lv.base.model.UserInfoModel;
import com.miveza.cstore.databinding.ActivitySplashLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.AppUtils;
import util.text.TextUtil;
import app.dialog.BlockingLoadingDialog;
import app.http.ApiConfig;
import app.http.RequestParams;
import app.http.callback.BaseJsonCallback;
import app.net.callback.LoginCallback;
import app.util.ActivityStack;
import app.util.AdManager;
import app.util.ExternalStorage;
import app.util.SpUtils;
import app.util.ToastUtils;
import app.event.RetryEvent;
import app.launch.AdClickListener;
import app.launch.SkipClickListener;
import app.launch.SplashClassifyCallback;
import app.launch.SplashCountdownTimer;
import app.launch.SplashErrorConsumer;
import app.launch.SplashFailAction;
import app.launch.SplashLinesRunnable;
import app.launch.SplashLoginObserver;
import app.launch.SplashMenuSwitchCallback;
import app.launch.SplashPermissionConsumer;
import app.launch.SplashUserObserver;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
  /**
   * Subscription for the line probes in retryNet; it is disposed once a line is adopted, and again
   * in onDestroy.
   */
  public Disposable disposable;
  public ActivitySplashLayoutBinding binding;
  public BlockingLoadingDialog loadingDialog;
  public LoginModel loginModel;
  public UserInfoModel userInfoModel;
  public boolean loadFinished = false;
  /**
   * Holds the accumulated body of the line-list response in retryNet.
   */
  public String responseText;
  //权限申请
  public static String[] PERMISSIONS =
      {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  public boolean waitingForLine = true;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A launcher MAIN intent that lands on top of an existing task closes this extra splash at
    // once, so the task that is already running comes forward instead of starting over.
    if (!isTaskRoot()) { // 判断当前activity是不是所在任务栈的根
      if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
              && getIntent().getAction() != null
              && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
        finish();
        return;
      }
    }
    // 保持屏幕常亮
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Records this activity in the shared ActivityStack list.
    ActivityStack.getInstance().activities.add(this);
    ARouter.getInstance().inject(this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_layout);
    binding.setLifecycleOwner(this);
    // Resets the shared launch stage to 0 each time the splash is created.
    BaseApp.launchStage = 0;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // 注册事件
    EventBus.getDefault().register(this);
    loginModel = new ViewModelProvider(this).get(LoginModel.class);
    loadingDialog = new BlockingLoadingDialog(this);
    // The hint is set here because copyAssetsToStorage shows this dialog right away on older
    // platforms.
    loadingDialog.hintView.setText("選線中，請稍後...");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      RxPermissions rxPermissions = new RxPermissions(this);
      rxPermissions.request(PERMISSIONS).subscribe(new SplashPermissionConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    } else {
      copyAssetsToStorage();
    }

    // Same pattern as the version model: an existing stream is reused and only a missing one is
    // created, then this activity observes it.
    if (loginModel.loginLiveData == null) {
      loginModel.loginLiveData = new MutableLiveData<>();
    }
    loginModel.loginLiveData.observe(this, new SplashUserObserver(this));
    userInfoModel = new ViewModelProvider(this).get(UserInfoModel.class);
    if (userInfoModel.userInfoLiveData == null) {
      userInfoModel.userInfoLiveData = new MutableLiveData<>();
    }
    userInfoModel.userInfoLiveData.observe(this, new SplashLoginObserver(this));
    ImmersionBar.with(this).titleBar(binding.toolbar).init();
  }

  // login completed
  public void loadAdvertisements() {
    // Requests the ad list; its reply decides between showing a start ad and going straight to
    // MainActivity.
    String url = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/sys/advertisement/list");
    BaseJsonCallback advertisementCallback =
        new BaseJsonCallback<BaseRes<AdListBean>>("AdList") {
          @Override
          public void onLvSuccess(BaseRes<AdListBean> res) {
            // On code 200 both ad tables are cleared, then refilled only with non-empty lists, so
            // a null payload or empty lists leave them empty.
            if (res.getCode() == 200) {
              // 将广告资料存入本地资料库
              AdListBean data = res.getData();
              AdInfoBeanDao adInfoDao = BaseApp.daoSession.adInfoBeanDao;
              adInfoDao.deleteAll();
              AdBaseBeanDao adPlaceDao = BaseApp.daoSession.adBaseBeanDao;
              adPlaceDao.deleteAll();
              if (data != null) {
                if (data.getAdvertisementInfos() != null && data.getAdvertisementInfos().size() > 0) {
                  adInfoDao.insertInTx(data.getAdvertisementInfos());
                }
                if (data.getAdvertisementPlaces() != null && data.getAdvertisementPlaces().size() > 0) {
                  adPlaceDao.insertInTx(data.getAdvertisementPlaces());
                }
              }

              // AdManager is asked for a "START" ad with two zero arguments. When it returns
              // nothing, the splash hands over to MainActivity at once.
              AdInfoBean adInfo = AdManager.getInstance().pickWeightedAd("START", 0, 0);
              if (adInfo == null) {
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
                return;
              }

              int adId = adInfo.getAdId();
              // The image path is prefixed with the "domain" preference that handleUserInfo saves
              // before this request is sent.
              String adImg = SpUtils.getInstance().prefs.getString("domain", "") + adInfo.getAdImage();
              String adUrl = adInfo.getAdJump();
              // 這裡處理廣告畫面、以及CountDownTimer啟動
              if (!TextUtils.isEmpty(adImg))
                AppUtils.loadImage(adImg, binding.imgAd);
              binding.imgAd.setOnClickListener(new AdClickListener(SplashActivity.this, adUrl, adId));
              binding.tvTime.setVisibility(View.VISIBLE);
              binding.tvTime.setOnClickListener(new SkipClickListener(SplashActivity.this));
              // The countdown label cannot be tapped yet; the listener set above takes effect once
              // it is made clickable again.
              binding.tvTime.setClickable(false);
              // Runs for 5000 ms with a tick every 1000 ms, which gives five ticks.
              SplashCountdownTimer timer = new SplashCountdownTimer(SplashActivity.this, 5000, 1000);
              timer.start();
            } else {
              // 進入MainActivity
              BaseApp.daoSession.adInfoBeanDao.deleteAll();
              BaseApp.daoSession.adBaseBeanDao.deleteAll();
              startActivity(new Intent(getBaseContext(), MainActivity.class));
              finish();
            }
          }
        };
    GetRequest requestAdvList = new GetRequest<>(url).tag(advertisementCallback.getTag()).cacheKey(url).cacheMode(CacheMode.NO_CACHE);
    requestAdvList.execute(advertisementCallback);
  }

  /**
   * The device id file is read with a stream that accepts only java.lang.String and rejects every
   * proxy class, so any other stored object ends in an exception. Any read failure is logged and
   * leaves the id empty, which leads to a new id below.
   */
  public final void initDeviceAndLogin() {
    String deviceId = "";
    if (ExternalStorage.cadDir.exists()) {
      try {
        ObjectInputStream ois = new ObjectInputStream(new FileInputStream(ExternalStorage.cadDir)) {
          @Override
          protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            if (!String.class.getName().equals(desc.getName())) {
              throw new InvalidClassException(desc.getName(), "unexpected class");
            }
            return super.resolveClass(desc);
          }

          @Override
          protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
            throw new InvalidClassException("proxy", "unexpected class");
          }
        };
        deviceId = (String) ois.readObject();
        ois.close(); // 关闭对象流
      } catch (Exception e) {
        Log.d("everb", e.toString());
      }
    }
    // readObject returns null when a null was written, so the id is normalised to empty here.
    if (deviceId == null) {
      deviceId = "";
      Log.d("everb", "data == null");
    }
    // The seed is the UUID's low 64 bits plus the current time in milliseconds, written as a
    // decimal string. Its MD5 digest becomes 32 lowercase hex characters.
    if (TextUtils.isEmpty(deviceId)) {
      UUID uuid = UUID.randomUUID();
      String seed = String.valueOf(uuid.getLeastSignificantBits() + System.currentTimeMillis());
      try {
        MessageDigest mdTemp = MessageDigest.getInstance("MD5");
        byte[] md = mdTemp.digest(seed.getBytes());
        StringBuilder hexStr = new StringBuilder();
        for (int i = 0; i < md.length; i++) {
          int byteNum = md[i] & 0xFF;
          String hex = Integer.toHexString(byteNum);
          // Pads single-digit bytes, for example 0x0A gives "a" and is stored as "0a", so every
          // byte takes two characters.
          if (hex.length() < 2) {
            hexStr.append(0);
          }
          hexStr.append(hex);
        }
        deviceId = hexStr.toString();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
      // Writing the new id back lets the next launch read the same id instead of generating a
      // fresh one.
      try {
        if (!ExternalStorage.cadDir.exists()) {
          ExternalStorage.cadDir.createNewFile();
        }
        ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(ExternalStorage.cadDir));
        oos.writeObject(deviceId);
        oos.close(); // 关闭对象流
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The preference is written on every call, whether the id was read or newly generated.
    SpUtils.getInstance().prefs.edit().putString("DeviceIDUtils", deviceId).apply();

    //以下是网络判断和是否登录判断
    //1：判断是否有网络
    if (!AppUtils.isNetworkAvailable()) {
      ToastUtils.getInstance().showAlert(AppUtils.getString(com.just.agentweb.R.string.hit_no_net));
      return;
    }
    // With no stored token, a traveler login posts the device id and invite code, and the reply
    // reaches loginModel through LoginCallback. With a token, user info is requested through
    // userInfoModel instead.
    String token = SpUtils.getInstance().prefs.getString("token", "");
    //验证用户是否存在
    if (TextUtils.isEmpty(token)) {
      JSONObject params = RequestParams.getInstance().buildDeviceParams(deviceId, BaseApp.inviteCode);
      String url = TextUtil.appendName(ApiConfig.ApiConfigHolder.instance, new StringBuilder(), "/api/user/traveler");
      BaseJsonCallback loginCallback = new LoginCallback(loginModel, "travelerLogin");
      new PostRequest<>(url).tag(loginCallback.getTag())
              .cacheKey(TextUtil.newBuilderPair(url, "_").append(params.toString()).toString())
              .upJson(params)
              .cacheMode(CacheMode.NO_CACHE)
              .execute(loginCallback);
    } else {
      //获取用户信息
      userInfoModel.requestUserInfo();
    }
  }

  /**
   * The token preference is overwritten only by a non-empty token, so an existing one is kept; the
   * image domain is always overwritten. The three requests that follow are sent one after another
   * without waiting for each other's replies.
   */
  public void handleUserInfo(UserInfo data) {
    SpUtils.getInstance().saveUserInfo(data);
    if (!TextUtils.isEmpty(data.getToken()))
      SpUtils.getInstance().prefs.edit().putString("token", data.getToken()).apply();
    SpUtils.getInstance().prefs.edit().putString("domain", data.getImgDomain()).apply();

    loadAdvertisements();
    ApiConfig instance = ApiConfig.ApiConfigHolder.instance;
    BaseJsonCallback classifyCallback = new SplashClassifyCallback(this, "classifyList");
    String url = instance.stationListUrl(1);
    GetRequest channelRequest = new GetRequest<>(url).tag(classifyCallback.getTag()).cacheKey(url).cacheMode(CacheMode.NO_CACHE);
    channelRequest.execute(classifyCallback);
    url = TextUtil.appendName(instance, new StringBuilder(), "/api/sys/getMenuSwitch");
    BaseJsonCallback menuSwitchCallback = new SplashMenuSwitchCallback(this, "menuSwitch");
    GetRequest menuSwitchRequest = new GetRequest<>(url)
            .tag(menuSwitchCallback.getTag()).cacheKey(url).cacheMode(CacheMode.NO_CACHE);
    menuSwitchRequest.execute(menuSwitchCallback);
  }

  /**
   * Each LoginEvent starts the ad request again, separately from the call in handleUserInfo.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void loginEventListener(LoginEvent event) {
    loadAdvertisements();
  }

  @Override
  public void onDestroy() {
    // The dialog is closed before the activity goes away, so its window is not left attached to a
    // destroyed activity.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
    // 反注册事件
    EventBus.getDefault().unregister(this);
    super.onDestroy();
    // Disposing stops line-probe results from reaching this activity after it is destroyed.
    if (disposable != null) {
      disposable.dispose();
      disposable = null;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes both key codes here, so BACK does not leave the splash; all other
    // keys get the default handling.
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
      case KeyEvent.KEYCODE_HOME:
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * The BACKGROUND thread mode lets this method make blocking network calls, so UI work goes
   * through runOnUiThread.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void retryNet(RetryEvent event) {
    runOnUiThread(() -> ToastUtils.getInstance().showFailure("選線失敗！"));
    try {
      URL url = new URL(getString(R.string.lines_url));
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setRequestMethod("GET");
      conn.connect();
      // A response other than 200, or any exception, skips to the error consumer at the end.
      if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
        InputStream is = conn.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
        String line = null;
        responseText = null;
        while ((line = reader.readLine()) != null) {
          // responseText is set to null above, so the first concatenation puts "null" in front; the
          // replace below strips it before parsing. Note that it also strips the text "null"
          // anywhere inside the data.
          responseText = responseText + line;
        }
        reader.close();
        String content = responseText.replace("null", "");
        JSONArray lineArray = new JSONArray(content);
        String[] domainUrls = new String[lineArray.length()];
        for (int i = 0; i < lineArray.length(); i++) {
          domainUrls[i] = lineArray.getString(i);
        }
        // 检测每条线路是否可用，不可用的返回空串
        Observable observable = Observable.fromArray(domainUrls)
                .map(
                        new Function() {
                          @Override
                          public Object apply(Object url) {
                            // Each domain is probed with a GET to domain + "/api/sys/live". Only
                            // HTTP 200 keeps the domain; any other code, or an exception that
                            // leaves the code at 0, turns it into "".
                            String domainUrl = (String) url;
                            String lineUrl = TextUtil.concatStrings(domainUrl, "/api/sys/live");
                            okhttp3.Request request = new okhttp3.Request.Builder().url(lineUrl).build();
                            int code = 0;
                            try {
                              okhttp3.Response response = AppUtils.getOkHttpClient().newCall(request).execute();
                              code = response.code();
                              response.close();
                            } catch (Exception e) {
                              e.printStackTrace();
                            }
                            if (code != HttpURLConnection.HTTP_OK) {
                              url = "";
                            }
                            return url;
                          }
                        });
        // 执行器线程
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        // 回调线程
        disposable = new ObservableSubscribeOn<>(observable, scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
          @Override
          public void accept(Object base) {
            String baseUrl = (String) base;
            SplashActivity parent = SplashActivity.this;
            if (parent != null && parent.binding != null && !TextUtils.isEmpty(baseUrl)) {
              ApiConfig.ApiConfigHolder.instance.setBaseUrl(baseUrl);
              initDeviceAndLogin();
              if (disposable != null) {
                disposable.dispose();
                disposable = null;
              }
              dismissLoadingDialog();
            }
          }
        }, new SplashErrorConsumer(this), new SplashFailAction(this), Functions.emptyConsumer());
        // Returning here skips the error fallback below once the probes have been started.
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // No line list: the loading dialog closes, as when the line checks fail
    runOnUiThread(() -> new SplashErrorConsumer(this).accept(null));
  }

  /**
   * Errors from dismiss are ignored. The field is cleared in finally, so later calls and onDestroy
   * skip the dialog.
   */
  public final void dismissLoadingDialog() {
    try {
      if (loadingDialog != null && loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
    } catch (Exception e) {
    } finally {
      loadingDialog = null;
    }
  }

  /**
   * Shows the loading dialog, creates the "kdbc" directory in the cache, and copies the "kb" asset
   * to the path from getKbPath in 1024-byte chunks. Any failure is only printed.
   */
  public void copyAssetsToStorage() {
    // 显示加载对话框
    loadingDialog.show();
    try {
      // 创建目标目录
      File dir = new File(AppUtils.getCacheDir(), "kdbc");
      if (!dir.exists()) {
        dir.mkdirs();
      }
      File destFile = new File(AppUtils.getKbPath());
      // 打开源文件输入流
      InputStream is = getAssets().open("kb");
      // 打开目标文件输出流
      FileOutputStream fos = new FileOutputStream(destFile);
      // 开始复制文件
      byte[] buffer = new byte[1024];
      int len;
      while ((len = is.read(buffer)) != -1) {
        fos.write(buffer, 0, len);
      }
      // 刷新输出流
      fos.flush();
      // 关闭输入输出流
      is.close();
      fos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The line thread starts even when the copy failed.
    new Thread(new SplashLinesRunnable(this)).start();
  }
}
