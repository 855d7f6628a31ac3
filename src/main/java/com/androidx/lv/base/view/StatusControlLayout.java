package com.androidx.lv.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading spinner over the content, or an empty / error / no-network message in place of
 * it; a tap on the message runs the retry listener.
 */
public class StatusControlLayout extends FrameLayout {

    public final ProgressBar loadingView;
    public final TextView messageView;

    public StatusControlLayout(Context context) {
        this(context, null);
    }

    public StatusControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts showing only the content, with no spinner and no message.
        show(false, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children from the layout are added after the constructor; keep the state views on top.
        loadingView.bringToFront();
        // Message added to the front last, so it sits above the spinner.
        messageView.bringToFront();
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        // The message fills the layout, so a tap anywhere on it retries while it is shown.
        messageView.setOnClickListener(listener);
    }

    public void showLoading() {
        show(true, null);
    }

    public void hideLoading() {
        show(false, null);
    }

    public void showEmpty() {
        show(false, "暫無數據");
    }

    public void showError() {
        show(false, "加載失敗，點擊重試");
    }

    public void showNoNet() {
        show(false, "網絡異常，點擊重試");
    }

    /**
     * The loop also sets the two state views, so their own visibility must be set after it. A
     * message hides the content; loading only overlays it.
     */
    public void show(boolean loading, String message) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(message == null ? VISIBLE : GONE);
        }
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        messageView.setVisibility(message == null ? GONE : VISIBLE);
        // A null message also clears the text.
        messageView.setText(message);
    }
}
