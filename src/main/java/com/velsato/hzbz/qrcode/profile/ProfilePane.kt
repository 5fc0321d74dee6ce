/*
 * Builds the profile and settings screen, where each tile does one of four things: it pushes a new
 * pane as an overlay on the hosting StampHostActivity, opens a protocol page through
 * RouteKit.openH5, shows a toast, or asks in a dialog before wiping data. The protocol page URLs
 * come from the SealQrApp singleton. The view binding exists only between onCreateView and
 * onDestroyView. A protocol refresh starts in the view's lifecycle scope each time the view is
 * created.
 */
package com.velsato.hzbz.qrcode.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.SealQrApp
import com.velsato.hzbz.qrcode.databinding.FyProfilePaneBinding
import com.velsato.hzbz.qrcode.host.StampHostActivity
import com.velsato.hzbz.qrcode.memo.MemoPane
import com.velsato.hzbz.qrcode.net.ProtocolSync
import com.velsato.hzbz.qrcode.ui.RouteKit
import com.velsato.hzbz.qrcode.vault.SecretPane
import kotlinx.coroutines.launch

/**
 * 我的主页 + 设置。
 */
class ProfilePane : Fragment() {

    /**
     * Holds the binding and is the only reference to the view tree; it is null before onCreateView
     * and after onDestroyView.
     */
    private var _b: FyProfilePaneBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that runs after the view is
     * destroyed.
     */
    private val b get() = _b!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _b = FyProfilePaneBinding.inflate(inflater, container, false)
        return b.root
    }

    /**
     * Overlay tiles use a safe cast, so a click does nothing if this fragment sits in any activity
     * other than StampHostActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 进主页时刷新一次协议
        viewLifecycleOwner.lifecycleScope.launch { ProtocolSync.refresh() }

        // 备忘录
        b.fyTileMemo.setOnClickListener {
            (activity as? StampHostActivity)?.pushOverlay(MemoPane())
        }
        // 秘密
        b.fyTileSecret.setOnClickListener {
            (activity as? StampHostActivity)?.pushOverlay(SecretPane())
        }
        // 历史记录
        b.fyTileHistory.setOnClickListener {
            (activity as? StampHostActivity)?.pushOverlay(HistoryPane())
        }
        // 关于我们
        b.fyTileAbout.setOnClickListener { (activity as? StampHostActivity)?.pushOverlay(AboutPane()) }
        // 意见反馈
        b.fyTileFeedback.setOnClickListener { (activity as? StampHostActivity)?.pushOverlay(FeedbackPane()) }

        // ---- 协议中心 ----
        b.fyTileUser.setOnClickListener {
            // The URL is read from SealQrApp when the tile is clicked, so a value updated by the
            // refresh above is picked up without rebuilding the view.
            RouteKit.openH5(this, getString(R.string.fy_user_protocol), SealQrApp.get().userUrl)
        }
        b.fyTilePrivacy.setOnClickListener {
            RouteKit.openH5(this, getString(R.string.fy_privacy_protocol), SealQrApp.get().privacyUrl)
        }
        b.fyTileSdk.setOnClickListener {
            RouteKit.openH5(this, getString(R.string.fy_sdk_list), SealQrApp.get().sdkUrl)
        }
        b.fyTileCollect.setOnClickListener {
            RouteKit.openH5(this, getString(R.string.fy_collect_list), SealQrApp.get().collectUrl)
        }

        // 版本
        b.fyTileUpdate.setOnClickListener {
            Toast.makeText(requireContext(), R.string.fy_version_toast, Toast.LENGTH_SHORT).show()
        }

        // 撤销授权 —— 清空保险柜并重置首次启动标记
        b.fyTileRevoke.setOnClickListener {
            AlertDialog.Builder(requireContext(), R.style.Theme_Fyewm_AlertDialog)
                .setTitle(R.string.fy_revoke_title)
                .setMessage(R.string.fy_revoke_msg)
                .setPositiveButton(R.string.fy_confirm) { _, _ ->
                    SealQrApp.get().vault.wipeAll()
                    // Clearing bootDone is the one step revoke has beyond logout; finishAffinity
                    // then closes this activity and those below it in the task that share its
                    // affinity.
                    SealQrApp.get().bootDone = false
                    requireActivity().finishAffinity()
                }
                .setNegativeButton(R.string.fy_cancel, null)
                .show()
        }

        // 退出登录 —— 清空本地保险柜
        b.fyTileLogout.setOnClickListener {
            AlertDialog.Builder(requireContext(), R.style.Theme_Fyewm_AlertDialog)
                .setTitle(R.string.fy_logout_title)
                .setMessage(R.string.fy_logout_msg)
                .setPositiveButton(R.string.fy_confirm) { _, _ ->
                    SealQrApp.get().vault.wipeAll()
                    // Logout wipes the vault but leaves bootDone set.
                    requireActivity().finishAffinity()
                }
                .setNegativeButton(R.string.fy_cancel, null)
                .show()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding here lets the view tree be released while the fragment itself may
        // live on, for example on the back stack.
        _b = null
        super.onDestroyView()
    }
}
