/*
 * Callback that receives each new log message, one call per item.
 */
package com.obrenex.soldemex.service.remote

import com.obrenex.soldemex.core.model.LogMessage

fun interface ILogObserver {
    fun newItem(message: LogMessage)
}
