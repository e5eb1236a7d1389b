/*
 * Callback that receives fetch status updates, one call per update.
 */
package com.obrenex.soldemex.service.remote

import android.os.RemoteException
import com.obrenex.soldemex.core.model.FetchStatus

fun interface IFetchObserver {
    @Throws(RemoteException::class)
    fun updateStatus(status: FetchStatus)
}
