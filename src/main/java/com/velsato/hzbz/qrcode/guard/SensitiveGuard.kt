/*
 * Flags text that contains any entry of a fixed keyword list as a substring; blank text is never
 * flagged.
 */
package com.velsato.hzbz.qrcode.guard

/** Client-side keyword block list. */
object SensitiveGuard {

    private val blocked = listOf(
        "习近平",
        "法轮功",
        "色情",
        "赌博",
        "毒品",
    )

    fun hasBlocked(text: String): Boolean {
        if (text.isBlank()) return false
        return blocked.any { text.contains(it) }
    }
}
