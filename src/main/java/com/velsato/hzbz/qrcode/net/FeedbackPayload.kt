/*
 * JSON body for a feedback submission, with feedbackType 1 unless another value is given.
 */
package com.velsato.hzbz.qrcode.net

data class FeedbackPayload(
    val content: String,
    val contact: String? = null,
    val feedbackType: Int = 1,
    val appSource: String,
    val channel: String,
)
