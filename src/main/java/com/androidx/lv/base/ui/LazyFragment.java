package com.androidx.lv.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Inflates the data-binding layout and runs initView and initViews on the new view; binding is null
 * once the view is gone. The shown fragment is the resumed one: it sets the status bar each time
 * and runs lazyLoad on its first showing.
 */
public abstract class LazyFragment<B extends ViewDataBinding> extends Fragment {

    public B binding;
    private boolean loaded;
    private long lastClickTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks arriving after the view is destroyed must check binding for null.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each shown fragment sets its own status bar.
        initImmersionBar();
        // loaded lives in the fragment, not the view, so lazyLoad runs once per instance even when
        // the view is recreated.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initViews() {
    }

    public void initImmersionBar() {
    }

    public void lazyLoad() {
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
