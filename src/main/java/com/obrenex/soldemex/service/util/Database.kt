package com.obrenex.soldemex.service.util

import com.obrenex.soldemex.service.data.ImportedDao
import com.obrenex.soldemex.service.data.PendingDao
import java.util.UUID

// Draws random UUIDs until one is used by neither an imported nor a pending profile
suspend fun generateProfileUUID(): UUID {
    var uuid = UUID.randomUUID()
    // Checking both tables keeps a new UUID from matching a profile in either state.
    while (ImportedDao().exists(uuid) || PendingDao().exists(uuid)) uuid = UUID.randomUUID()
    return uuid
}
