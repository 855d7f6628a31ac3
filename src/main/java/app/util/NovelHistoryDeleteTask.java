/*
 * Runs when the Completable from NovelHistoryManager.insertOrUpdate is subscribed: it looks up
 * stored novel history by the new entry's fictionId, deletes the first match if there is one,
 * inserts the given entry, then completes.
 */
package app.util;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.NovelHistory;
import com.androidx.lv.base.db.NovelHistoryDao;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.ArrayList;

import org.greenrobot.greendao.query.QueryBuilder;

public class NovelHistoryDeleteTask implements CompletableOnSubscribe {

    public final NovelHistoryManager manager;
    public final NovelHistory history;

    public NovelHistoryDeleteTask(NovelHistoryManager manager, NovelHistory history) {
        this.manager = manager;
        this.history = history;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        NovelHistoryDao novelHistoryDao = BaseApp.daoSession.novelHistoryDao;
        QueryBuilder<NovelHistory> queryBuilder = novelHistoryDao.queryBuilder();
        queryBuilder.where(NovelHistoryDao.Properties.FictionId.eq(history.getFictionId()));
        ArrayList<NovelHistory> list = (ArrayList<NovelHistory>) queryBuilder.list();
        // Only the first match is deleted; if several rows share the fictionId, the rest stay.
        NovelHistory oldHistory = list.size() > 0 ? list.get(0) : null;
        if (oldHistory != null) {
            // remove the stored entry of the same fiction by its key
            novelHistoryDao.delete(oldHistory);
        }
        // insert the new entry
        novelHistoryDao.insert(history);
        // Completion is signalled only after the insert, so work chained after this Completable
        // sees the new row.
        emitter.onComplete();
    }
}
