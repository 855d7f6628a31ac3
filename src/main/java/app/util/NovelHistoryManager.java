package app.util;

import com.androidx.lv.base.bean.NovelHistory;

import io.reactivex.Completable;

public class NovelHistoryManager {

    public static NovelHistoryManager instance;

    public static NovelHistoryManager getInstance() {
        if (instance == null)
            instance = new NovelHistoryManager();
        return instance;
    }

    /**
     * Stores the history as the newest entry, replacing any entry of the same fiction.
     */
    public Completable insertOrUpdate(NovelHistory history) {
        return Completable.create(new NovelHistoryDeleteTask(this, history));
    }
}
