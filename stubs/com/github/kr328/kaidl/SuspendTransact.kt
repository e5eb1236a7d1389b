// Stands in for the kaidl runtime's suspending transact (not served by any registry): the call
// runs IBinder.transact on an IO thread, so the caller's thread is not blocked while the other
// side answers; RemoteException and DeadObjectException reach the caller as transact throws them.
package com.github.kr328.kaidl

import android.os.IBinder
import android.os.Parcel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IBinder.suspendTransact(code: Int, data: Parcel, reply: Parcel?): Boolean =
    withContext(Dispatchers.IO) { transact(code, data, reply, 0) }
