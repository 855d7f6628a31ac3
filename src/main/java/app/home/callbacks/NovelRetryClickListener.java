package app.home.callbacks;

import android.view.View;

import com.miveza.cstore.ui.home.NovelActivity;

/**
 * On click, shows the loading dialog unless it is already visible, then reloads the current
 * chapter.
 */
public class NovelRetryClickListener implements android.view.View.OnClickListener {
    public final NovelContentConsumer owner;

    public NovelRetryClickListener(NovelContentConsumer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NovelActivity activity = owner.entry.activity;
        // 显示Loading...
        if (activity.loadingDialog != null) {
            // Avoids calling show on a dialog that is already showing.
            if (!activity.loadingDialog.isShowing()) {
                activity.loadingDialog.show();
            }
        }
        // 重新加载章节
        activity.viewModel.loadNovelChapter(activity.novelId, activity.chapterId);
    }
}
