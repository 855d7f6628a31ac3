package app.util;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.MangaHistory;
import com.androidx.lv.base.db.MangaHistoryDao;

import java.util.List;

/**
 * Emits one page of manga history; page 0 is the first page.
 */
public class MangaHistoryPageSource implements f.a.i_2<List<MangaHistory>> {

    public final HistoryManager manager;
    public final int page;

    public MangaHistoryPageSource(HistoryManager manager, int page) {
        this.manager = manager;
        this.page = page;
    }

    @Override
    public void a(f.a.h_2<List<MangaHistory>> emitter) {
        MangaHistoryDao mangaHistoryDao = BaseApp.daoSession.mangaHistoryDao;
        i.a.b.h.f_2<MangaHistory> queryBuilder = new i.a.b.h.f_2<>(mangaHistoryDao);
        // ordered by id, 30 entries per page
        queryBuilder.b(MangaHistoryDao.Properties.Id);
        // Page 2 skips 60 rows and takes at most 30.
        queryBuilder.g = page * 30;
        queryBuilder.f = 30;
        List<MangaHistory> data = queryBuilder.a().a();
        emitter.onNext(data);
    }
}
