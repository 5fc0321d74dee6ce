/*
 * Response wrapper whose defaults, code -1 and nulls, fill any fields missing from the JSON.
 */
package com.velsato.hzbz.qrcode.net

data class ApiEnvelope<T>(
    val code: Int = -1,
    val message: String? = null,
    val data: T? = null,
)
