package app.home.callbacks;

import android.util.Log;

import com.miveza.cstore.ui.home.NovelActivity;

/**
 * Action that logs and then calls d on the held subscription.
 */
public class DisposeAction implements f.a.b0.a_2 {
    public final f.a.z.a_2 subscription;

    public DisposeAction(NovelActivity activity, f.a.z.a_2 subscription) {
        this.subscription = subscription;
    }

    @Override
    public void run() {
        Log.e("---->", "add----ok");
        this.subscription.d();
    }
}
