package app.core

import android.content.Context
import android.content.Intent
import android.net.VpnService
import app.service.ClashService
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.service.util.sendBroadcastSelf
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

fun getJsonPrimitive(element: JsonElement): JsonPrimitive {
    // Throws IllegalArgumentException when the element is an object or an array.
    return element as? JsonPrimitive
        ?: throw IllegalArgumentException(
            "Element " + element::class + " is not a " + "JsonPrimitive"
        )
}

fun getBooleanOrNull(primitive: JsonPrimitive): Boolean? {
    // Strict parse: only exactly "true" or "false" match, so "TRUE" or "1" give null.
    return primitive.content.toBooleanStrictOrNull()
}

fun getInt(primitive: JsonPrimitive): Int {
    // Throws NumberFormatException for non-integer content such as "1.5".
    return primitive.content.toInt()
}

/**
 * Start the ClashService if VPN permission has already been granted.
 * Otherwise returns the intent that asks the user for the permission.
 */
fun Context.startClashService(): Intent? {
    // A non-null intent means VPN permission is missing, so return it without starting the
    // service.
    VpnService.prepare(this)?.let {
        return it
    }
    startForegroundService(Intent(this, ClashService::class.java))
    return null
}

/**
 * A convenience function for sending an ACTION_CLASH_REQUEST_STOP intent.
 */
fun Context.stopClashService() {
    sendBroadcastSelf(Intent(Intents.ACTION_CLASH_REQUEST_STOP))
}

fun Throwable.restoreInterrupt() {
    // Catching InterruptedException clears the thread's interrupt flag; set it again so callers
    // still see it.
    if (this is InterruptedException) {
        Thread.currentThread().interrupt()
    }
}
