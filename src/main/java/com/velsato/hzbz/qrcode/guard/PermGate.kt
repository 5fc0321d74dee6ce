/*
 * Guards camera and image-storage permission requests through caller-supplied callbacks. Each
 * ensure call does one of three things: it proceeds on an existing grant, shows a settings dialog
 * when the permission looks permanently denied, or shows a banner, marks the permission asked and
 * passes it to the caller's launcher. The caller must feed the launcher result into onResult, and
 * it keeps the asked flag that permanent-denial detection depends on.
 */
package com.velsato.hzbz.qrcode.guard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velsato.hzbz.qrcode.R

/**
 * Permission gates with rationale + settings fallback.
 */
object PermGate {

    /**
     * From API 33 (TIRAMISU) image access is READ_MEDIA_IMAGES; older versions request
     * READ_EXTERNAL_STORAGE instead.
     */
    fun storagePerm(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    fun ensureCamera(
        fragment: Fragment,
        banner: () -> Unit,
        hideBanner: () -> Unit,
        askedFlag: () -> Boolean,
        setAsked: () -> Unit,
        launch: (String) -> Unit,
        onGranted: () -> Unit,
    ) {
        val ctx = fragment.requireContext()
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            hideBanner()
            onGranted()
            return
        }
        val activity = fragment.requireActivity()
        if (isPermanentlyDenied(activity, Manifest.permission.CAMERA, askedFlag())) {
            showSettingsDialog(fragment)
            return
        }
        banner()
        // setAsked runs before launch, so after a denial the next call sees askedFlag true and can
        // use the rationale check to detect a permanent denial.
        setAsked()
        launch(Manifest.permission.CAMERA)
    }

    /**
     * Same flow as ensureCamera, except the permission string comes from storagePerm and so
     * depends on the SDK level.
     */
    fun ensureStorage(
        fragment: Fragment,
        banner: () -> Unit,
        hideBanner: () -> Unit,
        askedFlag: () -> Boolean,
        setAsked: () -> Unit,
        launch: (String) -> Unit,
        onGranted: () -> Unit,
    ) {
        val perm = storagePerm()
        val ctx = fragment.requireContext()
        if (ContextCompat.checkSelfPermission(ctx, perm) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            hideBanner()
            onGranted()
            return
        }
        val activity = fragment.requireActivity()
        if (isPermanentlyDenied(activity, perm, askedFlag())) {
            showSettingsDialog(fragment)
            return
        }
        banner()
        setAsked()
        launch(perm)
    }

    fun onResult(
        granted: Boolean,
        hideBanner: () -> Unit,
        onGranted: () -> Unit,
        fragment: Fragment,
    ) {
        hideBanner()
        // A denied result goes straight to the settings dialog, with no second in-app request.
        if (granted) onGranted() else showSettingsDialog(fragment)
    }

    private fun isPermanentlyDenied(
        activity: Activity,
        perm: String,
        askedBefore: Boolean,
    ): Boolean {
        // shouldShowRequestPermissionRationale also returns false before any request. For that
        // reason the caller's flag gates it: a permission counts as permanently denied only if it
        // was asked before and no rationale is wanted.
        if (!askedBefore) return false
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)
    }

    /**
     * The positive button opens the system app-details screen for this package, where the
     * permission can be granted by hand; cancel only dismisses.
     */
    private fun showSettingsDialog(fragment: Fragment) {
        AlertDialog.Builder(fragment.requireContext(), R.style.Theme_Fyewm_AlertDialog)
            .setTitle(R.string.fy_perm_need_title)
            .setMessage(R.string.fy_perm_denied)
            .setPositiveButton(R.string.fy_go_settings) { _, _ ->
                fragment.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.requireContext().packageName, null),
                    ),
                )
            }
            .setNegativeButton(R.string.fy_cancel, null)
            .show()
    }
}
