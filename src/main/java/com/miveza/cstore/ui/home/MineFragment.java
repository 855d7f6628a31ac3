/*
 * Builds the account page: user details from the locally saved user info, entries that open the
 * login, password change, watch history, share, team work and about screens, and an optional ad
 * banner. initViews binds the saved UserInfo at once and observes the model's LiveData. Each
 * onResume asks the model for fresh user info, and a successful reply is saved and bound again.
 * onDestroyView cancels the user info and H5 address requests by tag.
 */
package com.miveza.cstore.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.bean.UserInfo;
import com.androidx.lv.base.http.BaseRes;
import com.androidx.lv.base.model.UserInfoModel;
import com.androidx.lv.base.service.AdClickService;
import com.androidx.lv.base.ui.LazyFragment;
import com.miveza.cstore.databinding.FragmentMineBinding;
import com.miveza.cstore.ui.mine.AboutActivity;
import com.miveza.cstore.ui.mine.EditPasswordActivity;
import com.miveza.cstore.ui.mine.MineHistoryVideoActivity;
import com.miveza.cstore.ui.mine.TeamworkActivity;
import com.gyf.immersionbar.ImmersionBar;

import app.AppUtils;
import app.link.UrlRouter;
import app.http.HttpManager;
import app.util.AdManager;
import app.util.SpUtils;
import app.util.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineFragment extends LazyFragment<FragmentMineBinding> implements View.OnClickListener {
    public UserInfoModel userInfoModel;
    public UserInfo userInfo;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initViews() {
        // Scoped to this fragment, so the model and its LiveData outlive a re-created view for as
        // long as the fragment lives.
        userInfoModel = new ViewModelProvider(this).get(UserInfoModel.class);
        binding.tvLogin.setOnClickListener(this);
        binding.tvEditPass.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvGroup.setOnClickListener(this);
        binding.tvAbout.setOnClickListener(this);
        binding.tvWatchHistory.setOnClickListener(this);
        // The saved copy is shown right away, before any network reply arrives.
        userInfo = SpUtils.getInstance().getUserInfo();
        binding.setUserInfo(userInfo);
        // The LiveData is created here when the model has none, so the observe call below never
        // gets null.
        if (userInfoModel.userInfoLiveData == null) {
            userInfoModel.userInfoLiveData = new MutableLiveData<>();
        }
        // Observing with the view's lifecycle owner stops updates once the view is destroyed,
        // while the model lives on. On a 200 code with data, the fresh info is saved and bound
        // again; otherwise the server's message is shown as an alert.
        userInfoModel.userInfoLiveData.observe(getViewLifecycleOwner(), new Observer<BaseRes<UserInfo>>() {
            @Override
            public void onChanged(BaseRes<UserInfo> r) {
                if (r.getCode() == 200 && r.getData() != null) {
                    userInfo = r.getData();
                    SpUtils.getInstance().saveUserInfo(userInfo);
                    binding.setUserInfo(userInfo);
                } else {
                    ToastUtils.getInstance().showAlert(r.getMsg());
                }
            }
        });
        AdInfoBean adInfo = AdManager.getInstance().pickWeightedAd("MINE", 0, 0);
        if (adInfo != null) {
            binding.adImage.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.adImage.getLayoutParams();
            // The banner height keeps a 336:180 ratio on the screen width minus 24 dp. If
            // dp2px(24) returns 72 on a 1080 px screen, the height is (1080 - 72) * 180 / 336 =
            // 540 px.
            layoutParams.height = (AppUtils.getScreenWidth() - AppUtils.dp2px(24)) * 180 / 336;
            binding.adImage.setLayoutParams(layoutParams);
            String adImg = SpUtils.getInstance().prefs.getString("domain", "") + adInfo.getAdImage();
            AppUtils.loadImage(binding.adImage, adImg, 480, 10);
            binding.adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFastClick()) {
                        return;
                    }
                    // Type 2 opens the jump address through ACTION_VIEW, with failures caught and
                    // printed. Other types route through a UrlRouter that is created lazily and
                    // kept in adRouter. The ad id is sent to AdClickService in either case.
                    if (adInfo.getJumpType() == 2) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(adInfo.getAdJump());
                            intent.setData(content_url);
                            v.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (adRouter == null) {
                            adRouter = new UrlRouter(v.getContext());
                        }
                        adRouter.route(adInfo.getAdJump());
                    }
                    Intent service = new Intent(v.getContext(), AdClickService.class);
                    service.putExtra("adId", adInfo.getAdId());
                    v.getContext().startService(service);
                }
            });
        } else {
            binding.adImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A fast repeat click is dropped before any id is checked.
        if (isFastClick()) {
            return;
        }
        // Each id is checked separately. Login and share open through ARouter paths, and the other
        // four start activities by class.
        if (R.id.tv_login == v.getId()) {
            ARouter.getInstance().build("/app/LoginActivity").navigation();
        }
        if (R.id.tv_edit_pass == v.getId()) {
            startActivity(new Intent(getActivity(), EditPasswordActivity.class));
        }
        if (R.id.tv_watchHistory == v.getId()) {
            startActivity(new Intent(getActivity(), MineHistoryVideoActivity.class));
        }
        if (R.id.tv_share == v.getId()) {
            ARouter.getInstance().build("/app/ShareActivity").navigation();
        }
        if (R.id.tv_group == v.getId()) {
            startActivity(new Intent(getActivity(), TeamworkActivity.class));
        }
        if (R.id.tv_about == v.getId()) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        }
    }

    public UrlRouter adRouter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only runs if userInfoModel was created, which happens in initViews.
        if (userInfoModel != null) {
            // Cancel the user info model's pending requests
            HttpManager.HttpManagerHolder.instance.cancelByTag("userInfo");
            HttpManager.HttpManagerHolder.instance.cancelByTag("getH5Url");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on userInfoModel created in initViews. Each resume requests fresh data, and the
        // result arrives through the observer registered there.
        userInfoModel.requestUserInfo();
    }
}
