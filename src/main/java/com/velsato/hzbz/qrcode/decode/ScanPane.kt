/*
 * Scans QR codes from either a live camera preview run by LensScanner or an image picked through a
 * system chooser and decoded by QrDecoder. Both paths end in showResult, which fills the result
 * card and pauses the scanner; the rescan button hides the card and resumes it. Camera and storage
 * access go through PermGate, which receives callbacks to show or hide the permission banner, read
 * and set an asked-once flag, launch the system request and continue. The binding and lens exist
 * only between onViewCreated and onDestroyView, which releases the lens before dropping the
 * binding.
 */
package com.velsato.hzbz.qrcode.decode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.core.QrDecoder
import com.velsato.hzbz.qrcode.databinding.FyScanPaneBinding
import com.velsato.hzbz.qrcode.guard.PermGate
import com.velsato.hzbz.qrcode.ui.RouteKit

/**
 * 扫码页：摄像头预览框 + 相册选图 + 结果卡（复制 / 重新扫描）。
 *
 * 权限经 [PermGate] 申请；未授予时显示权限引导提示条（[FyScanPaneBinding.fyPermBanner]），
 * 申请结果回来后交给 [PermGate.onResult] 决定隐藏提示条或继续打开相机 / 相册。
 */
class ScanPane : Fragment() {

    private var _b: FyScanPaneBinding? = null
    /**
     * Throws while _b is null, so it is valid only between onCreateView and onDestroyView;
     * onResume checks _b before using it.
     */
    private val b get() = _b!!

    private var lens: LensScanner? = null

    /** 是否已申请过一次对应权限，供 [PermGate] 判断。 */
    private var askedCamera = false
    private var askedStorage = false

    /**
     * Registered as fields because AndroidX requires launchers to be registered before the
     * fragment is created; each hands PermGate the banner-hiding action and the step to continue
     * with.
     */
    private val cameraPerm = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        PermGate.onResult(granted, { b.fyPermBanner.visibility = View.GONE }, { startLens() }, this)
    }
    private val storagePerm = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        PermGate.onResult(granted, { b.fyPermBanner.visibility = View.GONE }, { openAlbum() }, this)
    }

    /** 系统相册 / 文件选取器回传。 */
    private val albumPick = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A result without a data URI ends here silently, with no toast.
        val uri = result.data?.data ?: return@registerForActivityResult
        val text = QrDecoder.fromUri(requireContext(), uri)
        // Both a null and a blank decode count as failure, so only non-blank text reaches the
        // result card.
        if (text.isNullOrBlank()) {
            Toast.makeText(requireContext(), R.string.fy_decode_fail, Toast.LENGTH_SHORT).show()
        } else {
            showResult(text)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _b = FyScanPaneBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The scanner delivers decoded text through the same showResult path as the album picker.
        lens = LensScanner(requireActivity(), b.fyPreviewHolder) { showResult(it) }

        b.fyBtnAlbum.setOnClickListener { requestAlbum() }
        b.fyBtnCopy.setOnClickListener {
            // Copy does nothing while the result is blank, for example before any scan has
            // succeeded.
            val text = b.fyResult.text?.toString().orEmpty()
            if (text.isNotBlank()) RouteKit.copyText(requireContext(), text)
        }
        b.fyBtnRescan.setOnClickListener {
            b.fyResultCard.visibility = View.GONE   // 收起结果卡
            lens?.resumeScan()
        }

        // 进入即申请摄像头权限
        requestCamera()
    }

    /**
     * 请求摄像头（[PermGate.ensureCamera]）。
     *  - 已授权：直接 [startLens] 开预览解码。
     *  - 未授权：显示引导提示条，并通过 [cameraPerm] 发起系统申请。
     */
    private fun requestCamera() = PermGate.ensureCamera(
        this,
        {
            b.fyPermBanner.visibility = View.VISIBLE
            // Moves the banner to the top of its siblings' drawing order so the preview does not
            // cover it.
            b.fyPermBanner.bringToFront()
            b.fyPermBannerTitle.setText(R.string.fy_perm_title_camera)
            b.fyPermBannerText.setText(R.string.fy_perm_camera)
        },
        { b.fyPermBanner.visibility = View.GONE },
        { askedCamera },
        { askedCamera = true },
        { cameraPerm.launch(it) },
        { startLens() },
    )

    /**
     * Called after a grant, from ensureCamera when permission is already held, and on every resume
     * with permission.
     */
    private fun startLens() {
        b.fyPermBanner.visibility = View.GONE
        lens?.openWhenAllowed()
    }

    /**
     * 选相册（[PermGate.ensureStorage]）。未授权时显示引导提示条并通过 [storagePerm] 申请，
     * 已授权则 [openAlbum]。
     */
    private fun requestAlbum() = PermGate.ensureStorage(
        this,
        {
            b.fyPermBanner.visibility = View.VISIBLE
            b.fyPermBanner.bringToFront()
            b.fyPermBannerTitle.setText(R.string.fy_perm_title_album)
            b.fyPermBannerText.setText(R.string.fy_perm_album)
        },
        { b.fyPermBanner.visibility = View.GONE },
        { askedStorage },
        { askedStorage = true },
        { storagePerm.launch(it) },
        { openAlbum() },
    )

    private fun openAlbum() {
        // CATEGORY_OPENABLE limits choices to content that can be opened as a stream, which
        // QrDecoder.fromUri reads from the returned URI.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        albumPick.launch(Intent.createChooser(intent, getString(R.string.fy_pick_image)))
    }

    /** 展示识别结果并暂停扫描。 */
    private fun showResult(text: String) {
        b.fyResult.text = text
        b.fyResultCard.visibility = View.VISIBLE
        // Scanning stays paused until the user presses rescan.
        lens?.pause()
    }

    override fun onPause() {
        lens?.pause()
        super.onPause()
    }

    /**
     * 回到前台：
     *  - 结果卡未显示时恢复解码（显示时等用户「重新扫描」）。
     *  - 已授权摄像头 → [startLens] 隐藏引导、打开预览。
     */
    override fun onResume() {
        super.onResume()
        if (_b == null) return
        // A visible card means the user has not dismissed the last result, so decoding resumes
        // only when the card is hidden.
        if (b.fyResultCard.visibility != View.VISIBLE) lens?.resumeScan()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            startLens()
            // Re-opening the lens unpauses it, so a shown result pauses it again.
            if (b.fyResultCard.visibility == View.VISIBLE) lens?.pause()
        }
    }

    override fun onDestroyView() {
        // The lens is released before the binding is cleared because it was built on the preview
        // holder view.
        lens?.release()
        lens = null
        _b = null
        super.onDestroyView()
    }
}
