/*
 * Hosts a web page in an AgentWeb view. initView reads the target url from the "web_view_url"
 * extra, and initData builds the AgentWeb inside binding.linWeb, loads that url and registers a JS
 * bridge. Pause, resume, destroy and key events are forwarded to AgentWeb whenever it exists, so
 * they are skipped before initData has run.
 */
package com.miveza.cstore.ui.home;

import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.android.kof1699405564724090604.R;
import com.androidx.lv.base.ui.BaseActivity;
import com.miveza.cstore.databinding.ActivityWebViewLayoutBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

import lib.module.app.AndroidJsBridge;
import app.home.callbacks.WebTitleChromeClient;

import me.jessyan.autosize.internal.CancelAdapt;

public class WebViewActivity extends BaseActivity<ActivityWebViewLayoutBinding> implements CancelAdapt {

    public String url;
    public AgentWeb agentWeb;

    @Override
    public void initView() {
        binding.tvBack.setOnClickListener(v -> finish());
        url = getIntent().getStringExtra("web_view_url");
    }

    @Override
    public void onDestroy() {
        if (null != agentWeb) {
            // The web lifecycle is torn down before super.onDestroy runs.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets each key first; the activity handles it only when AgentWeb does not
        // consume it.
        if (null != agentWeb && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void initData() {
        // Relies on url having been read in initView; a WebTitleChromeClient given this activity
        // is added as web chrome middleware.
        agentWeb = AgentWeb.with(this).setAgentWebParent(binding.linWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().useMiddlewareWebChrome(new WebTitleChromeClient(this)).createAgentWeb().ready().go(url);
        // Page scripts reach the bridge through the JavaScript name "android".
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidJsBridge(agentWeb, this));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(binding.toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_layout;
    }
}
