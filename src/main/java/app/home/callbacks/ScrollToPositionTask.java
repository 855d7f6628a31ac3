/*
 * Deferred task that scrolls the gallery's list to a one-based position, so position 1 scrolls to
 * the item at index 0.
 */
package app.home.callbacks;

import com.miveza.cstore.ui.home.GalleryActivity;

public final class ScrollToPositionTask implements Runnable {
    public final GalleryActivity activity;
    public final int position;

    public ScrollToPositionTask(GalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.binding.recyclerView.scrollToPosition(position - 1);
    }
}
