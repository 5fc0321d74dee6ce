/*
 * Scans barcodes from the back camera's live preview, shown in a TextureView, and passes each
 * newly decoded text to onHit on the main thread. The camera starts once openWhenAllowed has been
 * called and the texture surface exists, whichever happens second. Destroying the surface or
 * calling release tears it down. The preview callback posts frames to a dedicated decode thread,
 * where ZXing reads the luminance plane. After a hit, scanning stays paused until resumeScan, and
 * a repeat of the previous text is ignored.
 */
package com.velsato.hzbz.qrcode.decode

import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlin.math.abs

/** 基于 Camera1 的扫码：允许后才打开后置摄像头，release() 时释放 */
class LensScanner(
    private val activity: Activity,
    private val textureView: TextureView,
    private val onHit: (String) -> Unit
) : TextureView.SurfaceTextureListener {

    private val reader = MultiFormatReader()
    private var camera: Camera? = null
    private var previewSize: Camera.Size? = null
    private var decodeThread: HandlerThread? = null
    private var decodeHandler: Handler? = null
    /**
     * paused and lastText are written both by callers and by the decode thread, and read by the
     * preview callback, so they are volatile.
     */
    @Volatile private var paused = false
    @Volatile private var allowed = false
    @Volatile private var lastText: String? = null

    init {
        textureView.surfaceTextureListener = this
    }

    fun openWhenAllowed() {
        allowed = true
        paused = false
        lastText = null
        // If the surface already exists, its availability callback may have fired earlier and been
        // skipped while allowed was false, so the camera is started here.
        if (textureView.isAvailable) {
            startCamera(textureView.surfaceTexture!!)
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (allowed) startCamera(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        stopCamera()
        // Returning true lets the TextureView release the SurfaceTexture itself after the camera
        // is stopped.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    fun pause() {
        paused = true
    }

    fun resumeScan() {
        paused = false
        lastText = null
    }

    private fun startCamera(surface: SurfaceTexture) {
        // Stopping first keeps a repeated start from leaving an earlier camera or decode thread
        // running.
        stopCamera()
        if (!allowed) return

        // If opening throws, the scanner stays idle with no camera.
        val cam = runCatching { openBackCamera() }.getOrNull() ?: return
        camera = cam

        runCatching {
            cam.setDisplayOrientation(calcDisplayOrientation())
            val params = cam.parameters
            params.previewFormat = ImageFormat.NV21
            val sizes = params.supportedPreviewSizes
            // 不超过 1080p 的尺寸中选最接近 1280x720 的，没有则退回第一个
            previewSize = sizes
                ?.filter { it.width * it.height <= 1920 * 1080 }
                ?.minByOrNull { abs(it.width - 1280) + abs(it.height - 720) }
                ?: sizes?.firstOrNull()
            previewSize?.let { params.setPreviewSize(it.width, it.height) }
            params.supportedFocusModes?.let { modes ->
                if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
            }
            cam.parameters = params
            // With no reported preview sizes, the buffer falls back to 1280x720, and the preview
            // callback drops every frame because previewSize stays null.
            surface.setDefaultBufferSize(previewSize?.width ?: 1280, previewSize?.height ?: 720)
            cam.setPreviewTexture(surface)

            decodeThread = HandlerThread("fy-decode").also { it.start() }
            decodeHandler = Handler(decodeThread!!.looper)

            cam.setPreviewCallback { data, _ ->
                if (paused) return@setPreviewCallback
                val ps = previewSize ?: return@setPreviewCallback
                decodeHandler?.post { decodeFrame(data, ps.width, ps.height) }
            }
            cam.startPreview()
        }.onFailure {
            stopCamera()
        }
    }

    private fun openBackCamera(): Camera {
        val info = Camera.CameraInfo()
        val n = Camera.getNumberOfCameras()
        for (i in 0 until n) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return Camera.open(i)
            }
        }
        return Camera.open()
    }

    private fun calcDisplayOrientation(): Int {
        val info = Camera.CameraInfo()
        val n = Camera.getNumberOfCameras()
        var camId = 0
        for (i in 0 until n) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camId = i
                break
            }
        }
        Camera.getCameraInfo(camId, info)
        val rotation = activity.windowManager.defaultDisplay.rotation
        val degrees = when (rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // A back sensor mounted at 90 gives 90 in portrait (rotation 0) and (90-90+360)%360 = 0
        // when the display is rotated 90.
        return (info.orientation - degrees + 360) % 360
    }

    private fun decodeFrame(data: ByteArray, width: Int, height: Int) {
        if (paused) return
        // The NV21 Y plane fills the first width*height bytes, so the full-frame luminance source
        // reads only that plane.
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        val bitmap = BinaryBitmap(HybridBinarizer(source))
        // A restarted camera's decode thread may overlap the old one's queued frames; they share
        // the reader, which is not thread-safe.
        val result = synchronized(reader) {
            runCatching {
                reader.reset()
                reader.decode(bitmap).text
            }.getOrNull()
        } ?: return

        // The same code seen again is skipped; lastText is cleared only by openWhenAllowed and
        // resumeScan.
        if (result == lastText) return
        lastText = result
        // Pausing before the post makes frames already queued return early at the top of this
        // method.
        paused = true
        Handler(Looper.getMainLooper()).post { onHit(result) }
    }

    private fun stopCamera() {
        // quitSafely still runs decode tasks that are already queued before the thread ends.
        decodeThread?.quitSafely()
        decodeThread = null
        decodeHandler = null
        // Clearing the callback first stops new frames from being posted after the handler is
        // dropped.
        camera?.setPreviewCallback(null)
        runCatching {
            camera?.stopPreview()
            camera?.release()
        }
        camera = null
    }

    fun release() {
        // Clearing allowed keeps a later surface-available callback from reopening the camera.
        allowed = false
        stopCamera()
        textureView.surfaceTextureListener = null
    }
}
