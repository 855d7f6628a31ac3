/*
 * Click listener that ignores every click; its owner argument is not stored.
 */
package app.home.callbacks;

import android.view.View;

public class NoOpClickListener implements android.view.View.OnClickListener {
    public NoOpClickListener(NovelContentConsumer owner) {
    }

    @Override
    public void onClick(View v) {
        // 不执行任何操作
    }
}
