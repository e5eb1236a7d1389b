package com.obrenex.soldemex.common.constants

object Permissions {
    /** Signature permission declared in the manifest; only this app's processes hold it. */
    const val RECEIVE_SELF_BROADCASTS = "com.obrenex.soldemex.permission.RECEIVE_SELF_BROADCASTS"
}
