/*
 * Tests the scan tab's two sources, the live camera and a picked picture, with Robolectric
 * standing in for the device. The PhoneCamera shadow keeps the camera the app opened, so tests can
 * feed it NV21 frames built by frame(). Permission requests are answered through answer(), and
 * started() lists what the app opened with the system permission screens filtered out. Decoding
 * happens asynchronously, so results are polled with awaitResult(), or checked after a fixed wait
 * with assertKept().
 */
package com.velsato.hzbz.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.net.Uri
import android.provider.Settings
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.velsato.hzbz.qrcode.AppDriver.app
import com.velsato.hzbz.qrcode.AppDriver.click
import com.velsato.hzbz.qrcode.AppDriver.clip
import com.velsato.hzbz.qrcode.AppDriver.home
import com.velsato.hzbz.qrcode.AppDriver.shown
import com.velsato.hzbz.qrcode.AppDriver.tab
import com.velsato.hzbz.qrcode.AppDriver.text
import com.velsato.hzbz.qrcode.AppDriver.toast
import com.velsato.hzbz.qrcode.core.QrPainter
import com.velsato.hzbz.qrcode.host.StampHostActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog

/** Jobs 7 (scan with the camera) and 8 (scan a picture), through the scan tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneCamera::class])
class ScanTest {

    @Before
    fun backCamera() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK
            orientation = 90
        })
    }

    /**
     * Grants permissions ahead of time, so the app never asks for them.
     */
    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /**
     * Selects the scan tab and returns the host together with the pane's view.
     */
    private fun scan(): Pair<StampHostActivity, View> {
        val host = home().tab(R.id.fy_tab_scan)
        return host to host.shown().requireView()
    }

    /** Answers the app's last permission request as the user would, and returns what it asked for. */
    private fun answer(activity: Activity, granted: Boolean): List<String> {
        // On a denial nothing is granted, and every requested permission gets the same result
        // code.
        val request = shadowOf(activity).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        if (granted) grant(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        // Idling runs whatever the app posted in response, such as hiding the banner or showing a
        // dialog.
        AppDriver.idle()
        return request.requestedPermissions.toList()
    }

    /** What the app started, less the system's permission screens. */
    private fun started(host: Activity): List<Intent> =
        generateSequence { shadowOf(host).nextStartedActivity }.filter { !it.action.orEmpty().endsWith("REQUEST_PERMISSIONS") }.toList()


    /**
     * True only if the view is VISIBLE, not INVISIBLE or GONE.
     */
    private fun View.shows(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    private fun awaitResult(pane: View, text: String) {
        // Polls up to 200 times at 25 ms intervals, about five seconds, idling each round so
        // results posted to the main thread reach the view.
        repeat(200) {
            if (pane.shows(R.id.fy_result_card) && pane.text(R.id.fy_result) == text) return
            Thread.sleep(25)
            AppDriver.idle()
        }
        // Fails with the expected text if it never appears.
        throw AssertionError("no result $text")
    }

    /** Offers frames of [codes] and checks, once they had time to decode, that the card still shows [shown]. */
    private fun assertKept(camera: Camera, pane: View, shown: String, vararg codes: String) {
        // Feeds all frames, then waits a fixed 300 ms, since an unchanged view cannot be polled
        // for.
        codes.forEach { shadowOf(camera).invokePreviewCallback(frame(camera, it)) }
        Thread.sleep(300)
        AppDriver.idle()
        assertEquals(shown, pane.text(R.id.fy_result))
    }

    /** An NV21 preview frame of the camera's preview size whose Y plane shows a QR code of [text]. */
    private fun frame(camera: Camera, text: String): ByteArray {
        // Matching the camera's preview size lets the app read the Y plane with the same width and
        // height.
        val size = camera.parameters.previewSize
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height)
        // NV21 holds width*height luma bytes followed by half as many chroma bytes, e.g. 640x480
        // gives 307200 + 153600 = 460800; a chroma value of 128 is neutral.
        val bytes = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) {
            // Dark modules become luma 0 and light ones 255.
            bytes[y * size.width + x] = if (matrix.get(x, y)) 0 else 255.toByte()
        }
        return bytes
    }

    private fun settingsDialog(): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The denial dialog must carry exactly this message.
        assertEquals("权限被拒绝，请到系统设置中开启", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return dialog
    }

    @Test
    fun cameraAskedWithABannerAndDenialLeadsToSettings() {
        val (host, pane) = scan()
        // The explanation banner is showing while the camera request is pending.
        assertTrue(pane.shows(R.id.fy_perm_banner))
        assertEquals("相机权限说明", pane.text(R.id.fy_perm_banner_title))
        // Only the camera permission is requested, and the banner hides once the user answers.
        assertEquals(listOf(Manifest.permission.CAMERA), answer(host, granted = false))
        assertTrue(!pane.shows(R.id.fy_perm_banner))
        // The positive button opens the app's details page in system settings, addressed by
        // package URI.
        settingsDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        val settings = started(host).single()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.velsato.hzbz.qrcode", settings.dataString)
    }

    @Test
    fun previewFramesAreDecodedShownCopiedAndRescanned() {
        val (host, pane) = scan()
        answer(host, granted = true)
        val texture = pane.findViewById<TextureView>(R.id.fy_preview_holder)!!
        // The surface callback is invoked by hand with a 1080x1920 texture, because Robolectric
        // never creates one.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1080, 1920)
        // The camera captured by the PhoneCamera shadow, needed to hand it frames.
        val camera = PhoneCamera.opened
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        assertTrue(shadowOf(camera).isPreviewing)
        // Camera 0 is opened, previewing, and turned to the registered orientation of 90.
        assertEquals(90, shadowOf(camera).displayOrientation)

        shadowOf(camera).invokePreviewCallback(frame(camera, "https://seal.example/1"))
        awaitResult(pane, "https://seal.example/1")
        // Scanning pauses on a hit: neither the same code nor another replaces it.
        assertKept(camera, pane, "https://seal.example/1", "https://seal.example/1", "https://seal.example/2")
        // Leaving the app and coming back keeps the shown result until rescan.
        AppDriver.pauseAndResume(host)
        // After pause and resume, a new code still does not replace the shown result.
        assertKept(camera, pane, "https://seal.example/1", "https://seal.example/2")

        pane.click(R.id.fy_btn_copy)
        assertEquals("https://seal.example/1", clip())
        // Rescan hides the card and resumes decoding, so the second code is accepted.
        pane.click(R.id.fy_btn_rescan)
        assertTrue(!pane.shows(R.id.fy_result_card))
        shadowOf(camera).invokePreviewCallback(frame(camera, "https://seal.example/2"))
        awaitResult(pane, "https://seal.example/2")
    }

    /**
     * Compresses the bitmap to PNG bytes that the content resolver can serve.
     */
    private fun png(bitmap: Bitmap): ByteArrayInputStream =
        ByteArrayInputStream(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())

    /** Taps the album button and picks [image] in the chooser that the app opened. */
    private fun pick(host: Activity, pane: View, image: Bitmap, answerPermission: Boolean) {
        pane.click(R.id.fy_btn_album)
        if (answerPermission) {
            assertTrue(pane.shows(R.id.fy_perm_banner))
            assertEquals("相册权限说明", pane.text(R.id.fy_perm_banner_title))
            assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), answer(host, granted = true))
        }
        // The chooser must be the only non-permission start, and it must wrap a GET_CONTENT
        // request for images.
        val chooser = started(host).single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", picker.action to picker.type)
        // A unique URI per call keeps each registered stream separate.
        val uri = Uri.parse("content://media/external/images/media/${System.nanoTime()}")
        shadowOf(app.contentResolver).registerInputStream(uri, png(image))
        // Delivers the picked URI as the chooser's result.
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(uri))
        AppDriver.idle()
    }

    @Test
    fun pickedPictureIsDecodedOrRefused() {
        // Camera access is granted up front, so the only prompt in this test is for the album.
        grant(Manifest.permission.CAMERA)
        val (host, pane) = scan()
        // The first pick also answers the image permission request.
        pick(host, pane, QrPainter.encode("相册里的码", 300, 0xFF000000.toInt(), -1, 2)!!, answerPermission = true)
        assertEquals("相册里的码", pane.text(R.id.fy_result))
        assertTrue(pane.shows(R.id.fy_result_card))

        pane.click(R.id.fy_btn_rescan)
        // An all-white picture contains no code.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        pick(host, pane, blank, answerPermission = false)
        assertEquals("未识别到二维码", toast())
        // A failed pick toasts and leaves the result card hidden.
        assertTrue(!pane.shows(R.id.fy_result_card))
    }

    @Test
    fun albumDeniedOnceThenGoesToSettings() {
        grant(Manifest.permission.CAMERA)
        val (host, pane) = scan()
        pane.click(R.id.fy_btn_album)
        // The album request is denied once.
        answer(host, granted = false)
        // The negative button just closes the settings dialog.
        settingsDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppDriver.idle()
        // A second tap shows the settings dialog straight away, with no new request.
        pane.click(R.id.fy_btn_album)
        settingsDialog()
        // Nothing was started: neither settings nor the chooser.
        assertEquals(listOf<Intent>(), started(host))
    }
}
