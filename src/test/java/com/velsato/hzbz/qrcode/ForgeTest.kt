/*
 * Drives the code-making pane from the home screen and checks what reaches the vault history, the
 * clipboard, the toasts and the preview image, then tests QrPainter's payload helpers directly.
 * Each UI test gets the pane's root view from forge(), clicks ids through the AppDriver helpers,
 * then reads app.vault, the latest toast or the preview bitmap. The preview is read back with
 * QrDecoder, so a passing test means the bitmap really encodes the payload, not just that some
 * image was set.
 */
package com.velsato.hzbz.qrcode

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.velsato.hzbz.qrcode.AppDriver.app
import com.velsato.hzbz.qrcode.AppDriver.click
import com.velsato.hzbz.qrcode.AppDriver.clip
import com.velsato.hzbz.qrcode.AppDriver.home
import com.velsato.hzbz.qrcode.AppDriver.shown
import com.velsato.hzbz.qrcode.AppDriver.toast
import com.velsato.hzbz.qrcode.AppDriver.type
import com.velsato.hzbz.qrcode.core.QrDecoder
import com.velsato.hzbz.qrcode.core.QrPainter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: make a code, with the payload rules of QrPainter. */
@RunWith(RobolectricTestRunner::class)
class ForgeTest {

    /**
     * Returns the root view of the pane the home host shows first; HomeTest expects that pane to
     * be ForgePane.
     */
    private fun forge(): View = home().shown().requireView()


    /**
     * The cast throws if the preview has no BitmapDrawable yet, so call this only after a
     * successful generate.
     */
    private fun View.preview() = (findViewById<ImageView>(R.id.fy_preview)!!.drawable as BitmapDrawable).bitmap

    @Test
    fun textCodeIsPreviewedCopiedAndSavedToHistory() {
        // Black on white is stored before the pane opens, so the rendered preview has full
        // contrast for QrDecoder.
        app.vault.polishFg = 0xFF000000.toInt()
        app.vault.polishBg = 0xFFFFFFFF.toInt()
        val pane = forge()
        // Copying before anything is generated must be refused with a toast instead of putting
        // empty text on the clipboard.
        pane.click(R.id.fy_btn_copy)
        assertEquals("还没有可复制的内容", toast())
        pane.click(R.id.fy_btn_sample)
        pane.click(R.id.fy_btn_generate)
        assertEquals(View.VISIBLE, pane.findViewById<View>(R.id.fy_preview_block)!!.visibility)
        assertEquals("方印二维码 · 一方一码印信可鉴", QrDecoder.fromBitmap(pane.preview()))
        assertEquals("已生成并存入历史记录", toast())
        // single() also proves that one generate wrote exactly one record.
        val record = app.vault.qrHistory().single()
        assertEquals("text" to "方印二维码 · 一方一码印信可鉴", record.kind to record.payload)
        // Copy puts the payload text on the clipboard, not the image.
        pane.click(R.id.fy_btn_copy)
        assertEquals("方印二维码 · 一方一码印信可鉴", clip())
    }

    @Test
    fun eachKindBuildsItsPayloadFromItsPanel() {
        val pane = forge()
        // Chips and panels pair by index, so the url chip (index 0) expects the plain panel (index
        // 0) to be the only one visible.
        val chips = listOf(R.id.fy_chip_url, R.id.fy_chip_wifi, R.id.fy_chip_phone, R.id.fy_chip_sms,
            R.id.fy_chip_email, R.id.fy_chip_card)
        val panels = listOf(R.id.fy_panel_plain, R.id.fy_panel_wifi, R.id.fy_panel_phone, R.id.fy_panel_sms,
            R.id.fy_panel_email, R.id.fy_panel_card)
        for ((i, chip) in chips.withIndex()) {
            pane.click(chip)
            for ((j, panel) in panels.withIndex()) {
                // For chip i, panel j must be visible exactly when j == i.
                assertEquals(i == j, pane.findViewById<View>(panel)!!.visibility == View.VISIBLE)
            }
            // Sample then generate for each kind, so the history gains six records in chip order.
            pane.click(R.id.fy_btn_sample)
            pane.click(R.id.fy_btn_generate)
        }
        pane.click(R.id.fy_chip_url)
        pane.type(R.id.fy_input_plain, "example.com")
        pane.click(R.id.fy_btn_generate)
        // The history is read newest first, so it is reversed to match creation order.
        val made = app.vault.qrHistory().reversed().map { it.kind to it.payload }
        assertEquals(listOf(
            "url" to "https://beian.miit.gov.cn",
            "wifi" to "WIFI:T:WPA;S:FangYin-WiFi;P:seal123456;H:false;;",
            "phone" to "TEL:10086",
            "sms" to "SMSTO:10086:查询话费",
            "email" to "MATMSG:TO:seal@example.com;SUB:方印二维码;BODY:;;",
            "vcard" to "BEGIN:VCARD\nVERSION:3.0\nFN:方印\nTEL:13800000000\nEMAIL:seal@example.com\nORG:方印工作室\nEND:VCARD",
            "url" to "https://example.com",
        ), made)
        // Picking the url chip also switches the plain input's hint.
        assertEquals("输入网址，如 example.com", pane.findViewById<EditText>(R.id.fy_input_plain)!!.hint)
    }

    @Test
    fun emptyInputAndEncodeFailureAreRefused() {
        val pane = forge()
        // With nothing typed, each of these chips must refuse to generate.
        for (chip in listOf(R.id.fy_chip_text, R.id.fy_chip_phone, R.id.fy_chip_sms, R.id.fy_chip_email)) {
            pane.click(chip)
            pane.click(R.id.fy_btn_generate)
            assertEquals("请先输入内容", toast())
        }
        pane.click(R.id.fy_chip_text)
        // 3000 copies of a three-byte UTF-8 character make 9000 bytes, which is more than any QR
        // version can hold (2953 bytes at level L), so encoding must fail.
        pane.type(R.id.fy_input_plain, "码".repeat(3000))
        pane.click(R.id.fy_btn_generate)
        assertEquals("生成失败，内容可能过长", toast())
        // A failed encode saves nothing and leaves the preview block hidden.
        assertTrue(app.vault.qrHistory().isEmpty())
        assertEquals(View.GONE, pane.findViewById<View>(R.id.fy_preview_block)!!.visibility)
    }

    @Test
    fun errorCorrectionChipIsSavedAndRestored() {
        // An unknown stored level is replaced by "L" as soon as the pane opens.
        app.vault.polishEc = "X"
        var pane = forge()
        assertEquals("L", app.vault.polishEc)
        pane.click(R.id.fy_ec_h)
        assertEquals("H", app.vault.polishEc)
        // A new pane is opened so the highlight must come from the saved level.
        pane = forge()
        // The selected chip's text takes the fy_paper colour, and an unselected chip's text does
        // not.
        val on = app.getColor(R.color.fy_paper)
        assertEquals(on, pane.findViewById<TextView>(R.id.fy_ec_h)!!.currentTextColor)
        assertTrue(on != pane.findViewById<TextView>(R.id.fy_ec_m)!!.currentTextColor)
    }

    @Test
    fun painterRules() {
        // The characters ';', ',' and '\' in the SSID are each escaped with a backslash, and
        // hidden=true gives H:true.
        assertEquals("WIFI:T:WPA;S:a\\;b\\,c\\\\;P:p;H:true;;", QrPainter.wifiPayload("a;b,c\\", "p", true))
        // The address is trimmed, and a blank subject gives the plain mailto form instead of
        // MATMSG.
        assertEquals("mailto:a@b.c", QrPainter.emailPayload(" a@b.c ", " "))
        // Blank vCard fields leave out their lines entirely.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nTEL:1\nEND:VCARD", QrPainter.vcardPayload("", "1", " ", ""))
        // ecOf ignores case and maps anything unknown to M.
        assertEquals(listOf("L", "M", "Q", "H", "M"), listOf("l", "m", "q", "H", "?").map { QrPainter.ecOf(it).name })
        // Blank content gives null instead of a bitmap.
        assertNull(QrPainter.encode(" ", 100, 0, -1, 2))
        // A colour string that cannot be parsed returns the fallback it was given.
        assertEquals(7, QrPainter.parseColor("bad", 7))
    }
}
