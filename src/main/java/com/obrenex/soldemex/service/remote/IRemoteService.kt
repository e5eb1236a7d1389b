/*
 * Exposes the service's profile manager and its clash manager.
 */
package com.obrenex.soldemex.service.remote

interface IRemoteService {
    fun profile(): IProfileManager

    fun clash(): IClashManager
}
