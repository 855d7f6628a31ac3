/*
 * Callback for clicks on a child view inside a list item.
 */
package app.ui.listener;

import android.view.View;

/**
 * item中控件的点击事件
 */
public interface OnItemChildClickListener {
    void onChildClick(View view, int position);
}
