package com.obrenex.soldemex.service

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** A configuration in the core's YAML form: GLOBAL then holds DIRECT, REJECT, lemon-a, lemon-b, Auto. */
const val SAMPLE = """mode: rule
proxies:
  - {name: lemon-a, type: ss}
  - {name: lemon-b, type: vmess}
proxy-groups:
  - {name: Auto, type: select, proxies: [lemon-a, lemon-b]}
"""

/**
 * Runs block off the main thread while the main looper, where Robolectric hands over service
 * connections and broadcasts, keeps running.
 */
fun <T> host(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    waitUntil { result.isCompleted }
    return runBlocking { result.await() }
}

fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
