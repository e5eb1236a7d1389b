/*
 * Action strings for the app's broadcasts to itself. ClashService acts on the stop request and
 * profile change and sends started and stopped. Remote drops its bound service on service
 * recreated.
 */
package com.obrenex.soldemex.common.constants

/**
 * Actions of the broadcasts the app sends to itself (see sendBroadcastSelf).
 */
object Intents {
    const val ACTION_CLASH_REQUEST_STOP = "com.obrenex.soldemex.intent.action.CLASH_REQUEST_STOP"
    const val ACTION_CLASH_STARTED = "com.obrenex.soldemex.intent.action.CLASH_STARTED"
    const val ACTION_CLASH_STOPPED = "com.obrenex.soldemex.intent.action.CLASH_STOPPED"
    const val ACTION_PROFILE_CHANGED = "com.obrenex.soldemex.intent.action.PROFILE_CHANGED"
    const val ACTION_SERVICE_RECREATED = "com.obrenex.soldemex.intent.action.SERVICE_RECREATED"
}
