/*
 * Makes queryActive on IProfileManager available to Java under the name queryActiveProfile.
 */
package app.browser

import com.obrenex.soldemex.service.remote.IProfileManager

@JvmName("queryActiveProfile")
internal suspend fun IProfileManager.queryActive() = queryActive()
