/*
 * Edits QR styling (foreground, background, margin) kept in the vault and shows a live 480-pixel
 * preview, plus a horizontal strip of past codes. Each control writes its value straight to the
 * vault and then re-renders from vault state, so choices persist with no separate save step.
 * Tapping a history thumbnail copies that record's style into the vault and the controls, and
 * previews that record's own payload. The binding exists only between onCreateView and
 * onDestroyView. refreshHistory runs again whenever the pane becomes visible.
 */
package com.velsato.hzbz.qrcode.polish

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.SealQrApp
import com.velsato.hzbz.qrcode.core.QrPainter
import com.velsato.hzbz.qrcode.databinding.FyHistoryThumbBinding
import com.velsato.hzbz.qrcode.databinding.FyPolishPaneBinding
import com.velsato.hzbz.qrcode.store.QrRecord

/** 制码工坊：预览、前景/背景色、留白 + 历史记录 */
class PolishPane : Fragment() {

    private var _b: FyPolishPaneBinding? = null
    /**
     * Throws if read while _b is null, that is, before onCreateView or after onDestroyView.
     * Callers must run only while the view exists.
     */
    private val b get() = _b!!

    /**
     * Colours are opaque ARGB values. The 0xFF… literals exceed Int range and are Longs, so
     * toInt() is needed.
     */
    private val fgPresets = intArrayOf(
        0xFFC23A2B.toInt(), 0xFF8B1A1A.toInt(), 0xFFE8E4DC.toInt(),
        0xFF2E8B57.toInt(), 0xFF1E6FBF.toInt(), 0xFF111111.toInt()
    )
    private val bgPresets = intArrayOf(
        0xFF0D0D0D.toInt(), 0xFFFFFFFF.toInt(), 0xFFF5F0E8.toInt(),
        0xFF1A1A1A.toInt(), 0xFFE8E4DC.toInt(), 0xFF243447.toInt()
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View { _b = FyPolishPaneBinding.inflate(inflater, container, false); return b.root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val v = SealQrApp.get().vault

        // Progress is set before the listener is attached, so this initial value is not written
        // back and does not trigger a render.
        b.fyMarginBar.progress = v.polishMargin
        b.fyMarginLabel.text = getString(R.string.fy_margin_fmt, v.polishMargin)
        b.fyMarginBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(s: SeekBar?, p: Int, f: Boolean) {
                // Called on every step of a drag, so each step saves the margin and re-encodes the
                // preview.
                v.polishMargin = p; b.fyMarginLabel.text = getString(R.string.fy_margin_fmt, p); refreshPreview()
            }
            override fun onStartTrackingTouch(s: SeekBar?) {}
            override fun onStopTrackingTouch(s: SeekBar?) {}
        })

        rebuildFgSwatches()
        rebuildBgSwatches()

        b.fyHistoryList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        refreshHistory()
        refreshPreview()
    }

    private fun rebuildFgSwatches() {
        val v = SealQrApp.get().vault
        // The callback rebuilds the whole row so the selection ring moves to the newly picked
        // swatch.
        bindSwatches(b.fyFgSwatches, fgPresets, v.polishFg) { picked -> v.polishFg = picked; rebuildFgSwatches(); refreshPreview() }
    }

    private fun rebuildBgSwatches() {
        val v = SealQrApp.get().vault
        bindSwatches(b.fyBgSwatches, bgPresets, v.polishBg) { picked -> v.polishBg = picked; rebuildBgSwatches(); refreshPreview() }
    }

    private fun bindSwatches(
        row: LinearLayout, colors: IntArray, current: Int, onPick: (Int) -> Unit
    ) {
        row.removeAllViews()
        // Converts 36dp and 10dp to pixels. At density 3.0 this gives 108px circles with 30px
        // gaps.
        val size = (36 * resources.displayMetrics.density).toInt()
        val gap = (10 * resources.displayMetrics.density).toInt()
        colors.forEach { c ->
            val sq = View(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = gap }
                background = oval(c)
                // The ring appears only on an exact colour match. A stored colour outside the
                // presets, such as one from a history record, shows no ring.
                foreground = if (c == current)
                    resources.getDrawable(R.drawable.fy_swatch_ring, null) else null
                setOnClickListener { onPick(c) }
            }
            row.addView(sq)
        }
    }

    private fun oval(color: Int): GradientDrawable =
        GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(color) }

    private fun refreshPreview() {
        val v = SealQrApp.get().vault
        val history = v.qrHistory()
        // Previews the first history record's payload, or fixed placeholder text when history is
        // empty.
        val seed = history.firstOrNull()
        val payload = seed?.payload ?: "方印二维码"
        val bmp = QrPainter.encode(payload, 480, v.polishFg, v.polishBg, v.polishMargin, QrPainter.ecOf(v.polishEc))
        b.fyPolishPreview.setImageBitmap(bmp)
    }

    private fun refreshHistory() {
        val items = SealQrApp.get().vault.qrHistory()
        b.fyHistoryList.adapter = ThumbAdapter(items) { rec ->
            // 把历史条目的样式回填到工坊，并立即重生
            val v = SealQrApp.get().vault
            v.polishFg = rec.fg; v.polishBg = rec.bg; v.polishMargin = rec.margin
            b.fyMarginBar.progress = rec.margin
            b.fyMarginLabel.text = getString(R.string.fy_margin_fmt, rec.margin)
            rebuildFgSwatches(); rebuildBgSwatches()
            // Encodes rec.payload directly rather than calling refreshPreview, which would show
            // the first history entry instead of the tapped one. The error-correction level comes
            // from the vault, not from the record.
            val bmp = QrPainter.encode(rec.payload, 480, rec.fg, rec.bg, rec.margin, QrPainter.ecOf(v.polishEc))
            b.fyPolishPreview.setImageBitmap(bmp)
            Toast.makeText(requireContext(), rec.time, Toast.LENGTH_SHORT).show()
        }
        b.fyHistoryEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Reloads history on every return to this screen: on resume, and when the host shows the tab
     * again. The null check skips the reload when no view exists.
     */
    override fun onResume() { super.onResume(); if (_b != null) refreshHistory() }
    /**
     * Covers show/hide transactions, where onResume is not called again.
     */
    override fun onHiddenChanged(hidden: Boolean) { super.onHiddenChanged(hidden); if (!hidden && _b != null) refreshHistory() }
    /**
     * The fragment can outlive its view, so dropping the binding releases the view hierarchy.
     */
    override fun onDestroyView() { _b = null; super.onDestroyView() }

    private class ThumbAdapter(
        private val data: List<QrRecord>,
        private val onTap: (QrRecord) -> Unit
    ) : RecyclerView.Adapter<ThumbAdapter.Holder>() {

        class Holder(val row: FyHistoryThumbBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(FyHistoryThumbBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val r = data[position]
            /**
             * Each bind re-encodes a 160px thumbnail, passing no error-correction argument, so the
             * thumbnail may differ from the preview in that respect.
             */
            val bmp = QrPainter.encode(r.payload, 160, r.fg, r.bg, r.margin)
            holder.row.fyThumbQr.setImageBitmap(bmp)
            holder.row.fyThumbKind.text = r.kind
            holder.itemView.setOnClickListener { onTap(r) }
        }

        override fun getItemCount(): Int = data.size
    }
}
