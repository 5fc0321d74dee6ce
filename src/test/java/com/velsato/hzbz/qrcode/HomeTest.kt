/*
 * Covers the consent gate, the home host's tabs and overlays, and the H5 reader those screens
 * open. Each test follows the activity that a click started, through AppDriver.follow, and checks
 * it. The reader helpers read its toolbar title and, through Robolectric's WebView shadow, the
 * last URL it loaded.
 */
package com.velsato.hzbz.qrcode

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.velsato.hzbz.qrcode.AppDriver.app
import com.velsato.hzbz.qrcode.AppDriver.click
import com.velsato.hzbz.qrcode.AppDriver.home
import com.velsato.hzbz.qrcode.AppDriver.launch
import com.velsato.hzbz.qrcode.AppDriver.shown
import com.velsato.hzbz.qrcode.AppDriver.tab
import com.velsato.hzbz.qrcode.decode.ScanPane
import com.velsato.hzbz.qrcode.forge.ForgePane
import com.velsato.hzbz.qrcode.gate.PolicyGateActivity
import com.velsato.hzbz.qrcode.host.StampHostActivity
import com.velsato.hzbz.qrcode.memo.MemoPane
import com.velsato.hzbz.qrcode.polish.PolishPane
import com.velsato.hzbz.qrcode.profile.ProfilePane
import com.velsato.hzbz.qrcode.ui.H5ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 2 (consent gate), 4 (home and tabs) and 17 (H5 reader). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * The !! fails the test at once if the click started no activity.
     */
    private fun opened(from: Activity): H5ReaderActivity = AppDriver.follow(from)!!

    private fun H5ReaderActivity.title() = findViewById<TextView>(R.id.fy_tool_title)!!.text.toString()
    private fun H5ReaderActivity.loaded() = shadowOf(findViewById<WebView>(R.id.fy_web)!!).lastLoadedUrl

    @Test
    fun gateLinksOpenTheCurrentUrlsAndAgreeOpensTheHost() {
        // The URL is changed before launch, so the gate must read app.privacyUrl when the link is
        // clicked, not a fixed value.
        app.privacyUrl = "https://h5.protocols.example/p.html"
        val gate = launch<PolicyGateActivity>()
        gate.window.decorView.click(R.id.fy_link_privacy)
        opened(gate).run {
            assertEquals("《隐私政策》", title())
            assertEquals("https://h5.protocols.example/p.html", loaded())
        }
        gate.window.decorView.click(R.id.fy_link_user)
        // The user link is compared with whatever app.userUrl currently holds.
        assertEquals(app.userUrl, opened(gate).loaded())

        // Agreeing must store consent, start the host and finish the gate.
        gate.window.decorView.click(R.id.fy_btn_agree)
        assertTrue(app.vault.policyAccepted)
        assertTrue(AppDriver.follow<Activity>(gate) is StampHostActivity)
        assertTrue(gate.isFinishing)
    }

    @Test
    fun disagreeClosesTheTaskAndStoresNothing() {
        val gate = launch<PolicyGateActivity>()
        gate.window.decorView.click(R.id.fy_btn_disagree)
        assertTrue(gate.isFinishing)
        assertFalse(app.vault.policyAccepted)
        // A null next activity proves that disagreeing started nothing.
        assertEquals(null, shadowOf(gate).nextStartedActivity)
    }

    @Test
    fun tabsSwitchAndKeepTheirState() {
        val host = home()
        val forge = host.shown()
        assertTrue(forge is ForgePane)
        // Text typed in the forge pane must survive tab switches.
        forge.requireView().findViewById<EditText>(R.id.fy_input_plain)!!.setText("kept")
        assertTrue(host.tab(R.id.fy_tab_polish).shown() is PolishPane)
        // The first pane is only hidden, not replaced, when another tab is selected.
        assertTrue(forge.isHidden)
        assertTrue(host.tab(R.id.fy_tab_scan).shown() is ScanPane)
        assertTrue(host.tab(R.id.fy_tab_profile).shown() is ProfilePane)
        assertTrue(host.findViewById<TextView>(R.id.fy_tab_profile)!!.isSelected)
        // assertSame proves that returning to the tab shows the same pane instance, which is why
        // the typed text is still there.
        assertSame(forge, host.tab(R.id.fy_tab_forge).shown())
        assertEquals("kept", forge.requireView().findViewById<EditText>(R.id.fy_input_plain)!!.text.toString())
    }

    @Test
    fun overlayHidesTheDockAndBackPopsIt() {
        val host = home().tab(R.id.fy_tab_profile)
        val profile = host.shown()
        // Opening a profile tile shows the memo as an overlay, and the dock and ICP link hide
        // while it is open.
        profile.requireView().click(R.id.fy_tile_memo)
        assertTrue(host.shown() is MemoPane)
        assertEquals(View.GONE, host.findViewById<View>(R.id.fy_bottom_dock)!!.visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.fy_home_icp)!!.visibility)
        // Back must pop the overlay, not finish the host, and idle() runs the pending transaction
        // before the checks.
        host.onBackPressed()
        AppDriver.idle()
        assertSame(profile, host.shown())
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.fy_bottom_dock)!!.visibility)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.fy_home_icp)!!.visibility)
        assertFalse(host.isFinishing)
    }

    @Test
    fun icpLinkOpensTheReader() {
        val host = home()
        // The ICP link opens the reader with a fixed title and address.
        host.window.decorView.click(R.id.fy_home_icp)
        opened(host).run {
            assertEquals("ICP备案信息", title())
            assertEquals("https://beian.miit.gov.cn/", loaded())
        }
    }

    @Test
    fun readerShowsTitleLoadsNewIntentsAndBackCloses() {
        val intent = H5ReaderActivity.intent(app, "标题", "https://h5.protocols.example/a.html")
        // setup() takes the reader through to the resumed state with the first intent.
        val controller = Robolectric.buildActivity(H5ReaderActivity::class.java, intent).setup()
        val reader = controller.get()
        assertEquals("标题", reader.title())
        assertEquals("https://h5.protocols.example/a.html", reader.loaded())
        // A new intent goes to the same instance, so the reader must update its title and page in
        // place.
        controller.newIntent(H5ReaderActivity.intent(app, "新", "https://h5.protocols.example/b.html"))
        assertEquals("新", reader.title())
        assertEquals("https://h5.protocols.example/b.html", reader.loaded())
        // The toolbar's back button finishes the reader.
        reader.window.decorView.click(R.id.fy_btn_back)
        assertTrue(reader.isFinishing)
    }
}
