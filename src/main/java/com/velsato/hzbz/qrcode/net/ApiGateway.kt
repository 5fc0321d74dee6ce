/*
 * Blocking HTTP POST client for two JSON endpoints under one base path. Each call opens an
 * HttpURLConnection with 15-second timeouts and the same app-source and channel headers from
 * BuildConfig. It then writes a UTF-8 JSON body, reads the response or error stream as text,
 * parses it with Gson into an ApiEnvelope and disconnects in finally. An IOException from
 * connecting, writing or reading reaches the caller, and on Android these calls must run off the
 * main thread.
 */
package com.velsato.hzbz.qrcode.net

import com.google.gson.Gson
import com.velsato.hzbz.qrcode.BuildConfig
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

object ApiGateway {
    private val gson = Gson()
    private const val BASE = "https://app-api.qrseal.example/ntyyap/agmbrv"

    @Throws(IOException::class)
    fun fetchConfig(): ApiEnvelope<List<ProtocolItem>> {
        val url = URL("$BASE/protocol/config/getConfig.json")
        val conn = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = 15_000
            readTimeout = 15_000
            doOutput = true
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            setRequestProperty("appSource", BuildConfig.APP_SOURCE)
            setRequestProperty("reqAppSource", BuildConfig.APP_SOURCE)
            setRequestProperty("channel", BuildConfig.CHANNEL)
        }
        try {
            // The config request body is always an empty JSON object.
            OutputStreamWriter(conn.outputStream, StandardCharsets.UTF_8).use { it.write("{}") }
            // Replies with non-2xx codes come from errorStream, which can be null, so raw then
            // becomes empty text.
            val raw = (if (conn.responseCode in 200..299) conn.inputStream else conn.errorStream)
                ?.bufferedReader()?.use { it.readText() }
                .orEmpty()
            // Gson returns null for empty input, so an empty reply yields ApiEnvelope() with code
            // -1 whatever the HTTP status was.
            return gson.fromJson(
                raw,
                object : TypeToken<ApiEnvelope<List<ProtocolItem>>>() {}.type,
            ) ?: ApiEnvelope()
        } finally {
            conn.disconnect()
        }
    }

    @Throws(IOException::class)
    fun submitFeedback(body: FeedbackPayload): ApiEnvelope<Any> {
        val url = URL("$BASE/feedback/add.json")
        val conn = (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = 15_000
            readTimeout = 15_000
            doOutput = true
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            setRequestProperty("appSource", BuildConfig.APP_SOURCE)
            setRequestProperty("reqAppSource", BuildConfig.APP_SOURCE)
            setRequestProperty("channel", BuildConfig.CHANNEL)
        }
        try {
            // Gson leaves out null fields by default, so a null contact is absent from the sent
            // JSON.
            val payload = gson.toJson(body)
            OutputStreamWriter(conn.outputStream, StandardCharsets.UTF_8).use { it.write(payload) }
            val raw = (if (conn.responseCode in 200..299) conn.inputStream else conn.errorStream)
                ?.bufferedReader()?.use { it.readText() }
                .orEmpty()
            // An empty body still reports success or failure from the HTTP status
            return gson.fromJson(
                raw,
                object : TypeToken<ApiEnvelope<Any>>() {}.type,
            ) ?: ApiEnvelope(if (conn.responseCode in 200..299) 0 else -1)
        } finally {
            conn.disconnect()
        }
    }
}
