/*
 * Receives the result of a launched activity and starts the Clash service only when that activity
 * returned RESULT_OK. Any other result, including cancellation, does nothing.
 */
package app.browser

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.core.startClashService

class ClashServiceResultCallback(private val activity: BrowserActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.startClashService()
        }
    }
}
