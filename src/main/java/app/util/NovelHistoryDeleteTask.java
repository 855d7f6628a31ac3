package app.util;

import com.androidx.lv.base.BaseApp;
import com.androidx.lv.base.bean.NovelHistory;
import com.androidx.lv.base.db.NovelHistoryDao;

import java.util.ArrayList;

import org.greenrobot.greendao.DaoException;

/**
 * Replaces the stored history of the same fiction: the old row is deleted by its key, then the new
 * entry is inserted, and the task completes.
 */
public class NovelHistoryDeleteTask implements f.a.d_2 {

    public final NovelHistoryManager manager;
    public final NovelHistory history;

    public NovelHistoryDeleteTask(NovelHistoryManager manager, NovelHistory history) {
        this.manager = manager;
        this.history = history;
    }

    @Override
    public void subscribe(f.a.b_2 emitter) {
        NovelHistoryDao novelHistoryDao = BaseApp.daoSession.novelHistoryDao;
        i.a.b.h.f_2<NovelHistory> queryBuilder = new i.a.b.h.f_2<>(novelHistoryDao);
        queryBuilder.a.a(NovelHistoryDao.Properties.FictionId.a(history.getFictionId()), new i.a.b.h.h_2[0]);
        ArrayList<NovelHistory> list = (ArrayList<NovelHistory>) queryBuilder.a().a();
        NovelHistory oldHistory = list.size() > 0 ? list.get(0) : null;
        if (oldHistory != null) {
            // remove the stored entry of the same fiction by its key
            novelHistoryDao.a();
            Object key = novelHistoryDao.p(oldHistory);
            if (key == null) {
                throw new DaoException("Entity has no key");
            }
            novelHistoryDao.a();
            i.a.b.g.e_2 statements = novelHistoryDao.f;
            // The delete statement is built once and cached; the lock keeps only the first one
            // when threads race, and any extra compiled copy is closed.
            if (statements.f == null) {
                String tableName = statements.b;
                String[] pkColumns = statements.d;
                int sqlUtilsValue = i.a.b.g.d_2.a;
                String quotedTable = "\"" + tableName + "\"";
                StringBuilder builder = new StringBuilder("DELETE FROM ");
                builder.append(quotedTable);
                if (pkColumns != null && pkColumns.length > 0) {
                    builder.append(" WHERE ");
                    for (int index = 0; index < pkColumns.length; index++) {
                        String column = pkColumns[index];
                        builder.append(quotedTable);
                        builder.append(".\"");
                        builder.append(column);
                        builder.append('"');
                        builder.append("=?");
                        if (index < pkColumns.length - 1) {
                            builder.append(',');
                        }
                    }
                }
                String sql = builder.toString();
                i.a.b.e.c_2 compiled = statements.a.e(sql);
                synchronized (statements) {
                    if (statements.f == null) {
                        statements.f = compiled;
                    }
                }
                if (statements.f != compiled) {
                    compiled.close();
                }
            }
            i.a.b.e.c_2 deleteStatement = statements.f;
            // Runs inside the current transaction if one is open, otherwise opens its own and
            // commits only if the delete succeeds.
            if (novelHistoryDao.b.a()) {
                synchronized (deleteStatement) {
                    novelHistoryDao.e(key, deleteStatement);
                }
            } else {
                novelHistoryDao.b.c();
                try {
                    synchronized (deleteStatement) {
                        novelHistoryDao.e(key, deleteStatement);
                    }
                    novelHistoryDao.b.g();
                } finally {
                    novelHistoryDao.b.b();
                }
            }
            // Evicts the deleted row from the cache so a later load does not return the old
            // entity.
            i.a.b.f.a_2 identityScope = novelHistoryDao.d_3;
            if (identityScope != null) {
                identityScope.remove(key);
            }
        }
        // insert the new entry
        i.a.b.e.c_2 insertStatement = novelHistoryDao.f.a();
        long rowId;
        if (novelHistoryDao.b.a()) {
            rowId = novelHistoryDao.g(history, insertStatement);
        } else {
            novelHistoryDao.b.c();
            try {
                rowId = novelHistoryDao.g(history, insertStatement);
                novelHistoryDao.b.g();
            } finally {
                novelHistoryDao.b.b();
            }
        }
        // Writes the new row id back into the history and caches it.
        novelHistoryDao.o(history, rowId, true);
        emitter.onComplete();
    }
}
