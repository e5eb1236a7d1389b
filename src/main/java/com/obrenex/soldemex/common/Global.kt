package com.obrenex.soldemex.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The running application, set in attachBaseContext, and a scope for work that lives as long as
 * it; kotlinx.coroutines' `Global.cancel()` ends that scope.
 */
object Global : CoroutineScope by MainScope() {
    lateinit var application_: Application
}
