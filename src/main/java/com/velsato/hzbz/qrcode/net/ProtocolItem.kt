/*
 * Config entry read by Gson, with every field null when its key is absent.
 */
package com.velsato.hzbz.qrcode.net

data class ProtocolItem(
    val appSource: String? = null,
    val channel: String? = null,
    val protocolType: Any? = null,
    val protocolUrl: String? = null,
)
