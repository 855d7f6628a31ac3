package com.androidx.lv.base.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Sets the data-binding layout, fills the screen's autowired fields, then runs the hooks in order:
 * initView, initImmersionBar, initData, observeData.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public B binding;
    private long lastClickTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected before the layout and hooks so the autowired extras are already set in
        // initView.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData bound in the layout update and stop with this activity.
        binding.setLifecycleOwner(this);
        initView();
        initImmersionBar();
        initData();
        // Observers are attached last, after initData.
        observeData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void initImmersionBar() {
    }

    public void initData() {
    }

    public void observeData() {
    }

    /**
     * True for a tap within a second of the last accepted one.
     */
    public boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Taps at 0, 600 and 1200 ms: 600 is fast and not recorded, so 1200 is compared with 0 and
        // accepted.
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
