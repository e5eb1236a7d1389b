/*
 * A timer task that reloads the browser banner, but only while the web view is visible and the
 * activity is running.
 */
package app.browser

import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReloadBannerTask(private val activity: BrowserActivity) : TimerTask() {

    override fun run() {
        if (!activity.webViewVisibility || !activity.activityIsRunning)
            return

        // run is called on the timer's thread, so the reload is posted to the main thread.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            activity.reloadBanner()
        }
    }
}
