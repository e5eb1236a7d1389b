package com.obrenex.soldemex.service.remote

import android.os.Parcel

/**
 * Writes a failed call for the proxy's readException. A Parcel carries only a few exception types,
 * so any other travels as an IllegalStateException with its message.
 */
internal fun Parcel.writeFailure(e: Exception) {
    setDataSize(0)
    setDataPosition(0)
    writeException(e as? IllegalArgumentException ?: e as? IllegalStateException
        ?: IllegalStateException(e.message ?: e.toString()))
}
