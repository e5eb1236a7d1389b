package com.obrenex.soldemex.service.remote

import com.obrenex.soldemex.service.model.Profile
import java.util.UUID

/**
 * Profiles kept by the service. Members are declared in the order of their transaction codes,
 * 1 to 6.
 */
interface IProfileManager {
    suspend fun create(type: Profile.Type, name: String, source: String): UUID

    suspend fun queryByUUID(uuid: UUID): Profile?

    suspend fun patch(uuid: UUID, name: String, source: String, interval: Long)

    suspend fun commit(uuid: UUID, callback: IFetchObserver?)

    suspend fun setActive(profile: Profile)

    suspend fun queryActive(): Profile?
}
