/*
 * RxJava Flowable source that reads one page of manga history from greenDAO when subscribed and
 * emits it as a single list, on whatever thread the subscription runs.
 */
package app.util;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.MangaHistory;
import com.androidx.lv.base.db.MangaHistoryDao;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MangaHistoryPageSource implements FlowableOnSubscribe<List<MangaHistory>> {

    public final HistoryManager manager;
    /**
     * Zero-based page index.
     */
    public final int page;

    public MangaHistoryPageSource(HistoryManager manager, int page) {
        this.manager = manager;
        this.page = page;
    }

    @Override
    public void subscribe(FlowableEmitter<List<MangaHistory>> emitter) {
        MangaHistoryDao mangaHistoryDao = BaseApp.daoSession.mangaHistoryDao;
        QueryBuilder<MangaHistory> queryBuilder = mangaHistoryDao.queryBuilder();
        // newest id first, 30 entries per page
        queryBuilder.orderDesc(MangaHistoryDao.Properties.Id);
        // Page 2 skips 60 rows and returns rows 61 to 90; a page past the last row emits an empty
        // list.
        queryBuilder.offset(page * 30);
        queryBuilder.limit(30);
        List<MangaHistory> data = queryBuilder.list();
        emitter.onNext(data);
    }
}
