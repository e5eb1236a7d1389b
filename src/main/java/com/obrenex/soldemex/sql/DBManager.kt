/*
 * Wraps one greenDAO session over the soldemex.db SQLite file and offers insert, lookup, update
 * and delete calls for the bookmark, download and history tables. Construction opens a writable
 * database through the helper, builds the DaoMaster and its session, and takes the three DAOs from
 * that session. Each public method then builds its query on one DAO. Lookups, deletes by id and
 * updates match on the Id property, and list calls sort by CreateTime. Callers reach the class
 * only through the companion's getInstance.
 */
package com.obrenex.soldemex.sql

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * One instance per process, created through getInstance; every DAO works on the "soldemex.db" file.
 */
class DBManager private constructor(private val context: Context) {

    /**
     * Declared before mDaoMaster so that the writableDatabase getter, which runs during
     * construction, finds this helper instead of making a second one.
     */
    private var mHelper: DaoMaster.DevOpenHelper? = DaoMaster.DevOpenHelper(context, "soldemex.db", null)
    private val mDaoMaster: DaoMaster = DaoMaster(writableDatabase)
    private val mDaoSession: DaoSession = mDaoMaster.newSession()
    private val historyDao: HistoryEntityDao = mDaoSession.historyEntityDao
    private val downloadDao: DownloadEntityDao = mDaoSession.downloadEntityDao
    private val bookmarkDao: BookmarkEntityDao = mDaoSession.bookmarkEntityDao

    /**
     * Makes a new helper when mHelper is null, then asks it for a database; the writable getter
     * below follows the same steps.
     */
    private val readableDatabase: SQLiteDatabase?
        get() {
            if (mHelper == null) {
                mHelper = DaoMaster.DevOpenHelper(context, "soldemex.db", null)
            }
            return mHelper!!.readableDatabase
        }

    private val writableDatabase: SQLiteDatabase?
        get() {
            if (mHelper == null) {
                mHelper = DaoMaster.DevOpenHelper(context, "soldemex.db", null)
            }
            return mHelper!!.writableDatabase
        }

    fun deleteBookmark(id: Long) {
        val qb = bookmarkDao.queryBuilder()
        qb.where(BookmarkEntityDao.Properties.Id.eq(id))
        val dq = qb.buildDelete()
        // Deletes by query without detaching cached entities, so entity objects already loaded in
        // this session can stay in its identity cache after their rows are gone.
        dq.executeDeleteWithoutDetachingEntities()
    }

    fun deleteDownload(id: Long) {
        val qb = downloadDao.queryBuilder()
        qb.where(DownloadEntityDao.Properties.Id.eq(id))
        val dq = qb.buildDelete()
        dq.executeDeleteWithoutDetachingEntities()
    }

    fun deleteHistory(id: Long) {
        val qb = historyDao.queryBuilder()
        qb.where(HistoryEntityDao.Properties.Id.eq(id))
        val dq = qb.buildDelete()
        dq.executeDeleteWithoutDetachingEntities()
    }

    fun searchByWhereDownload(id: Long): DownloadEntity? {
        val qb = downloadDao.queryBuilder()
        qb.where(DownloadEntityDao.Properties.Id.eq(id))

        // unique() yields null when no row has this id.
        return qb.build().unique()
    }


    fun searchByWhereHistory(id: Long): HistoryEntity? {
        val qb = historyDao.queryBuilder()
        qb.where(HistoryEntityDao.Properties.Id.eq(id))

        return qb.build().unique()
    }

    /**
     * Writes only when a row with entity.id already exists; otherwise the call does nothing,
     * unlike insertOrReplaceBookmark.
     */
    fun updateBookmark(entity: BookmarkEntity) {
        val qb = bookmarkDao.queryBuilder()
        qb.where(BookmarkEntityDao.Properties.Id.eq(entity.id))

        val existing = qb.build().unique()

        existing?.run {
            title = entity.title
            createTime = entity.createTime
            url = entity.url
            bookmarkDao.update(entity)
        }
    }

    /**
     * Follows the same rule as updateBookmark: if no row has entity.id, nothing is written.
     */
    fun updateDownload(entity: DownloadEntity) {
        val qb = downloadDao.queryBuilder()
        qb.where(DownloadEntityDao.Properties.Id.eq(entity.id))

        val existing = qb.build().unique()

        existing?.run {
            title = entity.title
            createTime = entity.createTime
            downloadDao.update(entity)
        }
    }

    fun updateHistory(entity: HistoryEntity) {
        val qb = historyDao.queryBuilder()
        qb.where(HistoryEntityDao.Properties.Id.eq(entity.id))

        val existing = qb.build().unique()

        existing?.run {
            title = entity.title
            createTime = entity.createTime
            url = entity.url
            historyDao.update(entity)
        }
    }

    fun deleteAllBookmark() {
        bookmarkDao.deleteAll()
    }

    fun deleteAllDownload() {
        downloadDao.deleteAll()
    }

    fun deleteAllHistory() {
        historyDao.deleteAll()
    }

    /**
     * Returns the row id that the insert produced.
     */
    fun insertBookmark(entity: BookmarkEntity): Long {
        return bookmarkDao.insert(entity)
    }

    fun insertDownload(entity: DownloadEntity): Long {
        return downloadDao.insert(entity)
    }

    fun insertHistory(entity: HistoryEntity): Long {
        return historyDao.insert(entity)
    }

    /**
     * Inserts the entity, or overwrites the row that has the same key.
     */
    fun insertOrReplaceBookmark(entity: BookmarkEntity) {
        bookmarkDao.insertOrReplace(entity)
    }

    fun insertOrReplaceDownload(entity: DownloadEntity) {
        downloadDao.insertOrReplace(entity)
    }

    fun insertOrReplaceHistory(entity: HistoryEntity) {
        historyDao.insertOrReplace(entity)
    }

    /**
     * Returns the newest rows first by CreateTime; an empty table gives an empty list.
     */
    fun searchAllBookmark(): List<BookmarkEntity> {
        val qb = bookmarkDao.queryBuilder()
        qb.orderDesc(BookmarkEntityDao.Properties.CreateTime)
        return qb.list()
    }

    fun searchAllDownload(): List<DownloadEntity> {
        val qb = downloadDao.queryBuilder()
        qb.orderDesc(DownloadEntityDao.Properties.CreateTime)
        return qb.list()
    }

    fun searchAllHistory(): List<HistoryEntity> {
        val qb = historyDao.queryBuilder()
        qb.orderDesc(HistoryEntityDao.Properties.CreateTime)
        return qb.list()
    }

    fun searchByWhereBookmark(id: Long): BookmarkEntity? {
        val qb = bookmarkDao.queryBuilder()
        qb.where(BookmarkEntityDao.Properties.Id.eq(id))

        return qb.build().unique()
    }

    companion object {
        /**
         * Holding a Context in a static field triggers the lint warning that this annotation
         * suppresses.
         */
        @SuppressLint("StaticFieldLeak")
        private var mDBManager: DBManager? = null

        /**
         * The first call creates the instance from its context and keeps that context for the life
         * of the process; later calls return the same instance and ignore their argument. The
         * inner null check stops two threads that both saw null from building two managers.
         */
        fun getInstance(context: Context): DBManager {
            if (mDBManager == null) {
                synchronized(DBManager::class.java) {
                    if (mDBManager == null) {
                        mDBManager = DBManager(context)
                    }
                }
            }
            return mDBManager!!
        }
    }
}
