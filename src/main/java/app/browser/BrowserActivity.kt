/*
 * Runs a tabbed browser on a tab switcher. Each tab keeps its own WebView as decorator state.
 * onShowTab repoints the activity's shared view fields (mWebView, mUrlText, mProgressBar and the
 * rest) at the page now on screen, so the listener classes above, which act only through those
 * fields, work on the visible tab. OpenSiteAdLoadListener and the two after-ad callbacks open a
 * home-grid site: they hide the grid, show the web view and load the site's URL. Finished pages go
 * to history unless check is false. A broadcast receiver registered in onCreate and unregistered
 * in onDestroy feeds the VPN state into clashStatus, and a Timer runs ReloadBannerTask every 30
 * seconds.
 */
package app.browser

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextMenu
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.obrenex.soldemex.R
import com.obrenex.soldemex.databinding.PopExitBinding
import com.obrenex.soldemex.sql.BookmarkEntity
import com.obrenex.soldemex.sql.DBManager
import com.obrenex.soldemex.sql.DownloadEntity
import com.obrenex.soldemex.sql.HistoryEntity
import app.core.AdConfig
import app.core.AdLoadListener
import app.core.AdManager
import app.core.WindowInsetsAndConfigListener
import app.core.startClashService
import app.core.withProfile
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.common.constants.Permissions
import de.mrapp.android.tabswitcher.Animation
import de.mrapp.android.tabswitcher.PeekAnimation
import de.mrapp.android.tabswitcher.RevealAnimation
import de.mrapp.android.tabswitcher.StatefulTabSwitcherDecorator
import de.mrapp.android.tabswitcher.Tab
import de.mrapp.android.tabswitcher.TabSwitcher
import de.mrapp.android.tabswitcher.TabSwitcherListener
import de.mrapp.util.Condition
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/** Opens the chosen site in the web view once the ad has been dismissed. */
internal class OpenSiteAfterAdListener
    (private val activity: BrowserActivity, private val position: Int) : FullScreenContentCallback() {

    // Takes the URL of the site at position in mSitesList and hides the grid, the native ad and
    // openVPN. It then shows the banner and loads the URL with images and JavaScript on.
    // OpenSiteAdLoadListener's failure branch and OpenSiteAfterLoadedAdCallback repeat these steps
    // line for line, so a change here must be made in all three.
    override fun onAdDismissedFullScreenContent() {
        activity.Url = activity.mSitesList?.get(position)?.url
        activity.mRecyclerView?.visibility = View.GONE
        activity.mWebView?.visibility = View.VISIBLE
        activity.webViewVisibility = true
        activity.bannerAdView?.visibility = View.VISIBLE
        activity.reloadBanner()
        activity.mWebView?.settings?.loadsImagesAutomatically = true
        activity.mWebView?.settings?.javaScriptEnabled = true
        activity.mWebView?.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        // New clients are set each time so that this page's loads update the activity's current
        // progress bar and URL field.
        activity.mWebView?.webViewClient = DecoratorOnShowTabWebViewClient(activity)
        activity.mWebView?.webChromeClient = DecoratorOnShowTabProgressClient(activity)
        activity.mWebView?.loadUrl(activity.Url)
        // onPageFinished in DecoratorOnShowTabWebViewClient later overwrites this with the URL of
        // the page that actually loaded.
        activity.mUrlText?.text = activity.mWebView?.url
        // history() reads mWebView.url itself and writes nothing while it is empty or about:blank,
        // so the page is recorded by onPageFinished if not here.
        activity.history(activity.check)
        activity.nativeContainer?.visibility = View.GONE
        activity.openVPN?.visibility = View.GONE
    }
}

/** Shows an interstitial before opening the chosen site, or opens it right away if no ad is loaded. */
internal class OpenSiteAdLoadListener
    (private val activity: BrowserActivity, private val position: Int) : AdLoadListener {

    // mmLoading is dismissed first in both branches, because it stays up while the ad loads. On
    // success, OpenSiteAfterLoadedAdCallback opens the site only after the interstitial closes.
    override fun onLoad(isSuccess: Boolean) {
        activity.mmLoading?.dismiss()
        if (isSuccess) {
            val interstitial = AdManager.getInterstitial(activity, AdConfig.interstitialConnect)
            interstitial?.setFullScreenContentCallback(
                OpenSiteAfterLoadedAdCallback(activity, position)
            )
            interstitial?.show(activity)
        } else {
            // No ad loaded: the same steps as OpenSiteAfterAdListener run at once.
            activity.Url = activity.mSitesList?.get(position)?.url
            activity.mRecyclerView?.visibility = View.GONE
            activity.mWebView?.visibility = View.VISIBLE
            activity.webViewVisibility = true
            activity.bannerAdView?.visibility = View.VISIBLE
            activity.reloadBanner()
            activity.mWebView?.settings?.loadsImagesAutomatically = true
            activity.mWebView?.settings?.javaScriptEnabled = true
            activity.mWebView?.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            activity.mWebView?.webViewClient = DecoratorOnShowTabWebViewClient(activity)
            activity.mWebView?.webChromeClient = DecoratorOnShowTabProgressClient(activity)
            activity.mWebView?.loadUrl(activity.Url)
            activity.mUrlText?.text = activity.mWebView?.url
            activity.history(activity.check)
            activity.nativeContainer?.visibility = View.GONE
            activity.openVPN?.visibility = View.GONE
        }
    }
}

/**
 * Opens the chosen site after the interstitial shown by OpenSiteAdLoadListener is
 * dismissed.
 */
internal class OpenSiteAfterLoadedAdCallback
    (private val activity: BrowserActivity, private val position: Int) : FullScreenContentCallback() {

    // Identical to OpenSiteAfterAdListener's handler; keep the three copies in step.
    override fun onAdDismissedFullScreenContent() {
        activity.Url = activity.mSitesList?.get(position)?.url
        activity.mRecyclerView?.visibility = View.GONE
        activity.mWebView?.visibility = View.VISIBLE
        activity.webViewVisibility = true
        activity.bannerAdView?.visibility = View.VISIBLE
        activity.reloadBanner()
        activity.mWebView?.settings?.loadsImagesAutomatically = true
        activity.mWebView?.settings?.javaScriptEnabled = true
        activity.mWebView?.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        activity.mWebView?.webViewClient = DecoratorOnShowTabWebViewClient(activity)
        activity.mWebView?.webChromeClient = DecoratorOnShowTabProgressClient(activity)
        activity.mWebView?.loadUrl(activity.Url)
        activity.mUrlText?.text = activity.mWebView?.url
        activity.history(activity.check)
        activity.nativeContainer?.visibility = View.GONE
        activity.openVPN?.visibility = View.GONE
    }
}

/**
 * Mirrors a page's load progress, 0 to 100, on the activity's progress bar: visible below 100,
 * hidden at 100.
 */
internal class DecoratorOnShowTabProgressClient
    (private val activity: BrowserActivity) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView?, i: Int) {
        super.onProgressChanged(webView, i)
        // mProgressBar belongs to the page onShowTab last set up, whichever web view is reporting
        // progress.
        activity.mProgressBar?.progress = i
        if (i < 100 && activity.mProgressBar?.visibility == View.GONE) {
            activity.mProgressBar?.visibility = View.VISIBLE
        }
        if (i == 100) {
            activity.mProgressBar?.visibility = View.GONE
        } else {
            activity.mProgressBar?.visibility = View.VISIBLE
        }
    }
}

/**
 * Keeps the URL field and history in step with finished pages and keeps navigation inside the same
 * WebView.
 */
internal class DecoratorOnShowTabWebViewClient
    (private val activity: BrowserActivity) : WebViewClient() {

    // Passes activity.check, so nothing is recorded while incognito.
    override fun onPageFinished(webView: WebView, str: String) {
        activity.mUrlText?.text = webView.url
        activity.history(activity.check)
    }

    // Loading str itself and returning true keeps every link inside this WebView rather than
    // handing it to another app. Cookies are switched on again at each navigation.
    override fun shouldOverrideUrlLoading(webView: WebView, str: String): Boolean {
        webView.loadUrl(str)
        CookieManager.getInstance().setAcceptCookie(true)
        return true
    }
}

/**
 * Opens StatusActivity with status 0 once the interstitial is closed; impressions need no
 * handling.
 */
internal class StatusAfterAdListener
    (private val activity: BrowserActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        activity.startActivity(Intent(activity, StatusActivity::class.java).putExtra("status", 0))
    }

    override fun onAdImpression() {
    }
}

/**
 * isSuccess is not checked. Whatever getNativeAd returns goes to setNativeView, which accepts a
 * null ad.
 */
internal class ShowExitPopupLoadListener
    (private val activity: BrowserActivity, private val popExitBinding: PopExitBinding) : AdLoadListener {

    override fun onLoad(isSuccess: Boolean) {
        val nativeAd = AdManager.getNativeAd(activity, AdConfig.nativeHome)
        activity.setNativeView(nativeAd, popExitBinding.nativeAdView)
    }
}

/** Saves the page shown in the web view as a bookmark, using the entered name or else the page title. */
internal class CreateToolbarBookmarkPositiveListener
    (private val view: View, private val activity: BrowserActivity) : DialogInterface.OnClickListener {

    // The dialog's URL field is overwritten with the web view's URL before saving, so anything
    // typed there is ignored. A null URL only shows a toast, and an insert result of 0 counts as
    // not added. Example: an empty name on a page titled "News" saves the title "News".
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val nameEt = view.findViewById<EditText>(R.id.bookmarkName)
        val urlEt = view.findViewById<EditText>(R.id.bookmarkUrl)
        val name = nameEt.text.toString()
        urlEt.setText(activity.mWebView!!.url)
        val url = activity.mWebView!!.url
        if (url != null) {
            val bookmarkBean = BookmarkEntity()
            if (TextUtils.isEmpty(name)) {
                bookmarkBean.setTitle(activity.mWebView!!.title)
            } else {
                bookmarkBean.setTitle(name)
            }
            bookmarkBean.setUrl(url)
            bookmarkBean.setCreateTime(System.currentTimeMillis())
            if (DBManager.getInstance(activity)
                    .insertBookmark(bookmarkBean) != 0L
            ) {
                Toast.makeText(activity, "Bookmark added", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(activity, "Bookmark not added", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(activity, "URL is empty", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Only tells the user; nothing is written.
 */
internal class CreateToolbarBookmarkNegativeListener
    (private val activity: BrowserActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        Toast.makeText(
            activity,
            "Bookmark not added",
            Toast.LENGTH_SHORT
        ).show()
    }
}

/**
 * Serves both the switcher's toolbar and each page's toolbar, since both inflate
 * R.menu.tab_switcher. Handled ids return true; anything else returns false so the event goes on
 * to other handlers.
 */
internal class ToolbarMenuItemClickListener
    (private val activity: BrowserActivity) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_tab_menu_item -> {
                // count is the tab count before adding, so with 2 tabs createTab(2) titles the new
                // one "3". It is inserted at position 0, the front.
                val count = activity.tabSwitcher.count
                val tab = activity.createTab(count)
                if (activity.tabSwitcher.isSwitcherShown) {
                    activity.tabSwitcher.addTab(tab, 0, activity.createRevealAnimation())
                } else {
                    activity.tabSwitcher.addTab(tab, 0, activity.createPeekAnimation())
                }
                return true
            }
            R.id.bookmark -> {
                val intent = Intent(activity, BookmarkActivity::class.java)
                // UrlResultCallback receives the picked entry. History below reuses the same
                // launcher, so both screens return through one callback.
                activity.bookmarksIntent.launch(intent)
                return true
            }
            // clearData and erase both wipe history and bookmarks. Erase also clears all tabs,
            // which reports onAllTabsRemoved and so shows the undo snackbar.
            R.id.clearData -> {
                DBManager.getInstance(activity).deleteAllHistory()
                DBManager.getInstance(activity).deleteAllBookmark()
                return true
            }
            R.id.clear_tabs_menu_item -> {
                activity.tabSwitcher.clear()
                return true
            }
            R.id.downloads -> {
                // Assigning activity.intent replaces what getIntent returns for this activity from
                // now on, not just the intent that is started.
                activity.intent = Intent(activity, DownloadsActivity::class.java)
                activity.startActivity(activity.intent)
                return true
            }
            R.id.erase -> {
                DBManager.getInstance(activity).deleteAllHistory()
                DBManager.getInstance(activity).deleteAllBookmark()
                activity.tabSwitcher.clear()
                return true
            }
            R.id.exit -> {
                activity.finishAffinity()
                activity.tabSwitcher.clear()
                return true
            }
            R.id.history -> {
                activity.bookmarksIntent.launch(Intent(activity, HistoryActivity::class.java))
                return true
            }
            R.id.incognito -> {
                // "check" controls whether visited pages are written to history
                if (item.isChecked) {
                    item.isChecked = false
                    activity.check = true
                } else {
                    item.isChecked = true
                    activity.check = false
                    Toast.makeText(activity, "Incognito Mode", Toast.LENGTH_LONG).show()
                }
                return true
            }
            R.id.info -> {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Website Info")
                // mWebView is lateinit and throws if no tab has been shown yet.
                builder.setMessage(activity.mWebView!!.url)
                builder.create().show()
                return true
            }
            R.id.refresh -> {
                activity.mWebView!!.reload()
                return true
            }
            R.id.set_bookmark -> {
                val builder = AlertDialog.Builder(activity)
                val view = activity.layoutInflater.inflate(R.layout.popup_window, null)
                builder.setView(view)
                builder.setTitle("Bookmark")
                builder.setPositiveButton("Add", CreateToolbarBookmarkPositiveListener(view, activity))
                builder.setNegativeButton("Cancel", CreateToolbarBookmarkNegativeListener(activity))
                val dialog = builder.create()
                dialog.show()
                // getButton is called after show() because AlertDialog builds its buttons only
                // once the dialog is shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(activity.resources.getColor(R.color.colorPrimary))
                // Prefilled for display only; CreateToolbarBookmarkPositiveListener saves the web
                // view's URL anyway.
                view.findViewById<EditText>(R.id.bookmarkUrl).setText(activity.mWebView!!.url)
                return true
            }
            else -> return false
        }
    }
}

/** Drops the saved state of closed tabs unless the close was undone from the snackbar. */
internal class UndoSnackbarCallback
    (private val tabs: Array<Tab>, private val activity: BrowserActivity) :
    BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Any dismissal other than the undo action makes the removal final, including timeout,
        // swipe or being replaced by another snackbar. Each tab's switcher view state and its
        // decorator state are then cleared, which ends in Decorator.onClearState destroying the
        // tab's WebView.
        if (event != DISMISS_EVENT_ACTION) {
            for (tab in tabs) {
                val tabSwitcher = activity.tabSwitcher
                Condition.ensureNotNull(tab, "The tab may not be null")
                // Drops the view state that the switcher saved for the tab.
                tabSwitcher.clearSavedState(tab)
                activity.decorator.clearState(tab)
            }
        }
    }
}

/**
 * The browser: a tab switcher whose tabs each show one browser page (tab_browser), with the home
 * grid of sites while the tab's web view is hidden.
 */
class BrowserActivity : AppCompatActivity(), TabSwitcherListener {

    lateinit var tabSwitcher: TabSwitcher
    /**
     * One instance is shared by the switcher and UndoSnackbarCallback, so clearState reaches the
     * same per-tab states the switcher created.
     */
    val decorator = Decorator()

    // The views of the page shown, pointed at by the decorator's onShowTab.
    lateinit var mWebView: WebView
    var mUrlText: TextView? = null
    var mRecyclerView: RecyclerView? = null
    var mProgressBar: ProgressBar? = null
    var nativeContainer: FrameLayout? = null
    var bannerAdView: FrameLayout? = null
    var openVPN: TextView? = null
    lateinit var adapter: SitesAdapter

    /**
     * A non-cancelable spinner dialog, built in onCreate; OpenSiteAdLoadListener dismisses it when
     * the ad load ends.
     */
    lateinit var mmLoading: Dialog
    /**
     * One Site per entry of R.array.sites. Grid positions index into this list, and each page's
     * adapter receives this list.
     */
    var mSitesList: List<Site>? = null
    /**
     * URL of the last site opened from the home grid.
     */
    var Url: String? = null
    // true = visited pages are written to history; false = incognito.
    var check = true
    /**
     * Follows whether the shown tab's web view is visible. onBackPressed uses it to choose between
     * going back in the page and the exit popup.
     */
    var webViewVisibility = false
    /**
     * True only between onResume and onPause.
     */
    var activityIsRunning = false
    /**
     * Set by onCreateContextMenu when it adds the download item for a long-pressed image.
     */
    var mImageDownloadUrl: String? = null

    // A picked bookmark or history entry comes back here and is opened.
    val bookmarksIntent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UrlResultCallback(this))

    // The VPN: isConnect follows ClashService's announcements; needToResult is set by a tap on
    // openVPN, so only a connect or disconnect the user asked for leads to the status screen.
    var isConnect = false
    var needToResult = false
    // One group query at a time, as in ProxyActivity.
    val reloadLock = Semaphore(1)
    // 1 once ClashService announces it started, 3 once it announces it stopped.
    private val clashStatus = MutableLiveData<Any?>()
    /**
     * The filter admits only the started and stopped actions, so any other action mapping to 3
     * means stopped.
     */
    private val clashStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            clashStatus.value = if (intent.action == Intents.ACTION_CLASH_STARTED) 1 else 3
        }
    }
    // The system's VPN permission screen; granting it starts the service.
    private val vpnPermission: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClashServiceResultCallback(this))

    // Set by the address field's "go" key.
    private val submittedUrl = MutableLiveData<String>()
    /**
     * java.util.Timer runs its tasks on its own background thread; it is cancelled in onDestroy.
     */
    private val bannerTimer = Timer()

    /**
     * mSitesList must be filled before any tab is inflated, because onInflateView hands it to each
     * page's grid. The decorator must be set before the first addTab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        mSitesList = resources.getStringArray(R.array.sites).map { Site(it) }
        mmLoading = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).create()
        tabSwitcher = findViewById(R.id.tab_switcher)
        // UndoSnackbarCallback drops a closed tab's saved state itself once the close is final.
        tabSwitcher.clearSavedStatesWhenRemovingTabs(false)
        tabSwitcher.decorator = decorator
        tabSwitcher.addListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(tabSwitcher, WindowInsetsAndConfigListener(this))
        tabSwitcher.setToolbarNavigationIcon(android.R.drawable.ic_input_add, AddTabOnClickListener(this))
        tabSwitcher.inflateToolbarMenu(R.menu.tab_switcher, ToolbarMenuItemClickListener(this))
        TabSwitcher.setupWithMenu(tabSwitcher, PendingActionOnClickListener(this))
        if (savedInstanceState == null) {
            // createTab(0) titles the first tab with the number 1.
            tabSwitcher.addTab(createTab(0))
        }
        submittedUrl.observe(this, UrlSubmitObserver(this))
        clashStatus.observe(this, StatusObserver(this))
        // Not exported, and limited to senders holding Permissions.RECEIVE_SELF_BROADCASTS. This
        // registration must be matched by unregisterReceiver in onDestroy.
        registerReceiver(
            clashStatusReceiver,
            IntentFilter(Intents.ACTION_CLASH_STARTED).apply { addAction(Intents.ACTION_CLASH_STOPPED) },
            Permissions.RECEIVE_SELF_BROADCASTS, null, Context.RECEIVER_NOT_EXPORTED
        )
        // First run after 30,000 ms, then every 30,000 ms.
        bannerTimer.schedule(ReloadBannerTask(this), BANNER_PERIOD_MS, BANNER_PERIOD_MS)
    }

    override fun onResume() {
        super.onResume()
        activityIsRunning = true
    }

    override fun onPause() {
        super.onPause()
        activityIsRunning = false
    }

    override fun onDestroy() {
        // The receiver and the timer are released before super.onDestroy, so neither outlives the
        // activity.
        unregisterReceiver(clashStatusReceiver)
        bannerTimer.cancel()
        super.onDestroy()
    }

    /**
     * Starts ClashService on the active profile, or first asks for the VPN permission. Without an
     * active profile (the splash has not fetched one) nothing starts and the button is reset.
     */
    suspend fun startService() {
        // The result is handled on the main thread because that branch changes openVPN and
        // launches an activity result.
        val active = withProfile { queryActive() }
        withContext(Dispatchers.Main) {
            if (active == null) {
                openVPN?.text = getString(R.string.unlock)
            } else {
                // A non-null result is the permission screen, launched through vpnPermission; with
                // null nothing is launched here.
                startClashService()?.let { vpnPermission.launch(it) }
            }
        }
    }

    /** Once connected: GLOBAL on a lemon proxy, then the interstitial and the status screen. */
    suspend fun connectSession() {
        // Both are suspend calls, so the ad and status flow starts only after the proxy choice
        // returns.
        pickLemonProxy()
        loadAdsForTab()
    }

    /** Ends the session the user's tap started, so later announcements open no status screen. */
    suspend fun disconnectSession() = withContext(Dispatchers.Main) {
        // Cleared on the main thread, the same thread where an openVPN tap sets it.
        needToResult = false
    }

    /**
     * index is zero-based; the title shows index + 1, so createTab(2) gives "3".
     */
    fun createTab(index: Int): Tab = Tab(getString(R.string.tab_title, index + 1))

    /**
     * Reveals from the top centre of the switcher; used when the switcher is already shown.
     */
    fun createRevealAnimation(): Animation =
        RevealAnimation.Builder().setX(tabSwitcher.width / 2f).setY(0f).create()

    /**
     * Peeks from the horizontal centre; used while a page is shown.
     */
    fun createPeekAnimation(): Animation =
        PeekAnimation.Builder().setX(tabSwitcher.width / 2f).create()

    /** Writes the page shown to history, unless check is false (incognito) or the page is blank. */
    fun history(check: Boolean) {
        // The parameter decides, not the field; callers pass activity.check. A page with no title
        // is saved with its URL as the title.
        val url = mWebView.url
        if (!check || url.isNullOrEmpty() || url == "about:blank") return
        val entity = HistoryEntity()
        entity.setTitle(mWebView.title ?: url)
        entity.setUrl(url)
        entity.setCreateTime(System.currentTimeMillis())
        DBManager.getInstance(this).insertHistory(entity)
    }

    /**
     * Records a download with the caller's time and file path.
     */
    fun addDownload(name: String, time: Long, path: String) {
        val entity = DownloadEntity()
        entity.setTitle(name)
        entity.setCreateTime(time)
        entity.setPath(path)
        DBManager.getInstance(this).insertDownload(entity)
    }

    /**
     * Both helpers fill a container of the page onShowTab set up last: the banner while browsing,
     * the native slot on the home grid.
     */
    fun reloadBanner() = showNativeAd(this, bannerAdView)

    fun loadNative() = showNativeAd(this, nativeContainer)

    fun setNativeView(nativeAd: NativeAd?, container: ViewGroup?) = bindNativeAd(this, nativeAd, container)

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Only WebViews registered in onCreateState reach here. Non-WebView views and hits without
        // a result add nothing.
        val result = (v as? WebView)?.hitTestResult ?: return
        if (result.type == WebView.HitTestResult.IMAGE_TYPE ||
            result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        ) {
            // Kept in a field because the menu item listener receives only the MenuItem, not the
            // hit result.
            mImageDownloadUrl = result.extra
            menu.add(R.string.download_image).setOnMenuItemClickListener(DownloadMenuItemListener(this))
        }
    }

    override fun onBackPressed() {
        // While a page is shown, back goes through BackClickListener with a null view. On the home
        // grid it opens the exit popup and does not finish the activity.
        if (webViewVisibility) BackClickListener(this).onClick(null) else showExitPopup()
    }

    /**
     * A full-screen, focusable popup: emptyLayout or the back key dismiss it, and exit dismisses
     * it and finishes. The native ad binds at once if ready, or when the load listener fires.
     */
    private fun showExitPopup() {
        val popExitBinding = PopExitBinding.inflate(layoutInflater)
        val window = PopupWindow(
            popExitBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        popExitBinding.exit.setOnClickListener(DismissAndFinishOnClickListener(window, this))
        popExitBinding.emptyLayout.setOnClickListener(DismissOnClickListener(window))
        popExitBinding.root.setOnKeyListener(DismissOnBackKeyListener(window))
        val loadListener = ShowExitPopupLoadListener(this, popExitBinding)
        if (AdManager.nativeIsReady(this, AdConfig.nativeHome)) {
            loadListener.onLoad(true)
        } else {
            AdManager.addNativeLoadListener(this, AdConfig.nativeHome, loadListener)
        }
        window.showAtLocation(tabSwitcher, Gravity.CENTER, 0, 0)
    }

    /**
     * The removal index is handed to the undo action. UndoSnackbarCallback makes the removal final
     * when the snackbar goes without undo.
     */
    private fun showUndoSnackbar(text: Int, tabs: Array<Tab>, index: Int) {
        val snackbar = Snackbar.make(tabSwitcher, text, Snackbar.LENGTH_LONG)
            .setActionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        snackbar.setAction(R.string.undo, TabSnackbarActionListener(snackbar, this, tabs, index))
        snackbar.addCallback(UndoSnackbarCallback(tabs, this))
        snackbar.show()
    }

    override fun onTabRemoved(tabSwitcher: TabSwitcher, index: Int, tab: Tab, animation: Animation) {
        showUndoSnackbar(R.string.removed_tab, arrayOf(tab), index)
    }

    override fun onAllTabsRemoved(tabSwitcher: TabSwitcher, tabs: Array<Tab>, animation: Animation) {
        // Clearing all tabs passes 0 as the index for the undo action.
        showUndoSnackbar(R.string.removed_all_tabs, tabs, 0)
    }

    /**
     * The remaining switcher callbacks need no handling.
     */
    override fun onSwitcherShown(tabSwitcher: TabSwitcher) {}

    override fun onSwitcherHidden(tabSwitcher: TabSwitcher) {}

    override fun onSelectionChanged(tabSwitcher: TabSwitcher, selectedTabIndex: Int, selectedTab: Tab?) {}

    override fun onTabAdded(tabSwitcher: TabSwitcher, index: Int, tab: Tab, animation: Animation) {}

    /**
     * Inflates a browser page for a tab and keeps one web view per tab as its state, so a page
     * view reused for another tab shows that tab's page.
     */
    inner class Decorator : StatefulTabSwitcherDecorator<WebView>() {

        /**
         * Called for each page view the switcher creates, and views are reused across tabs.
         * Nothing tab-specific is set here; the listeners act through the activity's fields, which
         * onShowTab repoints.
         */
        override fun onInflateView(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): View {
            val view = inflater.inflate(R.layout.tab_browser, parent, false)
            val activity = this@BrowserActivity
            // The page's own toolbar: the switcher's menu, and its tab-count button opens the switcher.
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            toolbar.inflateMenu(R.menu.tab_switcher)
            toolbar.setOnMenuItemClickListener(ToolbarMenuItemClickListener(activity))
            // Links this page toolbar's menu to the switcher, as onCreate does for the switcher's
            // own menu.
            TabSwitcher.setupWithMenu(tabSwitcher, toolbar.menu, PendingActionOnClickListener(activity))
            val urlText = view.findViewById<EditText>(R.id.url_text)
            urlText.setOnKeyListener(UrlKeyListener(activity))
            // The keyboard's go action posts the text to submittedUrl, which UrlSubmitObserver
            // handles from onCreate. Other actions return false, so default handling goes on.
            urlText.setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submittedUrl.value = textView.text.toString()
                    true
                } else false
            }
            view.findViewById<View>(R.id.search_button).setOnClickListener(ShowKeyboardOnClickListener(activity))
            view.findViewById<View>(R.id.back_button).setOnClickListener(BackClickListener(activity))
            view.findViewById<View>(R.id.forward_button).setOnClickListener(GoForwardOnClickListener(activity))
            view.findViewById<View>(R.id.reload_button).setOnClickListener(ReloadOnClickListener(activity))
            view.findViewById<View>(R.id.stop_button).setOnClickListener(StopLoadingOnClickListener(activity))
            view.findViewById<View>(R.id.home_button).setOnClickListener(HomeClickListener(activity))
            view.findViewById<View>(R.id.open_vpn).setOnClickListener(ConnectClickListener(activity))
            // Each page gets its own four-column adapter over the shared mSitesList.
            val sites = view.findViewById<RecyclerView>(R.id.sites_list)
            sites.layoutManager = GridLayoutManager(activity, 4)
            sites.adapter = SitesAdapter().apply {
                list = mSitesList
                setOnItemClickListener(TabInterstitialItemClickListener(activity))
            }
            return view
        }

        /**
         * Builds a tab's state, one WebView per tab. It outlives any page view that shows it until
         * clearState runs.
         */
        override fun onCreateState(
            context: Context, tabSwitcher: TabSwitcher, view: View, tab: Tab, index: Int,
            viewType: Int, savedInstanceState: Bundle?
        ): WebView {
            val activity = this@BrowserActivity
            val webView = WebView(context)
            // A new tab starts on the home grid.
            webView.visibility = View.GONE
            webView.webViewClient = DecoratorOnShowTabWebViewClient(activity)
            webView.webChromeClient = DecoratorOnShowTabProgressClient(activity)
            // Downloads and long-press menus of this tab both report back to the activity.
            webView.setDownloadListener(DownloadStartListener(activity))
            registerForContextMenu(webView)
            return webView
        }

        override fun onClearState(state: WebView) {
            // Runs when a tab's removal becomes final; the destroyed WebView must not be shown
            // again.
            state.destroy()
        }

        override fun onShowTab(
            context: Context, tabSwitcher: TabSwitcher, view: View, tab: Tab, index: Int,
            viewType: Int, state: WebView?, savedInstanceState: Bundle?
        ) {
            // The stateful decorator supplies the WebView made by onCreateState; it is asserted
            // non-null here.
            state!!
            val webContainer = view.findViewById<FrameLayout>(R.id.web_container)
            // A reused page view may hold another tab's WebView, and a view may have only one
            // parent. The WebView is detached from its old parent before being added; if it is
            // already here, nothing moves.
            if (state.parent !== webContainer) {
                (state.parent as? ViewGroup)?.removeView(state)
                webContainer.removeAllViews()
                webContainer.addView(state)
            }
            // From here on, every listener and callback that uses these fields acts on this tab's
            // page.
            mWebView = state
            mUrlText = view.findViewById(R.id.url_text)
            mProgressBar = view.findViewById(R.id.progress_bar)
            mRecyclerView = view.findViewById(R.id.sites_list)
            nativeContainer = view.findViewById(R.id.native_container)
            bannerAdView = view.findViewById(R.id.banner_ad_view)
            openVPN = view.findViewById(R.id.open_vpn)
            adapter = mRecyclerView!!.adapter as SitesAdapter
            // The page shows the tab's web view, or the home grid while the web view is hidden.
            webViewVisibility = state.visibility == View.VISIBLE
            // Example: a new tab's WebView is GONE, so the grid, native ad and openVPN show, the
            // banner hides, the URL field is emptied and loadNative runs.
            val home = if (webViewVisibility) View.GONE else View.VISIBLE
            mRecyclerView?.visibility = home
            nativeContainer?.visibility = home
            openVPN?.visibility = home
            bannerAdView?.visibility = if (webViewVisibility) View.VISIBLE else View.GONE
            mUrlText?.text = if (webViewVisibility) state.url else ""
            if (webViewVisibility) reloadBanner() else loadNative()
        }
    }

    companion object {
        /**
         * 30,000 ms, that is 30 seconds, used as both the first delay and the period of the banner
         * timer.
         */
        private const val BANNER_PERIOD_MS = 30_000L
    }
}
