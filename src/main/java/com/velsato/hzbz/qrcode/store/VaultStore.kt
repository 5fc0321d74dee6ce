/*
 * Keeps app state in one private SharedPreferences file. Single settings are exposed as get/set
 * properties. The diary and QR history are capped lists, each stored as a JSON array string under
 * one key. Every list update reads the whole array, puts the new item at index 0, truncates and
 * writes it back, so the newest entry always comes first. Writes use apply(), which updates the
 * in-memory values at once, so later reads through the same preferences see them. wipeAll removes
 * every key at once, after which each property returns its getter default.
 */
package com.velsato.hzbz.qrcode.store

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * 本地持久化：日记、二维码历史、精修默认值及各类地址。
 */
class VaultStore(context: Context) {
    private val sp = context.getSharedPreferences("fy_vault", Context.MODE_PRIVATE)
    /**
     * Minute-precision pattern used by stamp(), which prefixes each diary line.
     */
    private val dayFmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    fun stamp(): String = dayFmt.format(Date())

    /**
     * Defaults to false, so a fresh install or a call to wipeAll reports the policy as not
     * accepted.
     */
    var policyAccepted: Boolean
        get() = sp.getBoolean(K_POLICY, false)
        set(value) = sp.edit().putBoolean(K_POLICY, value).apply()

    /**
     * A missing key yields an empty string, never null; the other URL properties and secretMemo
     * follow the same rule.
     */
    var privacyUrl: String
        get() = sp.getString(K_PRIVACY, "") ?: ""
        set(value) = sp.edit().putString(K_PRIVACY, value).apply()

    var userUrl: String
        get() = sp.getString(K_USER, "") ?: ""
        set(value) = sp.edit().putString(K_USER, value).apply()

    var sdkUrl: String
        get() = sp.getString(K_SDK, "") ?: ""
        set(value) = sp.edit().putString(K_SDK, value).apply()

    var collectUrl: String
        get() = sp.getString(K_COLLECT, "") ?: ""
        set(value) = sp.edit().putString(K_COLLECT, value).apply()

    /**
     * Stored as an ARGB Int; qrHistory uses the same fallback when a record lacks fg.
     */
    var polishFg: Int
        get() = sp.getInt(K_FG, 0xFFC23A2B.toInt())
        set(value) = sp.edit().putInt(K_FG, value).apply()

    var polishBg: Int
        get() = sp.getInt(K_BG, 0xFF0D0D0D.toInt())
        set(value) = sp.edit().putInt(K_BG, value).apply()

    var polishMargin: Int
        get() = sp.getInt(K_MARGIN, 2)
        set(value) = sp.edit().putInt(K_MARGIN, value).apply()

    var polishEc: String
        get() = sp.getString(K_EC, "M") ?: "M"
        set(value) = sp.edit().putString(K_EC, value).apply()

    /**
     * Returns a new mutable list parsed from JSON; changing it does not persist anything until it
     * is written back.
     */
    fun diaryLines(): MutableList<String> = readList(K_DIARY)

    fun appendDiary(text: String) {
        val list = diaryLines()
        list.add(0, "${stamp()} · $text")
        // Keeps at most 80 lines: with 80 already stored, the write holds the new line plus the
        // first 79 old ones, and the oldest is lost.
        writeList(K_DIARY, list.take(80))
    }

    /**
     * Missing fields fall back through the opt* defaults, but a stored string that is not a JSON
     * array makes the JSONArray constructor throw.
     */
    fun qrHistory(): MutableList<QrRecord> {
        val raw = sp.getString(K_HISTORY, "[]") ?: "[]"
        val arr = JSONArray(raw)
        return MutableList(arr.length()) { i ->
            val o = arr.getJSONObject(i)
            QrRecord(
                id = o.optString("id"),
                kind = o.optString("kind"),
                payload = o.optString("payload"),
                time = o.optString("time"),
                fg = o.optInt("fg", 0xFFC23A2B.toInt()),
                bg = o.optInt("bg", 0xFFFFFFFF.toInt()),
                margin = o.optInt("margin", 2),
            )
        }
    }

    /**
     * Rewrites the whole history on each push by reading, prepending, capping and serializing
     * every field of each record again.
     */
    fun pushHistory(record: QrRecord) {
        val list = qrHistory()
        list.add(0, record)
        // Caps the history at 100: with 100 stored, the oldest record is dropped when a new one is
        // pushed.
        val trimmed = list.take(100)
        val arr = JSONArray()
        for (r in trimmed) {
            arr.put(
                JSONObject().put("id", r.id).put("kind", r.kind).put("payload", r.payload)
                    .put("time", r.time).put("fg", r.fg).put("bg", r.bg).put("margin", r.margin),
            )
        }
        sp.edit().putString(K_HISTORY, arr.toString()).apply()
    }

    fun wipeAll() {
        // Clears every key in this file, including the policy flag, the URLs, the polish defaults,
        // the diary, the history and secretMemo.
        sp.edit().clear().apply()
    }

    var secretMemo: String
        get() = sp.getString(K_SECRET, "") ?: ""
        set(value) = sp.edit().putString(K_SECRET, value).apply()

    private fun readList(key: String): MutableList<String> {
        // A missing key parses the "[]" default, giving an empty list.
        val raw = sp.getString(key, "[]") ?: "[]"
        val arr = JSONArray(raw)
        return MutableList(arr.length()) { arr.getString(it) }
    }

    private fun writeList(key: String, list: List<String>) {
        val arr = JSONArray()
        list.forEach { arr.put(it) }
        sp.edit().putString(key, arr.toString()).apply()
    }

    companion object {
        private const val K_POLICY = "policy"
        private const val K_PRIVACY = "privacy_url"
        private const val K_USER = "user_url"
        private const val K_SDK = "sdk_url"
        private const val K_COLLECT = "collect_url"
        private const val K_FG = "polish_fg"
        private const val K_BG = "polish_bg"
        private const val K_MARGIN = "polish_margin"
        private const val K_EC = "polish_ec"
        private const val K_DIARY = "diary"
        private const val K_HISTORY = "history"
        private const val K_SECRET = "secret"
    }
}
