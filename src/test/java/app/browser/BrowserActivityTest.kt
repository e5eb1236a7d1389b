/*
 * Drives BrowserActivity under Robolectric the way a user would: it types in the address field and
 * taps toolbar menu items, buttons, dialog buttons and snackbar actions. It then checks what the
 * WebView shadow loaded and which rows the database holds. Each test starts on a freshly set-up
 * activity with ad ids set, the ad maps empty and the history, bookmark and download tables
 * emptied. The helpers idle the main looper after each action, so posted work, LiveData updates
 * and dialogs are finished before the next assertion.
 */
package app.browser

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.core.AdConfig
import app.core.AdManager
import com.android.internal.view.menu.ContextMenuBuilder
import com.obrenex.soldemex.R
import com.obrenex.soldemex.sql.DBManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    private lateinit var controller: ActivityController<BrowserActivity>
    private lateinit var a: BrowserActivity
    /**
     * A getter rather than a stored value, so it asks DBManager with the current activity each
     * time; it is usable only after start has set a.
     */
    private val db get() = DBManager.getInstance(a)

    @Before
    fun start() {
        // Ad ids of the form the stand-in fills; the loaders are process-wide, so each test starts
        // with none.
        AdConfig.nativeHome = "ca-app-pub-0000000000000000/0000000001"
        AdConfig.interstitialConnect = "ca-app-pub-0000000000000000/0000000002"
        AdManager.nativeMap.clear()
        AdManager.interstitialMap.clear()
        controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        a = controller.get()
        // Runs the work posted during setup before the tables are cleared, so each test starts
        // from empty tables.
        idle()
        db.deleteAllHistory()
        db.deleteAllBookmark()
        db.deleteAllDownload()
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        // The tab switcher draws tab previews on a pool thread that it gives a Looper but never
        // loops; Robolectric's reset would wait on that Looper forever.
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { it.quit() }
    }

    /**
     * Runs each main-looper task that is due now; delayed tasks stay queued, which is why the
     * close test advances the clock with idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The shadow records lastLoadedUrl, the reload count and a pushed history, which the real
     * WebView does not expose to the test.
     */
    private fun web() = shadowOf(a.mWebView)

    /**
     * Sets the address text and sends a single Enter key-down event, then idles so the load and
     * its history row are done before any assertion.
     */
    private fun enter(text: String) {
        a.mUrlText!!.text = text
        a.mUrlText!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        idle()
    }

    // The toolbar a user sees: the page's while a page shows, the switcher's own while it shows.
    private fun toolbar(): Toolbar {
        // The assertion makes a test fail if it would act on a toolbar the user cannot see.
        val toolbar = if (a.tabSwitcher.isSwitcherShown) a.tabSwitcher.toolbars!![0]
        else a.mWebView.rootView.findViewById(R.id.toolbar)
        assertTrue(toolbar.isShown)
        return toolbar
    }

    private fun menu(id: Int) {
        toolbar().menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun toggleSwitcher() {
        toolbar().menu.findItem(R.id.toggle_tab_switcher_menu_item).actionView!!.performClick()
        idle()
    }

    private fun click(id: Int) {
        a.mWebView.rootView.findViewById<View>(id).performClick()
        idle()
    }

    private fun undo() {
        // Looks the snackbar's action button up in the window; it is found only while a snackbar
        // is shown.
        a.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        idle()
    }

    @Test
    fun addressFieldLoadsAnAddressASearchOrADottedName() {
        enter("http://a.test/page")
        assertEquals("http://a.test/page", web().lastLoadedUrl)
        assertEquals(View.VISIBLE, a.mWebView.visibility)
        assertEquals(View.GONE, a.mRecyclerView!!.visibility)
        enter("example.org")
        assertEquals("https://example.org", web().lastLoadedUrl)
        // The keyboard's "go" action goes through the observed LiveData.
        a.mUrlText!!.text = "two words"
        (a.mUrlText as EditText).onEditorAction(EditorInfo.IME_ACTION_GO)
        idle()
        // Text that is not an address becomes a search URL, with the space encoded as %20.
        assertEquals("https://www.google.com/search?q=two%20words", web().lastLoadedUrl)
        // History lists the newest visit first, one row per load: three loads give three rows.
        assertEquals(listOf("https://www.google.com/search?q=two%20words", "https://example.org", "http://a.test/page"),
            db.searchAllHistory().map { it.url })
    }

    @Test
    fun siteTapOpensTheSiteAfterTheInterstitial() {
        // Taps the second tile on the home grid; mSitesList[1] supplies the URL it should load.
        a.mRecyclerView!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(a.mSitesList!![1].url, web().lastLoadedUrl)
        assertEquals(View.GONE, a.mRecyclerView!!.visibility)
        // mmLoading must be dismissed by the time the site has loaded.
        assertFalse(a.mmLoading.isShowing)
    }

    @Test
    fun backForwardAndHome() {
        enter("a.test")
        // Pushing two entries gives back and forward somewhere to go: back from b.test lands on
        // a.test, and forward returns.
        web().pushEntryToHistory("https://a.test")
        web().pushEntryToHistory("https://b.test")
        click(R.id.back_button)
        assertEquals("https://a.test", a.mWebView.url)
        click(R.id.forward_button)
        assertEquals("https://b.test", a.mWebView.url)
        click(R.id.home_button)
        // Home loads about:blank, hides the WebView, shows the grid again and empties the address
        // field.
        assertEquals("about:blank", web().lastLoadedUrl)
        assertEquals(View.GONE, a.mWebView.visibility)
        assertEquals(View.VISIBLE, a.mRecyclerView!!.visibility)
        assertEquals("", a.mUrlText!!.text.toString())
    }

    @Test
    fun tabsAreAddedClosedWithUndoAndCleared() {
        // Adds a tab, opens the switcher and taps the ImageButton that draws the toolbar's
        // navigation icon, after which the switcher holds 3 tabs.
        menu(R.id.add_tab_menu_item)
        toggleSwitcher()
        assertTrue(a.tabSwitcher.isSwitcherShown)
        val toolbar = toolbar()
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
        idle()
        assertEquals(3, a.tabSwitcher.count)

        val tab = a.tabSwitcher.getTab(0)
        // A close followed by undo puts the same tab object back, not a copy.
        a.tabSwitcher.removeTab(tab)
        idle()
        undo()
        assertEquals(3, a.tabSwitcher.count)
        assertTrue(a.tabSwitcher.indexOf(tab) >= 0)

        // A close that is not undone drops the tab's page once the snackbar times out.
        a.tabSwitcher.removeTab(tab)
        // idleFor moves the looper clock on by five seconds and runs the delayed tasks due in that
        // span, which idle() alone would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(2, a.tabSwitcher.count)
        assertNull(a.decorator.getState(tab))

        // The new tab opened and hid the switcher; closing all tabs there is undone in the switcher.
        toggleSwitcher()
        // Clearing from the page's menu empties the switcher, and a single undo restores both
        // tabs.
        menu(R.id.clear_tabs_menu_item)
        assertEquals(0, a.tabSwitcher.count)
        undo()
        assertEquals(2, a.tabSwitcher.count)
    }

    /**
     * Opens the bookmark dialog, types the name and confirms; an empty name tests the page-title
     * fallback.
     */
    private fun addBookmark(name: String) {
        menu(R.id.set_bookmark)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.bookmarkName)!!.setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun bookmarksTakeTheTypedNameOrThePageTitle() {
        // With no page loaded, saving is refused with a toast.
        addBookmark("")
        assertEquals("URL is empty", ShadowToast.getTextOfLatestToast())
        enter("a.test")
        addBookmark("Mine")
        addBookmark("")
        assertEquals(listOf(a.mWebView.title, "Mine"), db.searchAllBookmark().map { it.title })
        assertEquals("https://a.test", db.searchAllBookmark()[0].url)
    }

    @Test
    fun incognitoClearDataAndErase() {
        menu(R.id.incognito)
        assertTrue(toolbar().menu.findItem(R.id.incognito).isChecked)
        enter("a.test")
        // In incognito mode a load writes no history row; switching it off again lets b.test be
        // recorded, giving 1.
        assertEquals(0, db.searchAllHistory().size)
        menu(R.id.incognito)
        enter("b.test")
        assertEquals(1, db.searchAllHistory().size)
        addBookmark("B")

        // clearData empties history and bookmarks but keeps the one open tab, whereas erase below
        // also leaves 0 tabs.
        menu(R.id.clearData)
        assertEquals(0, db.searchAllHistory().size + db.searchAllBookmark().size)
        assertEquals(1, a.tabSwitcher.count)

        enter("c.test")
        menu(R.id.erase)
        assertEquals(0, db.searchAllHistory().size)
        assertEquals(0, a.tabSwitcher.count)
    }

    @Test
    fun menuOpensTheListsAndAPickedEntryLoads() {
        menu(R.id.bookmark)
        // The bookmark list is started for a result, and feeding back an Intent with a url extra
        // makes the browser load that URL.
        val forResult = shadowOf(a).nextStartedActivityForResult
        assertEquals(BookmarkActivity::class.java.name, forResult.intent.component!!.className)
        shadowOf(a).receiveResult(forResult.intent, Activity.RESULT_OK, Intent().putExtra("url", "https://picked.test"))
        idle()
        assertEquals("https://picked.test", web().lastLoadedUrl)
        menu(R.id.history)
        assertEquals(HistoryActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        menu(R.id.downloads)
        assertEquals(DownloadsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        menu(R.id.info)
        val info = ShadowDialog.getLatestDialog() as AlertDialog
        // The info dialog's message is the URL of the page now showing.
        assertEquals("https://picked.test", info.findViewById<TextView>(android.R.id.message)!!.text.toString())
        menu(R.id.refresh)
        // reloadInvocations counts reload calls on the shadow, so one refresh gives 1.
        assertEquals(1, web().reloadInvocations)
        menu(R.id.exit)
        assertTrue(a.isFinishing)
    }

    @Test
    fun pageAndImageDownloadsAreRecorded() {
        // The page download fires before storage permissions are granted and the image download
        // after; both still end up as rows and as DownloadManager requests.
        web().downloadListener.onDownloadStart("https://a.test/doc.pdf", "agent", null, "application/pdf", 10)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        web().setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "https://a.test/pic.jpg"))
        val contextMenu = ContextMenuBuilder(a)
        a.mWebView.createContextMenu(contextMenu)
        contextMenu.performIdentifierAction(contextMenu.getItem(0).itemId, 0)
        // Newest first: the image, then the page, each titled with the last segment of its URL.
        assertEquals(listOf("pic.jpg", "doc.pdf"), db.searchAllDownload().map { it.title })
        assertTrue(db.searchAllDownload()[0].path.endsWith("Download/pic.jpg"))
        assertEquals(2, shadowOf(a.getSystemService(android.app.DownloadManager::class.java)).requestCount)
    }

    @Test
    fun backOnTheHomeGridOffersExitWithAnAd() {
        // On the home grid, back opens a popup rather than finishing; the popup's native ad view
        // must hold exactly one child before Exit finishes the activity.
        a.onBackPressed()
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals(1, popup.contentView.findViewById<android.view.ViewGroup>(R.id.nativeAdView).childCount)
        popup.contentView.findViewById<View>(R.id.exit).performClick()
        assertFalse(popup.isShowing)
        assertTrue(a.isFinishing)
    }
}
