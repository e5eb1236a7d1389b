/*
 * Intent helpers that keep broadcasts inside this app and read a package name from an intent's
 * data URI.
 */
package com.obrenex.soldemex.service.util

import android.content.Context
import android.content.Intent
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.common.constants.Permissions
import java.util.UUID

fun Context.sendBroadcastSelf(intent: Intent) = sendBroadcast(
    intent.setPackage(packageName),
    Permissions.RECEIVE_SELF_BROADCASTS
)

fun Context.sendProfileChanged(uuid: UUID) = sendBroadcastSelf(
    Intent(Intents.ACTION_PROFILE_CHANGED).putExtra("uuid", uuid.toString())
)

/**
 * For data "package:com.example.app" this gives "com.example.app"; any other scheme or missing
 * data gives null.
 */
fun Intent.getPackageName() = data.let { uri ->
    when (uri?.scheme) {
        "package" -> uri.schemeSpecificPart
        else -> null
    }
}
