/*
 * Shows the app's version name and its label, read from the package manager through the label
 * resource, and closes on the back button.
 */
package com.miveza.cstore.ui.mine;

import android.content.pm.PackageManager;
import android.view.View;

import app.AppUtils;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.ui.BaseActivity;
import com.miveza.cstore.databinding.ActivityAboutBinding;
import com.gyf.immersionbar.ImmersionBar;

//关于界面
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String versionName = AppUtils.getVersionName(this);
        PackageManager packageManager = this.getPackageManager();
        String appName = null;
        try {
            // Looks up this app's own package to get its label resource; if the lookup throws
            // NameNotFoundException, appName stays null and the title is bound as null.
            int labelRes = packageManager.getPackageInfo(this.getPackageName(), 0).applicationInfo.labelRes;
            appName = getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.setVersion(versionName);
        binding.setTitle(appName);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .init();
    }


}
