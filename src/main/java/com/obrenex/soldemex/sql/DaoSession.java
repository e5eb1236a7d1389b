/*
 * Builds one session's DAOs from the configuration map that DaoMaster shares between sessions. For
 * each entity it clones that DAO's DaoConfig, so the identity scope set up on the clone belongs to
 * this session alone. It then builds the DAO on the clone and registers it under its entity class,
 * so the base session's generic insert, load and delete calls can find it. The getters hand out
 * these same three instances for the session's life.
 */
package com.obrenex.soldemex.sql;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One unit of work on the database: holds one DAO per entity, each with its own copy of the
 * master's configuration and an identity scope of the given type.
 */
public class DaoSession extends AbstractDaoSession {

    private final BookmarkEntityDao bookmarkEntityDao;
    private final DownloadEntityDao downloadEntityDao;
    private final HistoryEntityDao historyEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // get returns null for a DAO class the master did not register, and clone on it would then
        // throw; DaoMaster registers all three classes.
        DaoConfig bookmarkEntityDaoConfig = daoConfigMap.get(BookmarkEntityDao.class).clone();
        bookmarkEntityDaoConfig.initIdentityScope(type);
        DaoConfig downloadEntityDaoConfig = daoConfigMap.get(DownloadEntityDao.class).clone();
        downloadEntityDaoConfig.initIdentityScope(type);
        DaoConfig historyEntityDaoConfig = daoConfigMap.get(HistoryEntityDao.class).clone();
        historyEntityDaoConfig.initIdentityScope(type);

        bookmarkEntityDao = new BookmarkEntityDao(bookmarkEntityDaoConfig, this);
        downloadEntityDao = new DownloadEntityDao(downloadEntityDaoConfig, this);
        historyEntityDao = new HistoryEntityDao(historyEntityDaoConfig, this);

        // Registration by entity class is what lets session-level calls such as insert(entity)
        // pick the right DAO from the object's type.
        registerDao(BookmarkEntity.class, bookmarkEntityDao);
        registerDao(DownloadEntity.class, downloadEntityDao);
        registerDao(HistoryEntity.class, historyEntityDao);
    }

    public BookmarkEntityDao getBookmarkEntityDao() {
        return bookmarkEntityDao;
    }

    public DownloadEntityDao getDownloadEntityDao() {
        return downloadEntityDao;
    }

    public HistoryEntityDao getHistoryEntityDao() {
        return historyEntityDao;
    }
}
