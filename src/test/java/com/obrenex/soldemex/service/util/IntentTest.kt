/*
 * Checks two Intent helpers from service.util. One check records the broadcast that
 * sendProfileChanged sends, through a ContextWrapper that keeps it instead of delivering it. The
 * other checks that getPackageName reads a package name only out of a package: data URI.
 */
package com.obrenex.soldemex.service.util

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.obrenex.soldemex.common.constants.Intents
import com.obrenex.soldemex.common.constants.Permissions
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntentTest {
    @Test
    fun selfBroadcastsStayInTheAppAndNeedTheSelfPermission() {
        val sent = mutableListOf<Pair<Intent, String?>>()
        val recorder = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            // Only the two-argument overload is recorded, so sendProfileChanged has to call it for
            // sent.single() to succeed.
            override fun sendBroadcast(intent: Intent, receiverPermission: String?) {
                sent.add(intent to receiverPermission)
            }
        }
        val uuid = UUID.randomUUID()
        recorder.sendProfileChanged(uuid)

        val (intent, permission) = sent.single()
        assertEquals(Intents.ACTION_PROFILE_CHANGED, intent.action)
        // The package restricts delivery to this app's own receivers.
        assertEquals(recorder.packageName, intent.`package`)
        assertEquals(uuid.toString(), intent.getStringExtra("uuid"))
        assertEquals(Permissions.RECEIVE_SELF_BROADCASTS, permission)
    }

    @Test
    fun packageNameComesOnlyFromAPackageUri() {
        assertEquals("com.example.app", Intent().setData(Uri.parse("package:com.example.app")).getPackageName())
        // A URI with any other scheme, or no data at all, gives null.
        assertNull(Intent().setData(Uri.parse("https://example.com")).getPackageName())
        assertNull(Intent().getPackageName())
    }
}
