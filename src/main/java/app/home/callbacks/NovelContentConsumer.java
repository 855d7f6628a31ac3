/*
 * Receives the loaded chapter text, closes the loading dialog, and shows the text. It then sets
 * how a tap on the content area behaves and disposes the activity's chapter loader.
 */
package app.home.callbacks;

import com.miveza.cstore.ui.home.NovelActivity;

public class NovelContentConsumer implements io.reactivex.functions.Consumer {
   public final NovelActivity.ChapterObserver entry;

   public NovelContentConsumer(NovelActivity.ChapterObserver observer) {
      this.entry = observer;
   }

   @Override
   public void accept(Object t) {
      String text = (String) t;

        NovelActivity.dismissDialog(this.entry.activity);
        this.entry.activity.binding.tvContent.setText(text);

      // Only the exact error text makes a tap retry the chapter; any other text, including empty,
      // gets a listener that does nothing.
      if ("加载出错".equals(text)) {
        this.entry.activity.binding.contentLayout.setOnClickListener(new NovelRetryClickListener(this));
      } else {
        this.entry.activity.binding.contentLayout.setOnClickListener(new NoOpClickListener(this));
      }

        if (this.entry.activity.chapterLoader != null) {
            this.entry.activity.chapterLoader.dispose();
      }

   }
}
