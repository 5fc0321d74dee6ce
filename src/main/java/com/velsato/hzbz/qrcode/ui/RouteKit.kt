/*
 * Gives fragment helpers for opening pages in H5ReaderActivity and for copying text. openBeian
 * goes through openH5, using the ICP string as the title and the app-level BEIAN_URL. bindIcp
 * makes a view visible and wires its click to that page.
 */
package com.velsato.hzbz.qrcode.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.SealQrApp

/** H5 跳转、备案入口与文本复制。 */
object RouteKit {

    fun openH5(fragment: Fragment, title: String, url: String) {
        // requireContext throws if the fragment is not attached.
        fragment.startActivity(H5ReaderActivity.intent(fragment.requireContext(), title, url))
    }

    fun openBeian(fragment: Fragment) {
        openH5(fragment, fragment.getString(R.string.fy_icp), SealQrApp.BEIAN_URL)
    }

    fun bindIcp(view: View?, fragment: Fragment) {
        // A null view is ignored, so layouts without an ICP entry can still call this.
        if (view == null) return
        view.visibility = View.VISIBLE
        view.setOnClickListener { openBeian(fragment) }
    }

    fun copyText(context: Context, text: String) {
        val cb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "qr" is only the clip label; the new clip replaces whatever was on the clipboard before.
        cb.setPrimaryClip(ClipData.newPlainText("qr", text))
        Toast.makeText(context, R.string.fy_copied, Toast.LENGTH_SHORT).show()
    }
}
