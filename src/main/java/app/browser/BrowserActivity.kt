package app.browser

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.obrenex.soldemex.R
import com.obrenex.soldemex.databinding.PopExitBinding
import com.obrenex.soldemex.sql.BookmarkEntity
import com.obrenex.soldemex.sql.DBManager
import app.core.AdConfig
import app.core.AdLoadListener
import app.core.AdManager
import de.fennolio.android.tabswitcher.Tab
import de.fennolio.util.Condition

/** Opens the chosen site in the web view once the ad has been dismissed. */
internal class DecoratorOnShowTab3Listener
    (private val activity: BrowserActivity, private val position: Int) : FullScreenContentCallback() {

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
        activity.mWebView?.webViewClient = BrowserActivity.Browser_Home()
        activity.mWebView?.webChromeClient = activity.ChromeClient()
        activity.mWebView?.loadUrl(activity.Url)
        activity.mUrlText?.text = activity.mWebView?.url
        // Passes check so that no history is written while incognito is on.
        activity.history(activity.check)
        activity.nativeContainer?.visibility = View.GONE
        activity.openVPN?.visibility = View.GONE
    }
}

/** Shows an interstitial before opening the chosen site, or opens it right away if no ad is loaded. */
internal class DecoratorOnShowTab3LoadListener
    (private val activity: BrowserActivity, private val position: Int) : AdLoadListener {

    override fun onLoad(isSuccess: Boolean) {
        // The loading dialog is closed whether or not the ad loaded, before either the ad or the
        // page appears.
        activity.mmLoading?.dismiss()
        if (isSuccess) {
            val interstitial = AdManager.getInterstitial(activity, AdConfig.interstitialConnect)
            // The callback is attached before show() so the dismissal is caught and the site then
            // opens.
            interstitial?.setFullScreenContentCallback(
                DecoratorOnShowTab3LoadCallback(activity, position)
            )
            interstitial?.show(activity)
        } else {
            activity.Url = activity.mSitesList?.get(position)?.url
            activity.mRecyclerView?.visibility = View.GONE
            activity.mWebView?.visibility = View.VISIBLE
            activity.webViewVisibility = true
            activity.bannerAdView?.visibility = View.VISIBLE
            activity.reloadBanner()
            activity.mWebView?.settings?.loadsImagesAutomatically = true
            activity.mWebView?.settings?.javaScriptEnabled = true
            activity.mWebView?.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            activity.mWebView?.webViewClient = BrowserActivity.Browser_Home()
            activity.mWebView?.webChromeClient = activity.ChromeClient()
            activity.mWebView?.loadUrl(activity.Url)
            activity.mUrlText?.text = activity.mWebView?.url
            activity.history(activity.check)
            activity.nativeContainer?.visibility = View.GONE
            activity.openVPN?.visibility = View.GONE
        }
    }
}

/**
 * Opens the chosen site after the interstitial shown by DecoratorOnShowTab3LoadListener is
 * dismissed.
 */
internal class DecoratorOnShowTab3LoadCallback
    (private val activity: BrowserActivity, private val position: Int) : FullScreenContentCallback() {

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
        activity.mWebView?.webViewClient = BrowserActivity.Browser_Home()
        activity.mWebView?.webChromeClient = activity.ChromeClient()
        activity.mWebView?.loadUrl(activity.Url)
        activity.mUrlText?.text = activity.mWebView?.url
        activity.history(activity.check)
        activity.nativeContainer?.visibility = View.GONE
        activity.openVPN?.visibility = View.GONE
    }
}

internal class DecoratorOnShowTabProgressClient
    (private val activity: BrowserActivity) : WebChromeClient() {

    override fun onProgressChanged(webView: WebView?, i: Int) {
        super.onProgressChanged(webView, i)
        activity.mProgressBar?.progress = i
        if (i < 100 && activity.mProgressBar?.visibility == View.GONE) {
            activity.mProgressBar?.visibility = View.VISIBLE
        }
        // The bar stays visible for any value below 100 and hides only when loading reports 100.
        if (i == 100) {
            activity.mProgressBar?.visibility = View.GONE
        } else {
            activity.mProgressBar?.visibility = View.VISIBLE
        }
    }
}

internal class DecoratorOnShowTabWebViewClient
    (private val activity: BrowserActivity) : WebViewClient() {

    // Runs after redirects, so the address bar shows the URL that actually loaded. History is
    // written only while check is true, which means incognito is off.
    override fun onPageFinished(webView: WebView, str: String) {
        activity.mUrlText?.text = webView.url
        activity.history(activity.check)
    }

    // Returning true stops the system from handing the link to another app. The explicit loadUrl
    // keeps navigation in this web view, and cookies are accepted again on every navigation.
    override fun shouldOverrideUrlLoading(webView: WebView, str: String): Boolean {
        webView.loadUrl(str)
        CookieManager.getInstance().setAcceptCookie(true)
        return true
    }
}

internal class DecoratorOnShowTab13Listener
    (private val activity: BrowserActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        activity.startActivity(Intent(activity, StatusActivity::class.java).putExtra("status", 0))
    }

    override fun onAdImpression() {
    }
}

internal class ShowExitPopupLoadListener
    (private val activity: BrowserActivity, private val popExitBinding: PopExitBinding) : AdLoadListener {

    // isSuccess is ignored, so the native ad is requested and handed to setNativeView even after a
    // failed load.
    override fun onLoad(isSuccess: Boolean) {
        val nativeAd = AdManager.getNativeAd(activity, AdConfig.nativeHome)
        activity.setNativeView(nativeAd, popExitBinding.nativeAdView)
    }
}

/** Saves the page shown in the web view as a bookmark, using the entered name or else the page title. */
internal class CreateToolbarBookmarkPositiveListener
    (private val view: View, private val activity: BrowserActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        val nameEt = view.findViewById<EditText>(R.id.bookmarkName)
        val urlEt = view.findViewById<EditText>(R.id.bookmarkUrl)
        val name = nameEt.text.toString()
        // The URL field is overwritten with the current page URL, so a URL typed by the user is
        // never saved.
        urlEt.setText(activity.mWebView!!.url)
        val url = activity.mWebView!!.url
        // The web view has no URL when nothing has been loaded yet, and then no bookmark is made.
        if (url != null) {
            val bookmarkBean = BookmarkEntity()
            // An empty name falls back to the page title.
            if (TextUtils.isEmpty(name)) {
                bookmarkBean.setTitle(activity.mWebView!!.title)
            } else {
                bookmarkBean.setTitle(name)
            }
            bookmarkBean.setUrl(url)
            bookmarkBean.setCreateTime(System.currentTimeMillis())
            // A returned id of 0 is treated as a failed insert.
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

internal class ToolbarMenuItemClickListener
    (private val activity: BrowserActivity) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_tab_menu_item -> {
                // The tab is built from the current count and inserted at index 0, so the newest
                // tab comes first. The reveal animation is used when the switcher is open, the
                // peek animation otherwise.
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
                activity.bookmarksIntent.launch(intent)
                return true
            }
            // Clears history and bookmarks but keeps the open tabs. "erase" below also clears the
            // tabs.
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
                // Finishes every activity in this task, then empties the tab switcher.
                activity.finishAffinity()
                activity.tabSwitcher.clear()
                return true
            }
            R.id.history -> {
                // Uses the same launcher as bookmarks, so its result goes to the same callback.
                activity.bookmarksIntent.launch(Intent(activity, HistoryActivity::class.java))
                return true
            }
            R.id.incognito -> {
                // "check" controls whether visited pages are written to history
                if (item.isChecked) {
                    // Unchecking turns incognito off, and history is written again.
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
                builder.create()
                val dialog = builder.create()
                dialog.show()
                // The dialog's buttons exist only after show(), so the colour is set after it.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(activity.resources.getColor(R.color.colorPrimary))
                // The URL field is prefilled for display. The Add listener sets it again when
                // pressed.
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
        // Any dismissal other than the undo action (timeout, swipe, or being replaced by another
        // snackbar) makes the close final, so only then is the stored state thrown away.
        if (event != DISMISS_EVENT_ACTION) {
            for (tab in tabs) {
                val tabSwitcher = activity.tabSwitcher
                Condition.ensureNotNull(tab, "The tab may not be null")
                val contentRecyclerAdapter = tabSwitcher.model.contentRecyclerAdapter
                if (contentRecyclerAdapter != null) {
                    Condition.ensureNotNull(tab, "The tab may not be null")
                    // Saved view states are keyed by the tab's hashCode, so the same key has to be
                    // used to remove them.
                    contentRecyclerAdapter.savedInstanceStates.remove(tab.hashCode())
                }
                // The decorator keeps its own per-tab state apart from the adapter's, so it is
                // cleared as well.
                activity.decorator.clearState(tab)
            }
        }
    }
}
