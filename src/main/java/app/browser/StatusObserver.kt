/*
 * Reacts to connection status values by restyling the connect button and, when the change came
 * through the connect button (needToResult), following it up. Status 1 marks the browser connected
 * and runs connectSession, then disconnectSession, on an IO coroutine. Status 3 marks it
 * disconnected, hides the loading dialog, and then shows the connect interstitial or, when none is
 * available, opens StatusActivity with status 0. Other Int values and null are ignored.
 */
package app.browser

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.Observer
import app.core.AdConfig
import app.core.AdManager
import com.obrenex.soldemex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatusObserver(private val browser: BrowserActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // 1 = connected, 3 = disconnected
        when(o as Int?) {
            1 -> {
                browser.isConnect = true
                browser.openVPN?.text = "FREEDOM"
                browser.openVPN?.setTextColor(Color.parseColor("#333333"))
                browser.openVPN?.setBackgroundResource(R.drawable.bg_item_selected)
                if (browser.needToResult) {
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            browser.connectSession()
                        } catch (e: Exception) {
                            // A failure in connectSession is only printed, so nothing reaches the
                            // user from here.
                            e.printStackTrace()
                        } finally {
                            // Runs once connectSession has returned or failed.
                            browser.disconnectSession()
                        }
                    }
                }

            }
            3 -> {
                browser.isConnect = false
                browser.openVPN?.text = "UNLOCK XXX"
                browser.openVPN?.setTextColor(Color.parseColor("#FFFFFF"))
                browser.openVPN?.setBackgroundResource(R.drawable.bg_connect)
                if (browser.mmLoading.isShowing) {
                    browser.mmLoading?.dismiss()
                }
                if (browser.needToResult){
                    val mInterstitialAd = AdManager.getInterstitial(browser, AdConfig.interstitialConnect)
                    if (mInterstitialAd != null) {
                        // The callback is set before show so that StatusAfterAdListener handles
                        // this ad's full-screen events.
                        mInterstitialAd.setFullScreenContentCallback(StatusAfterAdListener(browser))
                        mInterstitialAd.show(browser)
                    }
                    else browser.startActivity(Intent(browser, StatusActivity::class.java).putExtra("status", 0))
                }
            }
        }
    }
}
