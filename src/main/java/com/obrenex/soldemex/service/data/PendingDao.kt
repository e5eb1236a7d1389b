package com.obrenex.soldemex.service.data

/** Profiles created or patched and not yet committed. */
internal class PendingDao : ProfileTable("pending", imported = false)
