/*
 * Immutable data for one QR history entry, stored by VaultStore as JSON.
 */
package com.velsato.hzbz.qrcode.store

data class QrRecord(
    val id: String,
    val kind: String,
    val payload: String,
    val time: String,
    val fg: Int,
    val bg: Int,
    val margin: Int,
)
