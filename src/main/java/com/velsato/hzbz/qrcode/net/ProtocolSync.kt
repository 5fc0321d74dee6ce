/*
 * Keeps four policy links (privacy, user agreement, third-party SDK list, collected-data list) in
 * step across the backend config, the persisted vault and the app's in-memory fields.
 * restoreCached copies vault values into the app. refresh fetches config on the IO dispatcher and
 * passes its protocol list to apply, which writes each usable link to both the app and the vault.
 * Both paths skip blank links and links matched by isLegacyBroken, so those leave the previous
 * value in place.
 */
package com.velsato.hzbz.qrcode.net

import com.velsato.hzbz.qrcode.SealQrApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 政策链接持久化与拉取。
 *
 * 协议类型码：
 *  1 隐私协议 / 2 用户协议 / 7 第三方清单 / 8 收集清单
 */
object ProtocolSync {

    /** 把缓存的链接还原到 App */
    fun restoreCached() {
        val v = SealQrApp.get().vault
        val privacy = v.privacyUrl
        val user = v.userUrl
        val sdk = v.sdkUrl
        val collect = v.collectUrl
        // An empty or rejected cached value leaves the app's current link unchanged instead of
        // clearing it.
        if (privacy.isNotBlank() && !isLegacyBroken(privacy)) SealQrApp.get().privacyUrl = privacy
        if (user.isNotBlank() && !isLegacyBroken(user)) SealQrApp.get().userUrl = user
        if (sdk.isNotBlank() && !isLegacyBroken(sdk)) SealQrApp.get().sdkUrl = sdk
        if (collect.isNotBlank() && !isLegacyBroken(collect)) SealQrApp.get().collectUrl = collect
    }

    /** 把后端返回的 protocol[] 落进 VaultStore */
    fun apply(items: List<ProtocolItem>?) {
        if (items.isNullOrEmpty()) return
        val v = SealQrApp.get().vault
        items.forEach { p ->
            val t = p.protocolType.typeCode()
            val name = p.protocolType?.toString()?.lowercase() ?: ""
            val url = p.protocolUrl.orEmpty()
            if (url.isBlank() || isLegacyBroken(url)) return@forEach

            // Branches are tried in order, so a name matching several keywords goes to the first:
            // "user privacy" lands in privacy. Items matching no branch are ignored, and a later
            // item of the same type overwrites an earlier one.
            when {
                t == 1 || name.contains("privacy") || name.contains("隐私") -> {
                    SealQrApp.get().privacyUrl = url
                    v.privacyUrl = url
                }

                t == 2 || name.contains("user") || name.contains("协议") -> {
                    SealQrApp.get().userUrl = url
                    v.userUrl = url
                }

                t == 7 || name.contains("sdk") -> {
                    SealQrApp.get().sdkUrl = url
                    v.sdkUrl = url
                }

                t == 8 || name.contains("collect") || name.contains("清单") || name.contains("detailed") -> {
                    SealQrApp.get().collectUrl = url
                    v.collectUrl = url
                }
            }
        }
    }

    /** Any → Int（数字直接取整，其余按字符串解析） */
    private fun Any?.typeCode(): Int? = when (this) {
        is Number -> toInt()
        else -> this?.toString()?.toDoubleOrNull()?.toInt()
    }

    suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            val resp = ApiGateway.fetchConfig()
            // Codes 0 and 200 both count as success. Any other code returns false, and any
            // exception thrown inside runCatching is caught and also returns false.
            if (resp.code == 0 || resp.code == 200) {
                apply(resp.data)
                true
            } else false
        }.getOrDefault(false)
    }

    /** 旧版失效链接，不予采用 */
    private fun isLegacyBroken(url: String): Boolean =
        url.contains("app-api.vendor.example/privacy/") ||
            url.contains("app-api.vendor.example/user/") ||
            url.endsWith("/privacy/fyewm") ||
            url.endsWith("/user/fyewm")
}
