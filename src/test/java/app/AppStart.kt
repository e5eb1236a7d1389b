package app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.storage.FirebaseStorage
import com.obrenex.soldemex.service.RemoteService
import com.obrenex.soldemex.service.waitUntil
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command: Android's part, played by Robolectric as the host. It serves the storage
 * stand-in's lemon.yaml from a server on this machine and points the storage setting at it, binds
 * RemoteService as the system would, launches the launcher activity from the launcher intent, lets
 * the splash run to the next screen and prints what that screen shows.
 *
 *     mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println(launch())
    }

    companion object {
        /** Starts the app and returns the screen it settles on: the activity, then its visible texts. */
        fun launch(): String {
            val app = RuntimeEnvironment.getApplication()
            val lemon = File("stubs/com/google/firebase/storage/lemon.yaml").readBytes()
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/lemon.yaml") { exchange ->
                exchange.sendResponseHeaders(200, lemon.size.toLong())
                exchange.responseBody.use { it.write(lemon) }
            }
            server.start()
            System.setProperty(
                FirebaseStorage.BASE_URL_PROPERTY,
                "http://${server.address.hostString}:${server.address.port}"
            )
            try {
                val binder = Robolectric.buildService(RemoteService::class.java).create().get().onBind(null)
                shadowOf(app).setComponentNameAndServiceForBindService(
                    ComponentName(app, RemoteService::class.java), binder
                )
                val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                start(launcher)
                var next: Intent? = null
                waitUntil(20_000) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
                return describe(start(next!!))
            } finally {
                System.clearProperty(FirebaseStorage.BASE_URL_PROPERTY)
                server.stop(0)
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun start(intent: Intent): Activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<Activity>, intent
        ).setup().get()

        private fun describe(activity: Activity) = buildString {
            appendLine(activity.javaClass.name)
            fun walk(view: View) {
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) appendLine("  ${view.text}")
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
        }
    }
}
