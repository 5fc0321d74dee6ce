package com.velsato.hzbz.qrcode

import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import backend.BackendStub
import com.velsato.hzbz.qrcode.AppDriver.app
import com.velsato.hzbz.qrcode.AppDriver.click
import com.velsato.hzbz.qrcode.AppDriver.clip
import com.velsato.hzbz.qrcode.AppDriver.home
import com.velsato.hzbz.qrcode.AppDriver.launch
import com.velsato.hzbz.qrcode.AppDriver.shown
import com.velsato.hzbz.qrcode.AppDriver.tab
import com.velsato.hzbz.qrcode.AppDriver.type
import com.velsato.hzbz.qrcode.AppDriver.toast
import com.velsato.hzbz.qrcode.gate.PolicyGateActivity
import com.velsato.hzbz.qrcode.host.StampHostActivity
import com.velsato.hzbz.qrcode.net.ProtocolItem
import com.velsato.hzbz.qrcode.net.ProtocolSync
import com.velsato.hzbz.qrcode.profile.FeedbackPane
import com.velsato.hzbz.qrcode.profile.ProfilePane
import com.velsato.hzbz.qrcode.ui.H5ReaderActivity
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 3 (protocol links) and 13 (feedback), against the backend stand-in in stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    @get:Rule val temp = TemporaryFolder()

    private var backend: BackendStub? = null
    private val served = "https://h5.protocols.example/protocol-config/fyewm/huaweisdd/privacy-v2.html"

    private fun serve(protocols: Path = BackendStub.PROTOCOLS, feedback: Path = temp.root.toPath().resolve("fb.jsonl")) =
        BackendStub(443, protocols, feedback).also { backend = it }

    @After
    fun stop() {
        backend?.close()
    }

    /** Runs the main looper until [done] holds, as the phone would while the request runs. */
    private fun await(done: () -> Boolean) {
        // Up to 200 rounds of a 25 ms real sleep plus 50 ms of looper time, so a condition gets at
        // least 5 s of wall time before the timeout.
        repeat(200) {
            if (done()) return
            // The sleep gives work outside the looper real time to progress; idle then runs
            // whatever was posted to the main looper meanwhile.
            Thread.sleep(25)
            AppDriver.idle()
        }
        throw AssertionError("timed out")
    }

    @Test
    fun gateStoresTheServedLinksAndTheProfileTilesOpenThem() {
        serve()
        // The policy is not yet accepted, so the launch lands on the consent gate, where the links
        // get fetched.
        launch<PolicyGateActivity>()
        // The collection list is the last entry that the stand-in serves.
        await { app.vault.collectUrl == "https://h5.protocols.example/protocol-config/fyewm/collect-v2.html" }
        assertEquals(served, app.privacyUrl)
        assertEquals(served, app.vault.privacyUrl)
        assertEquals("https://h5.protocols.example/protocol-config/fyewm/huaweisdd/user-v2.html", app.vault.userUrl)
        assertEquals("https://h5.protocols.example/protocol-config/fyewm/sdk-v2.html", app.sdkUrl)

        // home accepts the policy and launches again; the profile tab's privacy tile must open the
        // stored served link.
        val host = home().tab(R.id.fy_tab_profile)
        host.shown().requireView().click(R.id.fy_tile_privacy)
        // The WebView's last loaded URL shows which link the tile used.
        val reader = AppDriver.follow<H5ReaderActivity>(host)!!
        assertEquals(served, shadowOf(reader.findViewById<WebView>(R.id.fy_web)!!).lastLoadedUrl)
    }

    @Test
    fun aNewStartRestoresTheStoredLinks() {
        app.vault.privacyUrl = served
        app.vault.userUrl = "https://app-api.vendor.example/user/fyewm"
        // Resets the live value to the default so the assertion below passes only if onCreate
        // reads the stored link back.
        app.privacyUrl = SealQrApp.DEFAULT_PRIVACY
        app.onCreate()
        assertEquals(served, app.privacyUrl)
        // The stored user link has the /user/fyewm form, and after onCreate the user link is still
        // the default.
        assertEquals(SealQrApp.DEFAULT_USER, app.userUrl)
    }

    @Test
    fun blankOrLegacyServedLinksLeaveTheStoredOnes() {
        // Type 1 with a blank URL, type 2 with a /user/fyewm link, and type "8" as a string; only
        // the last is taken.
        val protocols = temp.newFile("protocols.json").toPath()
        Files.writeString(protocols, """[
            {"appSource": "fyewm", "channel": "huaweisdd", "protocolType": 1, "protocolUrl": ""},
            {"appSource": "fyewm", "channel": "huaweisdd", "protocolType": 2, "protocolUrl": "https://x.example/user/fyewm"},
            {"appSource": "fyewm", "channel": "huaweisdd", "protocolType": "8", "protocolUrl": "https://h5.protocols.example/c.html"}]""")
        serve(protocols)
        app.vault.privacyUrl = "https://h5.protocols.example/kept-p.html"
        app.vault.userUrl = "https://h5.protocols.example/kept-u.html"
        launch<PolicyGateActivity>()
        // Waiting on the collection link shows the response was applied, so the two unchanged
        // links below are not merely unread yet.
        await { app.vault.collectUrl == "https://h5.protocols.example/c.html" }
        assertEquals("https://h5.protocols.example/kept-p.html", app.vault.privacyUrl)
        assertEquals("https://h5.protocols.example/kept-u.html", app.vault.userUrl)
    }

    @Test
    fun aFailedRequestLeavesTheDefaults() {
        home()
        // refresh reports failure as false rather than throwing, and the privacy link stays at its
        // default with nothing stored.
        assertFalse(runBlocking { ProtocolSync.refresh() })
        assertEquals(SealQrApp.DEFAULT_PRIVACY, app.privacyUrl)
        assertEquals("", app.vault.privacyUrl)
    }

    @Test
    fun typeCodesAndNamesPickTheSlot() {
        // Worked mapping: 7.0 goes to sdk, the three names go to privacy, user and collection, and
        // type 9 fills no slot; a Double code works like the Int and string ones.
        ProtocolSync.apply(listOf(
            ProtocolItem(protocolType = 7.0, protocolUrl = "https://a.example/sdk"),
            ProtocolItem(protocolType = "Privacy", protocolUrl = "https://a.example/p"),
            ProtocolItem(protocolType = "用户协议", protocolUrl = "https://a.example/u"),
            ProtocolItem(protocolType = "detailed list", protocolUrl = "https://a.example/c"),
            ProtocolItem(protocolType = 9, protocolUrl = "https://a.example/none"),
        ))
        assertEquals(
            listOf("https://a.example/p", "https://a.example/u", "https://a.example/sdk", "https://a.example/c"),
            listOf(app.vault.privacyUrl, app.vault.userUrl, app.vault.sdkUrl, app.vault.collectUrl),
        )
    }

    /**
     * Opens the profile tab, taps the feedback tile and returns the host with the feedback pane's
     * view, failing early if another fragment is shown.
     */
    private fun feedbackPane(): Pair<StampHostActivity, View> {
        val host = home().tab(R.id.fy_tab_profile)
        host.shown().requireView().click(R.id.fy_tile_feedback)
        assertTrue(host.shown() is FeedbackPane)
        return host to host.shown().requireView()
    }


    @Test
    fun feedbackReachesTheBackendAndClosesThePane() {
        val stub = serve()
        val (host, pane) = feedbackPane()
        // The surrounding spaces are trimmed before sending, as the content assertion below shows.
        pane.type(R.id.fy_feedback_content, "  扫码很快  ")
        pane.type(R.id.fy_feedback_contact, "qq 12345")
        pane.click(R.id.fy_feedback_submit)
        await { toast() == "提交成功，感谢反馈" }
        val sent = stub.feedback().single()
        assertEquals("扫码很快", sent["content"].asString)
        assertEquals("qq 12345", sent["contact"].asString)
        assertEquals("fyewm", sent["appSource"].asString)
        assertEquals("huaweisdd", sent["channel"].asString)
        // One more idle lets the pane close after the success toast, so the profile pane is shown
        // again.
        AppDriver.idle()
        assertTrue(host.shown() is ProfilePane)
    }

    @Test
    fun emptyOrBlockedFeedbackNeverLeavesThePhone() {
        val stub = serve()
        val (_, pane) = feedbackPane()
        pane.type(R.id.fy_feedback_content, "   ")
        pane.click(R.id.fy_feedback_submit)
        // No await: both rejections toast at once, before any request.
        assertEquals("请输入反馈内容", toast())
        pane.type(R.id.fy_feedback_content, "法轮功")
        pane.click(R.id.fy_feedback_submit)
        assertEquals("内容包含敏感词，请修改", toast())
        Thread.sleep(200)
        assertTrue(stub.feedback().isEmpty())
    }

    @Test
    fun refusedFeedbackKeepsTheText() {
        serve(feedback = temp.newFolder().toPath())
        val (host, pane) = feedbackPane()
        pane.type(R.id.fy_feedback_content, "再试一次")
        pane.click(R.id.fy_feedback_submit)
        await { toast() == "提交失败，请稍后重试" }
        // On failure the pane stays open and the typed text is kept for another try.
        assertTrue(host.shown() is FeedbackPane)
        assertEquals("再试一次", pane.findViewById<EditText>(R.id.fy_feedback_content)!!.text.toString())
    }

    @Test
    fun contactDialogCopiesTheServiceQq() {
        val (_, pane) = feedbackPane()
        pane.click(R.id.fy_contact_service)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.fy_contact_copy)!!.performClick()
        assertEquals("800100200", clip())
        assertEquals("已复制客服QQ", toast())
        assertFalse(dialog.isShowing)
    }
}
