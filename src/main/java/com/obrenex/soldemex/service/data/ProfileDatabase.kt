package com.obrenex.soldemex.service.data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.obrenex.soldemex.common.Global
import com.obrenex.soldemex.service.model.Profile
import java.util.UUID

/**
 * The service's profile database: one table of imported profiles and one of pending ones, with
 * the same columns.
 */
internal class ProfileDatabase private constructor(val context: Context) :
    SQLiteOpenHelper(context, "profiles.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        for (table in listOf("imported", "pending")) {
            db.execSQL(
                "CREATE TABLE $table (uuid TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, " +
                    "type INTEGER NOT NULL, source TEXT NOT NULL, interval INTEGER NOT NULL)"
            )
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private var instance: ProfileDatabase? = null

        /** The database of the running application, opened on first use. */
        @Synchronized
        fun get(): SQLiteDatabase {
            val application = Global.application_
            val helper = instance?.takeIf { it.context === application }
                ?: ProfileDatabase(application).also { instance = it }
            return helper.writableDatabase
        }
    }
}

/**
 * What both DAOs share; `table` is one of the two fixed table names.
 */
internal abstract class ProfileTable(private val table: String, private val imported: Boolean) {
    suspend fun exists(uuid: UUID): Boolean = queryByUUID(uuid) != null

    suspend fun queryByUUID(uuid: UUID): Profile? =
        ProfileDatabase.get().rawQuery("SELECT * FROM $table WHERE uuid = ?", arrayOf(uuid.toString())).use {
            if (it.moveToFirst()) it.toProfile() else null
        }

    /** Inserts the profile, or replaces the one with its uuid. */
    suspend fun save(profile: Profile) = ProfileDatabase.get().execSQL(
        "INSERT OR REPLACE INTO $table (uuid, name, type, source, interval) VALUES (?, ?, ?, ?, ?)",
        arrayOf<Any>(profile.uuid.toString(), profile.name, profile.type.ordinal, profile.source, profile.interval)
    )

    suspend fun remove(uuid: UUID) =
        ProfileDatabase.get().execSQL("DELETE FROM $table WHERE uuid = ?", arrayOf(uuid.toString()))

    private fun Cursor.toProfile() = Profile(
        UUID.fromString(getString(getColumnIndexOrThrow("uuid"))),
        getString(getColumnIndexOrThrow("name")),
        Profile.Type.entries[getInt(getColumnIndexOrThrow("type"))],
        getString(getColumnIndexOrThrow("source")),
        getLong(getColumnIndexOrThrow("interval")),
        imported,
    )
}
