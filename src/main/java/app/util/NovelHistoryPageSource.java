/*
 * Reads a page of NovelHistory rows from greenDAO synchronously at subscription time and hands the
 * list to the emitter with onNext.
 */
package app.util;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.NovelHistory;
import com.androidx.lv.base.db.NovelHistoryDao;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Emits one page of novel history for a single fictionType, newest id first.
 */
public class NovelHistoryPageSource implements FlowableOnSubscribe<List<NovelHistory>> {

    public final NovelHistoryManager manager;
    /**
     * fictionType value that rows must match exactly.
     */
    public final int type;
    /**
     * Zero-based: page 0 starts at the newest row.
     */
    public final int pageIndex;

    public NovelHistoryPageSource(NovelHistoryManager manager, int type, int page) {
        this.manager = manager;
        this.type = type;
        this.pageIndex = page;
    }


    @Override
    public void subscribe(FlowableEmitter<List<NovelHistory>> emitter) {
        NovelHistoryDao novelHistoryDao = BaseApp.daoSession.novelHistoryDao;
        QueryBuilder<NovelHistory> queryBuilder = novelHistoryDao.queryBuilder();
        queryBuilder.where(NovelHistoryDao.Properties.FictionType.eq(type));
        // newest id first, 30 entries per page
        queryBuilder.orderDesc(NovelHistoryDao.Properties.Id);
        // pageIndex 1 skips 30 rows and returns rows 31 to 60 of that type; an index past the last
        // row emits an empty list.
        queryBuilder.offset(pageIndex * 30);
        queryBuilder.limit(30);
        List<NovelHistory> novelHistories = queryBuilder.list();
        emitter.onNext(novelHistories);
    }
}
