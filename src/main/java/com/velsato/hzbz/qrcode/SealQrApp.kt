/*
 * Application subclass that, on creation, stores itself as the process-wide instance returned by
 * get(), builds the VaultStore and then calls ProtocolSync.restoreCached(). The four URL fields
 * start at the DEFAULT_ constants and stay mutable. bootDone is a volatile flag that other screens
 * read and set across threads.
 */
package com.velsato.hzbz.qrcode

import android.app.Application
import com.velsato.hzbz.qrcode.net.ProtocolSync
import com.velsato.hzbz.qrcode.store.VaultStore

class SealQrApp : Application() {

    lateinit var vault: VaultStore
        private set

    var privacyUrl: String = DEFAULT_PRIVACY
    var userUrl: String = DEFAULT_USER
    var sdkUrl: String = DEFAULT_SDK
    var collectUrl: String = DEFAULT_COLLECT

    @Volatile
    var bootDone: Boolean = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        vault = VaultStore(this)
        ProtocolSync.restoreCached()
    }

    companion object {
        @Volatile
        private lateinit var instance: SealQrApp

        const val DEFAULT_PRIVACY =
            "https://h5.protocols.example/protocol-config/app/privacy.html"

        const val DEFAULT_USER =
            "https://h5.protocols.example/protocol-config/app/user.html"

        const val DEFAULT_COLLECT =
            "https://h5.protocols.example/protocol-config/comm/collect.html"

        const val DEFAULT_SDK =
            "https://h5.protocols.example/protocol-config/comm/sdk.html"

        const val BEIAN_URL = "https://beian.miit.gov.cn/"
        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has assigned
         * instance.
         */
        fun get(): SealQrApp = instance
    }
}
