/*
 * Tests the style workshop tab: the colour swatches and margin bar write their values to app.vault
 * and re-render a preview that QrDecoder can read. The history list is reloaded each time the tab
 * is shown, and tapping a row restores that record's stored style and payload into both the vault
 * and the preview.
 */
package com.velsato.hzbz.qrcode

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velsato.hzbz.qrcode.AppDriver.app
import com.velsato.hzbz.qrcode.AppDriver.click
import com.velsato.hzbz.qrcode.AppDriver.home
import com.velsato.hzbz.qrcode.AppDriver.shown
import com.velsato.hzbz.qrcode.AppDriver.tab
import com.velsato.hzbz.qrcode.AppDriver.type
import com.velsato.hzbz.qrcode.core.QrDecoder
import com.velsato.hzbz.qrcode.store.QrRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6: the style workshop. */
@RunWith(RobolectricTestRunner::class)
class PolishTest {

    /**
     * Opens home, selects the polish tab, and returns the shown pane's root view.
     */
    private fun polish(): View = home().tab(R.id.fy_tab_polish).shown().requireView()

    private fun View.preview(): Bitmap =
        (findViewById<ImageView>(R.id.fy_polish_preview)!!.drawable as BitmapDrawable).bitmap

    /**
     * A swatch is the child at the given index of a swatch row.
     */
    private fun View.swatch(row: Int, index: Int): View = findViewById<LinearLayout>(row)!!.getChildAt(index)

    @Test
    fun swatchesAndMarginAreSavedAndRendered() {
        val pane = polish()
        // A non-null foreground marks the selected swatch, so this one starts unselected.
        assertNull(pane.swatch(R.id.fy_fg_swatches, 5).foreground)
        pane.swatch(R.id.fy_fg_swatches, 5).performClick()
        pane.swatch(R.id.fy_bg_swatches, 1).performClick()
        // Foreground swatch 5 stores 0xFF111111, and background swatch 1 stores white.
        assertEquals(0xFF111111.toInt(), app.vault.polishFg)
        assertEquals(0xFFFFFFFF.toInt(), app.vault.polishBg)
        assertNotNull(pane.swatch(R.id.fy_fg_swatches, 5).foreground)
        assertNull(pane.swatch(R.id.fy_fg_swatches, 0).foreground)
        // With no history, the preview encodes a default text.
        assertEquals("方印二维码", QrDecoder.fromBitmap(pane.preview()))

        val before = pane.preview()
        // Setting progress from code must still save and re-render, so the listener cannot depend
        // on fromUser.
        pane.findViewById<SeekBar>(R.id.fy_margin_bar)!!.progress = 6
        assertEquals(6, app.vault.polishMargin)
        assertEquals("留白：6", pane.findViewById<TextView>(R.id.fy_margin_label)!!.text.toString())
        // The corner pixel lies in the margin, so it shows the white background.
        assertEquals(0xFFFFFFFF.toInt(), pane.preview().getPixel(0, 0))
        // A margin change produces a new bitmap instead of changing the old one.
        assert(before !== pane.preview())
    }

    @Test
    fun emptyHistoryShowsThePlaceholder() {
        val pane = polish()
        assertEquals(View.VISIBLE, pane.findViewById<View>(R.id.fy_history_empty)!!.visibility)
        assertEquals(0, pane.findViewById<RecyclerView>(R.id.fy_history_list)!!.adapter!!.itemCount)
    }

    @Test
    fun codeMadeInForgeAppearsWhenTheTabIsShownAgainAndRestoresItsStyle() {
        app.vault.pushHistory(QrRecord("1", "url", "https://old.example", "2026-01-01 10:00", 0xFF000000.toInt(), -1, 4))
        app.vault.polishFg = 0xFF1E6FBF.toInt()
        // -1 is 0xFFFFFFFF, which is opaque white.
        app.vault.polishBg = -1
        app.vault.polishMargin = 1
        val host = home().tab(R.id.fy_tab_polish)
        val pane = host.shown().requireView()
        val list = pane.findViewById<RecyclerView>(R.id.fy_history_list)!!
        assertEquals(1, list.adapter!!.itemCount)

        // A code is made in forge while this tab is hidden, so the list must be refreshed when the
        // tab is shown again.
        val forge = host.tab(R.id.fy_tab_forge).shown().requireView()
        forge.type(R.id.fy_input_plain, "newest")
        forge.click(R.id.fy_btn_generate)
        host.tab(R.id.fy_tab_polish)
        assertEquals(View.GONE, pane.findViewById<View>(R.id.fy_history_empty)!!.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0)
        // Layout is needed so the rows are bound before they are looked up.
        list.layout(0, 0, 1000, 400)
        val made = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The forge pane made a text-kind code because no chip was changed.
        assertEquals("text", made.findViewById<TextView>(R.id.fy_thumb_kind)!!.text.toString())
        // The vault values are overwritten first, so the later checks prove that the tap restored
        // the record's own style.
        app.vault.polishFg = 0
        app.vault.polishMargin = 4
        made.performClick()
        // The record kept the colour and margin that were stored when it was generated.
        assertEquals(0xFF1E6FBF.toInt(), app.vault.polishFg)
        assertEquals(1, pane.findViewById<SeekBar>(R.id.fy_margin_bar)!!.progress)
        assertEquals("newest", QrDecoder.fromBitmap(pane.preview()))
        // Tapping a row toasts the record's time.
        assertEquals(app.vault.qrHistory().first().time, AppDriver.toast())
        // An older record's own payload wins over the newest one that the margin change renders.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The older record's last constructor value, 4, comes back as the margin.
        assertEquals(4, app.vault.polishMargin)
        assertEquals("https://old.example", QrDecoder.fromBitmap(pane.preview()))
    }
}
