/*
 * Builds QR code bitmaps with ZXing, along with the text payloads that go into them. encode
 * renders a square bit matrix into an ARGB_8888 bitmap using the caller's foreground and
 * background colors. The payload helpers format Wi-Fi, phone, SMS, e-mail and vCard strings. ecOf
 * and parseColor turn user input into an error-correction level and a color, each with a fallback.
 */
package com.velsato.hzbz.qrcode.core

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QrPainter {

    fun encode(content: String, sizePx: Int, fg: Int, bg: Int, margin: Int, ec: ErrorCorrectionLevel = ErrorCorrectionLevel.M): Bitmap? {
        if (content.isBlank()) return null
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ec,
            EncodeHintType.MARGIN to margin.coerceIn(0, 8)
        )
        // Any encoder failure, such as content too long for the chosen level, yields null instead
        // of throwing.
        return runCatching {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
            val w = matrix.width
            val h = matrix.height
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                val offset = y * w
                for (x in 0 until w) {
                    pixels[offset + x] = if (matrix.get(x, y)) fg else bg
                }
            }
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, w, 0, 0, w, h)
            }
        }.getOrNull()
    }

    /**
     * Matching is case-insensitive. Any token other than L, Q or H maps to M, the same level
     * encode uses by default.
     */
    fun ecOf(token: String): ErrorCorrectionLevel = when (token.uppercase()) {
        "L" -> ErrorCorrectionLevel.L
        "Q" -> ErrorCorrectionLevel.Q
        "H" -> ErrorCorrectionLevel.H
        else -> ErrorCorrectionLevel.M
    }

    fun wifiPayload(ssid: String, password: String, hidden: Boolean = false): String {
        // Backslash is escaped first so the backslashes added for ';' and ',' are not doubled. For
        // example, a password a;b becomes a\;b.
        fun esc(s: String) = s.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
        return "WIFI:T:WPA;S:${esc(ssid)};P:${esc(password)};H:${if (hidden) "true" else "false"};;"
    }

    fun phonePayload(phone: String): String = "TEL:${phone.trim()}"

    fun smsPayload(phone: String, body: String): String = "SMSTO:${phone.trim()}:${body.trim()}"

    fun emailPayload(email: String, subject: String): String =
        if (subject.isBlank()) "mailto:${email.trim()}" else "MATMSG:TO:${email.trim()};SUB:${subject.trim()};BODY:;;"

    fun vcardPayload(name: String, phone: String, email: String, org: String): String {
        val sb = StringBuilder("BEGIN:VCARD\nVERSION:3.0\n")
        if (name.isNotBlank()) sb.append("FN:$name\n")
        if (phone.isNotBlank()) sb.append("TEL:$phone\n")
        if (email.isNotBlank()) sb.append("EMAIL:$email\n")
        if (org.isNotBlank()) sb.append("ORG:$org\n")
        sb.append("END:VCARD")
        return sb.toString()
    }

    fun parseColor(hex: String, fallback: Int): Int = runCatching { Color.parseColor(hex) }.getOrDefault(fallback)
}
