/*
 * Dialog that inflates a given layout and stretches its window to full width, with no decor
 * padding and a transparent background. A constructor flag chooses placement: bottom-aligned with
 * a slide animation style, or centred. setWindowDeploy runs from onCreate after setContentView,
 * and the one-argument overload only swaps the window animation.
 */
package com.miveza.cstore.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.app.R;

public class CustomDialog extends Dialog {

    private int mLayoutId;//布局id
    private boolean mBottom;//是否底部
    private Window mWindow;
    private boolean mHotGame;
    private int index;

    public CustomDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.mLayoutId = layoutId;
    }

    public CustomDialog(Context context, int themeResId, int layoutId, boolean bottom) {
        super(context, themeResId);
        this.mLayoutId = layoutId;
        this.mBottom = bottom;
    }

    public CustomDialog(Context context, int themeResId, int layoutId, boolean bottom, boolean hotGame) {
        super(context, themeResId);
        this.mLayoutId = layoutId;
        this.mBottom = bottom;
        this.mHotGame = hotGame;

    }

    public CustomDialog(Context context, int themeResId, int layoutId, boolean bottom, boolean hotGame, int index) {
        super(context, themeResId);
        this.mLayoutId = layoutId;
        this.mBottom = bottom;
        this.mHotGame = hotGame;
        this.index = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before setWindowDeploy, so the window is configured with its content
        // in place.
        setContentView(mLayoutId);
        setWindowDeploy();
    }

    public void setWindowDeploy() {
        //初始化
        mWindow = this.getWindow();
        View decor = mWindow.getDecorView();
        // With no decor padding and a transparent decor background, the layout's own background
        // reaches the screen edges at MATCH_PARENT width.
        decor.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        decor.setBackgroundColor(Color.TRANSPARENT);
        //设置
        if (mBottom) {
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setWindowAnimations(R.style.dialog_window_anim_bottom);
        } else {
            mWindow.setGravity(Gravity.CENTER);
        }
    }
    //设置弹窗样式
    public void setWindowDeploy( int resId) {
        // Replaces only the animation; the gravity and width set in onCreate stay as they are.
        mWindow = this.getWindow();
        mWindow.setWindowAnimations(resId);
    }

}
