/*
 * Tests the profile tiles: protocol pages opened in the H5 reader, the version and about screens,
 * and the revoke and logout confirmations. confirm() taps a tile, presses one button of the newest
 * AlertDialog, and idles so that the button's work finishes before the test checks the vault,
 * app.bootDone and whether the host is finishing.
 */
package com.velsato.hzbz.qrcode

import android.content.DialogInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.velsato.hzbz.qrcode.AppDriver.app
import com.velsato.hzbz.qrcode.AppDriver.click
import com.velsato.hzbz.qrcode.AppDriver.home
import com.velsato.hzbz.qrcode.AppDriver.shown
import com.velsato.hzbz.qrcode.AppDriver.tab
import com.velsato.hzbz.qrcode.AppDriver.toast
import com.velsato.hzbz.qrcode.host.StampHostActivity
import com.velsato.hzbz.qrcode.store.QrRecord
import com.velsato.hzbz.qrcode.ui.H5ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 12 (about), 14 (protocol centre), 15 (version) and 16 (revoke and logout). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Opens home and switches to the profile tab.
     */
    private fun profile(): StampHostActivity = home().tab(R.id.fy_tab_profile)

    /**
     * Clicks a tile inside the pane the host is showing.
     */
    private fun StampHostActivity.tile(id: Int) = shown().requireView().click(id)

    private fun StampHostActivity.confirm(tile: Int, button: Int) {
        tile(tile)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Idling lets the work posted by the dialog button run before the checks.
        AppDriver.idle()
    }

    @Test
    fun protocolTilesOpenTheCurrentUrls() {
        val host = profile()
        // Changed after the host exists, so the SDK tile must read app.sdkUrl when it is tapped.
        app.sdkUrl = "https://h5.protocols.example/sdk-now.html"
        // Maps each tile to the reader title and URL it must open.
        val tiles = mapOf(
            R.id.fy_tile_user to ("用户协议" to app.userUrl),
            R.id.fy_tile_privacy to ("隐私协议" to app.privacyUrl),
            R.id.fy_tile_sdk to ("第三方SDK清单" to "https://h5.protocols.example/sdk-now.html"),
            R.id.fy_tile_collect to ("个人信息收集清单" to app.collectUrl),
        )
        for ((tile, expected) in tiles) {
            host.tile(tile)
            // Each tap is followed to the reader activity it started.
            val reader = AppDriver.follow<H5ReaderActivity>(host)!!
            assertEquals(expected.first, reader.findViewById<TextView>(R.id.fy_tool_title)!!.text.toString())
            assertEquals(expected.second, shadowOf(reader.findViewById<WebView>(R.id.fy_web)!!).lastLoadedUrl)
        }
    }

    @Test
    fun versionTileToastsAndAboutShowsTheVersion() {
        val host = profile()
        host.tile(R.id.fy_tile_update)
        assertEquals("当前已是最新版本", toast())
        // About opens in the host with its own toolbar title and shows version 1.0.0.
        host.tile(R.id.fy_tile_about)
        assertEquals("版本 1.0.0", host.findViewById<TextView>(R.id.fy_about_version)!!.text.toString())
        assertEquals("关于我们", host.findViewById<TextView>(R.id.fy_tool_title)!!.text.toString())
    }

    /**
     * Puts one history record and a secret memo in place so that a wipe can be seen.
     */
    private fun fill() {
        app.vault.pushHistory(QrRecord("1", "text", "hello", "t", 1, 2, 3))
        app.vault.secretMemo = "s"
    }

    @Test
    fun revokeWipesTheVaultClearsBootDoneAndClosesTheTask() {
        val host = profile()
        fill()
        // Revoking clears consent, history and the secret memo, resets bootDone so the next launch
        // waits again, and finishes the host.
        host.confirm(R.id.fy_tile_revoke, DialogInterface.BUTTON_POSITIVE)
        assertFalse(app.vault.policyAccepted)
        assertTrue(app.vault.qrHistory().isEmpty())
        assertEquals("", app.vault.secretMemo)
        assertFalse(app.bootDone)
        assertTrue(host.isFinishing)
    }

    @Test
    fun logoutWipesTheVaultButKeepsBootDone() {
        val host = profile()
        fill()
        // Logout wipes the same data but keeps bootDone, so the next launch does not wait again.
        host.confirm(R.id.fy_tile_logout, DialogInterface.BUTTON_POSITIVE)
        assertFalse(app.vault.policyAccepted)
        assertTrue(app.vault.qrHistory().isEmpty())
        assertTrue(app.bootDone)
        assertTrue(host.isFinishing)
    }

    @Test
    fun cancellingEitherDialogKeepsEverything() {
        val host = profile()
        fill()
        // Cancelling both dialogs must leave consent, history and the host as they were.
        host.confirm(R.id.fy_tile_revoke, DialogInterface.BUTTON_NEGATIVE)
        host.confirm(R.id.fy_tile_logout, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(app.vault.policyAccepted)
        assertEquals("hello", app.vault.qrHistory().single().payload)
        assertFalse(host.isFinishing)
    }
}
