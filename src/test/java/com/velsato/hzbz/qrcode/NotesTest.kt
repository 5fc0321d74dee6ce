/*
 * Tests the memo, secret memo and history overlays, each reached through open(), along with the
 * vault's size limits and the sensitive-word check. UI actions are checked against app.vault, so
 * what is shown and what is stored are asserted together.
 */
package com.velsato.hzbz.qrcode

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velsato.hzbz.qrcode.AppDriver.app
import com.velsato.hzbz.qrcode.AppDriver.click
import com.velsato.hzbz.qrcode.AppDriver.clip
import com.velsato.hzbz.qrcode.AppDriver.home
import com.velsato.hzbz.qrcode.AppDriver.shown
import com.velsato.hzbz.qrcode.AppDriver.tab
import com.velsato.hzbz.qrcode.AppDriver.type
import com.velsato.hzbz.qrcode.AppDriver.text
import com.velsato.hzbz.qrcode.AppDriver.toast
import com.velsato.hzbz.qrcode.guard.SensitiveGuard
import com.velsato.hzbz.qrcode.store.QrRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 9 (memo), 10 (secret memo) and 11 (history), each opened from its profile tile. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {

    /**
     * Switches to the profile tab, taps the tile, and returns the view of the overlay that is now
     * shown.
     */
    private fun open(tile: Int): View {
        val host = home().tab(R.id.fy_tab_profile)
        host.shown().requireView().click(tile)
        return host.shown().requireView()
    }



    @Test
    fun memoSavesNewestFirstAndRefusesBlockedWords() {
        val memo = open(R.id.fy_tile_memo)
        // An empty diary shows the placeholder text in the list.
        assertEquals("暂无记录", memo.text(R.id.fy_memo_list))
        // Input that is only whitespace is not saved.
        memo.type(R.id.fy_memo_input, "  ")
        memo.click(R.id.fy_memo_save)
        assertTrue(app.vault.diaryLines().isEmpty())
        memo.type(R.id.fy_memo_input, "第一天")
        memo.click(R.id.fy_memo_save)
        memo.type(R.id.fy_memo_input, "第二天")
        memo.click(R.id.fy_memo_save)
        assertEquals("已保存", toast())
        // A successful save clears the input.
        assertEquals("", memo.text(R.id.fy_memo_input))
        val lines = app.vault.diaryLines()
        // Each line ends with " · " and the text, and the newest line comes first.
        assertTrue(lines[0].endsWith(" · 第二天") && lines[1].endsWith(" · 第一天"))
        // The list shows the stored lines joined by blank lines.
        assertEquals(lines.joinToString("\n\n"), memo.text(R.id.fy_memo_list))

        memo.type(R.id.fy_memo_input, "谈赌博")
        memo.click(R.id.fy_memo_save)
        assertEquals("内容包含敏感词，请修改", toast())
        // A refused memo adds no line and stays in the input for editing.
        assertEquals(2, app.vault.diaryLines().size)
        assertEquals("谈赌博", memo.text(R.id.fy_memo_input))
    }

    @Test
    fun secretMemoIsLoadedSavedAndGuarded() {
        // Stored before opening, so the pane must load it into the editor.
        app.vault.secretMemo = "旧的秘密"
        val secret = open(R.id.fy_tile_secret)
        assertEquals("旧的秘密", secret.text(R.id.fy_secret_body))
        secret.type(R.id.fy_secret_body, "毒品")
        secret.click(R.id.fy_secret_save)
        assertEquals("内容包含敏感词，请修改", toast())
        // A refused save leaves the earlier secret in the vault.
        assertEquals("旧的秘密", app.vault.secretMemo)
        secret.type(R.id.fy_secret_body, "新的秘密")
        secret.click(R.id.fy_secret_save)
        assertEquals("已保存", toast())
        assertEquals("新的秘密", app.vault.secretMemo)
    }

    @Test
    fun historyListsEveryRecordAndTapCopiesThePayload() {
        assertEquals(View.VISIBLE, open(R.id.fy_tile_history).findViewById<View>(R.id.fy_history_empty)!!.visibility)
        app.vault.pushHistory(QrRecord("1", "wifi", "WIFI:S:x;;", "t1", -1, 0, 2))
        // This payload is 88 characters, which is longer than the subtitle allows.
        app.vault.pushHistory(QrRecord("2", "url", "https://" + "a".repeat(80), "t2", -1, 0, 2))
        val history = open(R.id.fy_tile_history)
        assertEquals(View.GONE, history.findViewById<View>(R.id.fy_history_empty)!!.visibility)
        val list = history.findViewById<RecyclerView>(R.id.fy_history_full)!!
        // Measuring and laying out the list makes it bind rows; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0 is the newest record, and its kind "url" is shown as "URL".
        assertEquals("URL", first.text(R.id.fy_row_title))
        // The 88-character payload is cut to 64 characters in the subtitle.
        assertEquals(64, first.text(R.id.fy_row_sub).length)
        assertEquals("t2", first.text(R.id.fy_row_time))
        // Tapping copies the full stored payload, not the shortened text.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("WIFI:S:x;;", clip())
        first.performClick()
        assertEquals("https://" + "a".repeat(80), clip())
    }

    @Test
    fun vaultKeepsTheNewestEightyLinesAndHundredRecords() {
        // After 81 appends 80 lines remain, newest first, so "d0" is dropped; after 101 pushes 100
        // records remain, running from p100 down to p1.
        repeat(81) { app.vault.appendDiary("d$it") }
        repeat(101) { app.vault.pushHistory(QrRecord("$it", "text", "p$it", "t", -1, 0, 2)) }
        assertEquals(80, app.vault.diaryLines().size)
        assertTrue(app.vault.diaryLines().first().endsWith("d80"))
        assertEquals(listOf("p100", "p1"), app.vault.qrHistory().let { listOf(it.first().payload, it.last().payload) })
        assertEquals(100, app.vault.qrHistory().size)
    }

    @Test
    fun blockListRules() {
        // A blank string never counts as blocked.
        assertFalse(SensitiveGuard.hasBlocked("   "))
        assertFalse(SensitiveGuard.hasBlocked("普通的一天"))
        // A blocked word is found even inside longer text.
        assertTrue(SensitiveGuard.hasBlocked("前缀色情后缀"))
    }
}
