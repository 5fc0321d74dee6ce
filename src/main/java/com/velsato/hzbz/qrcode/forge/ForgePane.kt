/*
 * Builds a QR code from one of seven input forms and keeps it as history. Tapping a type chip sets
 * mode, which decides the visible input panel and the branch renderQr takes to assemble the
 * payload. The error-correction chips write their level straight into the shared vault, and
 * renderQr reads that level along with the vault's colours and margin when it calls
 * QrPainter.encode. A successful render updates the preview, sets lastPayload for the copy button
 * and pushes a QrRecord into the vault's history.
 */
package com.velsato.hzbz.qrcode.forge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.SealQrApp
import com.velsato.hzbz.qrcode.core.QrPainter
import com.velsato.hzbz.qrcode.databinding.FyForgePaneBinding
import com.velsato.hzbz.qrcode.store.QrRecord
import com.velsato.hzbz.qrcode.ui.RouteKit
import java.util.UUID

/**
 * 造码 —— 七种类型输入、EC 纠错等级。
 * 编码见 [QrPainter]。
 */
class ForgePane : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so b throws if used outside the view's
     * lifetime.
     */
    private var _b: FyForgePaneBinding? = null
    private val b get() = _b!!

    /**
     * The index equals the chip's position in kindChips; any value above 5 falls into the vCard
     * branches.
     */
    private var mode = 0                  // 0 文本 1 URL 2 Wi-Fi 3 电话 4 短信 5 邮箱 6 名片
    /**
     * Written only after an encode succeeds, so the copy button copies exactly what the preview
     * shows; while empty, copying shows a toast instead.
     */
    private var lastPayload = ""
    private lateinit var kindChips: List<TextView>
    private lateinit var ecChips: List<TextView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _b = FyForgePaneBinding.inflate(inflater, container, false); return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        kindChips = listOf(b.fyChipText, b.fyChipUrl, b.fyChipWifi, b.fyChipPhone,
            b.fyChipSms, b.fyChipEmail, b.fyChipCard)
        kindChips.forEachIndexed { idx, tv -> tv.setOnClickListener { selectKind(idx) } }

        ecChips = listOf(b.fyEcL, b.fyEcM, b.fyEcQ, b.fyEcH)
        val vault = SealQrApp.get().vault
        // indexOf gives -1 for a stored level not in the list, and coerceAtLeast turns that into
        // 0, so "L" is chosen and selectEc then writes "L" back to the vault.
        val ecIdx = listOf("L", "M", "Q", "H").indexOf(vault.polishEc).coerceAtLeast(0)
        selectEc(ecIdx)
        ecChips.forEachIndexed { idx, tv -> tv.setOnClickListener { selectEc(idx) } }

        b.fyBtnSample.setOnClickListener { fillSample() }
        b.fyBtnGenerate.setOnClickListener { renderQr() }
        b.fyBtnCopy.setOnClickListener {
            if (lastPayload.isBlank()) {
                Toast.makeText(requireContext(), R.string.fy_no_content_copy, Toast.LENGTH_SHORT).show()
            } else RouteKit.copyText(requireContext(), lastPayload)
        }

        // Runs last, so the first panel and chip highlight are set after every listener is
        // attached.
        selectKind(0)
    }

    private fun selectKind(idx: Int) {
        mode = idx
        // Repaints every chip so only the selected one shows the "on" style.
        kindChips.forEachIndexed { i, tv -> paintChip(tv, i == idx) }
        refreshForm()
    }

    private fun selectEc(idx: Int) {
        val levels = listOf("L", "M", "Q", "H")
        // Saved at once rather than kept locally, so the next renderQr and anything else reading
        // the vault see the new level.
        SealQrApp.get().vault.polishEc = levels[idx]
        ecChips.forEachIndexed { i, tv -> paintChip(tv, i == idx) }
    }

    private fun paintChip(chip: TextView, on: Boolean) {
        chip.setBackgroundResource(if (on) R.drawable.fy_chip_on else R.drawable.fy_chip_idle)
        chip.setTextColor(requireContext().getColor(if (on) R.color.fy_paper else R.color.fy_mist))
    }

    private fun refreshForm() {
        // Text and URL share one panel and differ only in the hint set below.
        b.fyPanelPlain.visibility = if (mode <= 1) View.VISIBLE else View.GONE
        b.fyPanelWifi.visibility = if (mode == 2) View.VISIBLE else View.GONE
        b.fyPanelPhone.visibility = if (mode == 3) View.VISIBLE else View.GONE
        b.fyPanelSms.visibility = if (mode == 4) View.VISIBLE else View.GONE
        b.fyPanelEmail.visibility = if (mode == 5) View.VISIBLE else View.GONE
        b.fyPanelCard.visibility = if (mode == 6) View.VISIBLE else View.GONE
        b.fyInputPlain.hint = getString(if (mode == 1) R.string.fy_hint_url else R.string.fy_hint_plain)
    }

    private fun fillSample() {
        // Fills only the fields of the current mode; the other panels keep their contents.
        when (mode) {
            0 -> b.fyInputPlain.setText("方印二维码 · 一方一码印信可鉴")
            1 -> b.fyInputPlain.setText("https://beian.miit.gov.cn")
            2 -> { b.fyWifiSsid.setText("FangYin-WiFi"); b.fyWifiPass.setText("seal123456") }
            3 -> b.fyPhoneInput.setText("10086")
            4 -> { b.fySmsPhone.setText("10086"); b.fySmsBody.setText("查询话费") }
            5 -> { b.fyEmailInput.setText("seal@example.com"); b.fyEmailSubject.setText("方印二维码") }
            else -> {
                b.fyCardName.setText("方印"); b.fyCardPhone.setText("13800000000")
                b.fyCardEmail.setText("seal@example.com"); b.fyCardOrg.setText("方印工作室")
            }
        }
    }

    private fun renderQr() {
        val vault = SealQrApp.get().vault
        val payload = when (mode) {
            // Null editor text becomes "" and surrounding whitespace is trimmed.
            0 -> b.fyInputPlain.text?.toString()?.trim().orEmpty()
            1 -> {
                val t = b.fyInputPlain.text?.toString()?.trim().orEmpty()
                if (t.isBlank()) "" else {
                    if (t.startsWith("http://", true) || t.startsWith("https://", true)) t else "https://$t"
                }
            }
            // Unlike the phone, SMS and email branches, empty fields still go to QrPainter here,
            // so only a blank result from it is rejected below.
            2 -> QrPainter.wifiPayload(b.fyWifiSsid.text?.toString()?.trim().orEmpty(),
                b.fyWifiPass.text?.toString()?.trim().orEmpty())
            3 -> {
                val t = b.fyPhoneInput.text?.toString()?.trim().orEmpty()
                if (t.isBlank()) "" else QrPainter.phonePayload(t)
            }
            4 -> {
                val ph = b.fySmsPhone.text?.toString()?.trim().orEmpty()
                val bd = b.fySmsBody.text?.toString()?.trim().orEmpty()
                // Only the number is required; an empty body is still passed through.
                if (ph.isBlank()) "" else QrPainter.smsPayload(ph, bd)
            }
            5 -> {
                val em = b.fyEmailInput.text?.toString()?.trim().orEmpty()
                if (em.isBlank()) "" else QrPainter.emailPayload(em,
                    b.fyEmailSubject.text?.toString()?.trim().orEmpty())
            }
            else -> QrPainter.vcardPayload(
                b.fyCardName.text?.toString()?.trim().orEmpty(),
                b.fyCardPhone.text?.toString()?.trim().orEmpty(),
                b.fyCardEmail.text?.toString()?.trim().orEmpty(),
                b.fyCardOrg.text?.toString()?.trim().orEmpty()
            )
        }
        // Any blank payload stops here, before encoding, with no change to the preview or history.
        if (payload.isBlank()) {
            Toast.makeText(requireContext(), R.string.fy_need_content, Toast.LENGTH_SHORT).show()
            return
        }
        // The bitmap is always requested at 720 pixels; ecOf turns the stored letter into the
        // encoder's level.
        val bmp = QrPainter.encode(payload, 720, vault.polishFg, vault.polishBg,
            vault.polishMargin, QrPainter.ecOf(vault.polishEc))
        // On failure the earlier preview and lastPayload stay as they were.
        if (bmp == null) {
            Toast.makeText(requireContext(), R.string.fy_encode_fail, Toast.LENGTH_SHORT).show()
            return
        }
        lastPayload = payload
        b.fyPreview.setImageBitmap(bmp)
        b.fyPreviewBlock.visibility = View.VISIBLE

        // 造码成功后自动存入历史记录
        val kindLabel = when (mode) {
            // These labels are stored as the record's kind and follow the same index order as
            // mode.
            0 -> "text"; 1 -> "url"; 2 -> "wifi"; 3 -> "phone"
            4 -> "sms"; 5 -> "email"; else -> "vcard"
        }
        // Each record gets a fresh random id and the vault's stamp, with the current colours and
        // margin; the error-correction level is not stored.
        vault.pushHistory(
            QrRecord(
                UUID.randomUUID().toString(),
                kindLabel,
                payload,
                vault.stamp(),
                vault.polishFg,
                vault.polishBg,
                vault.polishMargin
            )
        )
        Toast.makeText(requireContext(), R.string.fy_saved_history, Toast.LENGTH_SHORT).show()
    }

    /**
     * The binding is released before super so nothing keeps the destroyed view alive.
     */
    override fun onDestroyView() { _b = null; super.onDestroyView() }
}
