/*
 * Forwards a view click to a Listener together with the item position captured when this listener
 * was built.
 */
package app.view.click;

import android.view.View;

/**
 * 作用：通用 Item 点击监听器
 * 意义：包装 Listener，点击时回调携带位置索引和点击的 View。
 */
public final class ItemClickListener implements View.OnClickListener {

    public final Listener callback;
    /**
     * Fixed at construction, so the listener must be rebuilt when the item's position changes.
     */
    public final int position;

    public ItemClickListener(Listener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnItemClick(position, view);
    }

    /**
     * 作用：Item 点击回调接口
     * 意义：外部通过实现此接口定义子项点击后的业务逻辑。
     */
    public interface Listener {
        void _internalCallbackOnItemClick(int position, View view);
    }
}
