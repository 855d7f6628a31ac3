/*
 * Handles a tap on one image within a post in the recreation feed. It reaches RecreationFragment
 * through the PhotoAdapter's AdCallback and looks up the post there. Ad posts are skipped.
 * Otherwise it either plays the post's video in a dialog or opens GalleryActivity at the tapped
 * image.
 */
package app.home.click;

import android.content.Intent;
import android.view.View;

import com.miveza.cstore.bean.PostsBean;
import com.miveza.cstore.ui.home.GalleryActivity;
import com.miveza.cstore.ui.home.RecreationFragment;
import com.miveza.cstore.ui.home.adapter.PhotoAdapter;

import app.ui.listener.AdCallback;
import app.video.dialog.VideoDialogHelper;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final PhotoAdapter photoAdapter;
    public final int position;

    public PhotoItemClickListener(PhotoAdapter photoAdapter, int position) {
        this.photoAdapter = photoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdCallback adCallback = photoAdapter.adCallback;
        if (adCallback != null) {
            int postPosition = photoAdapter.postPosition;
            // This requires the adapter's AdCallback to be a RecreationFragment, because the cast
            // fails for any other implementation. The fragment's own fast-click check gates the
            // tap.
            RecreationFragment fragment = (RecreationFragment) adCallback;
            if (fragment.isFastClick()) {
                return;
            }
            // The PhotoAdapter's postPosition selects the post from the fragment's adapter. Posts
            // carrying ad info ignore image taps.
            PostsBean postBean = fragment.adapter.getItem(postPosition);
            if (postBean.getAdInfoBean() != null) {
                return;
            }
            int dynamicType = postBean.dynamicType;
            // Type 2 sets the video's playType to 1, reports a play of type 1 and shows the play
            // dialog with the post text. Type 1 opens the gallery, and other types do nothing.
            if (dynamicType == 2) {
                postBean.video.playType = 1;
                fragment.viewModel.reportPlay(postBean.id, 1);
                VideoDialogHelper.getInstance().showPlayDialog(fragment.getActivity(), postBean.video, postBean.content);
            } else if (dynamicType == 1) {
                Intent intent = new Intent(fragment.getContext(), GalleryActivity.class);
                intent.putStringArrayListExtra("urls",  postBean.dynamicImg);
                // The gallery receives a one-based position, so the image at index 0 is sent as 1.
                intent.putExtra("position", position + 1);
                intent.putExtra("id",  postBean.id);
                intent.putExtra("type", 1);
                intent.putExtra("title", postBean.content);
                fragment.startActivity(intent);
            }
        }
    }
}
