/*
 * Runs the service's two managers in the background process and returns its binder to each client
 * that binds. The managers and the binder are built lazily on first use and then reused by this
 * service instance.
 */
package com.obrenex.soldemex.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.obrenex.soldemex.service.remote.IClashManager
import com.obrenex.soldemex.service.remote.IClashManagerDelegate
import com.obrenex.soldemex.service.remote.IProfileManager
import com.obrenex.soldemex.service.remote.IProfileManagerDelegate
import com.obrenex.soldemex.service.remote.IRemoteService
import com.obrenex.soldemex.service.remote.IRemoteServiceDelegate

/**
 * Bound service of the background process: its binder is the IRemoteService that hands out the
 * clash and profile managers.
 */
class RemoteService : Service(), IRemoteService {
    private val clash by lazy { IClashManagerDelegate(ClashManager()) }
    private val profile by lazy { IProfileManagerDelegate(ProfileManager(this)) }
    /**
     * IRemoteServiceDelegate serves transactions by calling profile() and clash() back on this
     * service.
     */
    private val binder by lazy { IRemoteServiceDelegate(this) }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * The returned delegate is already a Binder, so IRemoteServiceDelegate sends it without
     * wrapping it again.
     */
    override fun profile(): IProfileManager = profile

    override fun clash(): IClashManager = clash
}
