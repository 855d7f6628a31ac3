/*
 * Error handler for chapter loading that only closes the activity's loading dialog; the throwable
 * is ignored and no text is shown.
 */
package app.home.callbacks;

import com.miveza.cstore.ui.home.NovelActivity;

public final class NovelLoadErrorConsumer implements io.reactivex.functions.Consumer {
   public final NovelActivity.ChapterObserver entry;

   public NovelLoadErrorConsumer(NovelActivity.ChapterObserver observer) {
      this.entry = observer;
   }

   @Override
   public final void accept(Object throwable) {
      NovelActivity.dismissDialog(this.entry.activity);
   }
}
