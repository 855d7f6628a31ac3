package app.util;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.NovelHistory;
import com.androidx.lv.base.db.NovelHistoryDao;

import java.util.List;

/**
 * Emits one page of novel history for a single fictionType, ordered by id.
 */
public class NovelHistoryPageSource implements f.a.i_2<List<NovelHistory>> {

    public final NovelHistoryManager manager;
    public final int type;
    public final int pageIndex;

    public NovelHistoryPageSource(NovelHistoryManager manager, int type, int page) {
        this.manager = manager;
        this.type = type;
        this.pageIndex = page;
    }


    @Override
    public void a(f.a.h_2<List<NovelHistory>> emitter) {
        NovelHistoryDao novelHistoryDao = BaseApp.daoSession.novelHistoryDao;
        i.a.b.h.f_2<NovelHistory> queryBuilder = new i.a.b.h.f_2<>(novelHistoryDao);
        queryBuilder.a.a(NovelHistoryDao.Properties.FictionType.a(type), new i.a.b.h.h_2[0]);
        // ordered by id, 30 entries per page
        queryBuilder.b(NovelHistoryDao.Properties.Id);
        // Page index 1 skips 30 rows; each page holds at most 30.
        queryBuilder.g = pageIndex * 30;
        queryBuilder.f = 30;
        List<NovelHistory> novelHistories = queryBuilder.a().a();
        emitter.onNext(novelHistories);
    }
}
