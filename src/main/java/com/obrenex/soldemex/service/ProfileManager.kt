package com.obrenex.soldemex.service

import android.content.Context
import com.obrenex.soldemex.core.Clash
import com.obrenex.soldemex.core.model.FetchStatus
import com.obrenex.soldemex.service.data.ImportedDao
import com.obrenex.soldemex.service.data.PendingDao
import com.obrenex.soldemex.service.model.Profile
import com.obrenex.soldemex.service.remote.IFetchObserver
import com.obrenex.soldemex.service.remote.IProfileManager
import com.obrenex.soldemex.service.util.generateProfileUUID
import com.obrenex.soldemex.service.util.sendProfileChanged
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The service's IProfileManager. A profile is pending from create until commit fetches its URL
 * and the core accepts the file; then it is imported and its file kept in the app's files.
 */
class ProfileManager(private val context: Context) : IProfileManager {
    override suspend fun create(type: Profile.Type, name: String, source: String): UUID {
        val uuid = generateProfileUUID()
        PendingDao().save(Profile(uuid, name, type, source, 0, false))
        return uuid
    }

    override suspend fun queryByUUID(uuid: UUID): Profile? =
        PendingDao().queryByUUID(uuid) ?: ImportedDao().queryByUUID(uuid)

    override suspend fun patch(uuid: UUID, name: String, source: String, interval: Long) {
        val pending = PendingDao().queryByUUID(uuid) ?: throw IllegalArgumentException("No pending profile $uuid")
        PendingDao().save(pending.copy(name = name, source = source, interval = interval))
    }

    /**
     * A failed download or a file the core refuses throws and leaves the profile pending.
     */
    override suspend fun commit(uuid: UUID, callback: IFetchObserver?) {
        val pending = PendingDao().queryByUUID(uuid) ?: throw IllegalArgumentException("No pending profile $uuid")
        val file = fileOf(context, uuid)
        val fetched = File(file.parentFile, "$uuid.fetched")
        try {
            callback?.updateStatus(FetchStatus(FetchStatus.Action.FetchConfiguration, listOf(pending.source), 0, 1))
            download(pending.source, fetched)
            callback?.updateStatus(FetchStatus(FetchStatus.Action.Verifying, listOf(pending.name), 1, 1))
            Clash.validateConfig(fetched)
            fetched.copyTo(file, overwrite = true)
        } finally {
            fetched.delete()
        }
        ImportedDao().save(pending.copy(imported = true))
        PendingDao().remove(uuid)
        context.sendProfileChanged(uuid)
    }

    /** Keeps the uuid; queryActive answers it once that profile is imported. */
    override suspend fun setActive(profile: Profile) {
        preferences().edit().putString(KEY_ACTIVE, profile.uuid.toString()).apply()
    }

    override suspend fun queryActive(): Profile? =
        preferences().getString(KEY_ACTIVE, null)?.let { ImportedDao().queryByUUID(UUID.fromString(it)) }

    private fun preferences() = context.getSharedPreferences("service", Context.MODE_PRIVATE)

    private suspend fun download(url: String, target: File) = withContext(Dispatchers.IO) {
        target.parentFile!!.mkdirs()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // An HTTP error makes inputStream throw, so nothing is written.
            connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val KEY_ACTIVE = "active_profile"

        /** Where an imported profile's file is kept. */
        fun fileOf(context: Context, uuid: UUID) = File(context.filesDir, "profiles/$uuid.yaml")
    }
}
