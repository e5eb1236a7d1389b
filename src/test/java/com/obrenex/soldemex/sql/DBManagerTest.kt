/*
 * Exercises DBManager's insert, update, delete and search calls for bookmarks, history and
 * downloads. Before it reads back, a test usually goes through reopened, which clears the
 * process-wide instance by reflection, so the results come from the database file and not from the
 * session that wrote them. forget runs after each test, so each test starts with no instance.
 */
package com.obrenex.soldemex.sql

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DBManagerTest {
    /**
     * getInstance gives back one shared instance until forget clears it.
     */
    private fun db() = DBManager.getInstance(RuntimeEnvironment.getApplication())

    /** Drops the process-wide instance, so the next db() opens the file again with an empty session cache. */
    @After
    fun forget() {
        // Sets the private static mDBManager field to null by reflection.
        DBManager::class.java.getDeclaredField("mDBManager").apply { isAccessible = true }.set(null, null)
    }

    private fun reopened(): DBManager {
        forget()
        return db()
    }

    @Test
    fun insertGivesNewIdsAndSearchAllIsNewestFirst() {
        val ids = listOf(1L to "old", 3L to "new", 2L to "mid").map { (time, title) ->
            db().insertBookmark(BookmarkEntity(null, title, "https://$title.test/", time))
        }
        // Each insert returns a positive id, and the three ids are all different.
        assertTrue(ids.all { it > 0 })
        assertEquals(3, ids.toSet().size)
        db().insertHistory(HistoryEntity(null, "page", "https://page.test/", 7))
        db().insertDownload(DownloadEntity(null, "file.zip", 8, "/sdcard/Download/file.zip"))

        val bookmarks = reopened().searchAllBookmark()
        assertEquals(listOf("new", "mid", "old"), bookmarks.map { it.title })
        assertEquals(listOf(3L, 2L, 1L), bookmarks.map { it.createTime })
        // The ids follow their rows: "new" was inserted second, "mid" third and "old" first.
        assertEquals(listOf(ids[1], ids[2], ids[0]), bookmarks.map { it.id })
        assertEquals("https://new.test/", bookmarks[0].url)
        val history = db().searchAllHistory().single()
        assertEquals(listOf("page", "https://page.test/", 7L), listOf(history.title, history.url, history.createTime))
        val download = db().searchAllDownload().single()
        assertEquals(listOf("file.zip", 8L, "/sdcard/Download/file.zip"), listOf(download.title, download.createTime, download.path))
    }

    @Test
    fun updateChangesAnExistingRowAndIgnoresAnUnknownId() {
        val id = db().insertHistory(HistoryEntity(null, "before", "https://before.test/", 1))
        db().updateHistory(HistoryEntity(id, "after", "https://after.test/", 2))
        db().updateHistory(HistoryEntity(id + 100, "ghost", "https://ghost.test/", 3))

        val row = reopened().searchAllHistory().single()
        assertEquals(listOf(id, "after", "https://after.test/", 2L), listOf(row.id, row.title, row.url, row.createTime))
    }

    @Test
    fun deleteByIdRemovesThatRowAndDeleteAllEmptiesTheTable() {
        val first = db().insertDownload(DownloadEntity(null, "a.pdf", 1, "/d/a.pdf"))
        val second = db().insertDownload(DownloadEntity(null, "b.pdf", 2, "/d/b.pdf"))
        db().deleteDownload(first)
        // Only the row whose id was passed is removed.
        assertEquals(listOf(second), reopened().searchAllDownload().map { it.id })

        db().deleteAllDownload()
        assertTrue(reopened().searchAllDownload().isEmpty())
    }

    @Test
    fun searchByWhereFindsTheRowOrNull() {
        val id = db().insertHistory(HistoryEntity(null, "found", "https://found.test/", 1))
        db().insertHistory(HistoryEntity(null, "other", "https://other.test/", 2))

        assertEquals("found", reopened().searchByWhereHistory(id)?.title)
        // An id with no row gives null, not an exception.
        assertNull(db().searchByWhereHistory(id + 100))
    }

    @Test
    fun insertOrReplaceOverwritesTheRowWithTheSameId() {
        val id = db().insertBookmark(BookmarkEntity(null, "first", "https://first.test/", 1))
        // Reuses the existing id, so the old row is replaced in place; single() shows no second
        // row was added.
        db().insertOrReplaceBookmark(BookmarkEntity(id, "second", "https://second.test/", 2))

        val row = reopened().searchAllBookmark().single()
        assertEquals(listOf(id, "second", "https://second.test/"), listOf(row.id, row.title, row.url))
    }
}
