/*
 * Shows a new, title-less contact dialog each time it is called, sized to 82% of the screen width
 * on a transparent window background. The close button only dismisses it. The copy button puts the
 * service QQ string on the clipboard, shows a toast and then dismisses the dialog.
 */
package com.velsato.hzbz.qrcode.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.databinding.FyDialogContactBinding

object ContactServiceDialog {

    fun show(fragment: Fragment) {
        val ctx = fragment.requireContext()
        val dlg = Dialog(ctx)
        // This must come before setContentView, because window features cannot be requested after
        // content is set.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val b = FyDialogContactBinding.inflate(LayoutInflater.from(ctx))
        dlg.setContentView(b.root)
        dlg.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Applied after setContentView; for example, a 1080px-wide screen gives a dialog width of
        // 885.6, truncated to 885px.
        dlg.window?.setLayout(
            (ctx.resources.displayMetrics.widthPixels * 0.82f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        b.fyContactClose.setOnClickListener { dlg.dismiss() }
        b.fyContactCopy.setOnClickListener {
            val cb = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cb.setPrimaryClip(ClipData.newPlainText("客服QQ", ctx.getString(R.string.fy_service_qq)))
            Toast.makeText(ctx, R.string.fy_copy_ok, Toast.LENGTH_SHORT).show()
            dlg.dismiss()
        }
        dlg.show()
    }
}
