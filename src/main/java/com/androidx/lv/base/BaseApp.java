/*
 * Application entry that sets up process-wide state at startup. It publishes itself to AppUtils
 * and opens the "lv.db" database through DbUpgradeHelper. It then builds the shared greenDAO
 * session for the four ad and history DAOs, initialises ARouter, and installs default refresh
 * header and footer factories for SmartRefreshLayout. The static fields are app-wide holders, and
 * daoSession is only usable after onCreate has run.
 */
package com.androidx.lv.base;

import android.app.Application;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidx.lv.base.db.AdBaseBeanDao;
import com.androidx.lv.base.db.AdInfoBeanDao;
import com.androidx.lv.base.db.MangaHistoryDao;
import com.androidx.lv.base.db.NovelHistoryDao;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import app.AppUtils;
import app.db.DaoSession;
import app.db.DbUpgradeHelper;

public class BaseApp extends Application {

    public static int launchStage;
    public static DaoSession daoSession;
    public static String inviteCode;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, since AppUtils helpers dereference appContext.
        AppUtils.appContext = this;
        Database db = new DbUpgradeHelper(this, "lv.db").getWritableDb();
        // Each of the four DAOs gets its own DaoConfig over the same writable database, keyed by
        // its class.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configMap = new HashMap<>();
        configMap.put(AdBaseBeanDao.class, new DaoConfig(db, AdBaseBeanDao.class));
        configMap.put(AdInfoBeanDao.class, new DaoConfig(db, AdInfoBeanDao.class));
        configMap.put(MangaHistoryDao.class, new DaoConfig(db, MangaHistoryDao.class));
        configMap.put(NovelHistoryDao.class, new DaoConfig(db, NovelHistoryDao.class));
        // Asks for session identity scope, under which greenDAO hands back the same object for a
        // row loaded twice within the session.
        daoSession = new DaoSession(db, IdentityScopeType.Session, configMap);
        ARouter.init(this);
        // SmartRefreshLayout 2 has no built-in header and footer (1.x had); without them a pull never loads
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)));
    }
}
