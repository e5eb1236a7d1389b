/*
 * Robolectric tests of the bookmark, history and downloads screens. Each test stores two rows
 * through the DBManager singleton, starts the screen, and lays out its RecyclerView at a fixed
 * size so the rows get bound. It then reads each row's title and detail text. Rows are expected
 * newest first by their numeric stamp. Tapping a bookmark or history row must finish the screen
 * with RESULT_OK and the row's URL as the "url" extra. The @After hook resets the singleton so
 * each test's inserts land in a fresh database.
 */
package app.browser

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.soldemex.R
import com.obrenex.soldemex.sql.BookmarkEntity
import com.obrenex.soldemex.sql.DBManager
import com.obrenex.soldemex.sql.DownloadEntity
import com.obrenex.soldemex.sql.HistoryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    private fun db() = DBManager.getInstance(RuntimeEnvironment.getApplication())

    /** DBManager keeps its first instance for the process: drop it so each test opens its own database. */
    @After
    fun forget() {
        // The receiver is null because the field is static; if DBManager's field is renamed,
        // getDeclaredField throws NoSuchFieldException here.
        DBManager::class.java.getDeclaredField("mDBManager").apply { isAccessible = true }.set(null, null)
    }

    private fun rows(activity: Activity): List<View> {
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates child views only after a measure and layout pass; the 1080 by
        // 1920 space lets both inserted rows be laid out, so childCount is the row count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Returns the title then the detail text of one row, the shape every list assertion compares
     * against.
     */
    private fun lines(row: View) = listOf(R.id.entryTitle, R.id.entryDetail).map {
        row.requireViewById<TextView>(it).text.toString()
    }

    /**
     * A tap must do three things, all read from the Robolectric shadow: set RESULT_OK, put the URL
     * in the "url" extra, and finish the activity.
     */
    private fun assertTapReturns(activity: Activity, row: View, url: String) {
        row.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(url, shadowOf(activity).resultIntent.getStringExtra("url"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bookmarksAreListedNewestFirstAndATapHandsBackTheUrl() {
        // Inserted old then new; the screen must still show the row with stamp 2 above the row
        // with stamp 1.
        db().insertBookmark(BookmarkEntity(null, "Old", "https://old.test/", 1))
        db().insertBookmark(BookmarkEntity(null, "New", "https://new.test/", 2))
        val activity = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()

        val rows = rows(activity)
        assertEquals(listOf(listOf("New", "https://new.test/"), listOf("Old", "https://old.test/")), rows.map(::lines))
        // rows[1] is the older bookmark, so the tap checks a row other than the first one.
        assertTapReturns(activity, rows[1], "https://old.test/")
    }

    @Test
    fun historyIsListedNewestFirstAndATapHandsBackTheUrl() {
        db().insertHistory(HistoryEntity(null, "First visit", "https://first.test/", 10))
        db().insertHistory(HistoryEntity(null, "Last visit", "https://last.test/", 20))
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()

        val rows = rows(activity)
        assertEquals(listOf("Last visit", "First visit"), rows.map { lines(it)[0] })
        assertTapReturns(activity, rows[0], "https://last.test/")
    }

    @Test
    fun downloadsAreListedWithTheirPathsAndBackCloses() {
        db().insertDownload(DownloadEntity(null, "a.zip", 1, "/storage/Download/a.zip"))
        db().insertDownload(DownloadEntity(null, "b.apk", 2, "/storage/Download/b.apk"))
        val activity = Robolectric.buildActivity(DownloadsActivity::class.java).setup().get()

        assertEquals(listOf(listOf("b.apk", "/storage/Download/b.apk"), listOf("a.zip", "/storage/Download/a.zip")),
            rows(activity).map(::lines))
        // The downloads screen has no tap-to-return check; its back button alone must finish it.
        activity.requireViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }
}
