/*
 * Runs as an RxJava completion action: logs a fixed message, then disposes the composite it was
 * given, which cancels every subscription added to it.
 */
package app.home.callbacks;

import android.util.Log;

import com.miveza.cstore.ui.home.NovelActivity;

/**
 * Action that logs and then disposes the held subscription.
 */
public class DisposeAction implements io.reactivex.functions.Action {
    public final io.reactivex.disposables.CompositeDisposable subscription;

    /**
     * The activity argument is not stored; only the composite is kept.
     */
    public DisposeAction(NovelActivity activity, io.reactivex.disposables.CompositeDisposable subscription) {
        this.subscription = subscription;
    }

    @Override
    public void run() {
        Log.e("---->", "add----ok");
        this.subscription.dispose();
    }
}
