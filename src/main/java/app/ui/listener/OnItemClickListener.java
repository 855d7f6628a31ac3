package app.ui.listener;

import android.view.View;

/**
 * item点击事件
 */
public interface OnItemClickListener {

    /**
     * item 点击事件回调
     */
    void onItemClick(View view, int position);
}
