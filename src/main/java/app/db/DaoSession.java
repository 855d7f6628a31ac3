/*
 * Builds the greenDAO session that ties four entity DAOs to one database. The constructor takes
 * each DAO's config from the supplied map, sets up an identity scope of the requested type on
 * each, builds each DAO over its config with this session as owner, then registers each DAO under
 * its entity class.
 */
package app.db;

import com.androidx.lv.base.bean.AdBaseBean;
import com.androidx.lv.base.bean.AdInfoBean;
import com.androidx.lv.base.bean.MangaHistory;
import com.androidx.lv.base.bean.NovelHistory;
import com.androidx.lv.base.db.AdBaseBeanDao;
import com.androidx.lv.base.db.AdInfoBeanDao;
import com.androidx.lv.base.db.MangaHistoryDao;
import com.androidx.lv.base.db.NovelHistoryDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig adBaseBeanConfig;
    public final DaoConfig adInfoBeanConfig;
    public final DaoConfig mangaHistoryConfig;
    public final DaoConfig novelHistoryConfig;

    public final AdBaseBeanDao adBaseBeanDao;
    public final AdInfoBeanDao adInfoBeanDao;
    public final MangaHistoryDao mangaHistoryDao;
    public final NovelHistoryDao novelHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap) {
        super(db);

        // The map needs an entry for each of the four DAO classes. Each config must get its
        // identity scope before its DAO is built from it.
        adBaseBeanConfig = new DaoConfig(configMap.get(AdBaseBeanDao.class));
        adBaseBeanConfig.initIdentityScope(type);

        adInfoBeanConfig = new DaoConfig(configMap.get(AdInfoBeanDao.class));
        adInfoBeanConfig.initIdentityScope(type);

        mangaHistoryConfig = new DaoConfig(configMap.get(MangaHistoryDao.class));
        mangaHistoryConfig.initIdentityScope(type);

        novelHistoryConfig = new DaoConfig(configMap.get(NovelHistoryDao.class));
        novelHistoryConfig.initIdentityScope(type);

        // DAOs are created only after every config is ready, and are registered only after they
        // exist.
        adBaseBeanDao = new AdBaseBeanDao(adBaseBeanConfig, this);
        adInfoBeanDao = new AdInfoBeanDao(adInfoBeanConfig, this);
        mangaHistoryDao = new MangaHistoryDao(mangaHistoryConfig, this);
        novelHistoryDao = new NovelHistoryDao(novelHistoryConfig, this);

        // Registration maps the entity class to its DAO, so the base session's generic entity
        // operations reach the matching table.
        registerDao(AdBaseBean.class, adBaseBeanDao);
        registerDao(AdInfoBean.class, adInfoBeanDao);
        registerDao(MangaHistory.class, mangaHistoryDao);
        registerDao(NovelHistory.class, novelHistoryDao);
    }

}
