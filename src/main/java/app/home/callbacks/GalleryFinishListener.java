/*
 * Click listener that closes the gallery activity it holds by calling finish on it, whatever view
 * was clicked.
 */
package app.home.callbacks;

import android.view.View;

import com.miveza.cstore.ui.home.GalleryActivity;

public final class GalleryFinishListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryFinishListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
